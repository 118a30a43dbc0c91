package com.evrelin.commponent.module.data

import com.alibaba.android.arouter.facade.template.IProvider
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.network.entity.sport.SportUploadRecordResponse

/**
 * 运动数据服务（"/data/sport/api"，实现在 module.data）：运动记录的本地保存与上传。
 * Callers go through HiDataManager.
 */
interface SportDataService : IProvider {

    /** Stores a finished session (phone or watch) locally, to be uploaded later. */
    fun saveSportData(data: SportData)

    /** Uploads one session; the server's answer (records broken etc.) comes to the callback. */
    fun uploadSportData(data: SportData, callback: BaseCallback<SportUploadRecordResponse>?)
}
