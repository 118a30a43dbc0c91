/*
 * Wraps a list of HealthData with a data type and a layout type so a multi-type list adapter can
 * pick a card layout. itemType returns type, which is meant to hold one of the companion layout
 * constants.
 */
package com.evrelin.fit.view.home.card

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evrelin.commponent.module.data.HealthData
import java.io.Serializable

/**
 * 健康卡片实体类
 */
class HealthMultiItemEntity(
    var dataType: Int,
    var type: Int,//UI类型
    var entity: MutableList<HealthData> = mutableListOf(),
    var otherEntity: Any? = null
) : Serializable, MultiItemEntity {


    companion object {
        //普通卡片
        const val NORMAL_LAYOUT = 0

        //没日期没状态卡片
        const val NONE_LAYOUT = 1

        //没日期的大卡片
        const val BIG_NONE_LAYOUT = 2

        //睡眠卡片
        const val SLEEP_LAYOUT = 3

        //有效运动卡片
        const val VALID_LAYOUT = 4

        //体温卡片
        const val TEMPERATURE_LAYOUT = 5

        //血糖卡片
        const val BLOOD_SUGAR_LAYOUT = 6

        //柱状图卡片
        const val COLUMNAR_LAYOUT = 7

        //经期卡片
        const val MENSTRUAL_LAYOUT = 8

        //运动卡片
        const val SPORT_LAYOUT = 9

        //健康年报卡片
        const val ANNUAL_REPORT = 10

        const val ACTIVE_RAINBOW = 11

        //编辑卡
        const val EDIT_LAYOUT = -1

        // 卡片广告
        const val CARD_AD = 12

    }


    /**
     * The adapter reads this to choose the view, so changing type changes the layout the item
     * binds to.
     */
    override val itemType: Int
        get() = type


    override fun toString(): String {
        // Logs only the size of entity, not its contents, and leaves otherEntity out.
        return "HealthMultiItemEntity(entity=${entity.size}, dataType=$dataType, type=$type, itemType=${itemType})"
    }
}
