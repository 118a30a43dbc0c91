package com.evrelin.commponent.module.chatGpt

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * An ARouter IProvider ("/gpt/api"), so callers obtain it through the router rather than from a concrete class.
 */
interface GptService : IProvider {
    /**
     * 将未过期的备忘录同步到手表
     */
    fun sendNotesToDevice()
}
