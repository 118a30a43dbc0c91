/*
 * ARouter provider contract for translation. One call returns a String and another a TextEntity,
 * each through a BaseCallback, and a third reports whether work is in progress.
 */
package com.evrelin.commponent.module.device.translate

import com.alibaba.android.arouter.facade.template.IProvider
import com.evrelin.common.base.BaseCallback
import com.evrelin.commponent.module.translate.TextEntity

interface TranslateModuleService : IProvider {
    fun startTranslate(content: String, languageCode: String, callback: BaseCallback<String>)

    fun textTranslate(content: String, languageCode: String, callback: BaseCallback<TextEntity>)

    fun isWorking(): Boolean
}
