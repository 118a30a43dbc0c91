/*
 * Describes one OTA state change as a type string, an optional progress value and an untyped
 * payload object.
 */
package com.evrelin.common.temp.event;

import android.text.TextUtils;

import com.evrelin.common.work.IntegralTaskBiz;

public class OTAEvent {
    public static final String TYPE_FAIL = "OTA失败";
    public static final String TYPE_SUCCESS = "OTA成功";
    public static final String TYPE_PROGRESS = "正在OTA";
    public static final String TYPE_START = "开始OTA";

    private String type;
    private int progress;
    private Object object;

    public OTAEvent(String type){
        this.type = type;
    }

    /**
     * Only this constructor reports success to IntegralTaskBiz, recording TASK_OTHER_INSTALL_DIAL
     * as done once per event built this way; the other constructors and setType never do.
     */
    public OTAEvent(Object object,String type){
        this.object = object;
        this.type = type;
        // A null or empty type returns early, which keeps equals below from being called on null.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.equals(TYPE_SUCCESS)) {
            IntegralTaskBiz.integralTaskDone(IntegralTaskBiz.TASK_OTHER_INSTALL_DIAL);
        }
    }

    public OTAEvent(Object object,String type, int progress){
        this.object = object;
        this.type = type;
        this.progress = progress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
