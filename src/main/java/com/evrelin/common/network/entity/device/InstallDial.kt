package com.evrelin.common.network.entity.device

/**
 * sourceType and type are plain Ints, and nothing here rejects codes outside the values listed
 * beside them.
 */
data class InstallDial(
    var appTime: Long,          //应用安装的时间
    var dialId: Int,                //表盘的ID
    var equipmentId: Int,       //PK的id
    var mac: String,            //MAC地址
    var price: Float,       //表盘的价格
    var sourceType: Int,       //表盘的来源  1,未测试 2,已测试 3,远程服务
    var type: Int               //表盘的类型  0休闲 1运动 2商务 3时尚

)
