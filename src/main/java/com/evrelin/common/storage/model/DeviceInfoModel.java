package com.evrelin.common.storage.model;

import android.text.TextUtils;

import com.evrelin.common.storage.DeviceLocalSupports;

/**
 * What the watch reports about itself when it connects (the 0x92 frame and the follow-up
 * frames), kept per MAC by DeviceInfoDao. The byteNN fields are raw flag bytes of that frame,
 * -1 when the frame did not carry them; analyzeByte11() and analyzeByte17() read their bits.
 */
public class DeviceInfoModel {

    private String mac;
    private String bleName;
    /** Firmware version, e.g. "2.05". */
    private String otaVersionCode;
    private int bandVersionCode;
    /** Six-character equipment code of newer firmware. */
    private String equipmentCode;
    private String license;
    private String audioMac;
    private int watchfaceBgNum;
    private int info2Byte5 = -1;
    private int info2Byte6 = -1;
    private int info2Byte7 = -1;
    private int byte11 = -1;
    private int byte12 = -1;
    private int byte15 = -1;
    private int byte16 = -1;
    private int byte17 = -1;
    private int byte18 = -1;

    public boolean isAudioDeviceConnected;
    public boolean isAudioDeviceOpen;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public String getOtaVersionCode() {
        return otaVersionCode;
    }

    public void setOtaVersionCode(String otaVersionCode) {
        this.otaVersionCode = otaVersionCode;
    }

    public int getBandVersionCode() {
        return bandVersionCode;
    }

    public void setBandVersionCode(int bandVersionCode) {
        this.bandVersionCode = bandVersionCode;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getAudioMac() {
        return audioMac;
    }

    public void setAudioMac(String audioMac) {
        this.audioMac = audioMac;
    }

    public int getWatchfaceBgNum() {
        return watchfaceBgNum;
    }

    public void setWatchfaceBgNum(int watchfaceBgNum) {
        this.watchfaceBgNum = watchfaceBgNum;
    }

    public int getInfo2Byte5() {
        return info2Byte5;
    }

    public void setInfo2Byte5(int info2Byte5) {
        this.info2Byte5 = info2Byte5;
    }

    public int getInfo2Byte6() {
        return info2Byte6;
    }

    public void setInfo2Byte6(int info2Byte6) {
        this.info2Byte6 = info2Byte6;
    }

    public int getInfo2Byte7() {
        return info2Byte7;
    }

    public void setInfo2Byte7(int info2Byte7) {
        this.info2Byte7 = info2Byte7;
    }

    public int getByte11() {
        return byte11;
    }

    public void setByte11(int byte11) {
        this.byte11 = byte11;
    }

    public int getByte12() {
        return byte12;
    }

    public void setByte12(int byte12) {
        this.byte12 = byte12;
    }

    public int getByte15() {
        return byte15;
    }

    public void setByte15(int byte15) {
        this.byte15 = byte15;
    }

    public int getByte16() {
        return byte16;
    }

    public void setByte16(int byte16) {
        this.byte16 = byte16;
    }

    public int getByte17() {
        return byte17;
    }

    public void setByte17(int byte17) {
        this.byte17 = byte17;
    }

    public int getByte18() {
        return byte18;
    }

    public void setByte18(int byte18) {
        this.byte18 = byte18;
    }

    /**
     * Whether the watch asks for its license number before it is handled (bit 1 of byte 11).
     */
    public boolean isLicense() {
        return analyzeByte11().isLicense();
    }

    /**
     * Screen size in pixels, {width, height}, as stored for this MAC by DeviceLocalSupports;
     * 240 x 240 when the watch has not reported it.
     */
    public int[] getResolution() {
        DeviceScreen screen = getScreen();
        if (screen == null) {
            return new int[]{240, 240};
        }
        return new int[]{screen.getWidth(), screen.getHeight()};
    }

    /**
     * Screen shape as stored for this MAC: 0 round, otherwise square; 0 when unknown.
     */
    public int getScreenType() {
        DeviceScreen screen = getScreen();
        return screen == null ? 0 : screen.getScreenType();
    }

    private DeviceScreen getScreen() {
        if (TextUtils.isEmpty(mac)) {
            return null;
        }
        return DeviceLocalSupports.getScreen(mac);
    }

    /**
     * Flags of byte 11: bit 0 the watch is in an OTA update, bit 1 it uses a license.
     */
    public Byte11 analyzeByte11() {
        int value = byte11 < 0 ? 0 : byte11;
        return new Byte11((value & 0x01) != 0, (value & 0x02) != 0);
    }

    /**
     * Flags of byte 17: bit 0 the watch shows weather. Null when the frame did not carry byte 17.
     */
    public Byte17 analyzeByte17() {
        if (byte17 < 0) {
            return null;
        }
        return new Byte17((byte17 & 0x01) != 0);
    }

    public static class Byte11 {
        private final boolean isOta;
        private final boolean isLicense;

        public Byte11(boolean isOta, boolean isLicense) {
            this.isOta = isOta;
            this.isLicense = isLicense;
        }

        public boolean isOta() {
            return isOta;
        }

        public boolean isLicense() {
            return isLicense;
        }
    }

    public static class Byte17 {
        private final boolean isHasWeather;

        public Byte17(boolean isHasWeather) {
            this.isHasWeather = isHasWeather;
        }

        public boolean isHasWeather() {
            return isHasWeather;
        }
    }

    @Override
    public String toString() {
        return "DeviceInfoModel{" +
                "mac='" + mac + '\'' +
                ", bleName='" + bleName + '\'' +
                ", otaVersionCode='" + otaVersionCode + '\'' +
                ", bandVersionCode=" + bandVersionCode +
                ", equipmentCode='" + equipmentCode + '\'' +
                ", byte11=" + byte11 +
                ", byte17=" + byte17 +
                '}';
    }
}
