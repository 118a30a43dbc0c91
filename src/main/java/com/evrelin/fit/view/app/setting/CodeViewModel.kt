/*
 * Fetches the captcha as raw response bytes, decodes them into a Bitmap, and publishes it for the
 * activity. It also sends the typed captcha answer to request a verification code. getCaptcha runs
 * on the IO dispatcher, so it uses postValue. sendCode posts the server's string, which the
 * activity treats as the signal to start its countdown.
 */
package com.evrelin.fit.view.app.setting

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.IOException

class CodeViewModel: BaseViewModel() {
    val codeLiveData = MutableLiveData<String>()
    val imageCodeLiveData = MutableLiveData<Bitmap>()

    fun getCaptcha() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitManager.instance.apiAccount.getCaptcha()
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // leaves the image unchanged.
                if (response.code() == 200) {
                    // use closes the body after decoding. decodeStream returns null when the bytes
                    // are not an image, and that null is posted as well.
                    val bitmap = response.body()!!.use { BitmapFactory.decodeStream(it.byteStream()) }
                    imageCodeLiveData.postValue(bitmap)
                } else {
                    // Closing the error body releases the connection even though its content is
                    // not read.
                    response.errorBody()?.close()
                }
            } catch (e: IOException) {
                // On a network failure the previous image stays and no error is shown.
            }
        }
    }

    fun sendCode(code: String) {
        launchOnlyResult({
            RetrofitManager.instance.apiAccount.logoutSendCode(
                mapOf("verifyCode" to code)
            )
        }, {
            codeLiveData.postValue(it)
        }, {
            // errors are ignored here
        })
    }
}
