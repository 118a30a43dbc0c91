package com.evrelin.common

/**
 * Feature ids of the watch (DeviceModel.supports, DeviceDao.isSupport). A watch that has just
 * connected, before the server has told its real list, is given the basic set below.
 */
object DeviceFeatures {

    /** Features every watch has; the basic set DeviceModel documents ("0-3-4-5-6-"). */
    private val INIT_FEATURES = intArrayOf(0, 3, 4, 5, 6)

    /** The basic set in the supports format: ids joined and closed by '-'. */
    @JvmStatic
    fun createInitSupport(): String = INIT_FEATURES.joinToString(separator = "") { "$it-" }
}
