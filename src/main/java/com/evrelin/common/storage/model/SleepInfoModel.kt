/*
 * Holds one sleep-info list row whose itemType returns type, TITLE (0) or CONTENT (1), for
 * multi-item adapters.
 */
package com.evrelin.common.storage.model

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

class SleepInfoModel(val type: Int, val content: String) : Serializable, MultiItemEntity {

    override val itemType: Int get() = type

    companion object {
        const val TITLE = 0
        const val CONTENT = 1
    }
}
