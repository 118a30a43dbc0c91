package com.evrelin.feature.device.navi

class BaiduMapMgr {
    companion object {
        fun getInstance(): BaiduMapMgr {
            return InstanceHolder.instance
        }
    }

    /**
     * Stays MODE_TEXT until saveMapMode is called. It is held in memory only.
     */
    private var chooseMapMode = BMapNavigationActivity.MODE_TEXT

    fun saveMapMode(mode: Int) {
        chooseMapMode = mode
    }

    fun getMapMode(): Int {
        return chooseMapMode
    }

    /**
     * The nested object is created lazily and thread-safely on first use.
     */
    private object InstanceHolder {
        val instance = BaiduMapMgr()
    }

}
