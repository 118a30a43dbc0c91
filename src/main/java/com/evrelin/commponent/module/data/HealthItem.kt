package com.evrelin.commponent.module.data

import org.json.JSONObject

/**
 * 统计数据的一个点：position 是它在图表上的位置（小时、日、月），json 是这个点的数值
 * (e.g. "y", "minY"/"maxY", "deepY"/"shallowY"/"awakeY"; WakeDownloadHandler writes them).
 */
class HealthItem(val position: Int, val json: JSONObject) {

    /** The number under key as a Float; a missing key reads as 0. */
    fun getValueF(key: String): Float = (json.opt(key) as? Number)?.toFloat() ?: 0f

    /** The number under key as the type the caller asks for (Int, Long, Float or Double). */
    inline fun <reified T> getValueY(key: String): T {
        val n = json.opt(key) as? Number ?: 0
        return when (T::class) {
            Int::class -> n.toInt()
            Long::class -> n.toLong()
            Float::class -> n.toFloat()
            else -> n.toDouble()
        } as T
    }
}
