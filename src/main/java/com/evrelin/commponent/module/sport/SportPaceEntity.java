/*
 * Records one pace split: a timestamp, a duration and a distance, plus an isMile flag. The units
 * of duration and distance are not fixed by this class. Instances move through writeToParcel and
 * the Parcel constructor, which share a fixed byte, long, int, int order, and toJson emits all
 * four values.
 */
package com.evrelin.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SportPaceEntity implements Parcelable {

    private boolean isMile = false;
    private long timeStamp;
    private int duration;
    private int distance;

    /**
     * This three-argument form leaves isMile false.
     */
    public SportPaceEntity(long timeStamp, int duration, int distance) {
        this.timeStamp = timeStamp;
        this.duration = duration;
        this.distance = distance;
    }

    public SportPaceEntity(boolean isMile, long timeStamp, int duration, int distance) {
        this.isMile = isMile;
        this.timeStamp = timeStamp;
        this.duration = duration;
        this.distance = distance;
    }

    protected SportPaceEntity(Parcel in) {
        // The flag travels as one byte, 1 for true and 0 for false. Any nonzero byte reads back as
        // true.
        isMile = in.readByte() != 0;
        timeStamp = in.readLong();
        duration = in.readInt();
        distance = in.readInt();
    }

    public static final Creator<SportPaceEntity> CREATOR = new Creator<SportPaceEntity>() {
        @Override
        public SportPaceEntity createFromParcel(Parcel in) {
            return new SportPaceEntity(in);
        }

        @Override
        public SportPaceEntity[] newArray(int size) {
            return new SportPaceEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay first to match the read order in the Parcel constructor.
        parcel.writeByte((byte) (isMile ? 1 : 0));
        parcel.writeLong(this.timeStamp);
        parcel.writeInt(this.duration);
        parcel.writeInt(this.distance);
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "SportPaceEntity{" +
               "isMile=" + isMile +
               ", timeStamp=" + timeStamp +
               ", duration=" + duration +
               ", distance=" + distance +
               '}';
    }

    public boolean isMile() {
        return isMile;
    }

    public void setMile(boolean mile) {
        isMile = mile;
    }

    /**
     * All values are integral or boolean, so put does not throw here. toJson puts isMile last,
     * while the parcel writes it first and toString lists it first.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeStamp", timeStamp);
            jsonObject.put("duration", duration);
            jsonObject.put("distance", distance);
            jsonObject.put("isMile", isMile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
