package com.evrelin.commponent.module.data

import com.alibaba.android.arouter.facade.template.IProvider
import com.evrelin.common.base.BaseCallback

/**
 * 用户数据服务（"/data/users/api"，实现在 module.data）：当前用户（其数据按 uid 存取）与头像上传。
 */
interface UserDataService : IProvider {

    fun setUid(uid: String?)

    /** Uploads the file at path under name; the callback gets (success, url of the uploaded file or the error). */
    fun uploadAvatar(name: String, path: String, callback: BaseCallback<Pair<Boolean, String>>)
}
