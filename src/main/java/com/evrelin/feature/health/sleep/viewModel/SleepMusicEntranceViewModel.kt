/*
 * Loads three lists for the sleep music entrance and puts each result's records into its own
 * LiveData. The lists are the user's favorites and two music lists that differ only in the third
 * argument, 3 or 4. Every request asks for page 1 with a size of 10.
 */
package com.evrelin.feature.health.sleep.viewModel

import androidx.lifecycle.MutableLiveData
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.BasicResponse.MusicItemBean

class SleepMusicEntranceViewModel : BaseViewModel() {
    val collectLiveData = MutableLiveData<List<MusicItemBean>>()
    val musicLiveData = MutableLiveData<List<MusicItemBean>>()
    val musicLiveData2 = MutableLiveData<List<MusicItemBean>>()

    /**
     * launchOnlyResult runs the request, and on success the records replace collectLiveData's
     * value.
     */
    fun getCollectData() {
        this.launchOnlyResult(
            { RetrofitManager.getInstance().apiBreath.userFavorites(1, 10) },
            {
                collectLiveData.value = it.records
            })
    }


    fun getMusicData() {
        this.launchOnlyResult(
            { RetrofitManager.getInstance().apiBreath.getMusicList(1, 10, 3) },
            {
                musicLiveData.value = it.records
            })
    }

    fun getMusicData2() {
        this.launchOnlyResult(
            { RetrofitManager.getInstance().apiBreath.getMusicList(1, 10, 4) },
            {
                musicLiveData2.value = it.records
            })
    }

}
