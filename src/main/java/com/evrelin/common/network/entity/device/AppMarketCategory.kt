/*
 * Groups app market entries under one label as a read-only data holder.
 */
package com.evrelin.common.network.entity.device

data class AppMarketCategory(
    val labelId: Int, // 1
    val labelName: String, // 系统
    val apps: List<AppMarketEntity>
)
