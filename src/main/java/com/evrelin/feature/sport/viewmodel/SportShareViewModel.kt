/*
 * Fetches step-share images through the wake API and publishes them in imagesData with one record
 * preselected.
 */
package com.evrelin.feature.sport.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.health.StepShareBean

class SportShareViewModel : BaseViewModel() {


    val imagesData = MutableLiveData<List<StepShareBean.StepShareDetailBean>>()

    /**
     * 获取图片
     */
    fun getImages() {
        launchOnlyResult({
            RetrofitManager.getInstance().apiWake.requestStepShareImage(1, 20)
        }, {
            // With two or more records, the second (index 1) is selected; with one record, the
            // first. A null list publishes nothing, and an empty list publishes empty.
            it.records?.run {
                if (isNotEmpty()) {
                    if (size > 1) {
                        this[1].select = true
                    } else {
                        this[0].select = true
                    }
                }

                // Unlike postValue, setting value must happen on the main thread.
                imagesData.value = this

            }

        })
    }


}
