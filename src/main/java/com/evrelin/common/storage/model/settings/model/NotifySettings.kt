/*
 * Keeps notification switches and a per-app list of AppMessageModel entries. isOpen looks up an
 * app by package name and returns its isOpen flag, answering false when the list is empty or has
 * no match. Equality and hashing use only the master switch.
 */
package com.evrelin.common.storage.model.settings.model

import com.blankj.utilcode.util.CollectionUtils
import com.evrelin.common.storage.model.AppMessageModel

data class NotifySettings(var switch: Boolean = true) {
    //隐藏内容开关
    var hideContentSwitch = false

    //智能提示开关
    var tipSwitch = false

    //消息提醒
    var list: List<AppMessageModel> = ArrayList()
    fun isOpen(pkgName : String): Boolean {
        if(CollectionUtils.isEmpty(list)) return false
        // find returns the first match, so with duplicate packageName entries only the earliest
        // one decides.
        val find = list.find { it.packageName == pkgName } ?: return false
        return find.isOpen
    }
    //消息可读标志开关
    var redPointSwitch = true

    companion object {
        const val APP_NOTICE_SMS = "Messages"

        const val APP_NOTICE_CALL = "Call"

        const val APP_NOTICE_OTHER = "Other"

        const val APP_NOTICE_CHAT_GPT = "ChatGpt"

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifySettings) return false
        return this.switch == other.switch
    }

    override fun hashCode(): Int {
        return if (this.switch) 1 else 0
    }
}
