/*
 * Pairs a MessageEntity with a row type, 1 for text or 2 for image, which a multi-type list
 * adapter reads to choose layouts.
 */
package com.evrelin.fit.view.user

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evrelin.common.network.entity.opts.MessageEntity

data class MsgMultipleItem(
    override val itemType: Int,
    val entity: MessageEntity
    ) : MultiItemEntity {

    companion object {
        const val NORMAL_TEXT_VIEW = 1
        const val NORMAL_IMG_VIEW  = 2
    }
}
