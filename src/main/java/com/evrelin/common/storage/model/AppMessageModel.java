package com.evrelin.common.storage.model;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * One entry of the watch's message-notification list: an installed app (or a fixed entry such as
 * "Call", "Messages", "Other"), the message id the watch knows it by, and whether its
 * notifications are forwarded. The list is kept as JSON in DeviceSettingModel's noticeJson, so
 * the icon and ApplicationInfo, which only the screen needs, are not serialised.
 */
public class AppMessageModel {

    private String appName;
    private String packageName;
    private int messageId;
    private boolean isOpen;
    private String versionName;
    private int versionCode;
    private transient ApplicationInfo applicationInfo;
    private transient Drawable appIcon;

    public AppMessageModel() {
    }

    /**
     * A fixed entry, switched on.
     */
    public AppMessageModel(String appName, String packageName, int messageId) {
        this.appName = appName;
        this.packageName = packageName;
        this.messageId = messageId;
        this.isOpen = true;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    /**
     * Two entries are the same entry when they name the same package.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppMessageModel)) return false;
        return Objects.equals(packageName, ((AppMessageModel) o).packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(packageName);
    }
}
