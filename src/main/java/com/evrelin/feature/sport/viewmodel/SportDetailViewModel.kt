/*
 * Uploads a sport record off the main thread and shows a progress dialog while it runs. The result
 * goes to uploadSportDataLiveData for the screen to observe, and the record's type is then
 * broadcast on a global LiveData.
 */
package com.evrelin.feature.sport.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.entity.sport.SportUploadRecordResponse
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.commponent.module.data.SportData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SportDetailViewModel : BaseViewModel() {

    val uploadSportDataLiveData = MutableLiveData<SportUploadRecordResponse?>()

    fun uploadSportData(sportData: SportData) {
        viewModelScope.launch(Dispatchers.Main) {
            defUI.showDialog.call()
            try {
                withContext(Dispatchers.IO) {
                    HiDataManager.uploadSportData(sportData)
                }.let {
                    uploadSportDataLiveData.postValue(it)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Observers get null for any failure, so they cannot tell which error occurred.
                uploadSportDataLiveData.postValue(null)
            } finally {
                // This runs after both success and failure, so the type broadcast and the dialog
                // dismissal happen even when the upload throws.
                GlobalLiveDataManager.getInstance().motionRecordLiveData.postValue(sportData.type)
                defUI.dismissDialog.call()
            }
        }
    }

}
