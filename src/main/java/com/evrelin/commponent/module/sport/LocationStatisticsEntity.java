/*
 * Wraps a list of LocationEntity records so the whole list can cross Android components as one
 * Parcelable. writeToParcel writes the list with writeTypedList, and the Parcel constructor
 * rebuilds it through LocationEntity.CREATOR, so this class depends on LocationEntity's own parcel
 * format.
 */
package com.evrelin.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LocationStatisticsEntity implements Parcelable {

    private List<LocationEntity> mStatisticsList;

    public LocationStatisticsEntity(List<LocationEntity> statisticsList) {
        this.mStatisticsList = statisticsList;
    }

    protected LocationStatisticsEntity(Parcel in) {
        mStatisticsList = in.createTypedArrayList(LocationEntity.CREATOR);
    }

    public static final Creator<LocationStatisticsEntity> CREATOR = new Creator<LocationStatisticsEntity>() {
        @Override
        public LocationStatisticsEntity createFromParcel(Parcel source) {
            return new LocationStatisticsEntity(source);
        }

        @Override
        public LocationStatisticsEntity[] newArray(int size) {
            return new LocationStatisticsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(mStatisticsList);
    }

    public List<LocationEntity> getStatisticsList() {
        return mStatisticsList;
    }

    public void setStatisticsList(List<LocationEntity> statisticsList) {
        mStatisticsList = statisticsList;
    }

    @Override
    public String toString() {
        // Delegates to the list's toString. A null list, which either constructor or the setter
        // can store, throws NullPointerException here.
        return mStatisticsList.toString();
    }
}
