package com.evrelin.commponent.module.sport

import android.os.Parcel
import android.os.Parcelable

/**
 * A speed sample: distance (m) covered in duration (s) up to timeStamp (epoch s).
 * anchorDistance is a working value of the track replay and is not carried in the parcel.
 */
class SportSpeedEntity(timestamp: Long, var duration: Int, var distance: Int) : Parcelable {

    var timeStamp: Long = timestamp

    @Transient
    var anchorDistance: Double = 0.0

    private constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readInt(), parcel.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(timeStamp)
        dest.writeInt(duration)
        dest.writeInt(distance)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "SportSpeedEntity(timeStamp=$timeStamp, duration=$duration, distance=$distance)"

    companion object CREATOR : Parcelable.Creator<SportSpeedEntity> {
        override fun createFromParcel(parcel: Parcel): SportSpeedEntity = SportSpeedEntity(parcel)

        override fun newArray(size: Int): Array<SportSpeedEntity?> = arrayOfNulls(size)
    }
}
