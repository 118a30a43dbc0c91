/*
 * Decides whether a full-screen ad dialog may appear for a page id, using a DialogAdNewModel
 * stored in CacheManager under one key plus per-ad flags. saveAdvDataCache stores the model and
 * its save time. canAdvDialogShow reads the model back, takes the first ad listed for the id, and
 * applies that ad's frequency rule and a cool-down since the last close. saveShowDialog records
 * that an ad was shown, and recordAdvDialogClose stamps the close time and lowers the ad's
 * remaining count before writing the model back. isTimeOut tells callers when the stored model is
 * old enough to be replaced.
 */
package com.evrelin.common.opt

import android.text.TextUtils
import com.blankj.utilcode.util.CollectionUtils
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.entity.opts.DialogAdModel
import com.evrelin.common.network.entity.opts.DialogAdNewModel
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.utils.AdvConstance
import com.evrelin.common.utils.DateUtil

/**
 * @Description      全屏广告弹窗管理
 */
object AdvDialogHelper {

    private const val TAG: String = "AdvDialogHelper"

    //广告数据
    private const val ADV_CACHE_DATA_KEY: String = "ADV_CACHE_DATA_KEY"
    //广告缓存时间
    private const val ADV_CACHE_DATA_TIME: String = "ADV_CACHE_DATA_TIME"

    //单次弹窗
    private const val FULL_DIALOG_ONE_KEY = "FULL_DIALOG_ONE_KEY_"
    //一天弹一次
    private const val FULL_DIALOG_DAY_KEY = "FULL_DIALOG_DAY_KEY_"


    /**
     * 获取是否需要弹窗
     * 广告数据错误，直接返回失败
     * */
    @JvmStatic
    fun canAdvDialogShow(advId: String) : DialogAdModel?{
        // A blank id or the NO_PAGE constant ends the check with null before the cache is read.
        if (TextUtils.isEmpty(advId) || advId == AdvConstance.NO_PAGE) {
            LogUtils.i(TAG, "canAdvDialogShow invalid")
            return null
        }
        //读取缓存
        val cacheModel = CacheManager.getData(ADV_CACHE_DATA_KEY, DialogAdNewModel::class.java)
        if (cacheModel == null) {
            LogUtils.i(TAG, "canAdvDialogShow cacheModel is null")
            return null
        }
        if (cacheModel.map == null) {
            LogUtils.i(TAG, "canAdvDialogShow cacheModel map is null")
            return null
        }
        if (!cacheModel.map.containsKey(advId)) {
            LogUtils.i(TAG, "canAdvDialogShow not containsKey advId:${advId}")
            return null
        }
        if (CollectionUtils.isEmpty(cacheModel.map[advId])) {
            LogUtils.i(TAG, "canAdvDialogShow list isEmpty")
            return null
        }
        // Only the first entry of the list for this id is considered, so any further ads under the
        // same id are never offered here.
        val bean = cacheModel.map[advId]!![0]
        if (bean == null) {
            LogUtils.i(TAG, "canAdvDialogShow bean is null")
            return null
        }
        //校验频率
        if (!advIdCanShow(bean)) {
            LogUtils.i(TAG, "canAdvDialogShow advIdCanShow Non pop")
            return null
        }
        //当前时间 - 间隔时间(秒) <= 关闭弹窗时间
        if (System.currentTimeMillis() - cacheModel.intervalTime * 1000 <= cacheModel.closeDialogTime) {
            // Reached while the cool-down is still running: with intervalTime 60 and a close at
            // time t ms, every check up to t + 60000 lands here.
            LogUtils.i(TAG, "canAdvDialogShow Non time:${cacheModel.closeDialogTime}")
            return null
        }
        LogUtils.i(TAG, "canAdvDialogShow success Conformance advId:${advId}")
        return bean
    }

    /**
     * 是否能展示弹窗
     * */
    private fun advIdCanShow(bean: DialogAdModel): Boolean {
        // Rule 0 allows one show ever and rule 1 one show per day, both judged from flags that
        // saveShowDialog writes. Rule 2 allows shows while popCount, lowered by
        // recordAdvDialogClose, stays positive. Any other popFrequency value falls through to
        // false.
        when (bean.popFrequency) {
            //单次展示
            0 -> {
                return !CacheManager.getBoolean(FULL_DIALOG_ONE_KEY + bean.id)
            }
            //每天展示一次
            1 -> {
                // A missing day entry reads as 0 from getInt, and that 0 is passed to isSameDay as
                // the stored timestamp.
                return !DateUtil.isSameDay(DateUtil.getCurrentTimestamp(),CacheManager.getInt(FULL_DIALOG_DAY_KEY + bean.id))
            }
            //app内无限次展示
            2 -> {
                //有可弹框次数就弹
                return bean.popCount > 0
            }
        }
        return false
    }


    /**
     * 记录用户触发了关闭事件
     * */
    fun recordAdvDialogClose(advId: String) {
        // Unlike canAdvDialogShow, this method does not reject NO_PAGE, so only a blank id stops
        // it before the lookup.
        if (TextUtils.isEmpty(advId)) {
            LogUtils.i(TAG, "recordAdvDialogClose advId isEmpty")
            return
        }
        //读取缓存
        val cacheModel = CacheManager.getData(ADV_CACHE_DATA_KEY, DialogAdNewModel::class.java)
        if (cacheModel == null) {
            LogUtils.i(TAG, "recordAdvDialogClose cacheModel is null")
            return
        }
        if (cacheModel.map == null) {
            LogUtils.i(TAG, "recordAdvDialogClose cacheModel map is null")
            return
        }
        if (!cacheModel.map.containsKey(advId)) {
            LogUtils.i(TAG, "recordAdvDialogClose not containsKey advId:${advId}")
            return
        }
        if (CollectionUtils.isEmpty(cacheModel.map[advId])) {
            LogUtils.i(TAG, "recordAdvDialogClose list isEmpty")
            return
        }
        // The bean is an element of cacheModel's own list, so the popCount decrement below is
        // written out when cacheModel is saved.
        val bean = cacheModel.map[advId]!![0]
        if (bean == null) {
            LogUtils.i(TAG, "recordAdvDialogClose bean is null")
            return
        }
        //记录关闭时间
        cacheModel.closeDialogTime = System.currentTimeMillis()
        //扣减弹框次数
        bean.popCount = bean.popCount.minus(1)
        LogUtils.i(TAG, "recordAdvDialogClose save time:${cacheModel.closeDialogTime}")
        //保存缓存
        CacheManager.saveData(ADV_CACHE_DATA_KEY, cacheModel)
    }


    /**
     * 是否过期
     * 返回true表示过期
     * */
    fun isTimeOut(): Boolean {
        // The model expires at the second midnight after it was saved. For example, data saved two
        // days ago at 10:00 gives a maxTime of yesterday at 10:00, which is at or before today's
        // midnight, so the method returns true. If no time was ever saved, saveTime reads as 0 and
        // the method also returns true.
        val todayStart = DateUtil.getDayStartTime() //当天0点时间
        val saveTime = CacheManager.getLong(ADV_CACHE_DATA_TIME)
        val maxTime = DateUtil.addDay(saveTime, 1) //缓存时间后一天
        return todayStart >= maxTime
    }


    /**
     * 缓存数据
     * */
    fun saveAdvDataCache(data: DialogAdNewModel) {
        LogUtils.i(TAG, "saveAdvDialogCache")
        // This save time is what isTimeOut measures against. Saving replaces the whole model,
        // including any closeDialogTime and popCount values that recordAdvDialogClose stored
        // earlier.
        CacheManager.saveLong(ADV_CACHE_DATA_TIME, System.currentTimeMillis())
        //缓存数据
        CacheManager.saveData(ADV_CACHE_DATA_KEY, data)
    }

    /**
     * 记录弹窗状态
     * */
    fun saveShowDialog(modelId: String) {
        // Both flags are written on every show, whatever the ad's popFrequency, while popCount is
        // left untouched here.
        CacheManager.saveBoolean(FULL_DIALOG_ONE_KEY + modelId, true)
        CacheManager.saveInt(FULL_DIALOG_DAY_KEY + modelId, DateUtil.getCurrentTimestamp())
    }
}
