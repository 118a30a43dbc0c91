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
 * One stored health reading (table health_data): its type code (10000 steps, 10001 heart rate...),
 * time in epoch seconds, owner (uid), source (device mac or "Phone"), the values by key (value)
 * and what is not a value (otherValue, e.g. device_name).
 * <p>
 * syncState (column status) holds the upload flags: bit 1 = in the OSS day file, bit 2 = in the
 * server's day record; 3 = both. updateTime (column version) is when the row was written, in
 * seconds. One reading per owner, type, source and time: saving another replaces it.
 */
@Entity(tableName = "health_data",
        indices = {@Index(value = {"uid", "type", "mac", "time"}, unique = true)})
@TypeConverters(JsonObjConverter.class)
public class HealthEntity {

    @PrimaryKey(autoGenerate = true)
    private long id;

    private long time;

    private int uid;

    @NonNull
    private String mac;

    private int type;

    @NonNull
    private JSONObject value;

    @NonNull
    @ColumnInfo(name = "other_value")
    private JSONObject otherValue;

    @ColumnInfo(name = "status")
    private int syncState;

    @ColumnInfo(name = "version")
    private long updateTime;

    /**
     * id 0 makes a new row when saved; an id read from the table overwrites that row.
     */
    public HealthEntity(long id, long time, int uid, @NonNull String mac, int type,
                        @NonNull JSONObject value, @NonNull JSONObject otherValue, int syncState,
                        long updateTime) {
        this.id = id;
        this.time = time;
        this.uid = uid;
        this.mac = mac;
        this.type = type;
        this.value = value;
        this.otherValue = otherValue;
        this.syncState = syncState;
        this.updateTime = updateTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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

    @NonNull
    public JSONObject getValue() {
        return value;
    }

    public void setValue(@NonNull JSONObject value) {
        this.value = value;
    }

    @NonNull
    public JSONObject getOtherValue() {
        return otherValue;
    }

    public void setOtherValue(@NonNull JSONObject otherValue) {
        this.otherValue = otherValue;
    }

    public int getSyncState() {
        return syncState;
    }

    public void setSyncState(int syncState) {
        this.syncState = syncState;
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
        return "HealthEntity{id=" + id + ", time=" + time + ", uid=" + uid + ", mac='" + mac + "', type=" + type
                + ", value=" + value + ", otherValue=" + otherValue + ", syncState=" + syncState + "}";
    }
}
