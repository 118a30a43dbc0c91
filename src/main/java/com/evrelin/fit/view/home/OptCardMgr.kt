/*
 * Hides home operation cards for one day after the user dismisses them. saveHideOptCard records a
 * dismissal time per card id in a JSON list cached under one key, and filterOptCardByHide reads
 * that list back and drops cards still inside their one-day window. Both read the stored list
 * through getOptCardHideList, which yields an empty list when nothing has been saved.
 */
package com.evrelin.fit.view.home

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrelin.common.network.entity.opts.HomeOptCardModel
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.utils.DateUtil

/**
 *  运营卡片管理
 */
object OptCardMgr {
    /**
     * 存储被隐藏的运营卡片
     */
    private val OPT_CARD_HIDE_KEY = "OPT_CARD_HIDE_KEY"
    private data class OptCardHide(val id: Int) {
        var hideTime: Long = 0
    }
    /**
     * Keeps the input order. A card with no saved record always passes. One hidden at time T
     * returns once the current time exceeds DateUtil.addDay(T, 1).
     */
    fun filterOptCardByHide(list: List<HomeOptCardModel>): List<HomeOptCardModel> {
        val saveList = getOptCardHideList()
        val filterList = arrayListOf<HomeOptCardModel>()
        for (card in list) {
            val item = saveList.find { item -> card.id == item.id }
            item?.let {
                //上次时间+1天
                if (System.currentTimeMillis() > DateUtil.addDay(it.hideTime, 1)) {
                    filterList.add(card)
                }
            } ?: run {
                filterList.add(card)
            }
        }
        return filterList
    }

    /**
     * 保存隐藏的运营卡片
     */
    fun saveHideOptCard(optCardId: Int) {
        val newHideList = getOptCardHideList().toMutableList()
        // Hiding an already-hidden card resets its time rather than adding a second entry. Entries
        // are never removed, so the stored list only grows.
        var item = newHideList.find {  it.id == optCardId }
        if (item == null) {
            item = OptCardHide(optCardId)
            newHideList.add(item)
        }
        item.hideTime = System.currentTimeMillis()
        // Rewrites the whole list on every call.
        CacheManager.saveString(OPT_CARD_HIDE_KEY, Gson().toJson(newHideList))
    }

    /**
     * 获取保存的隐藏运营卡片
     */
    private fun getOptCardHideList(): List<OptCardHide> {
        val saveIdStr = CacheManager.getString(OPT_CARD_HIDE_KEY)
        return if (TextUtils.isEmpty(saveIdStr)) {
            emptyList()
        } else {
            val typeToken = object : TypeToken<List<OptCardHide>>() {}.type
            Gson().fromJson(saveIdStr, typeToken) as List<OptCardHide>
        }
    }
}
