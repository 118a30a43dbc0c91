package com.evrelin.common.network.entity.sport;

/**
 * One workout as sent to the server in a batch (SportService.uploadBatchSport): where its detail
 * file lies on OSS, its month (dayNo yyyyMM) and day (dayNoD yyyyMMdd), type, source (1 phone,
 * 2 watch), start (epoch seconds) and whether it looked unusual. A watch record that has a phone
 * record at the same start is marked repeated and modified, with the other record's file and month.
 */
public class SportUploadBatchRecord {

    private String filePath;
    private int dayNo;
    private int dayNoD;
    private int sportType;
    private Integer sourceType;
    private long startingTime;
    private Integer unusually;
    private int repeated;
    private int modified;
    private String modifiedFilePath;
    private int modifiedDayNo;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getDayNo() {
        return dayNo;
    }

    public void setDayNo(int dayNo) {
        this.dayNo = dayNo;
    }

    public int getDayNoD() {
        return dayNoD;
    }

    public void setDayNoD(int dayNoD) {
        this.dayNoD = dayNoD;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public long getStartingTime() {
        return startingTime;
    }

    public void setStartingTime(long startingTime) {
        this.startingTime = startingTime;
    }

    public Integer getUnusually() {
        return unusually;
    }

    public void setUnusually(Integer unusually) {
        this.unusually = unusually;
    }

    public int getRepeated() {
        return repeated;
    }

    public void setRepeated(int repeated) {
        this.repeated = repeated;
    }

    public int getModified() {
        return modified;
    }

    public void setModified(int modified) {
        this.modified = modified;
    }

    public String getModifiedFilePath() {
        return modifiedFilePath;
    }

    public void setModifiedFilePath(String modifiedFilePath) {
        this.modifiedFilePath = modifiedFilePath;
    }

    public int getModifiedDayNo() {
        return modifiedDayNo;
    }

    public void setModifiedDayNo(int modifiedDayNo) {
        this.modifiedDayNo = modifiedDayNo;
    }
}
