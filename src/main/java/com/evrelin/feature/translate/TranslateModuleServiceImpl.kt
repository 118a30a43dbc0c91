/*
 * Serves as the translate module's entry point for the component service layer. init registers a
 * TranslateAnalyzer with the device service and then initializes TranslateDeviceHelper, and the
 * other methods pass their arguments straight to TranslateHelper.
 */
package com.evrelin.feature.translate

import android.content.Context
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.device.translate.TranslateModuleService
import com.evrelin.commponent.module.translate.TextEntity
import com.evrelin.feature.translate.common.TranslateHelper
import com.evrelin.feature.translate.order.TranslateAnalyzer
import com.evrelin.feature.translate.utils.TranslateDeviceHelper

class TranslateModuleServiceImpl : TranslateModuleService {
    val TAG: String = "ReligionModuleServiceImpl"


    override fun init(context: Context) {
        LogUtils.i(TAG, "init")

        // Each init call creates and registers a new TranslateAnalyzer before
        // TranslateDeviceHelper is initialized.
        ServiceManager.getDeviceService().addAnalyzer(TranslateAnalyzer())

        TranslateDeviceHelper.init()

    }

    override fun textTranslate(content: String, languageCode: String, callback: BaseCallback<TextEntity>) {
        TranslateHelper.textTranslate(content,languageCode,callback)
    }

    override fun startTranslate(content: String, languageCode: String, callback: BaseCallback<String>) {
        TranslateHelper.startTranslate(content,languageCode,callback)
    }

    /**
     * Reads TranslateHelper's shared isWorking state directly, with no copy kept here.
     */
    override fun isWorking(): Boolean {
        return TranslateHelper.isWorking
    }

}
