/*
 * Pairs a BannerAdModel with a layout type for a multi-item list adapter.
 */
package com.evrelin.common.network.entity.other

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evrelin.common.network.entity.opts.BannerAdModel
import java.io.Serializable

class AdMultiItemEntity(var type: Int, var data: BannerAdModel) :
    Serializable, MultiItemEntity {

    companion object {
        const val HEALTH_NORMAL_LAYOUT = 1
        const val VERTICAL_NORMAL_LAYOUT = 2
        const val HORIZONTAL_NORMAL_LAYOUT = 3
    }

    /**
     * Reads type on each access, so reassigning type changes the reported layout.
     */
    override val itemType: Int
        get() = type
}
