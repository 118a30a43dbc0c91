/*
 * Holds the running state of an unfinished phone session as plain values and gives two encodings
 * of it. One is a Parcel, read and written field by field in one fixed order. The other is a
 * JSONObject with the field names as keys. Nothing is computed here: whoever saves or resumes the
 * session sets and reads the fields. A field added to the class must be added to the parcel
 * constructor, writeToParcel, toJson and toString to keep them in step.
 */
package com.evrelin.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Running state of an unfinished phone sport, kept with the record (SportOtherEntity) so that a session cut off by
 * the app being killed can be resumed: when it was last saved, the pause state, the steps counted and the last
 * track point. The parcel and toJson list every field.
 */
public class SportTemporaryData implements Parcelable {

    // 最后一次保存的时间(秒)
    private long saveTime;
    // 是否处于暂停
    private boolean pause;
    // 本次暂停开始的时间(秒)，未暂停为0
    private long pauseStartTime;
    // 累计暂停时长(秒)
    private long totalPauseTime;
    // 已计步数
    private int step;
    // 最后一个轨迹点
    private double lastLatitude;
    /**
     * Longitude of the last track point, paired with lastLatitude. Both stay 0.0 until set.
     */
    private double lastLongitude;

    /**
     * Starts with every field zero or false, so an unsaved state reads as not paused, with no
     * steps and no pause time.
     */
    public SportTemporaryData() {
    }

    /**
     * Reads in writeToParcel's order. One field out of place would shift every value after it.
     */
    protected SportTemporaryData(Parcel in) {
        saveTime = in.readLong();
        // pause travels as one byte, and any nonzero byte reads as true.
        pause = in.readByte() != 0;
        pauseStartTime = in.readLong();
        totalPauseTime = in.readLong();
        step = in.readInt();
        lastLatitude = in.readDouble();
        lastLongitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(saveTime);
        parcel.writeByte((byte) (pause ? 1 : 0));
        parcel.writeLong(pauseStartTime);
        parcel.writeLong(totalPauseTime);
        parcel.writeInt(step);
        parcel.writeDouble(lastLatitude);
        parcel.writeDouble(lastLongitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SportTemporaryData> CREATOR = new Creator<SportTemporaryData>() {
        @Override
        public SportTemporaryData createFromParcel(Parcel in) {
            return new SportTemporaryData(in);
        }

        @Override
        public SportTemporaryData[] newArray(int size) {
            return new SportTemporaryData[size];
        }
    };

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public long getPauseStartTime() {
        return pauseStartTime;
    }

    public void setPauseStartTime(long pauseStartTime) {
        this.pauseStartTime = pauseStartTime;
    }

    public long getTotalPauseTime() {
        return totalPauseTime;
    }

    public void setTotalPauseTime(long totalPauseTime) {
        this.totalPauseTime = totalPauseTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public double getLastLatitude() {
        return lastLatitude;
    }

    public void setLastLatitude(double lastLatitude) {
        this.lastLatitude = lastLatitude;
    }

    public double getLastLongitude() {
        return lastLongitude;
    }

    public void setLastLongitude(double lastLongitude) {
        this.lastLongitude = lastLongitude;
    }

    @Override
    public String toString() {
        return "SportTemporaryData{" +
               "saveTime=" + saveTime +
               ", pause=" + pause +
               ", pauseStartTime=" + pauseStartTime +
               ", totalPauseTime=" + totalPauseTime +
               ", step=" + step +
               ", lastLatitude=" + lastLatitude +
               ", lastLongitude=" + lastLongitude +
               '}';
    }

    /**
     * put with a double throws JSONException for NaN or infinite coordinates. The trace is printed
     * and the object comes back holding only the keys put before the failing one.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("saveTime", saveTime);
            jsonObject.put("pause", pause);
            jsonObject.put("pauseStartTime", pauseStartTime);
            jsonObject.put("totalPauseTime", totalPauseTime);
            jsonObject.put("step", step);
            jsonObject.put("lastLatitude", lastLatitude);
            jsonObject.put("lastLongitude", lastLongitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
