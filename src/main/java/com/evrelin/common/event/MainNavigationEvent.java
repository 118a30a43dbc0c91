/*
 * Describes a request to the main screen and is built only through the three factories. Each
 * factory sets the event type and one payload: a classify value, a tab page index, or an Intent.
 * Fields a factory does not set keep their defaults, so receivers should switch on getEventType
 * before reading a payload.
 */
package com.evrelin.common.event;

import android.content.Intent;

public class MainNavigationEvent {
    private int eventType = 0;
    public static final int EVENT_TYPE_OTHER = 0;
    public static final int EVENT_TYPE_SELECT_TAB = 1;
    public static final int EVENT_TYPE_JUMP_PAGE = 2;

    private MainNavigationClassify classify;
    /**
     * Defaults to an empty Intent so getIntent is non-null for events not made by createJump.
     */
    private Intent intent = new Intent();
    private int page = 0;

    private MainNavigationEvent(int eventType) {
        this.eventType = eventType;
    }

    public static MainNavigationEvent createEvent(MainNavigationClassify classify) {
        MainNavigationEvent event = new MainNavigationEvent(EVENT_TYPE_OTHER);
        event.classify = classify;
        return event;
    }

    public static MainNavigationEvent createSelectTab(int intPage) {
        MainNavigationEvent event = new MainNavigationEvent(EVENT_TYPE_SELECT_TAB);
        event.page = intPage;
        return event;
    }

    public static MainNavigationEvent createJump(Intent jumpIntent) {
        MainNavigationEvent event = new MainNavigationEvent(EVENT_TYPE_JUMP_PAGE);
        event.intent = jumpIntent;
        return event;
    }

    public int getEventType() {
        return eventType;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getPage() {
        return page;
    }

    public MainNavigationClassify getClassify() {
        return classify;
    }
}
