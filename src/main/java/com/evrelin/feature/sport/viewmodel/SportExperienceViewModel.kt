/*
 * Submits how a user felt about a workout (feel type, sport type and start time) through the sport
 * API and reports the outcome to observers as a Boolean in submitResultLiveData.
 */
package com.evrelin.feature.sport.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager

class SportExperienceViewModel : BaseViewModel() {


    val submitResultLiveData = MutableLiveData<Boolean>()

    fun submitSportFeel(type: Int, timeStamp: Long, sportType: Int) {
        launchOnlyResult(
            {
                val map = mutableMapOf<String, Any>()
                map["sportType"] = sportType
                map["startingTime"] = timeStamp
                map["feelType"] = type
                // The first argument is the current time in whole seconds, e.g. 12345 ms gives 12.
                // @JvmSuppressWildcards keeps the Java parameter type as Map<String, Any> rather
                // than a wildcard map.
                RetrofitManager.getInstance().apiSport.submitSportFeel(
                    (System.currentTimeMillis() / 1000),
                    map as Map<String, @JvmSuppressWildcards Any>
                )
            },
            {
                submitResultLiveData.postValue(true)
            }, {
                submitResultLiveData.postValue(false)
            },
            {},
            true
        )
    }


}
