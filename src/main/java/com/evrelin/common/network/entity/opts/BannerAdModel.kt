package com.evrelin.common.network.entity.opts

/**
 * A banner of a market page (OperateService.getBannerAdList): its picture and where a tap goes
 * (jumpVo, handed to the "/appPage/transfer" page).
 */
data class BannerAdModel(
    var id: Int = 0,
    var title: String = "",
    var img: String = "",
    var jumpType: Int = 0,
    var jumpUrl: String = "",
    var jumpVo: OptsJumpModel = OptsJumpModel()
)
