/*
 * Holds one altitude sample with its timestamp and converts it to a Parcel or a JSONObject. The
 * Parcel constructor reads fields in the order writeToParcel writes them (long, then double), so a
 * new field must be added to both together. toJson emits the same two values under the keys
 * timeStamp and altitude.
 */
package com.evrelin.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SportAltitudeEntity implements Parcelable {

    private long timeStamp;
    private double altitude;

    public SportAltitudeEntity(long timeStamp, double altitude) {
        this.timeStamp = timeStamp;
        this.altitude = altitude;
    }

    /**
     * Read order must match writeToParcel exactly, because Parcel data carries no field names.
     */
    protected SportAltitudeEntity(Parcel parcel) {
        this.timeStamp = parcel.readLong();
        this.altitude = parcel.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SportAltitudeEntity> CREATOR = new Creator<SportAltitudeEntity>() {
        @Override
        public SportAltitudeEntity createFromParcel(Parcel source) {
            return new SportAltitudeEntity(source);
        }

        @Override
        public SportAltitudeEntity[] newArray(int size) {
            return new SportAltitudeEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(timeStamp);
        parcel.writeDouble(altitude);
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    @Override
    public String toString() {
        return "SportAltitudeEntity{" +
               "timeStamp=" + timeStamp +
               ", altitude=" + altitude +
               '}';
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeStamp", timeStamp);
            jsonObject.put("altitude", altitude);
        } catch (JSONException e) {
            // put(String, double) throws for a NaN or infinite altitude. The exception is only
            // printed, and the object is returned without the altitude key.
            e.printStackTrace();
        }
        return jsonObject;
    }

}
