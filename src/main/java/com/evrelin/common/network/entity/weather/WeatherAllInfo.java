/*
 * Holds one weather result: a location id, an update time string and a list of per-day weather
 * entries. Each is exposed through a plain getter and setter with no checks.
 */
package com.evrelin.common.network.entity.weather;

import java.util.List;

public class WeatherAllInfo {
    private String updateTime;// 更新时间
    // 每天天气
    private List<WeatherDayModel> dailyVoList;
    private String locationId;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<WeatherDayModel> getDailyVoList() {
        return dailyVoList;
    }

    /**
     * The setter keeps the list reference it is given, so later changes the caller makes to that
     * list show through getDailyVoList.
     */
    public void setDailyVoList(List<WeatherDayModel> dailyVoList) {
        this.dailyVoList = dailyVoList;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationId() {
        return locationId;
    }
}
