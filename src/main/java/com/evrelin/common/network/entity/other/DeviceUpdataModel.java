/*
 * Carries one offered firmware update as a plain mutable bean: each field has a bare getter and
 * setter, nothing is derived or validated, and unset fields stay null or 0.
 */
package com.evrelin.common.network.entity.other;

/**
 * A firmware update offered for the watch (DeviceService.normalDeviceUpdate /
 * sicheDeviceUpdate). Sizes are bytes; forced is 1 when the update must be installed.
 */
public class DeviceUpdataModel {

    private String nextVersion;
    private String fileUrl;
    /**
     * The four sizes are longs, so byte counts above the int limit of 2,147,483,647 still fit; a
     * size never set reads as 0.
     */
    private long fileSize;
    private long patchFileSize;
    private long confgFileSize;
    private long userDataSize;
    private String updateMsg;
    private String noteMsg;
    /**
     * releaseTime and the version and message fields are kept as strings exactly as given; nothing
     * here parses or compares them.
     */
    private String releaseTime;
    /**
     * forced is an int rather than a boolean, so any check on it is a comparison with a number; it
     * reads 0 when never set.
     */
    private int forced;

    public String getNextVersion() {
        return nextVersion;
    }

    public void setNextVersion(String nextVersion) {
        this.nextVersion = nextVersion;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getPatchFileSize() {
        return patchFileSize;
    }

    public void setPatchFileSize(long patchFileSize) {
        this.patchFileSize = patchFileSize;
    }

    public long getConfgFileSize() {
        return confgFileSize;
    }

    public void setConfgFileSize(long confgFileSize) {
        this.confgFileSize = confgFileSize;
    }

    public long getUserDataSize() {
        return userDataSize;
    }

    public void setUserDataSize(long userDataSize) {
        this.userDataSize = userDataSize;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public String getNoteMsg() {
        return noteMsg;
    }

    public void setNoteMsg(String noteMsg) {
        this.noteMsg = noteMsg;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getForced() {
        return forced;
    }

    public void setForced(int forced) {
        this.forced = forced;
    }

}
