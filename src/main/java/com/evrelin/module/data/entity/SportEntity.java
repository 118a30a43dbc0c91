package com.evrelin.module.data.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.evrelin.module.data.entity.convert.JsonObjConverter;

import org.json.JSONObject;

/**
 * One stored sport session (table sport_data): owner (uid), source (the watch's mac or "Phone"),
 * sport type, start time (epoch seconds), totals (duration in seconds, distance in metres, steps,
 * kcal). expand holds the session's statistics (a SportOtherEntity as JSON), detail its sample
 * lists (track, speeds, heart rates, paces, cadence, altitude, course).
 * <p>
 * syncState (column status): bit 1 = file in OSS, bit 2 = record accepted by the server,
 * 0x40 = a phone session still running (not finished). One session per owner, source and start
 * time: saving another replaces it.
 */
@Entity(tableName = "sport_data",
        indices = {@Index(value = {"uid", "mac", "time"}, unique = true)})
@TypeConverters(JsonObjConverter.class)
public class SportEntity {

    @PrimaryKey(autoGenerate = true)
    private long id;

    private int uid;

    @NonNull
    private String mac;

    private int type;

    private long time;

    private long duration;

    private float distance;

    private int step;

    private float kcal;

    @ColumnInfo(name = "status")
    private int syncState;

    @NonNull
    private JSONObject expand;

    @NonNull
    private JSONObject detail;

    @ColumnInfo(name = "version")
    private long updateTime;

    public SportEntity(long id, int uid, @NonNull String mac, int type, long time, long duration,
                       float distance, int step, float kcal, int syncState,
                       @NonNull JSONObject expand, @NonNull JSONObject detail, long updateTime) {
        this.id = id;
        this.uid = uid;
        this.mac = mac;
        this.type = type;
        this.time = time;
        this.duration = duration;
        this.distance = distance;
        this.step = step;
        this.kcal = kcal;
        this.syncState = syncState;
        this.expand = expand;
        this.detail = detail;
        this.updateTime = updateTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @NonNull
    public String getMac() {
        return mac;
    }

    public void setMac(@NonNull String mac) {
        this.mac = mac;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getKcal() {
        return kcal;
    }

    public void setKcal(float kcal) {
        this.kcal = kcal;
    }

    public int getSyncState() {
        return syncState;
    }

    public void setSyncState(int syncState) {
        this.syncState = syncState;
    }

    @NonNull
    public JSONObject getExpand() {
        return expand;
    }

    public void setExpand(@NonNull JSONObject expand) {
        this.expand = expand;
    }

    @NonNull
    public JSONObject getDetail() {
        return detail;
    }

    public void setDetail(@NonNull JSONObject detail) {
        this.detail = detail;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @NonNull
    @Override
    public String toString() {
        return "SportEntity{id=" + id + ", uid=" + uid + ", mac='" + mac + "', type=" + type + ", time=" + time
                + ", duration=" + duration + ", distance=" + distance + ", step=" + step + ", kcal=" + kcal
                + ", syncState=" + syncState + "}";
    }
}
