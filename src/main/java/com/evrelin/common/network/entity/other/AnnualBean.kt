/*
 * Holds integer fields plus an optional AnnualReports; as a data class it compares by value and
 * supports copy.
 */
package com.evrelin.common.network.entity.other

data class AnnualBean(
    var mhn920: Int = 0,
    var luckdraw: Int = 0,
    var ios_luckdraw: Int = 0,
    var annual_reports: AnnualReports? = null,
    var android_caizhiwu: Int = 1,
    var android_find: Int = 1,//发现
    var android_chatgpt_zh: Int = 0,//中文 chatgpt
    var android_chatgpt_en: Int = 0,//英文 chatgpt
    var android_game_zh: Int = 0,//中文游戏
    var android_game_en: Int = 0,//英文游戏
    var android_isOpenWsh_zh: Int = 1,
    var android_isOpenWsh_en: Int = 1,
    var android_paypal_guide: Int = 0,
    var android_position_offset: Int = 0,
)
