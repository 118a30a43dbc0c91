/*
 * Carries one market app as a mutable bean whose fields are read and written only through plain
 * getters and setters, with no checks, so unset fields keep Java defaults (0, null, false).
 */
package com.evrelin.common.network.entity.mine;

/**
 * An app of the watch's application market (DeviceService.getApplicationMarketList); install
 * is set locally once the app is on the watch.
 */
public class ApplicationModel implements java.io.Serializable {

    /**
     * As a java.io.Serializable class with no serialVersionUID declared, its stream id is computed
     * from the class shape, so adding, removing or retyping a field here stops copies written
     * before from being read back.
     */
    private int id;
    private String applicationName;
    private String imgUrl;
    private String descInfo;
    private int downNum;
    private String fileUrl;
    /**
     * install changes only through setInstall.
     */
    private boolean install;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public int getDownNum() {
        return downNum;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public boolean isInstall() {
        return install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

}
