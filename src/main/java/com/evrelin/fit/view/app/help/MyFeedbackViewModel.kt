/*
 * Loads one page of earlier feedback records from the user API, with the page size fixed at 10,
 * and publishes the returned list to observers through feedBackListData.
 */
package com.evrelin.fit.view.app.help

import androidx.lifecycle.MutableLiveData

import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.BasicResponse

class MyFeedbackViewModel : BaseViewModel() {
    val feedBackListData = MutableLiveData<List<BasicResponse.FeedBackRecord>>()
    fun getHistoryFeedback(pageNum: Int) {
        launchOnlyResult(
            {
                RetrofitManager.instance.apiUser.getHistoryFeedback(pageNum, 10)
            },
            {
                feedBackListData.value = it
            }
        )
    }
}
