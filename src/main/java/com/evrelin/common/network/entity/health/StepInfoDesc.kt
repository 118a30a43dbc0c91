/*
 * Totals and maxima for steps, distance and calories, plus appTime; all seven values must be
 * passed.
 */
package com.evrelin.common.network.entity.health

data class StepInfoDesc(
    val countStep:Int,
    val countDistance:Int,
    val countKcal:Int,

    val maxStep:Int,
    val maxDistance:Int,
    val maxKcal:Int,
    val appTime:Long


)
