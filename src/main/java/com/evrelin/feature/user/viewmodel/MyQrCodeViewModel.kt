/*
 * Requests the user's QR code from the user API and exposes the result on qrCodeResult. qrCode
 * starts the call through launchOnlyResult, and only the success branch updates the LiveData.
 */
package com.evrelin.feature.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.QrCodeModel

/**
 * uri：com/evrelin/feature/user/viewmodel/MyQrCodeViewModel
 * description: 我的二维码ViewModel
 */
class MyQrCodeViewModel : BaseViewModel(){

    val qrCodeResult: MutableLiveData<QrCodeModel> = MutableLiveData()

    fun qrCode(){
        launchOnlyResult(
            block = {
                RetrofitManager.instance.apiUser.userQrCode()
            },
            success = {
                qrCodeResult.value = it
            }
        )

    }

}
