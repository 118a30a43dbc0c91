/*
 * Aggregates the summary statistics of one sport session. These are climb and decline; speed,
 * heart-rate and altitude highs, averages and lows; paces per kilometre, per mile and in a plain
 * set; cadence; and the unusual and repeated counts. It also holds a nested SportTemporaryData,
 * the bound device MAC and an unbind time. It is filled through setters after the no-argument
 * constructor. It moves between components through writeToParcel and the Parcel constructor, which
 * must keep identical field order, and is exported with toJson, which delegates to
 * SportTemporaryData.toJson for the nested object.
 */
package com.evrelin.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SportOtherEntity implements Parcelable {

    // 爬升
    private double climb;
    // 下降
    private double decline;
    private String name;
    // 异常数
    private int unusually;
    // 重复数
    private int repeated;
    // 最快速度
    private float fastSpeed;
    // 平均速度
    private float averageSpeed;
    // 最慢速度
    private float slowSpeed;
    // 最高心率
    private int highHeartRate;
    // 平均心率
    private int averageHeartRate;
    // 最低心率
    private int lowHeartRate;
    // 最高海拔
    private double highAltitude;
    // 平均海拔
    private double averageAltitude;
    // 最低海拔
    private double lowAltitude;
    // 公里最慢配速
    private int slowKmPace;
    // 平均公里配速
    private int averageKmPace;
    // 公里最快配速
    private int rapidKmPace;

    //英里 最慢配速
    private int slowMilePace;
    //英里 最快配速
    private int rapidMilePace;
    //英里 平均配速
    private int averageMilePace;
    
    // 最慢配速
    private int slowPace;
    // 平均配速
    private int averagePace;
    // 最快配速
    private int rapidPace;
    // 源数据
    private int sourceType = 1;
    // 平均步频
    private int averageCadence;

    // 临时数据
    private SportTemporaryData sportTemporaryData;

    // 绑定的设备mac
    private String bindDeviceMac;
    // 解绑时间
    private long unBindDeviceTime;


    /**
     * Leaves sourceType at its declared default of 1 and every other numeric field at 0. name,
     * bindDeviceMac and sportTemporaryData start as null.
     */
    public SportOtherEntity() {
    }

    /**
     * Must read each value with the same type and in the same order writeToParcel wrote it. The
     * mile paces are written slow, rapid, average, while the km paces go slow, average, rapid.
     * Keep that difference on both sides when editing, or the mile values come back swapped.
     */
    protected SportOtherEntity(Parcel in) {
        climb = in.readDouble();
        decline = in.readDouble();
        // readString returns null when null was written, so name can come back null.
        name = in.readString();
        unusually = in.readInt();
        repeated = in.readInt();
        fastSpeed = in.readFloat();
        averageSpeed = in.readFloat();
        slowSpeed = in.readFloat();
        highHeartRate = in.readInt();
        averageHeartRate = in.readInt();
        lowHeartRate = in.readInt();
        highAltitude = in.readDouble();
        averageAltitude = in.readDouble();
        lowAltitude = in.readDouble();
        slowKmPace = in.readInt();
        averageKmPace = in.readInt();
        rapidKmPace = in.readInt();
        slowMilePace = in.readInt();
        rapidMilePace = in.readInt();
        averageMilePace = in.readInt();
        slowPace = in.readInt();
        averagePace = in.readInt();
        rapidPace = in.readInt();
        // The parcel value replaces the default of 1, so a parcel copy keeps whatever sourceType
        // the sender held.
        sourceType = in.readInt();
        averageCadence = in.readInt();
        // Uses SportTemporaryData's class loader so the nested object can be recreated. A null
        // written by writeParcelable reads back as null.
        sportTemporaryData = in.readParcelable(SportTemporaryData.class.getClassLoader());
        bindDeviceMac = in.readString();
        unBindDeviceTime = in.readLong();
    }

    /**
     * Writes 28 values, and this sequence is the format the Parcel constructor reads back.
     * Reordering, inserting or removing a write without the matching read shifts every later
     * field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(climb);
        parcel.writeDouble(decline);
        parcel.writeString(name);
        parcel.writeInt(unusually);
        parcel.writeInt(repeated);
        parcel.writeFloat(fastSpeed);
        parcel.writeFloat(averageSpeed);
        parcel.writeFloat(slowSpeed);
        parcel.writeInt(highHeartRate);
        parcel.writeInt(averageHeartRate);
        parcel.writeInt(lowHeartRate);
        parcel.writeDouble(highAltitude);
        parcel.writeDouble(averageAltitude);
        parcel.writeDouble(lowAltitude);
        parcel.writeInt(slowKmPace);
        parcel.writeInt(averageKmPace);
        parcel.writeInt(rapidKmPace);
        parcel.writeInt(slowMilePace);
        parcel.writeInt(rapidMilePace);
        parcel.writeInt(averageMilePace);
        parcel.writeInt(slowPace);
        parcel.writeInt(averagePace);
        parcel.writeInt(rapidPace);
        parcel.writeInt(sourceType);
        parcel.writeInt(averageCadence);
        // Passes the flags on to the nested object. A null sportTemporaryData is written as a null
        // marker, not skipped.
        parcel.writeParcelable(sportTemporaryData, i);
        parcel.writeString(bindDeviceMac);
        parcel.writeLong(unBindDeviceTime);
    }

    public static final Creator<SportOtherEntity> CREATOR = new Creator<SportOtherEntity>() {
        @Override
        public SportOtherEntity createFromParcel(Parcel in) {
            return new SportOtherEntity(in);
        }

        @Override
        public SportOtherEntity[] newArray(int size) {
            return new SportOtherEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public double getClimb() {
        return climb;
    }

    public void setClimb(double climb) {
        this.climb = climb;
    }

    public double getDecline() {
        return decline;
    }

    public void setDecline(double decline) {
        this.decline = decline;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnusually() {
        return unusually;
    }

    public void setUnusually(int unusually) {
        this.unusually = unusually;
    }

    public float getFastSpeed() {
        return fastSpeed;
    }

    public void setFastSpeed(float fastSpeed) {
        this.fastSpeed = fastSpeed;
    }

    public float getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(float averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public float getSlowSpeed() {
        return slowSpeed;
    }

    public void setSlowSpeed(float slowSpeed) {
        this.slowSpeed = slowSpeed;
    }

    public int getHighHeartRate() {
        return highHeartRate;
    }

    public void setHighHeartRate(int highHeartRate) {
        this.highHeartRate = highHeartRate;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    public int getLowHeartRate() {
        return lowHeartRate;
    }

    public void setLowHeartRate(int lowHeartRate) {
        this.lowHeartRate = lowHeartRate;
    }

    public double getHighAltitude() {
        return highAltitude;
    }

    public void setHighAltitude(double highAltitude) {
        this.highAltitude = highAltitude;
    }

    public double getAverageAltitude() {
        return averageAltitude;
    }

    public void setAverageAltitude(double averageAltitude) {
        this.averageAltitude = averageAltitude;
    }

    public double getLowAltitude() {
        return lowAltitude;
    }

    public void setLowAltitude(double lowAltitude) {
        this.lowAltitude = lowAltitude;
    }

    public int getSlowKmPace() {
        return slowKmPace;
    }

    public void setSlowKmPace(int slowKmPace) {
        this.slowKmPace = slowKmPace;
    }

    public int getAverageKmPace() {
        return averageKmPace;
    }

    public void setAverageKmPace(int averageKmPace) {
        this.averageKmPace = averageKmPace;
    }

    public int getRapidKmPace() {
        return rapidKmPace;
    }

    public void setRapidKmPace(int rapidKmPace) {
        this.rapidKmPace = rapidKmPace;
    }

    public int getSlowPace() {
        return slowPace;
    }

    public void setSlowPace(int slowPace) {
        this.slowPace = slowPace;
    }

    public int getAveragePace() {
        return averagePace;
    }

    public void setAveragePace(int averagePace) {
        this.averagePace = averagePace;
    }

    public int getRapidPace() {
        return rapidPace;
    }

    public void setRapidPace(int rapidPace) {
        this.rapidPace = rapidPace;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getAverageCadence() {
        return averageCadence;
    }

    public void setAverageCadence(int averageCadence) {
        this.averageCadence = averageCadence;
    }

    public int getRepeated() {
        return repeated;
    }

    public void setRepeated(int repeated) {
        this.repeated = repeated;
    }

    /**
     * Returns the stored reference, so changes made through it show up in later parcel and JSON
     * output.
     */
    public SportTemporaryData getSportTemporaryData() {
        return sportTemporaryData;
    }

    /**
     * Storing null drops the sportTemporaryData key from toJson and writes a null marker to the
     * parcel.
     */
    public void setSportTemporaryData(SportTemporaryData sportTemporaryData) {
        this.sportTemporaryData = sportTemporaryData;
    }

    public int getSlowMilePace() {
        return slowMilePace;
    }

    public void setSlowMilePace(int slowMilePace) {
        this.slowMilePace = slowMilePace;
    }

    public int getRapidMilePace() {
        return rapidMilePace;
    }

    public void setRapidMilePace(int rapidMilePace) {
        this.rapidMilePace = rapidMilePace;
    }

    public int getAverageMilePace() {
        return averageMilePace;
    }

    public void setAverageMilePace(int averageMilePace) {
        this.averageMilePace = averageMilePace;
    }

    public String getBindDeviceMac() {
        return bindDeviceMac;
    }

    public void setBindDeviceMac(String bindDeviceMac) {
        this.bindDeviceMac = bindDeviceMac;
    }

    public long getUnBindDeviceTime() {
        return unBindDeviceTime;
    }

    /**
     * Stored as given with no unit conversion. It is 0 when never set.
     */
    public void setUnBindDeviceTime(long unBindDeviceTime) {
        this.unBindDeviceTime = unBindDeviceTime;
    }

    /**
     * Prints the nested object through its own toString, or null when it is unset.
     */
    @Override
    public String toString() {
        return "SportOtherEntity{" +
               "climb=" + climb +
               ", decline=" + decline +
               ", name='" + name + '\'' +
               ", unusually=" + unusually +
               ", repeated=" + repeated +
               ", fastSpeed=" + fastSpeed +
               ", averageSpeed=" + averageSpeed +
               ", slowSpeed=" + slowSpeed +
               ", highHeartRate=" + highHeartRate +
               ", averageHeartRate=" + averageHeartRate +
               ", lowHeartRate=" + lowHeartRate +
               ", highAltitude=" + highAltitude +
               ", averageAltitude=" + averageAltitude +
               ", lowAltitude=" + lowAltitude +
               ", slowKmPace=" + slowKmPace +
               ", averageKmPace=" + averageKmPace +
               ", rapidKmPace=" + rapidKmPace +
               ", slowMilePace=" + slowMilePace +
               ", rapidMilePace=" + rapidMilePace +
               ", averageMilePace=" + averageMilePace +
               ", slowPace=" + slowPace +
               ", averagePace=" + averagePace +
               ", rapidPace=" + rapidPace +
               ", sourceType=" + sourceType +
               ", averageCadence=" + averageCadence +
               ", sportTemporaryData=" + sportTemporaryData +
               ", bindDeviceMac='" + bindDeviceMac + '\'' +
               ", unBindDeviceTime=" + unBindDeviceTime +
               '}';
    }

    /**
     * Emits every field under its own name. The mile paces go slow, average, rapid here, unlike
     * the parcel order, which has no effect on JSON keys.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The puts run in sequence, so a NaN or infinite climb throws on the first put and the
            // method returns an empty object.
            jsonObject.put("climb", climb);
            jsonObject.put("decline", decline);
            jsonObject.put("name", name);
            jsonObject.put("unusually", unusually);
            jsonObject.put("repeated", repeated);
            // The float speeds are widened to double by put(String, double). A non-finite speed
            // throws and jumps to the catch, leaving every later key out.
            jsonObject.put("fastSpeed", fastSpeed);
            jsonObject.put("averageSpeed", averageSpeed);
            jsonObject.put("slowSpeed", slowSpeed);
            jsonObject.put("highHeartRate", highHeartRate);
            jsonObject.put("averageHeartRate", averageHeartRate);
            jsonObject.put("lowHeartRate", lowHeartRate);
            // Altitude doubles follow the same rule: a non-finite value stops the remaining puts.
            jsonObject.put("highAltitude", highAltitude);
            jsonObject.put("averageAltitude", averageAltitude);
            jsonObject.put("lowAltitude", lowAltitude);
            jsonObject.put("slowKmPace", slowKmPace);
            jsonObject.put("averageKmPace", averageKmPace);
            jsonObject.put("rapidKmPace", rapidKmPace);
            jsonObject.put("slowMilePace", slowMilePace);
            jsonObject.put("averageMilePace", averageMilePace);
            jsonObject.put("rapidMilePace", rapidMilePace);
            jsonObject.put("slowPace", slowPace);
            jsonObject.put("averagePace", averagePace);
            jsonObject.put("rapidPace", rapidPace);
            jsonObject.put("sourceType", sourceType);
            jsonObject.put("averageCadence", averageCadence);
            // The nested key appears only when data is present, so consumers must treat
            // sportTemporaryData as optional.
            if (sportTemporaryData != null) {
                jsonObject.put("sportTemporaryData", sportTemporaryData.toJson());
            }
            // A null bindDeviceMac makes put remove the key rather than store null, so the key is
            // absent until an address is set.
            jsonObject.put("bindDeviceMac", bindDeviceMac);
            jsonObject.put("unBindDeviceTime", unBindDeviceTime);
        } catch (JSONException e) {
            // The object built so far is returned, so callers cannot tell a complete export from a
            // truncated one.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
