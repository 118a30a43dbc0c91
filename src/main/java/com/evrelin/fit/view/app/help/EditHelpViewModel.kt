package com.evrelin.fit.view.app.help

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.storage.UserDao
import com.evrelin.module.data.sync.OssManager
import com.luck.picture.lib.entity.LocalMedia

/**
 * Posts the feedback form of [EditHelpActivity]: the chosen photos are first stored in OSS (under
 * feedback/<uid>/), then the form goes to user/auth/feedback with their object names. The server's
 * answer (the issue code, possibly empty) is handed to the screen through [postResult].
 */
class EditHelpViewModel : BaseViewModel() {

    private val postResult = MutableLiveData<String>()

    fun getPostResult(): LiveData<String> = postResult

    /**
     * @param problemType the type number of the chosen problem type (FeedBackTypeActivity)
     * @param typeName its text as shown
     * @param images the photos picked (at most 3)
     * @param equipmentType the kind of device the feedback is about
     * @param uploadLog whether the user agreed to send the app log with it
     */
    fun postHttp(
        problemType: Int,
        typeName: String,
        content: String,
        images: List<LocalMedia>,
        equipmentType: Int,
        uploadLog: Boolean
    ) {
        val photos = ArrayList(images)
        launchOnlyResult({
            // runs on the IO dispatcher: the uploads block
            val names = photos.mapIndexedNotNull { i, media ->
                val path = media.realPath ?: return@mapIndexedNotNull null // the file itself, not its content uri
                val ext = path.substringAfterLast('.', "jpg").take(5)
                val name = "feedback/${UserDao.getUid()}/${System.currentTimeMillis()}_$i.$ext"
                if (OssManager.uploadOssFile(name, path)) name else {
                    LogUtils.e(TAG, "photo $path not uploaded")
                    null
                }
            }
            val form = mapOf(
                "type" to problemType.toString(),
                "typeName" to typeName,
                "content" to content,
                "images" to names.joinToString(","),
                "equipmentType" to equipmentType.toString(),
                "logStatus" to if (uploadLog) "1" else "0",
                "appVersion" to AppUtils.getAppVersionName(),
                "phoneModel" to "${Build.MANUFACTURER} ${Build.MODEL}",
                "systemVersion" to Build.VERSION.RELEASE
            )
            RetrofitManager.instance.apiWake.feedback(form)
        }, {
            postResult.value = it ?: ""
        }, enableOnFailToast = true, isShowDialog = true)
    }
}
