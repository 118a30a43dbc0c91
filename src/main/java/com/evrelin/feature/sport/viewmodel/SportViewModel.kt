/*
 * Loads information about a sport album by id and checks whether unfinished sport records exist.
 * Each result is pushed to its own LiveData with postValue, so the callbacks may arrive on any
 * thread.
 */
package com.evrelin.feature.sport.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.sport.SportAlbumInfoBean
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.commponent.module.data.SportData

class SportViewModel : BaseViewModel() {
    var albumInfo = MutableLiveData<Pair<Long, SportAlbumInfoBean>>()
    val hasUncompletedSportLiveData = MutableLiveData<List<SportData>>()

    fun getSportAlbumInfo(id: Long) {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiSport.getPlaylistInformation(id)
            },
            { data -> albumInfo.postValue(Pair(id, data)) },
            {
                // A failed request is only logged, so albumInfo keeps its previous value.
                LogUtils.i(TAG, "error")
            }
        )
    }

    fun hasUncompletedSport() {
        HiDataManager.requestUncompletedData(object : BaseCallback<List<SportData>>() {
            // The code argument is ignored; whatever list arrives is posted as is.
            override fun callback(code: Int, t: List<SportData>) {
                hasUncompletedSportLiveData.postValue(t)
            }
        })
    }
}
