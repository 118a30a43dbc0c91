/*
 * Fetches step-share images from the server and publishes them with the first one pre-selected as
 * the default choice.
 */
package com.evrelin.feature.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.health.StepShareBean

class StepShareViewModel : BaseViewModel() {
    val imagesData = MutableLiveData<List<StepShareBean.StepShareDetailBean>>()
    fun getImages() {
        launchOnlyResult({
            RetrofitManager.getInstance().apiWake.requestStepShareImage(1,20)
        }, {
            // A null records list leaves imagesData unchanged. An empty list is still published,
            // with nothing selected.
            it.records?.apply {
                if (isNotEmpty()){
                    this[0].select = true
                }
                imagesData.value = this
            }
        })
    }
}
