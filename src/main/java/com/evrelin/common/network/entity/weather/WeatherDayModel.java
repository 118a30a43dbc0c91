/*
 * Holds one day of forecast as a plain mutable bean; each field has a bare getter and setter and
 * nothing is converted or checked. Numeric readings are ints, so fractional values cannot be
 * stored, and unset numbers read as 0, which is also a valid temperature, so 0 alone does not tell
 * a missing reading from a real one.
 */
package com.evrelin.common.network.entity.weather;

/**
 * The weather of one day in WeatherAllInfo.dailyVoList: date (yyyy-MM-dd), temperatures in
 * Celsius, the condition code and text, humidity %, UV index, air pressure (hPa), wind.
 */
public class WeatherDayModel {

    /**
     * fxDate, sunrise and sunset are strings kept as given; no date or time parsing happens here.
     */
    private String fxDate;
    private int tempMax;
    private int tempMin;
    /**
     * iconDay is a numeric condition code paired with textDay; this class does not map one to the
     * other.
     */
    private int iconDay;
    private String textDay;
    private int humidity;
    private int uvIndex;
    private int pressure;
    /**
     * windScaleDay is a number while windDirDay is text, so wind strength and direction are read
     * from two different fields.
     */
    private int windScaleDay;
    private String windDirDay;
    private String sunrise;
    private String sunset;

    public String getFxDate() {
        return fxDate;
    }

    public void setFxDate(String fxDate) {
        this.fxDate = fxDate;
    }

    public int getTempMax() {
        return tempMax;
    }

    public void setTempMax(int tempMax) {
        this.tempMax = tempMax;
    }

    public int getTempMin() {
        return tempMin;
    }

    public void setTempMin(int tempMin) {
        this.tempMin = tempMin;
    }

    public int getIconDay() {
        return iconDay;
    }

    public void setIconDay(int iconDay) {
        this.iconDay = iconDay;
    }

    public String getTextDay() {
        return textDay;
    }

    public void setTextDay(String textDay) {
        this.textDay = textDay;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public void setUvIndex(int uvIndex) {
        this.uvIndex = uvIndex;
    }

    public int getPressure() {
        return pressure;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public int getWindScaleDay() {
        return windScaleDay;
    }

    public void setWindScaleDay(int windScaleDay) {
        this.windScaleDay = windScaleDay;
    }

    public String getWindDirDay() {
        return windDirDay;
    }

    public void setWindDirDay(String windDirDay) {
        this.windDirDay = windDirDay;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

}
