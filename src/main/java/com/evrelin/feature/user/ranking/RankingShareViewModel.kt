/*
 * Fetches a download URL for the share screen's QR code, sending the system language code, and
 * posts the returned string to qrCodeUrlResult.
 */
package com.evrelin.feature.user.ranking

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LanguageUtils
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager

class RankingShareViewModel : BaseViewModel() {

    val qrCodeUrlResult = MutableLiveData<String>()

    fun qrCodeUrl() {
        launchOnlyResult(
            {
                val language = LanguageUtils.getSystemLanguage().language
                RetrofitManager.getInstance().apiWake.downloadUrl(language)
            }, { qrCodeUrlResult.value = it })
    }
}
