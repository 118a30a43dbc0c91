package com.evrelin.common.storage.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A watch bound to the account, as the server returns it (DeviceService) and DeviceDao keeps it.
 * A device that has connected but is not yet bound on the server is kept as a temporary one
 * (temp = true). supports lists the watch's feature ids joined by '-', e.g. "0-3-4-5-6-".
 */
public class DeviceModel implements java.io.Serializable {

    private String mac;
    private String name;
    private String bluetoothName;
    private String motherBluetoothName;
    private String code;
    private String version;
    private String supports;
    private String url;
    private String described;
    private List<MessageAppEntity> messageAppList;
    private boolean temp;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getMotherBluetoothName() {
        return motherBluetoothName;
    }

    public void setMotherBluetoothName(String motherBluetoothName) {
        this.motherBluetoothName = motherBluetoothName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSupports() {
        return supports;
    }

    public void setSupports(String supports) {
        this.supports = supports;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescribed() {
        return described;
    }

    public void setDescribed(String described) {
        this.described = described;
    }

    public List<MessageAppEntity> getMessageAppList() {
        return messageAppList;
    }

    public void setMessageAppList(List<MessageAppEntity> messageAppList) {
        this.messageAppList = messageAppList;
    }

    public boolean isTemp() {
        return temp;
    }

    public void setTemp(boolean temp) {
        this.temp = temp;
    }

    /**
     * The feature ids of supports, in order; parts that are not numbers are skipped, and an empty
     * supports gives an empty list.
     */
    public List<Integer> getSupportList() {
        List<Integer> list = new ArrayList<>();
        if (TextUtils.isEmpty(supports)) {
            return list;
        }
        for (String part : supports.split("-")) {
            String id = part.trim();
            if (id.isEmpty()) {
                continue;
            }
            try {
                list.add(Integer.parseInt(id));
            } catch (NumberFormatException ignored) {
            }
        }
        return list;
    }
}
