package com.evrelin.common.network.entity.sport;

/**
 * One workout as sent to the server on its own (SportService.uploadSingleSport): the batch fields
 * plus its totals (kcal, time in seconds, distance in metres) and its slowest pace (seconds per
 * km) and fastest speed (m/s), so the server can answer with the records it beat.
 */
public class SportUploadSingleRecord extends SportUploadBatchRecord {

    private float kcal;
    private int totalTime;
    private float distance;
    private Integer slowPace;
    private Float fastSpeed;

    public float getKcal() {
        return kcal;
    }

    public void setKcal(float kcal) {
        this.kcal = kcal;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public Integer getSlowPace() {
        return slowPace;
    }

    public void setSlowPace(Integer slowPace) {
        this.slowPace = slowPace;
    }

    public Float getFastSpeed() {
        return fastSpeed;
    }

    public void setFastSpeed(Float fastSpeed) {
        this.fastSpeed = fastSpeed;
    }
}
