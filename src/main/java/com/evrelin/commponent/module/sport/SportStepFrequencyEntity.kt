package com.evrelin.commponent.module.sport

import android.os.Parcel
import android.os.Parcelable

/**
 * A cadence sample: steps per minute at timeStamp (epoch s). anchorDistance is a working value of
 * the track replay and is not carried in the parcel.
 */
class SportStepFrequencyEntity(var timeStamp: Long, var stepFrequency: Int) : Parcelable {

    @Transient
    var anchorDistance: Double = 0.0

    private constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(timeStamp)
        dest.writeInt(stepFrequency)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "SportStepFrequencyEntity(timeStamp=$timeStamp, stepFrequency=$stepFrequency)"

    companion object CREATOR : Parcelable.Creator<SportStepFrequencyEntity> {
        override fun createFromParcel(parcel: Parcel): SportStepFrequencyEntity = SportStepFrequencyEntity(parcel)

        override fun newArray(size: Int): Array<SportStepFrequencyEntity?> = arrayOfNulls(size)
    }
}
