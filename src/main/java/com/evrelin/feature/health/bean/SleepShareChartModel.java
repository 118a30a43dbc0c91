/*
 * Holds the values shown in a sleep share view on the home screen: the user's avatar url and
 * nickname, a timestamp, a score, and text for the deep, shallow and awake phases. It also holds
 * those phases' percentages, the total minutes and the chart's SleepData. Each field is set and
 * read only through its plain getter and setter, with no checks or derived values. Any consistency
 * between fields, such as whether the three percentages add up to 100, is up to the code that
 * fills the model.
 */
package com.evrelin.feature.health.bean;

import com.evrelin.commonui.chart.data.SleepData;

import java.io.Serializable;

/**
 * 首页睡眠分享视图的model
 */
public class SleepShareChartModel implements Serializable {
    private String avatar; //头像url
    private String nickName; //昵称
    private long timeStamp; //时间戳
    /**
     * The score is stored as given; no range is checked here.
     */
    private int score;
    /**
     * shortWrite and longWrite are free text kept side by side; the class does not choose between
     * them.
     */
    private String shortWrite;
    private String longWrite;
    private String percentDesc; // 深睡眠占比描述，例如：你的深睡眠占比超过29%用户
    private String deepSleepDesc;
    private String shallowSleepDesc;
    private String awakeSleepDesc;
    //总时长，单位：分钟
    private int totalSleepDuration;
    //深睡比例
    private int deepPercent;
    //浅睡比例
    private int shallowPercent;
    //醒睡比例
    private int awakePercent;


    /**
     * Because the class is Serializable, serializing the model also writes this SleepData, so that
     * type has to be serializable as well, or writing a model with a non-null value fails.
     */
    private SleepData mSleepData;


    public String getAvatar() { return avatar; }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    public String getNickName() { return nickName; }

    public void setNickName(String nickName) { this.nickName = nickName; }

    public long getTimeStamp() { return timeStamp; }

    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }

    public int getScore() { return score; }

    public void setScore(int score) { this.score = score; }

    public String getShortWrite() { return shortWrite; }

    public void setShortWrite(String shortWrite) { this.shortWrite = shortWrite; }

    public String getLongWrite() { return longWrite; }

    public void setLongWrite(String longWrite) { this.longWrite = longWrite; }

    public String getPercentDesc() {
        return percentDesc;
    }

    public void setPercentDesc(String percentDesc) {
        this.percentDesc = percentDesc;
    }

    public String getDeepSleepDesc() {
        return deepSleepDesc;
    }

    public void setDeepSleepDesc(String deepSleepDesc) {
        this.deepSleepDesc = deepSleepDesc;
    }

    public String getShallowSleepDesc() {
        return shallowSleepDesc;
    }

    public void setShallowSleepDesc(String shallowSleepDesc) {
        this.shallowSleepDesc = shallowSleepDesc;
    }

    public String getAwakeSleepDesc() {
        return awakeSleepDesc;
    }

    public void setAwakeSleepDesc(String awakeSleepDesc) {
        this.awakeSleepDesc = awakeSleepDesc;
    }

    public int getTotalSleepDuration() {
        return totalSleepDuration;
    }

    public void setTotalSleepDuration(int totalSleepDuration) {
        this.totalSleepDuration = totalSleepDuration;
    }

    public int getDeepPercent() {
        return deepPercent;
    }

    public void setDeepPercent(int deepPercent) {
        this.deepPercent = deepPercent;
    }

    public int getShallowPercent() {
        return shallowPercent;
    }

    public void setShallowPercent(int shallowPercent) {
        this.shallowPercent = shallowPercent;
    }

    public int getAwakePercent() {
        return awakePercent;
    }

    public void setAwakePercent(int awakePercent) {
        this.awakePercent = awakePercent;
    }

    public SleepData getSleepData() {
        return mSleepData;
    }

    /**
     * Stores the reference passed in; null is accepted, and getSleepData then returns null.
     */
    public void setSleepData(SleepData mSleepData) {
        this.mSleepData = mSleepData;
    }
}
