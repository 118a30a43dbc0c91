/*
 * Prepares the home screen's health cards and their data for observers through LiveData. load
 * builds the cards, loads steps and downloads two data types once per user. initCardData posts the
 * ordered card list, with every card starting in NONE_LAYOUT. getHealthData later reads that list
 * from dataLiveData.value, so it does nothing until the posted value has arrived. For each
 * requested card it downloads and loads data, picks a layout and posts a growing list of changed
 * cards through notifyDataLiveData.
 */
package com.evrelin.fit.view.home.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrelin.common.SingleLiveEvent
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.HomeCardManager
import com.evrelin.common.storage.MenstrualManager
import com.evrelin.common.storage.UserDao
import com.evrelin.common.storage.model.MenstrualEntity
import com.evrelin.common.utils.DateUtil
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.health.MenstrualUtils
import com.evrelin.fit.view.home.card.HealthMultiItemEntity
import com.evrelin.module.device.work.DeviceManager
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomePageViewModel : BaseViewModel() {
    companion object {

        private const val CACHE_MENU_KEY = "CACHE_MENU_KEY2"
        private const val CACHE_MENU_TIME_KEY = "CACHE_MENU_TIME_KEY"
        private const val CACHE_LANGUAGE_KEY = "CACHE_LANGUAGE_KEY"
        /**
         * Prefixed with the user's uid, so the heart warning download runs once for each account.
         */
        private const val CACHE_HEART_WARN_DATA_KEY = "CACHE_HEART_WARN_DATA_KEY"
    }

    private val homeProxy = HomeProxy()

    /**
     * Ordered card list for the home page; getHealthData finds cards in it by dataType.
     */
    var dataLiveData = MutableLiveData<MutableList<HealthMultiItemEntity>>()
    var stepLiveData = MutableLiveData<List<HealthData>>()

    var deviceRefreshData = MutableLiveData(false)


    /**
     * initCardData runs on the caller's thread, while the step and warning loads start their own
     * coroutines and return at once.
     */
    fun load() {
        initCardData()//加载首页卡片
        getStepList()
        loadHeartWarnData()//下载警告数据
    }

    /**
     * 初始化首页卡片数据
     */
    fun initCardData() {
        val lastDeviceMac = DeviceDao.getLastDeviceMac()
        // Cards of type 0 are dropped before the annual report is placed, so they never count
        // toward its position; for example, three remaining cards put the report at index 1.
        val list = HomeCardManager.getInstance()
            .getShowCards(lastDeviceMac, DeviceManager.getInstance().isConnected())
            .filter { it.type != 0 }
            .map {
                // NONE_LAYOUT is the state that getHealthData treats as an empty card.
                return@map HealthMultiItemEntity(
                    it.type,
                    HealthMultiItemEntity.NONE_LAYOUT
                )
            }.toMutableList()
        if (CacheManager.getBoolean("annual_report_switch")) {
            //列表不超过一个元素时添加到首位，否则添加到第二个位置
            list.add(
                if (list.size <= 1) 0 else 1,
                HealthMultiItemEntity(
                    13,
                    HealthMultiItemEntity.ANNUAL_REPORT
                )
            )
        }
        // postValue delivers on the main thread later, so dataLiveData.value can still hold the
        // old list right after this returns.
        dataLiveData.postValue(list)
    }

    /**
     * 获取计步卡片数据
     */
    fun getStepList() {
        launchIO {
            // The step list is posted from inside launchIO, so stepLiveData can update after this
            // method has returned.
            stepLiveData.postValue(homeProxy.loadStepData())
        }
    }

    /**
     * 下载警告数据
     */
    private fun loadHeartWarnData() {
        val cacheHeartWarnData =
            CacheManager.getBoolean("${UserDao.getUid()}_$CACHE_HEART_WARN_DATA_KEY")
        if (!cacheHeartWarnData) {
            viewModelScope.launch(Dispatchers.IO) {
                val dataTypeArr = arrayListOf(10013, 10012)
                for (dataType in dataTypeArr) {
                    homeProxy.downloadOssData(dataType)
                }
                // Written only after both downloads return, so a failure before then leaves the
                // flag unset and a later load tries again.
                CacheManager.saveBoolean("${UserDao.getUid()}_$CACHE_HEART_WARN_DATA_KEY", true)
            }
        }
    }

    /**
     * 获取健康数据
     */
    fun getHealthData(vararg cardTypeArray: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val healthMultiItemEntityList = CopyOnWriteArrayList<HealthMultiItemEntity>()
            // Works on the list last delivered to dataLiveData; if none has arrived yet, the whole
            // request is dropped.
            val list = dataLiveData.value ?: return@launch
            if (dataLiveData.value == null) return@launch
            for (cardType in cardTypeArray) {
                var layoutType: Int
                Log.i("TAG", "cardType0: $cardType")
                if (cardType < 0) {
                    continue
                }
                // A requested card type that is not on the home list is skipped.
                val hasIndex = list.indexOfFirst {
                    it.dataType == cardType
                }
                Log.i("TAG", "hasIndex: $hasIndex")
                if (hasIndex < 0) {
                    continue
                }
                Log.i("TAG", "cardType3: $cardType")
                val item = list[hasIndex]
                // Card 12 maps to -1 here, so both calls receive -1 for it, and its layout depends
                // on stored menstrual data instead of result.
                homeProxy.downloadOssData(cardTypeToDataType(cardType))
                val result = homeProxy.loadHealthData(cardType, cardTypeToDataType(cardType))
                // For example, card 1 with records gives SLEEP_LAYOUT and card 7 gives
                // COLUMNAR_LAYOUT; types 4, 5, 8, 9 and 10 fall to else.
                layoutType = when (cardType) {
                    1 -> if (result.isNotEmpty()) HealthMultiItemEntity.SLEEP_LAYOUT else HealthMultiItemEntity.NONE_LAYOUT
                    2, 3 -> if (result.isEmpty()) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.NORMAL_LAYOUT
                    6 -> if (result.isEmpty()) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.BLOOD_SUGAR_LAYOUT
                    7 -> if (result.isEmpty()) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.COLUMNAR_LAYOUT
                    11 -> if (result.isEmpty()) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.VALID_LAYOUT
                    12 -> {
                        loadMenstrual()
                        if (MenstrualManager.getData() == null) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.MENSTRUAL_LAYOUT
                    }

                    else -> if (result.isEmpty()) HealthMultiItemEntity.NONE_LAYOUT else HealthMultiItemEntity.NORMAL_LAYOUT
                }
                Log.i(TAG, "layoutType 1: $layoutType")

                // Cards built by initCardData start with NONE_LAYOUT, so an empty result on a card
                // already in that state produces no update.
                if (layoutType == HealthMultiItemEntity.NONE_LAYOUT && item.type == layoutType) {
                    Log.i(TAG, "layoutType 2: $layoutType")
                    continue
                }
                Log.i(
                    "TAG",
                    "cardType = $cardType ; layoutType = $layoutType ; list size = ${result.size} ; position = $hasIndex"
                )
                // The same list instance collects every changed card and is posted again after
                // each one, so it holds all changes so far; CopyOnWriteArrayList lets an observer
                // iterate it while this coroutine keeps adding.
                healthMultiItemEntityList.add(
                    HealthMultiItemEntity(cardType, layoutType, result.toMutableList())
                )
                if (list.isNotEmpty()) {
                    notifyDataLiveData.postValue(healthMultiItemEntityList)
                }
            }
        }
    }

    var notifyDataLiveData = SingleLiveEvent<CopyOnWriteArrayList<HealthMultiItemEntity>>()

    /**
     * Returns at once when menstrual data is already stored. Otherwise it requests the current
     * month as yyyy-MM with the current time in seconds, then saves the last date, length,
     * interval and save time. An unsuccessful response or any exception leaves nothing stored, so
     * card 12 then gets NONE_LAYOUT.
     */
    private suspend fun loadMenstrual() {
        if (MenstrualManager.hasData()) return
        try {
            val response = RetrofitManager.getInstance().apiSystem.getMenstruation(
                DateUtil.toString(System.currentTimeMillis(), "yyyy-MM"),
                (System.currentTimeMillis() / 1000).toInt()
            )
            if (response.isSuccess()) {
                val data = response.data
                MenstrualManager.save(
                    MenstrualEntity(
                        MenstrualUtils.getTime(data.lastDate),
                        data.len,
                        data.intervals, System.currentTimeMillis() / 1000

                    )
                )
            }
        } catch (e: Exception) {
            return
        }
    }

    /**
     * 卡片类型转数据类型
     */
    private fun cardTypeToDataType(cardType: Int): Int {
        // Card 12 and any unknown card give -1.
        return when (cardType) {
            1 -> 10005
            2 -> 10001
            3 -> 10011
            4 -> 10002
            5 -> 10003
            6 -> 10004
            7 -> 10006
            8 -> 10007
            9 -> 10008
            10 -> 10009
            11 -> 10010
            else -> -1
        }
    }

    /**
     * This is not an exact inverse of cardTypeToDataType: 10009 and every unlisted data type fall
     * to else and give 10, and 30002 gives 12 although card 12 maps forward to -1. For example,
     * 10006 gives 7, which maps back to 10006.
     */
    fun datatypeToCardType(dateType: Int): Int {
        return when (dateType) {
            10005 -> 1
            10001 -> 2
            10011 -> 3
            10002 -> 4
            10003 -> 5
            10004 -> 6
            10006 -> 7
            10007 -> 8
            10008 -> 9
            10010 -> 11
            30002 -> 12
            else -> 10

        }
    }
}
