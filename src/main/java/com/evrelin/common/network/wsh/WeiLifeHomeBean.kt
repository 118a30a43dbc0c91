package com.evrelin.common.network.wsh

/**
 * The quick links of the micro-life home: the top row and the grid below it.
 */
data class WeiLifeHomeBean(
    var topList: List<WeiLifeTopBean> = emptyList(),
    var middleList: List<WeiLifeTopBean> = emptyList()
)
