/*
 * Carries the parameters of one health-data query and lets them cross component or process
 * boundaries as a Parcelable. The parameters are a time range, a data type, a device mac, sort
 * order, a statistics flag, limits and the isQueryOss flag. Instances come either from Builder,
 * which holds the defaults and copies every field in build(), or from CREATOR when Android unpacks
 * a Parcel. writeToParcel and the Parcel constructor must handle the nine fields in the same
 * order, because a Parcel stores values without names.
 */
package com.evrelin.commponent.module.data;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthConfig implements Parcelable {

    public static final Creator<HealthConfig> CREATOR = new Creator<HealthConfig>() {
        @Override
        public HealthConfig createFromParcel(Parcel in) {
            return new HealthConfig(in);
        }

        @Override
        public HealthConfig[] newArray(int size) {
            return new HealthConfig[size];
        }
    };

    /**
     * Reads follow the exact sequence used in writeToParcel. A new field must go at the same
     * position in both methods, or every later value is read from the wrong bytes. Java runs the
     * field initializers below before this body, so the parcel values overwrite their defaults.
     */
    protected HealthConfig(Parcel in) {
        startTime = in.readLong();
        endTime = in.readLong();
        type = in.readInt();
        mac = in.readString();
        isDesc = in.readByte() != 0;
        isStatistics = in.readByte() != 0;
        limit = in.readInt();
        limitDay = in.readInt();
        isQueryOss = in.readByte() != 0;
    }

    private String mac = "";
    private long startTime;
    private long endTime;
    private int type;
    private boolean isDesc;
    private boolean isStatistics = false;
    private boolean isQueryOss = true;
    private int limit = 0;
    private int limitDay = 0;

    /**
     * Private, so that apart from Parcel unpacking, instances come only from Builder.build().
     */
    private HealthConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Each boolean is written as one byte, 1 or 0, and the reader treats any
     * non-zero byte as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(type);
        dest.writeString(mac);
        dest.writeByte((byte) (isDesc ? 1 : 0));
        dest.writeByte((byte) (isStatistics ? 1 : 0));
        dest.writeInt(limit);
        dest.writeInt(limitDay);
        dest.writeByte((byte) (isQueryOss ? 1 : 0));
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }

    public int getLimitDay() {
        return limitDay;
    }

    public String getMac() {
        return mac;
    }

    public boolean isDesc() {
        return isDesc;
    }

    public boolean isStatistics() {
        return isStatistics;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isQueryOss() {
        return isQueryOss;
    }

    public static class Builder {
        private String mac = "";
        private long startTime;
        private long endTime;
        /**
         * Both constructors require type, and it cannot change after the builder is created.
         */
        private final int type;
        private boolean isStatistics = false;
        private int limit = 0;
        private int limitDay = 0;
        private boolean isQueryOss = true;
        /**
         * HealthConfig's own field defaults to false, but a built config is descending unless
         * setIsDesc(false) is called.
         */
        private boolean isDesc = true;

        /**
         * startTime and endTime stay 0 unless the setters are used.
         */
        public Builder(int type) {
            this.type = type;
        }

        public Builder(int type, long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.type = type;
        }

        public Builder setLimitDay(int limitDay) {
            this.limitDay = limitDay;
            return this;
        }

        public Builder setIsDesc(boolean desc) {
            isDesc = desc;
            return this;
        }

        public Builder setMac(String mac) {
            this.mac = mac;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setStatistics(boolean statistics) {
            isStatistics = statistics;
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setQueryOss(boolean queryOss) {
            isQueryOss = queryOss;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public HealthConfig build() {
            HealthConfig healthConfig = new HealthConfig();
            healthConfig.startTime = startTime;
            healthConfig.endTime = endTime;
            healthConfig.type = type;
            healthConfig.limitDay = limitDay;
            healthConfig.mac = mac;
            healthConfig.isDesc = isDesc;
            healthConfig.isStatistics = isStatistics;
            healthConfig.limit = limit;
            healthConfig.isQueryOss = isQueryOss;
            return healthConfig;
        }
    }
}
