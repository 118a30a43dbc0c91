/*
 * Builds query configurations for the home screen's cards, runs them through HiDataManager and
 * returns HealthData lists. The class has no fields, so its suspend methods share no state and can
 * be called in any order. loadHealthData is the main path: it finds the latest month and day that
 * hold data, picks a time window from the card type, then builds a HealthConfig for that card.
 * Card type 0 instead builds one HealthData from the newest sport record, and fetches from the
 * network when the local database has none. Timestamps are in seconds and are only turned into
 * milliseconds around DateUtil.addDay.
 */
package com.evrelin.fit.view.home.viewmodel

import com.google.gson.Gson
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.utils.DateUtil
import com.evrelin.commponent.module.data.HealthConfig
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.commponent.module.data.SportConfig
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.sport.SportTypeHelp
import org.json.JSONObject

class HomeProxy {


    /**  查询步数 */
    suspend fun loadStepData(): List<HealthData> {
        // The window is today only, from the start to the end of the day, with results in
        // descending order.
        val config: HealthConfig =
            HealthConfig.Builder(10000) //查询步数
                .setStartTime(DateUtil.getDayStartTime())
                .setEndTime(DateUtil.getDayEndTime())
                .setIsDesc(true)
                .build()
        return HiDataManager.queryData(config)
    }

    /**
     *  下载数据
     */
    suspend fun downloadOssData(healthType: Int) {
        // A type of zero or less is skipped without any error. addDay takes milliseconds, so
        // today's start in seconds is multiplied by 1000, moved back six days and divided again.
        // With today's end this covers seven calendar days.
        if (healthType > 0) {
            HiDataManager.downloadOssData(
                DateUtil.addDay(DateUtil.getDayStartTime() * 1000, -6) / 1000,
                DateUtil.getDayEndTime(),
                healthType
            )
        }
    }

    /**
     * 查询其他类型数据
     */
    suspend fun loadHealthData(cardType: Int, healthType: Int): List<HealthData> {
        //查询睡眠的时候，需要上传查询对应MAC
        val mac: String = if (cardType == 1) {
            //查询当前的设备
            DeviceDao.getCurrentDeviceMac()
        } else {
            ""
        }
        // Declared var because the generic path replaces it with the query result further down,
        // while the sport branch adds to it in place.
        var list: MutableList<HealthData> = mutableListOf()
        //先找有数据的月份
        val monthList = HiDataManager.queryDataMonth(
            healthType,
            DateUtil.getFirstDayOfYear(System.currentTimeMillis() / 1000),
            mac
        )
        //找到最大月份
        val month = monthList.filter {
            // Months past the end of the current month are dropped. If none are left, or the list
            // was empty, the current month's first day is used, so month is never null.
            it <= DateUtil.getEndDayOfMonth(System.currentTimeMillis() / 1000)
        }.maxOrNull()
            ?: DateUtil.getFirstDayOfMonth(
                System.currentTimeMillis() / 1000
            )
        // Same step one level down: the latest data day that is not after today, or today's start
        // when there is none.
        val dayList = HiDataManager.queryDataDay(healthType, month, mac)
        val day = dayList.filter { it <= DateUtil.getDayEndTime() }.maxOrNull()
            ?: DateUtil.getDayStartTime()

        //开始时间-结束时间
        var startTime = 0L
        // Every branch of the when below assigns both bounds, so these zeros are only
        // placeholders.
        var endTime = 0L

        //特殊的卡片，查询时间是不同的
        when (cardType) {
            //睡眠卡片特殊，查询时间前后各扩一天
            1 -> {
                // A three-day window around the latest data day: for day D it runs from the start
                // of D-1 to the end of D+1.
                startTime =
                    DateUtil.getDayStartTime(DateUtil.addDay(day * 1000, -1) / 1000)
                endTime =
                    DateUtil.getDayEndTime(DateUtil.addDay(day * 1000, 1) / 1000)
            }
            //最近一周的数据
            11 -> {
                // Same seven-day arithmetic as downloadOssData.
                startTime = DateUtil.addDay(DateUtil.getDayStartTime() * 1000, -6) / 1000 //返回6天前的时间
                endTime = DateUtil.getDayEndTime()
            }
            // This card ignores the data-day search and always queries today.
            14 -> {
                startTime = DateUtil.getDayStartTime()
                endTime = DateUtil.getDayEndTime()
            }
            // A start of 0 takes everything up to the end of today, and the builder's setLimit
            // below caps how many records come back.
            3, 4 -> {
                startTime = 0L
                endTime = DateUtil.getDayEndTime()
            }
            else -> {
                // Default window: the whole of the latest day that has data.
                startTime = DateUtil.getDayStartTime(day)
                endTime = DateUtil.getDayEndTime(day)
            }
        }


        //构建查询
        val builder: HealthConfig.Builder = when (cardType) {
            //运动相关需要单独查询
            0 -> {
                //查询运动
                val querySportListConfig = SportConfig.Builder(
                    ArrayList(),
                    0,
                    System.currentTimeMillis() / 1000
                )
                    .setQueryOss(false)
                    .setIsDesc(true)
                    .setLimit(1)
                    .setSynStateList(
                        arrayListOf(
                            0,
                            1,
                            2,
                            3
                        )
                    )
                    .build()
                //数据库查询运动数据
                val listApp = HiDataManager.querySportData(querySportListConfig)
                //如果查询不到，就查询网络的
                val dataBean = if (listApp.isNotEmpty()) {
                    // The config asks for one record in descending order, so this is the newest
                    // local one.
                    listApp.firstOrNull()
                } else {
                    //网络请求运动
                    val listNet = requestNetWorkSportData()
                    //查询完成直接取第一个类型展示
                    listNet.firstOrNull()
                }
                // If neither the database nor the network returns a record, list stays empty and
                // is returned that way.
                if (dataBean != null) {
                    //JSON
                    val jsonObject = JSONObject()
                    // These four values and the name form the summary JSON for the sport card, and
                    // the other HealthData arguments are left as zeros or empty values.
                    jsonObject.put("type", dataBean.type) //基础数据进行使用
                    jsonObject.put("distance", dataBean.distance) //基础数据进行使用
                    jsonObject.put("time", dataBean.startTime) //基础数据进行使用
                    jsonObject.put("kcal", dataBean.kcal) //基础数据进行使用

                    //获取名称
                    jsonObject.put(
                        "name",
                        if (SportTypeHelp.isCourse(dataBean)) {
                            // Course records show their course name, and other records show the
                            // name mapped from their sport type.
                            dataBean.courseRecord.name
                        } else {
                            SportTypeHelp.getSportIdName(dataBean.type)
                        }
                    ) //基础数据进行使用

                    //轨迹的JSON
                    val jsonLocal = JSONObject()
                    // Each location's statisticsList is collected, and the whole list is stored as
                    // one Gson string under "locations". With no locations, jsonLocal stays an
                    // empty object.
                    if (dataBean.mLocationList.size > 0) {
                        val locations = mutableListOf<Any?>()
                        for (bean in dataBean.mLocationList) {
                            locations.add(bean.statisticsList)
                        }
                        //添加经纬度数据
                        jsonLocal.put("locations", Gson().toJson(locations))
                    }

                    //创建一个数据
                    list.add(
                        HealthData(
                            0,
                            0,
                            "",
                            jsonObject,
                            jsonLocal,
                            0,
                            mutableListOf()
                        )
                    )
                }
                // Early return, so the sport card never reaches the shared config build below.
                return list
            }
            //睡眠查询当前设备
            1 -> {
                // The MAC limits the query to the current device, and the result is filtered again
                // after the query.
                HealthConfig.Builder(10005)
                    .setMac(mac)
                    .setLimitDay(1)
            }
            2 -> {
                HealthConfig.Builder(10001)
                    .setLimitDay(1)
            }
            3 -> {
                HealthConfig.Builder(10011)
                    .setLimit(3)
            }
            4 -> {
                HealthConfig.Builder(10002)
                    .setLimit(20)
            }
            5 -> {
                HealthConfig.Builder(10003)
                    .setLimitDay(1) //查询一天
            }
            6 -> {
                HealthConfig.Builder(10004)
                    .setLimit(1)
            }
            7 -> {
                HealthConfig.Builder(10006)
                    .setLimitDay(1)
            }
            8 -> {
                HealthConfig.Builder(10007)
                    .setLimit(1)
            }
            9 -> {
                HealthConfig.Builder(10008)
                    .setLimitDay(1)
            }
            10 -> {
                HealthConfig.Builder(10009)
                    .setLimitDay(1)
            }
            //最近一周的数据，直接返回
            11 -> {
                // Uses the caller's healthType and the seven-day window from above. It returns
                // directly, without the OSS flag or the MAC filter.
                val data = HealthConfig.Builder(healthType)
                    .setStartTime(startTime)
                    .setEndTime(endTime)
                    .setLimitDay(7) // 最近一周数据
                    .build()
                return HiDataManager.queryData(data)
            }
            14 -> {
                HealthConfig.Builder(10000)
            }
            else -> {
                // Any card type not listed is passed on as the query type itself.
                HealthConfig.Builder(cardType)
            }
        }


        //查询配置
        val queryDataConfig =
            builder.setStartTime(startTime) //查询时间设置
                .setEndTime(endTime)
                .setQueryOss(cardType == 1)
                .build()
        // The OSS lookup is switched on only for card type 1.
        list = HiDataManager.queryData(queryDataConfig).toMutableList()
        if (cardType == 1) {
            //按MAC过滤，只保留当前设备的数据
            val macMap: MutableMap<String, MutableList<HealthData>> = mutableMapOf()
            //拆分
            for (bean in list) {
                // Groups the records by their mac value, keeping their order inside each group.
                if (macMap.containsKey(bean.mac)) {
                    macMap[bean.mac]?.add(bean)
                } else {
                    macMap[bean.mac] = mutableListOf(bean)
                }
            }
            list.clear()
            //获取对应的MAC地址
            for (bean in macMap.entries) {
                // Only the group whose key equals the current device MAC is kept. Records from
                // other devices are dropped, and if no group matches, the result is empty.
                if (mac == bean.key) {
                    list.addAll(bean.value)
                }
            }
        }
        return list
    }


    /**
     * 从网络查询最近的运动数据
     */
    private suspend fun requestNetWorkSportData(): List<SportData> {
        // Any exception in the two requests or the sport query is printed and ends in the empty
        // list below.
        try {
            //解决数据库没有数据的问题，从网络请求数据，然后进行获取展示
            val networkDataStatistics = RetrofitManager.getInstance().apiSport.getSportTypeList(
                1,
                20,
                null,
                DateUtil.toString(System.currentTimeMillis(), "yyyyMM").toInt(),
            )
            // Asks for page 1 with 20 entries for the current month, given as a yyyyMM integer.
            // The day of the first entry then drives the history request.
            if (networkDataStatistics.isSuccess && networkDataStatistics.data!!.data.isNotEmpty()) {
                //运动处理=》下载oss数据
                val networkData = RetrofitManager.getInstance().apiSport.getHistoryList(
                    null,
                    networkDataStatistics.data!!.data[0]!!.dayNo,
                )
                // Only the first history entry's filePath is passed on for the OSS-backed sport
                // query.
                if (networkData.isSuccess && networkData.data!!.isNotEmpty()) {
                    //下载OSS文件
                    val ossListData = networkData.data!!
                    //查询运动
                    val querySportConfig = SportConfig.Builder(
                        SportTypeHelp.getSportIdFromCategoryID(0),
                        0,
                        System.currentTimeMillis() / 1000
                    )
                        .setIsDesc(true)
                        .setQueryOss(true)
                        .setOssPathList(arrayListOf(ossListData[0].filePath))
                        .build()
                    // The query covers all sports in category 0, from time 0 up to now, newest
                    // first.
                    return HiDataManager.querySportData(querySportConfig)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Every failed check or caught exception ends here with an empty list.
        return mutableListOf()
    }


    /***
     * 查询本周的MET数据
     */
    suspend fun loadThisWeekMetData(): List<HealthData> {
        //本周的数据
        val healthConfig = HealthConfig.Builder(10010)
            .setStartTime(
                DateUtil.getFirstDayOfWeekFromMonDay(
                    System.currentTimeMillis() / 1000
                )
            ) //本周一
            .setEndTime(DateUtil.getEndDayOfWeekFromMonDay(System.currentTimeMillis() / 1000)) //本周末
            .setLimitDay(7) // 一周数据
            .build()
        // The window runs from this week's Monday to the week's end and is capped at seven days.
        return HiDataManager.queryData(healthConfig)
    }


}
