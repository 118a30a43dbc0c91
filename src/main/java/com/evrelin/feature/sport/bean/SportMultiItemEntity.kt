package com.evrelin.feature.sport.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the sport history list (SportListTitleAdapter): [TYPE_HEADER] the totals of the chosen
 * category, [TYPE_MONTH] one month.
 */
class SportMultiItemEntity(
    override val itemType: Int,
    val data: SportListBean
) : MultiItemEntity {
    companion object {
        const val TYPE_HEADER = -1
        const val TYPE_MONTH = 0
    }
}
