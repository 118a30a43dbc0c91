package com.evrelin.module.data

import android.content.Context
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.commponent.module.data.UserDataService
import com.evrelin.module.data.sync.OssManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 用户数据服务（"/data/users/api"）：whose data the module stores and reads (setUid), and the avatar
 * upload to OSS.
 */
class UserDataServiceImpl : UserDataService {

    private val TAG = "UserDataServiceImpl"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun init(context: Context?) {}

    override fun setUid(uid: String?) {
        DatabaseManager.setUid(uid)
    }

    /**
     * Uploads the picture at path as avatar/uid/name in OSS, in the background. The callback (on an
     * IO thread) gets (true, the object's name, to be put after OssManager.OSS_URL) or (false, why).
     */
    override fun uploadAvatar(name: String, path: String, callback: BaseCallback<Pair<Boolean, String>>) {
        scope.launch {
            val objectName = "avatar/${DatabaseManager.getUid()}/$name"
            val stored = OssManager.uploadOssFile(objectName, path)
            LogUtils.i(TAG, "uploadAvatar $objectName stored=$stored")
            if (stored) {
                callback.callback(0, Pair(true, objectName))
            } else {
                callback.callback(-1, Pair(false, "upload failed"))
            }
        }
    }
}
