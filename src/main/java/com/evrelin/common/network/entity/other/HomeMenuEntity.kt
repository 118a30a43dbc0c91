package com.evrelin.common.network.entity.other

/**
 * An entry of the home menu bar (OperateService.getMenuBarList): its name, icon (defaultImg
 * when img is empty), a corner badge text and where a tap goes.
 */
data class HomeMenuEntity(
    var id: Int = 0,
    var menuName: String = "",
    var img: String = "",
    var defaultImg: String = "",
    var cornerMark: String = "",
    var jumpType: Int = 0,
    var jumpUrl: String = ""
)
