/*
 * Holds one track point and moves it across processes as a Parcel and into JSON. The six measured
 * values come in through the constructor, and the kilometre and mile marks are set afterwards with
 * setKM and setMile. The parcel constructor and writeToParcel keep the same eight-field order, and
 * toJson uses the field names as keys.
 */
package com.evrelin.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One GPS point of a sport track: position (GCJ-02 degrees), time (epoch seconds), speed m/s,
 * altitude and accuracy in metres. isKM / isMile mark the points where a whole kilometre / mile
 * was passed.
 */
public class LocationEntity implements Parcelable {

    private double latitude;
    private double longitude;
    private long timeStamp;
    private float speed;
    private double altitude;
    private float accuracy;
    private boolean isKM;
    private boolean isMile;

    /**
     * isKM and isMile are not arguments, so they start false.
     */
    public LocationEntity(double latitude, double longitude, long timeStamp, float speed, double altitude, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeStamp = timeStamp;
        this.speed = speed;
        this.altitude = altitude;
        this.accuracy = accuracy;
    }

    /**
     * Same order as writeToParcel.
     */
    protected LocationEntity(Parcel in) {
        // A Parcel has no field names, so a change here must be made at the same position in
        // writeToParcel.
        latitude = in.readDouble();
        longitude = in.readDouble();
        timeStamp = in.readLong();
        speed = in.readFloat();
        altitude = in.readDouble();
        accuracy = in.readFloat();
        // Booleans travel as one byte each, and any nonzero byte reads as true.
        isKM = in.readByte() != 0;
        isMile = in.readByte() != 0;
    }

    /**
     * The public static CREATOR is how Parcel rebuilds a LocationEntity from the bytes
     * writeToParcel wrote.
     */
    public static final Creator<LocationEntity> CREATOR = new Creator<LocationEntity>() {
        @Override
        public LocationEntity createFromParcel(Parcel in) {
            return new LocationEntity(in);
        }

        @Override
        public LocationEntity[] newArray(int size) {
            return new LocationEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeLong(timeStamp);
        dest.writeFloat(speed);
        dest.writeDouble(altitude);
        dest.writeFloat(accuracy);
        // Written as 1 or 0, matching the nonzero test on read.
        dest.writeByte((byte) (isKM ? 1 : 0));
        dest.writeByte((byte) (isMile ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public boolean isKM() {
        return isKM;
    }

    public void setKM(boolean KM) {
        isKM = KM;
    }

    public boolean isMile() {
        return isMile;
    }

    public void setMile(boolean mile) {
        isMile = mile;
    }

    @NonNull
    @Override
    public String toString() {
        return "LocationEntity{latitude=" + latitude + ", longitude=" + longitude + ", timeStamp=" + timeStamp
                + ", speed=" + speed + ", altitude=" + altitude + ", accuracy=" + accuracy
                + ", isKM=" + isKM + ", isMile=" + isMile + '}';
    }

    /**
     * Builds a fresh object on each call. put with a double throws JSONException for NaN or
     * infinite values. The exception is swallowed, so the object then holds only the keys put
     * before the failing one.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("latitude", latitude);
            json.put("longitude", longitude);
            json.put("timeStamp", timeStamp);
            // The float speed and accuracy are widened to double, so 3.2f is stored as
            // 3.200000047683716.
            json.put("speed", speed);
            json.put("altitude", altitude);
            json.put("accuracy", accuracy);
            json.put("isKM", isKM);
            json.put("isMile", isMile);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
