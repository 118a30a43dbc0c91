/*
 * Holds a Mac and a Name string, each null until its setter runs; the setters store values
 * unchanged.
 */
package com.evrelin.common.temp.model;

public class DeviceQrModel {
    private String Mac;
    private String Name;

    public String getMac() {
        return Mac;
    }

    public void setMac(String mac) {
        Mac = mac;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
