/*
 * Fetches one page of up to 50 music items, filtered by category and type, and publishes it
 * through musicLiveData.
 */
package com.evrelin.feature.health.sleep.viewModel

import androidx.lifecycle.MutableLiveData
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.BasicResponse.MusicItemBean

class SleepMusicListViewModel : BaseViewModel() {
    val musicLiveData = MutableLiveData<List<MusicItemBean>>()

    /**
     * A value of -1 means no filter, because it is sent as null. For example, getMusicData(2, -1,
     * 3) requests page 2 with no category filter and type 3.
     */
    fun getMusicData(pageNum: Int, musicCategoryId: Int, musicType: Int) {
        this.launchOnlyResult(
            {
                RetrofitManager.getInstance().apiBreath.getMusicList(
                    pageNum,
                    50,
                    if (musicCategoryId == -1) null else musicCategoryId,
                    if (musicType == -1) null else musicType
                )
            },
            {
                // Each call replaces the previous value, so pages are not appended here.
                musicLiveData.value = it.records
            })
    }

}
