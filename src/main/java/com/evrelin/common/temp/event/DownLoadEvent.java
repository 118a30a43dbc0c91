/*
 * Holds one dial download update: a type string from the three constants, the DialModel concerned
 * and a progress value. Only the three-argument constructor sets progress; with the two-argument
 * one it stays 0 until setProgress is called.
 */
package com.evrelin.common.temp.event;

import com.evrelin.common.network.entity.device.DialModel;

public class DownLoadEvent {
    /**
     * Types are plain strings, so they match by content with equals, and any other string is
     * accepted as a type too.
     */
    public static final String TYPE_FAIL = "下载失败";
    public static final String TYPE_SUCCESS = "下载成功";
    public static final String TYPE_PROGRESS = "下载进度";

    private String type;
    private DialModel dialModel;
    private int progress;

    public DownLoadEvent(String type,DialModel dialModel) {
        this.type = type;
        this.dialModel = dialModel;
    }

    public DownLoadEvent(String type,DialModel dialModel,int progress) {
        this.type = type;
        this.dialModel = dialModel;
        this.progress = progress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DialModel getDialModel() {
        return dialModel;
    }

    public void setDialModel(DialModel dialModel) {
        this.dialModel = dialModel;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
