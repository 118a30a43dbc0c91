/*
 * Passes a listMusicType request for the given category to launchOnlyResult, whose result callback
 * copies the returned tabs into tabLiveData as a mutable list for observers.
 */
package com.evrelin.feature.health.sleep.viewModel

import androidx.lifecycle.MutableLiveData
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.BasicResponse

class SleepMusicTabViewModel : BaseViewModel()  {
    
    val tabLiveData = MutableLiveData<MutableList<BasicResponse.MusicCollectTabType>>()

    fun tabData(categoryId: Int) {
        launchOnlyResult({ RetrofitManager.instance.apiBreath.listMusicType(categoryId) },{tabLiveData.value = it.toMutableList()})
    }
}
