/*
 * Describes one dial package and derives its local cache file name and path from its ID,
 * packageType and md5Result. getFileName picks the suffix from packageType, and getFilePath puts
 * the OTA cache directory and md5Result in front of it, so both fields should be set before the
 * path is used. majorVersion is stored as text but read back as an int, with 0 as the fallback.
 * progress starts at -1.
 */
package com.evrelin.common.network.entity.device;

import com.evrelin.common.utils.AppPath;
import com.evrelin.common.utils.NumberUtils;

import java.io.Serializable;

public class DialModel implements Serializable {
    private String createTime;//创建时间
    private String described;//描述
    private int downNum;//下载次数
    private int fileSize;//文件大小
    private String fileUrl;//表盘地址
    private int id;//表盘ID
    private String imgUrl;//表盘图片URL
    private int isStep;//是否是计步表盘
    private String name;//名字
    private float price;//价格
    private float dollar;//美元
    private int sourceType;//来源 是否收藏
    private int type;//是否正在使用
    private int equipmentId;
    private int packageType;//表盘文件升级包类型
    private String majorVersion;//表盘文件升级包版本
    /**
     * Starts at -1 rather than 0, so a model that has never been updated can be told apart from
     * one at zero progress.
     */
    private int progress = -1;//进度
    private String mac;
    /**
     * Starts as an empty string, so getFilePath never inserts "null" here unless
     * setMd5Result(null) is called.
     */
    private String md5Result = "";

    public DialModel() {

    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescribed() {
        return described;
    }

    public void setDescribed(String described) {
        this.described = described;
    }

    public int getDownNum() {
        return downNum;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsStep() {
        return isStep;
    }

    public void setIsStep(int isStep) {
        this.isStep = isStep;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(int equipmentId) {
        this.equipmentId = equipmentId;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    /**
     * Returns 0 for a null value, and also when NumberUtils.parseInt throws NumberFormatException.
     * Otherwise it returns the parsed number.
     */
    public int getMajorVersion() {
        int v;
        try {
            // trim() strips outer whitespace before parsing, so " 12 " reaches the parser as "12".
            v = majorVersion == null ? 0 : NumberUtils.parseInt(majorVersion.trim());
        } catch (NumberFormatException e) {
            v = 0;
        }
        return v;
    }

    public void setMajorVersion(String majorVersion) {
        this.majorVersion = majorVersion;
    }

    public float getDollar() {
        return dollar;
    }

    public void setDollar(float dollar) {
        this.dollar = dollar;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMd5Result(String md5Result) {
        this.md5Result = md5Result;
    }

    public String getMd5Result() {
        return md5Result;
    }

    /**
     * Joins the cache directory, md5Result, "_" and the file name. For example, md5Result "abc",
     * ID 7 and packageType 2 give the cache directory followed by "abc_7_2_dial.bin". For an
     * unlisted packageType the path ends right after the underscore.
     */
    public String getFilePath() {
        return AppPath.getAppOTACache() + md5Result + "_" + getFileName();
    }

    /**
     * Types 1 and 4 both give .zip, 2 gives .bin and 3 gives .dial. Because both the ID and the
     * type are in the name, two package types of the same dial get different files. Any other
     * type, including the default 0, returns "".
     */
    public String getFileName() {
        switch (getPackageType()) {
            case 1:
            case 4:
                return getId() + "_" + getPackageType() + "_" + "dial.zip";
            case 2:
                return getId() + "_" + getPackageType() + "_" + "dial.bin";
            case 3:
                return getId() + "_" + getPackageType() + "_" + "dial.dial";
        }
        return "";
    }

    /**
     * Prints majorVersion as the stored text rather than the parsed int, and leaves out md5Result.
     */
    @Override
    public String toString() {
        return "DialModel{" +
                "createTime='" + createTime + '\'' +
                ", described='" + described + '\'' +
                ", downNum=" + downNum +
                ", fileSize=" + fileSize +
                ", fileUrl='" + fileUrl + '\'' +
                ", id=" + id +
                ", imgUrl='" + imgUrl + '\'' +
                ", isStep=" + isStep +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", dollar=" + dollar +
                ", sourceType=" + sourceType +
                ", type=" + type +
                ", equipmentId=" + equipmentId +
                ", packageType=" + packageType +
                ", majorVersion='" + majorVersion + '\'' +
                ", progress=" + progress +
                ", mac='" + mac + '\'' +
                '}';
    }
}
