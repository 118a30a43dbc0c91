package com.evrelin.common.temp.model;

/**
 * A help QR code (JSON {"type": …, "tag": …}): type and tag name the help content to look up
 * with WearFitService.qrcode.
 */
public class DeviceHelpQrModel {
    private String type;
    private String tag;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
