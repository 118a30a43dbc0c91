/*
 * Holds one heart-rate sample with its timestamp and converts it to a Parcel or JSON. Only
 * timeStamp and heart pass through writeToParcel, toJson and toString. anchorDistance is a value
 * kept in memory only.
 */
package com.evrelin.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SportHeartEntity implements Parcelable {

    private long timeStamp;
    private int heart;
    /**
     * Transient and left out of writeToParcel, so it is 0.0 on every new instance and on every
     * copy rebuilt from a Parcel until setAnchorDistance is called.
     */
    private transient double anchorDistance;

    public SportHeartEntity(long timeStamp, int heart) {
        this.timeStamp = timeStamp;
        this.heart = heart;
    }

    /**
     * Reads a long, then an int, mirroring writeToParcel. anchorDistance is not restored.
     */
    protected SportHeartEntity(Parcel parcel) {
        this.timeStamp = parcel.readLong();
        this.heart = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SportHeartEntity> CREATOR = new Creator<SportHeartEntity>() {
        @Override
        public SportHeartEntity createFromParcel(Parcel source) {
            return new SportHeartEntity(source);
        }

        @Override
        public SportHeartEntity[] newArray(int size) {
            return new SportHeartEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.timeStamp);
        parcel.writeInt(this.heart);
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public void setAnchorDistance(double anchorDistance) {
        this.anchorDistance = anchorDistance;
    }

    public double getAnchorDistance() {
        return anchorDistance;
    }

    @Override
    public String toString() {
        return "SportHeartEntity{" +
               "timeStamp=" + timeStamp +
               ", heart=" + heart +
               '}';
    }

    /**
     * Timestamp and heart are both integral, so put cannot fail on them. The catch only satisfies
     * the checked exception.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeStamp", timeStamp);
            jsonObject.put("heart", heart);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
