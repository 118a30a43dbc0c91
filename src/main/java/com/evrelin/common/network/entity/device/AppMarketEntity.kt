/*
 * One app market listing whose constructor fields are read-only, while the mutable isInstall
 * tracks its download state.
 */
package com.evrelin.common.network.entity.device

/**
 * Because isInstall is declared in the body, equals, hashCode, copy and toString all ignore it.
 */
data class AppMarketEntity(
    val id: Long, // 14
    val name: String, // 应用12
    val packageName: String, // 11
    val typeId: Int, // 5
    val type: String,
    val icon: String,
    val fileUrl: String,
    val fileSize: Long, // 111
    val viewImageList: List<String>,
    val summary: String, // 应用安装
    val description: String, // 应用12
    val virtualNum: Int, // 0
    val version: String // 1.0.1
){
//  -1 未下载
//  0 已下载
//  1 已下载待安装
    var isInstall = -1
}
