/*
 * Process-wide collector for analytics messages, reached through get(). The event methods forward
 * to postMessage, tagging each message as EVENT with a time of 0.
 */
package com.evrelin.commponent.module.bi;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 事件采集.
 */
public class PageEventManager {

    private static final String TAG = "PageEventManager";
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private final Map<String,String> pageMap = new HashMap<>();
    private boolean isAgreePrivacy = false;

    private static PageEventManager mInstance;

    /**
     * Creates the instance on the first call while holding the class lock, and returns the same
     * instance on every later call.
     */
    public static PageEventManager get(){
        if (null == mInstance) {
            synchronized (PageEventManager.class) {
                if (mInstance == null) {
                    mInstance = new PageEventManager();
                }
            }
        }
        return mInstance;
    }

    public void onPageStart(String pageName) {
    }

    public void onPageEnd(String pageName) {
    }
    /**
     * Uses an empty string as the value when the caller supplies none.
     */
    public void onEventMessage(String eventId) {
        postMessage(PageEventEnum.EVENT, eventId,0,"");
    }
    public void onEventMessage(String eventId,String value) {
        postMessage(PageEventEnum.EVENT, eventId,0,value);
    }

    private int eventCount;
    /**
     * Synchronized on the instance, so concurrent posts from different threads run one at a time.
     */
    private synchronized void postMessage(final PageEventEnum type, final String name, final long time, final String value) {
    }


}
