/*
 * Keeps the settings for periodic workout announcements in CacheManager: whether they are on,
 * whether they trigger by distance or by time, and the interval. Each getter reads storage on
 * every access, and this class holds no copy of the values.
 */
package com.evrelin.feature.sport.manager

import com.evrelin.common.storage.CacheManager

/**
 * 运动播报相关的设置管理类
 */
class BroadcastManager {


    companion object {

        //频率播报开关
        private const val BROADCAST_FREQUENCY_SWITCH = "broadcast_frequency_switch"

        //频率播报的播报类型 0:距离、1:时间
        private const val BROADCAST_FREQUENCY_TYPE = "broadcast_frequency_type"

        //频率播报的单位设置
        private const val BROADCAST_FREQUENCY_DATA = "broadcast_frequency_data"

        //0:距离类
        const val TYPE_BROADCAST_DISTANCE = 0

        //1:时间类
        const val TYPE_BROADCAST_DURATION = 1


        /**
         * Single shared instance, created on the first getInstance call under a lock.
         */
        private val sInstance: BroadcastManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BroadcastManager()
        }

        @JvmStatic
        fun getInstance(): BroadcastManager = sInstance
    }


    /**
     * Reads true when nothing has been saved yet.
     */
    val broadcastFrequencySwitch: Boolean
        //默认开启
        get() = CacheManager.getBoolean(BROADCAST_FREQUENCY_SWITCH, true)

    fun saveBroadcastFrequencySwitch(checked: Boolean) {
        CacheManager.saveBoolean(BROADCAST_FREQUENCY_SWITCH, checked)
    }

    /**
     * Compare with TYPE_BROADCAST_DISTANCE and TYPE_BROADCAST_DURATION; an unsaved value comes
     * back as CacheManager's own default.
     */
    val broadcastFrequencyType: Int
        //0:距离 1:时间
        get() = CacheManager.getInt(BROADCAST_FREQUENCY_TYPE)

    fun saveBroadcastFrequencyType(type: Int) {
        CacheManager.saveInt(BROADCAST_FREQUENCY_TYPE, type)
    }


    /**
     * The interval is stored as a single float whatever the type, so its meaning follows
     * broadcastFrequencyType.
     */
    val broadcastFrequencyData: Float
        get() = CacheManager.getFloat(BROADCAST_FREQUENCY_DATA)

    fun saveBroadcastFrequencyData(distance: Float) {
        CacheManager.saveFloat(BROADCAST_FREQUENCY_DATA, distance)
    }

}
