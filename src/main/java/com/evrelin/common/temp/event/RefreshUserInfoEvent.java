package com.evrelin.common.temp.event;

/**
 * Posted on the EventBus when the user's settings changed (unit, temperature unit, privacy, a
 * profile field), so the screens showing user info reload it; type tells what changed.
 */
public class RefreshUserInfoEvent {

    private final int type;

    public RefreshUserInfoEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
