package com.evrelin.common.location;

import androidx.annotation.NonNull;

/**
 * One location fix handed to ILocationListener. lat/lon in degrees in the coordinate system named
 * by coorType ("wgs84" for the platform's fixes); time in epoch ms; speed m/s, accuracy metres and
 * altitude metres are null when the fix has none; city and address when known.
 */
public class LocationBean {

    private double lat;
    private double lon;
    private long time;
    private Float speed;
    private Float accuracy;
    private Double altitude;
    private String coorType = "wgs84";
    private String city;
    private String address;

    public LocationBean() {
    }

    public LocationBean(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Float getSpeed() {
        return speed;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public Float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @NonNull
    @Override
    public String toString() {
        return "LocationBean{lat=" + lat + ", lon=" + lon + ", time=" + time + ", speed=" + speed
                + ", accuracy=" + accuracy + ", altitude=" + altitude + ", coorType='" + coorType
                + "', city='" + city + "', address='" + address + "'}";
    }
}
