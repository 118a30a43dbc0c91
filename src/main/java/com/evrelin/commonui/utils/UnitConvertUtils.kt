package com.evrelin.commonui.utils

import com.blankj.utilcode.util.SPUtils
import com.evrelin.common.storage.UserDao

/**
 * Unit conversions for display and the user's unit choices: the unit system (1 metric, 2 imperial,
 * from the user's profile) and the energy unit picked in the unit settings (stored under
 * "select_energy_unit", 1 when never picked).
 */
object UnitConvertUtils {

    private const val KM_PER_MILE = 1.609344f
    private const val FOOT_PER_METER = 3.2808399f
    private const val CM_PER_INCH = 2.54f
    private const val LB_PER_KG = 2.2046226f

    /** 1 metric, 2 imperial (0 before a user is logged in). */
    @JvmStatic
    fun getUnit(): Int = UserDao.getUnit()

    /** Label of the energy unit chosen in the unit settings: 0 Cal, 1 kcal, 2 kJ. */
    @JvmStatic
    fun getEnergyUnit(): String = when (SPUtils.getInstance().getInt("select_energy_unit", 1)) {
        0 -> "Cal"
        2 -> "kJ"
        else -> "kcal"
    }

    /**
     * Kilometres in the user's distance unit, as the screens label it by [getUnit]: unchanged for metric (1), in miles
     * otherwise.
     */
    @JvmStatic
    fun Km2Mile(km: Float): Float = if (getUnit() == 1) km else kmToMile(km)

    @JvmStatic
    fun Km2Mile(km: Double): Float = Km2Mile(km.toFloat())

    @JvmStatic
    fun Km2Mile(km: Int): Float = Km2Mile(km.toFloat())

    @JvmStatic
    fun kmToMile(km: Float): Float = km / KM_PER_MILE

    @JvmStatic
    fun Mile2Km(mile: Float): Float = mile * KM_PER_MILE

    @JvmStatic
    fun Meter2Foot(meter: Float): Float = meter * FOOT_PER_METER

    @JvmStatic
    fun Meter2Foot(meter: Int): Float = meter * FOOT_PER_METER

    @JvmStatic
    fun Meter2Foot(meter: Double): Float = (meter * FOOT_PER_METER).toFloat()

    @JvmStatic
    fun CM2Inch(cm: Float): Float = cm / CM_PER_INCH

    @JvmStatic
    fun CM2Inch(cm: Int): Float = cm / CM_PER_INCH

    @JvmStatic
    fun CM2Inch(cm: Double): Float = (cm / CM_PER_INCH).toFloat()

    /** Celsius to Fahrenheit. */
    @JvmStatic
    fun cToF(celsius: Float): Float = celsius * 9f / 5f + 32f

    @JvmStatic
    fun cToF(celsius: Double): Float = (celsius * 9.0 / 5.0 + 32.0).toFloat()

    /** Kilograms to pounds, to one decimal, as the screens show it. */
    @JvmStatic
    fun kgToLb(kg: Float): Float = Math.round(kg * LB_PER_KG * 10) / 10f

    @JvmStatic
    fun kgToLb(kg: Double): Float = kgToLb(kg.toFloat())

    @JvmStatic
    fun kgToLb(kg: Int): Float = kgToLb(kg.toFloat())
}
