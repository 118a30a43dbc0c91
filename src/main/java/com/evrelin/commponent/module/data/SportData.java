/*
 * Carries one sport session between processes and screens: scalar totals and live values, a course
 * reference, a statistics entity and seven sample lists. A watch session is filled by create on a
 * fresh object, and a phone session through the setters. The parcel constructor and writeToParcel
 * walk the same fields in the same order, and readFromParcel reuses that constructor, so the field
 * order lives in two places that must change together. Every list setter turns null into an empty
 * list, which keeps writeTypedList and the size calls in toString working on any instance.
 */
package com.evrelin.commponent.module.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.evrelin.commponent.module.sport.LocationStatisticsEntity;
import com.evrelin.commponent.module.sport.SportAltitudeEntity;
import com.evrelin.commponent.module.sport.SportCourseEntity;
import com.evrelin.commponent.module.sport.SportHeartEntity;
import com.evrelin.commponent.module.sport.SportOtherEntity;
import com.evrelin.commponent.module.sport.SportPaceEntity;
import com.evrelin.commponent.module.sport.SportSpeedEntity;
import com.evrelin.commponent.module.sport.SportStepFrequencyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One sport session, recorded on the phone (mac "Phone") or received from the watch: totals,
 * current values while it runs, statistics (otherEntity) and the sample lists. Parcelable, as the
 * step service hands it over its binder.
 */
public class SportData implements Parcelable {

    /** Owner's user id. */
    private String uid = "";
    /** Sport type id (SportTypeHelp). */
    private int type = 0;
    /** Start, epoch seconds. */
    private long startTime = 0;
    /** Seconds of sport. */
    private int duration = 0;
    /** Metres. */
    private float distance = 0;
    /** Steps. */
    private int step = 0;
    /** Kilocalories. */
    private float kcal = 0;
    /** Current pace, seconds per km. */
    private int pace = 0;
    /** Current speed, m/s. */
    private float speed = 0;
    /** Current heart rate. */
    private int heart = 0;
    /** Current altitude, metres. */
    private double currentAltitude = 0;
    /** GPS grade: 1 good, 0 fair, -1 poor. */
    private int gpsAccuracy = 0;
    /** Source: the watch's mac, or "Phone". */
    private String mac = "";
    /** Upload flags. */
    private int syncState = 0;
    /** The course followed, if any. */
    private SportCourseEntity courseRecord = null;
    /** Statistics and source details. */
    private SportOtherEntity otherEntity = new SportOtherEntity();
    /** Track, one entry per segment. */
    private List<LocationStatisticsEntity> mLocationList = new ArrayList<>();
    /**
     * Speed samples. Each SportSpeedEntity's anchorDistance is not parcelled, so after crossing
     * the binder it is 0.0 again.
     */
    private List<SportSpeedEntity> speedList = new ArrayList<>();
    /**
     * Heart rate samples as SportHeartEntity, kept non-null by setHeartRateList.
     */
    private List<SportHeartEntity> heartRateList = new ArrayList<>();
    /** Per kilometre. */
    private List<SportPaceEntity> paceList = new ArrayList<>();
    /** Per mile. */
    private List<SportPaceEntity> milePaceList = new ArrayList<>();
    /**
     * Cadence samples in steps per minute. As with speedList, their anchorDistance comes back from
     * a parcel as 0.0.
     */
    private List<SportStepFrequencyEntity> stepFrequencyList = new ArrayList<>();
    /**
     * Altitude samples as SportAltitudeEntity, the last value in the parcel.
     */
    private List<SportAltitudeEntity> altitudeList = new ArrayList<>();

    /**
     * Leaves every field at its default: empty uid and mac, zero values, no course, an empty
     * SportOtherEntity and empty lists. create or the setters fill it.
     */
    public SportData() {
    }

    /**
     * Fills in a session received from the watch (totals only) and returns this. serverId is the
     * owner's user id, deviceCode the watch's mac, calories in kcal and distance in metres.
     */
    public SportData create(String serverId, String deviceCode, int sportType, long startTime,
                            int totalDuration, int totalSteps, int totalCalorie, int totalDistance,
                            String deviceName, int totalHeartRate) {
        // Only identity and totals are set. Pace, speed, altitude, gpsAccuracy, syncState,
        // courseRecord and the lists keep whatever the object held, which on a fresh object are
        // the defaults.
        this.uid = serverId;
        this.mac = deviceCode;
        this.type = sportType;
        this.startTime = startTime;
        this.duration = totalDuration;
        this.step = totalSteps;
        // The int kcal and metre totals widen to float, so 350 becomes 350.0f.
        this.kcal = totalCalorie;
        this.distance = totalDistance;
        // The one heart value from the watch fills both the current heart field and the
        // statistics' average, so both read the same number.
        this.heart = totalHeartRate;
        this.otherEntity.setName(deviceName);
        this.otherEntity.setAverageHeartRate(totalHeartRate);
        // received from a device, not recorded by the phone
        this.otherEntity.setSourceType(2);
        // Returns this so the call can be chained on the constructor, as in new
        // SportData().create(...).
        return this;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A Parcel carries no field names, so one
     * field out of place shifts every later value.
     */
    protected SportData(Parcel in) {
        uid = in.readString();
        type = in.readInt();
        startTime = in.readLong();
        duration = in.readInt();
        distance = in.readFloat();
        step = in.readInt();
        kcal = in.readFloat();
        pace = in.readInt();
        speed = in.readFloat();
        heart = in.readInt();
        currentAltitude = in.readDouble();
        gpsAccuracy = in.readInt();
        mac = in.readString();
        syncState = in.readInt();
        // readParcelable gives null when writeParcelable got null, so courseRecord may come back
        // null. The class loader lets the receiving side find the entity class.
        courseRecord = in.readParcelable(SportCourseEntity.class.getClassLoader());
        SportOtherEntity other = in.readParcelable(SportOtherEntity.class.getClassLoader());
        // When the parcel held null, an empty entity takes its place, so otherEntity stays
        // non-null for create and other callers.
        otherEntity = other != null ? other : new SportOtherEntity();
        // readTypedList fills the list the field initialiser already created. A list written as
        // null (count -1) leaves it empty.
        in.readTypedList(mLocationList, LocationStatisticsEntity.CREATOR);
        in.readTypedList(speedList, SportSpeedEntity.CREATOR);
        in.readTypedList(heartRateList, SportHeartEntity.CREATOR);
        in.readTypedList(paceList, SportPaceEntity.CREATOR);
        in.readTypedList(milePaceList, SportPaceEntity.CREATOR);
        in.readTypedList(stepFrequencyList, SportStepFrequencyEntity.CREATOR);
        in.readTypedList(altitudeList, SportAltitudeEntity.CREATOR);
    }

    /**
     * This order is the contract with the parcel constructor: scalars first, then course and
     * statistics, then the seven lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeInt(type);
        dest.writeLong(startTime);
        dest.writeInt(duration);
        dest.writeFloat(distance);
        dest.writeInt(step);
        dest.writeFloat(kcal);
        dest.writeInt(pace);
        dest.writeFloat(speed);
        dest.writeInt(heart);
        dest.writeDouble(currentAltitude);
        dest.writeInt(gpsAccuracy);
        dest.writeString(mac);
        dest.writeInt(syncState);
        // writeParcelable stores the class name before the contents and accepts null, which is how
        // a session without a course is sent.
        dest.writeParcelable(courseRecord, flags);
        dest.writeParcelable(otherEntity, flags);
        // Each list goes out as its size followed by its elements. The lists are non-null because
        // every setter swaps null for an empty list.
        dest.writeTypedList(mLocationList);
        dest.writeTypedList(speedList);
        dest.writeTypedList(heartRateList);
        dest.writeTypedList(paceList);
        dest.writeTypedList(milePaceList);
        dest.writeTypedList(stepFrequencyList);
        dest.writeTypedList(altitudeList);
    }

    /** Reads the fields back in place from a parcel written by writeToParcel (AIDL "out"/"inout"). */
    public void readFromParcel(Parcel in) {
        // Decodes through the parcel constructor, so the read order is kept in one place, then
        // moves each field onto this instance.
        SportData copy = new SportData(in);

        uid = copy.uid;
        type = copy.type;
        startTime = copy.startTime;
        duration = copy.duration;
        distance = copy.distance;
        step = copy.step;
        kcal = copy.kcal;
        pace = copy.pace;
        speed = copy.speed;
        heart = copy.heart;
        currentAltitude = copy.currentAltitude;
        gpsAccuracy = copy.gpsAccuracy;
        mac = copy.mac;
        syncState = copy.syncState;
        courseRecord = copy.courseRecord;
        otherEntity = copy.otherEntity;
        // The copy's list objects are taken over rather than copied into the old ones. A list
        // reference obtained from a getter before this call still shows the old samples.
        mLocationList = copy.mLocationList;
        speedList = copy.speedList;
        heartRateList = copy.heartRateList;
        paceList = copy.paceList;
        milePaceList = copy.milePaceList;
        stepFrequencyList = copy.stepFrequencyList;
        altitudeList = copy.altitudeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The public static CREATOR is what readParcelable, readTypedList and AIDL use to rebuild a
     * SportData from the same byte order.
     */
    public static final Creator<SportData> CREATOR = new Creator<SportData>() {
        @Override
        public SportData createFromParcel(Parcel in) {
            return new SportData(in);
        }

        @Override
        public SportData[] newArray(int size) {
            return new SportData[size];
        }
    };


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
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

    public int getPace() {
        return pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public double getCurrentAltitude() {
        return currentAltitude;
    }

    public void setCurrentAltitude(double currentAltitude) {
        this.currentAltitude = currentAltitude;
    }

    public int getGpsAccuracy() {
        return gpsAccuracy;
    }

    public void setGpsAccuracy(int gpsAccuracy) {
        this.gpsAccuracy = gpsAccuracy;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getSyncState() {
        return syncState;
    }

    public void setSyncState(int syncState) {
        this.syncState = syncState;
    }

    public SportCourseEntity getCourseRecord() {
        return courseRecord;
    }

    public void setCourseRecord(SportCourseEntity courseRecord) {
        this.courseRecord = courseRecord;
    }

    /**
     * Returns the live entity, so changes made through it change this session.
     */
    public SportOtherEntity getOtherEntity() {
        return otherEntity;
    }

    public void setOtherEntity(SportOtherEntity otherEntity) {
        this.otherEntity = otherEntity;
    }

    /**
     * Each list getter returns the stored list itself, so adding samples to it adds them to this
     * session.
     */
    public List<LocationStatisticsEntity> getMLocationList() {
        return mLocationList;
    }

    public void setMLocationList(List<LocationStatisticsEntity> mLocationList) {
        // Keeps the caller's list object without copying it and turns null into a new empty list,
        // so the field is never null.
        this.mLocationList = mLocationList != null ? mLocationList : new ArrayList<>();
    }

    public List<SportSpeedEntity> getSpeedList() {
        return speedList;
    }

    public void setSpeedList(List<SportSpeedEntity> speedList) {
        this.speedList = speedList != null ? speedList : new ArrayList<>();
    }

    public List<SportHeartEntity> getHeartRateList() {
        return heartRateList;
    }

    public void setHeartRateList(List<SportHeartEntity> heartRateList) {
        this.heartRateList = heartRateList != null ? heartRateList : new ArrayList<>();
    }

    public List<SportPaceEntity> getPaceList() {
        return paceList;
    }

    public void setPaceList(List<SportPaceEntity> paceList) {
        this.paceList = paceList != null ? paceList : new ArrayList<>();
    }

    public List<SportPaceEntity> getMilePaceList() {
        return milePaceList;
    }

    public void setMilePaceList(List<SportPaceEntity> milePaceList) {
        this.milePaceList = milePaceList != null ? milePaceList : new ArrayList<>();
    }

    public List<SportStepFrequencyEntity> getStepFrequencyList() {
        return stepFrequencyList;
    }

    public void setStepFrequencyList(List<SportStepFrequencyEntity> stepFrequencyList) {
        this.stepFrequencyList = stepFrequencyList != null ? stepFrequencyList : new ArrayList<>();
    }

    public List<SportAltitudeEntity> getAltitudeList() {
        return altitudeList;
    }

    public void setAltitudeList(List<SportAltitudeEntity> altitudeList) {
        this.altitudeList = altitudeList != null ? altitudeList : new ArrayList<>();
    }

    @NonNull
    @Override
    public String toString() {
        // Lists appear as sizes only, such as tracks=3 for three track segments. Pace, speed,
        // course and the mile pace, cadence and altitude lists are not printed.
        return "SportData{uid='" + uid + "', type=" + type + ", startTime=" + startTime + ", duration=" + duration
                + ", distance=" + distance + ", step=" + step + ", kcal=" + kcal + ", heart=" + heart
                + ", mac='" + mac + "', syncState=" + syncState + ", otherEntity=" + otherEntity
                + ", tracks=" + mLocationList.size() + ", speeds=" + speedList.size()
                + ", hearts=" + heartRateList.size() + ", paces=" + paceList.size() + "}";
    }
}
