/*
 * Serves one user's health readings by combining per-day JSON files from OSS, a local cache
 * directory and the local database, and also fetches server statistics through Retrofit.
 * requestHealthData and downloadOssData walk a date range one day at a time. For each day whose
 * cache file is absent, startOssDownload fetches the file and writes it, or an empty placeholder,
 * to the cache. It then turns the file into HealthEntity rows through dealOssDownloadMessage and
 * combinationHealthEntity, and those rows are saved to the database. The database is then read
 * through requestDaoHealthData, dealOrganizeHealthData groups the rows, and requestHealthData
 * merges, de-duplicates and limits them; whether a day's cache file exists alone decides if it is
 * fetched again, so the path built in four places must stay identical.
 */
package com.evrelin.module.data.sync

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.AppPath
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.FileUtils
import com.evrelin.common.utils.HealthUtils
import com.evrelin.commponent.module.data.HealthConfig
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.module.data.entity.HealthEntity
import com.evrelin.module.data.entity.HealthOssUploadBean
import com.evrelin.module.data.handler.AbnormalDataHandler
import com.evrelin.module.data.handler.SleepHandler
import com.evrelin.module.data.handler.StepHandler
import com.evrelin.module.data.sync.download.WakeDownloadHandler
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * 功能作用：健康数据对接Manager
 */
object HealthDownloadManager {
    private val TAG = javaClass.name

    // 不查询云端列表的数据
    private val isNotQueryOssArray = arrayListOf(
        20002,
        20003,
        20004,
        20005,
        20006,
        20007,
        20008,
        20009,
        20010,
        20011,
        20012
    )

    suspend fun downloadOssData(
        startTime: Long,
        endTime: Long,
        healthType: Int
    ){
        // Counts days by dividing the span by 86399 and truncating: a span of 86399 seconds gives
        // 1 and 172799 gives 2, while a span under 86399 gives 0, so the loop then does nothing.
        val days = ((DateUtil.getDayEndTime(endTime) - DateUtil.getDayStartTime(startTime)) / 86399)
        for (i in 0 until days){
            // addDay is given milliseconds here, so the seconds value is multiplied by 1000 and
            // the result divided back; day i always counts forward from startTime, unlike
            // requestHealthData, which can count backward.
            val startDayTime = DateUtil.getDayStartTime(DateUtil.addDay(startTime * 1000, i.toInt()) / 1000)
            // Must match the path built in requestHealthData, startOssDownload and its catch
            // block; once any file exists here, including an empty placeholder, this method skips
            // that day.
            val ossFilePath = AppPath.getAppCache() + OssManager.typeToOssFolder(healthType) + UserDao.getUid() + "-" + startDayTime + ".json"
            if (!File(ossFilePath).exists()) {
                LogUtils.i(TAG, "downloadOssData oss file Path = $ossFilePath")
                // Rows are only saved, never returned; callers read them later through
                // requestHealthData. An empty or failed download gives an empty list, so nothing
                // is saved.
                val ossData = startOssDownload(healthType, startDayTime)
                if (ossData.isNotEmpty()){
                    HealthDataDaoManager.saveHealthData(*ossData.toTypedArray())
                }
            }
        }
    }

    /**
     * 获取健康数据
     * @param config HealthConfig 健康数据配置类
     * @return MutableList<HealthEntity> 健康数据列表
     */
    suspend fun requestHealthData(config: HealthConfig): MutableList<HealthEntity> {
        // Holds one inner list per group produced by dealOrganizeHealthData; the lists are
        // flattened at the end, and its size is what limitDay is compared against.
        val healthDataList = mutableListOf<MutableList<HealthEntity>>()
        val startTime = config.startTime
        val endTime = config.endTime
        LogUtils.i(TAG, "HealthConfig = startTime = $startTime ; endTime = $endTime")

        // Uses the same 86399 division as downloadOssData to get the number of daily passes, so a
        // span of 172799 seconds gives 2.
        val startDayTime = DateUtil.getDayStartTime(startTime)
        val endDayTime = DateUtil.getDayEndTime(endTime)
        // 计算一共有多少天的数据需要获取
        val days = ((endDayTime - startDayTime) / 86399)

        // 最终的处理结果
        val resultList = mutableListOf<HealthEntity>()

        // 不开启云端直接获取数据库数据
        if (!config.isQueryOss || isNotQueryOssArray.contains(config.type) || days > 31) {
            // 从本地数据库中获取数据
            val daoList = requestDaoHealthData(
                config.type,
                config.startTime,
                config.endTime,
                config.mac,
                config.isDesc,
                config.limit
            )

            // 针对部分特殊类型数据不查询云端数据也不做整理，只做异常数据的处理
            if (isNotQueryOssArray.contains(config.type)){
                // Types in isNotQueryOssArray (20002 to 20012) come here even when isQueryOss is
                // set; they are read straight from the database and only passed through
                // AbnormalDataHandler, never grouped.
                resultList.addAll(
                    AbnormalDataHandler.dealAbnormalDataList(config.type, daoList)
                )
                // Returning here skips the de-duplication and the limit further down; the row
                // count is bounded only by config.limit, which the query received as maxCount.
                return resultList
            }

            // Reached when OSS is off or the range spans more than 31 days. The whole range is
            // read in one query with config.limit, and no OSS file is downloaded, so days never
            // cached stay missing.
            dealOrganizeHealthData(healthDataList, config, daoList)
        } else {
            // 查询的时间需要分天
            for (i in 0 until days) {
                // 查询oss的数据地址是当天时间的零点
                var requestStartTime: Long = DateUtil.getDayStartTime(DateUtil.addDay(if (config.isDesc) config.endTime * 1000 else config.startTime * 1000, if (config.isDesc) i.toInt() * -1 else i.toInt()) / 1000)

                // 找到本地文件路径
                val ossFilePath = AppPath.getAppCache() + OssManager.typeToOssFolder(config.type) + UserDao.getUid() + "-" + requestStartTime + ".json"
                // 判断如果本地没有文件就从网络下载，如果本地存在文件，就不从网络下载，直接读取本地文件就可以了
                if (!File(ossFilePath).exists()) {
                    // requestStartTime is day i counted forward from startTime, or backward from
                    // endTime when isDesc; with three days and isDesc, i = 0, 1, 2 give the end
                    // day, then one and two days before it.
                    LogUtils.i(TAG, "startDownload oss file Path = $ossFilePath")
                    // 下载云端文件，然后保存到数据库
                    val ossData = startOssDownload(config.type, requestStartTime)
                    // The download is saved before the database query below, so rows from a newly
                    // fetched file are included in this same pass; an existing file, even an empty
                    // one, skips the download.
                    if (ossData.isNotEmpty()){
                        HealthDataDaoManager.saveHealthData(*ossData.toTypedArray())
                    }
                }


                // For type 10005 the window runs from 43200 seconds before the day start to 43200
                // after, 12 hours either side, so rows from the evening before are read with this
                // day. Other types read from the day start to start plus 86399 seconds, the sum of
                // the three constants below.
                var start = requestStartTime
                var end = 0L
                // 判断是睡眠数据
                if (config.type == 10005){
                    end = requestStartTime + 43200
                    start = requestStartTime - 43200
                } else {
                    end = requestStartTime + 82800 + 3540 + 59 // 当天的23:59:59
                }

                LogUtils.i(TAG, "start = $start ; end = $end ; requestStartTime = $requestStartTime ; requestDate = ${DateUtil.toString(requestStartTime * 1000, "yyyy-MM-dd")} ; type = ${config.type}(${OssManager.typeToOssFolder(config.type)})")

                // 从本地数据库中获取数据
                val daoList = requestDaoHealthData(
                    config.type,
                    start,
                    end,
                    config.mac,
                    config.isDesc,
                    0
                )

                // Each call can add several groups, one per day, or one per device and day for
                // type 10005, or none for an empty day. limitDay therefore counts non-empty
                // groups, not days walked; maxCount is 0 per day, and config.limit is applied only
                // after merging.
                dealOrganizeHealthData(healthDataList, config, daoList)

                // 判断是否有天数限制
                if (config.limitDay > 0 && config.limitDay <= healthDataList.size) break // 限制查询天数，达到最大值需要降低遍历次数
            }
        }
        // Groups are flattened in the order they were added. distinctBy keeps the first row for
        // each (mac, time, uid), so a duplicate from a group added later is dropped.
        healthDataList.forEach { resultList.addAll(it) }
        // 对数据去重输出
        val nonRepeatDataList = resultList.distinctBy { Triple(it.mac, it.time, it.uid) }.toMutableList()
        // 输出的数据条数是否有限制
        if (config.limit > 0){
            // The limit is applied after de-duplication, so it counts distinct rows; a limit of 0
            // or less returns every row.
            return nonRepeatDataList.take(config.limit).toMutableList()
        }
        return nonRepeatDataList
    }

    /**
     * 获取健康统计数据
     * @param config HealthConfig 健康数据配置类
     */
    suspend fun requestHealthStatisticsData(config: HealthConfig): List<HealthData> {
        val startTime = config.startTime
        val endTime = config.endTime

        // Unlike requestHealthData, this divides by 86400, so a span one second short of N days
        // counts as N-1. 86399 seconds gives 0, and 691199 gives 7, which still maps to type 1.
        val startDayTime = DateUtil.getDayStartTime(startTime)
        val endDayTime = DateUtil.getDayEndTime(endTime)
        // 计算一共有多少天的数据需要获取
        val days = ((endDayTime - startDayTime) / 86400)

        // 天数在7天以内返回1，在31天以内返回2，否则返回3
        val requestDayType = if (days > 7) {
            // Worked values: 7 days or fewer give 1, 8 to 31 give 2, and 32 or more give 3. The
            // result is passed unchanged to the server request as its third argument.
            if (days > 31) 3 else 2
        } else 1
        return startServerDownload(config, requestDayType)
    }

    /**
     * 下载Oss的数据
     * @param dataType Int 要下载的数据类型
     * @param startTime Long 要下载的数据的当天0点时间戳
     * @return MutableList<HealthEntity> 返回文件里的数据内容
     */
    fun startOssDownload(dataType: Int, startTime: Long): MutableList<HealthEntity> {
        // Returns an empty list when the content is empty, the type has no branch, or parsing
        // throws.
        val ossData: MutableList<HealthEntity> = mutableListOf()
        // 用户ID
        val userId = if (TextUtils.isEmpty(UserDao.getUid())) 0 else UserDao.getUid().toInt()
        try {
            // 找到本地文件路径
            val ossFilePath = AppPath.getAppCache() + OssManager.typeToOssFolder(dataType) + UserDao.getUid() + "-" + startTime + ".json"
            // oss文件路径
            val fileName = OssManager.typeToOssFolder(dataType) + "/" + userId + "-" + startTime + ".json"
            // 本地文件是否存在
            val fileContent = if (File(ossFilePath).exists()){
                // A cached file is read instead of downloaded, so any existing content, including
                // an empty placeholder, is reused as it is and yields no rows when empty.
                FileUtils.fileToString(ossFilePath)
            } else {
                val data = OssManager.downloadOssFile(fileName)
                // When the download returns nothing, an empty placeholder is created, so callers
                // that check for the file stop asking OSS for that day; fileContent is then empty
                // and no rows come out.
                if (!TextUtils.isEmpty(data)){
                    // The download is written to disk before it is parsed. If parsing then fails,
                    // the file is removed, and later calls download it again.
                    FileUtils.saveFile(data, ossFilePath, false)
                } else {
                    // 创建空文件，占位
                    File(ossFilePath).createNewFile()
                }
                // The downloaded text becomes fileContent directly; it is not read back from the
                // saved file.
                data
            }
            if (!TextUtils.isEmpty(fileContent)){
                // One file can hold several entries with the same mac, time and uid; the
                // distinctBy below keeps the first of them.
                val healthList: MutableList<HealthEntity> = dealOssDownloadMessage(userId, fileContent, dataType)
                // 处理数据去重
                val nonRepeatList = healthList.distinctBy { Triple(it.mac, it.time, it.uid) }.toMutableList()
                ossData.addAll(nonRepeatList)
            }
            LogUtils.i(TAG, "oss healthData = $ossData")
            return ossData
        } catch (e: Exception) {
            e.printStackTrace()
            File(AppPath.getAppCache() + OssManager.typeToOssFolder(dataType) + UserDao.getUid() + "-" + startTime + ".json").delete()
        }
        // Callers never see the exception; they get the list collected so far, which is empty
        // after a parse failure because rows are added only after a full parse.
        return ossData
    }

    /**
     * 组装健康数据
     */
    private fun dealOrganizeHealthData(healthDataList: MutableList<MutableList<HealthEntity>>, config: HealthConfig, daoList: MutableList<HealthEntity>) {
        // 将数据进行分类整理
        when (config.type) {
            // Step rows are split by StepHandler.dayGroup. Each day's computed entries form one
            // group, sorted by time in the direction isDesc gives; a day whose computation yields
            // nothing adds no group.
            10000 -> {
                val dayGroupMap = StepHandler.dayGroup(daoList)

                for ((_, daySteps) in dayGroupMap){
                    // 最终的计步数据数组
                    val dayStepData = mutableListOf<HealthEntity>()

                    val hourStepData = StepHandler.handlerCalculateStepData(daySteps).toMutableList()

                    dayStepData.addAll(if (config.isDesc){
                        hourStepData.sortedByDescending { it.time }
                    } else {
                        hourStepData.sortedBy { it.time }
                    })
                    if (dayStepData.isNotEmpty()) healthDataList.add(dayStepData)
                }
            }

            // Handled like 10000, whose rows requestDaoHealthData reads for 10010, except that
            // each sorted day goes through handleStepToMetData and only the converted entries are
            // kept.
            10010 -> {
                val dayGroupMap = StepHandler.dayGroup(daoList)

                for ((_, daySteps) in dayGroupMap){
                    // 最终的计步数据数组
                    val dayStepData = mutableListOf<HealthEntity>()

                    val hourStepData = StepHandler.handlerCalculateStepData(daySteps).toMutableList()

                    // 按时间排序
                    val sortedHourStepData = if (config.isDesc) hourStepData.sortedByDescending { it.time } else hourStepData.sortedBy { it.time }
                    dayStepData.addAll(sortedHourStepData)

                    // 将计步数据转化成运动数据返回
                    val handlerStepToMetData = StepHandler.handleStepToMetData(dayStepData, config.isDesc).toMutableList()
                    if (handlerStepToMetData.isNotEmpty()){
                        healthDataList.add(handlerStepToMetData)
                    }
                }
            }

           // Sleep rows are split by day and then by mac, so two devices on one day give two
           // groups. Rows arrive ascending because requestDaoHealthData forces that for 10005,
           // while isDesc is handed on to handlerSleepGroupData.
           10005 -> {
                val dayGroupMap = SleepHandler.dayGroup(daoList)
                for ((_, sleepData) in dayGroupMap) {
                    val macGroupMap = sleepData.groupBy { it.mac }

                    for ((_, sleepList) in macGroupMap){
                        val sleepGroupList = SleepHandler.handlerSleepGroupData(sleepList, config.isDesc).toMutableList()
                        // 如果有睡眠数据，才进行下一步的处理
                        if (sleepGroupList.isNotEmpty()) healthDataList.add(sleepGroupList)
                    }
                }
            }

            else -> {
                // Other types keep the database rows as a single group, unsorted and unsplit, in
                // the order the query returned them.
                if (daoList.isNotEmpty()) healthDataList.add(daoList)
            }
        }
    }

    /**
     * 从本地获取数据库的数据
     * @param type Int 查询的类型
     * @param start Long 查询的开始时间戳
     * @param end Long 查询的结束时间戳
     * @param mac String 查询的MAC地址
     * @param isDesc Boolean 是否降序
     * @param maxCount Int 最大显示条数
     * @return MutableList<HealthEntity> 从数据库查询出来的数据列表
     */
    private suspend fun requestDaoHealthData(type: Int, start: Long, end: Long, mac: String, isDesc: Boolean, maxCount: Int): MutableList<HealthEntity> {
        // 把参数里对应的数据版本兼容处理，跳转到最基础的数据版本上
        val key = when (type) {
            // Derived codes read their base code's rows. For example, 20004 and 20005 both read
            // 10004 rows, and 10010 reads the 10000 step rows that dealOrganizeHealthData then
            // converts.
            10008 -> 10001
            10010 -> 10000
            20002 -> 10002
            20003 -> 10003
            20004, 20005 -> 10004
            20006 -> 10006
            20007, 20008 -> 10007
            20009, 20010 -> 10001
            20011, 20012 -> 10011
            else -> type
        }

        // 睡眠数据固定按升序查询
        val isDescAny = if (type == 10005) false else isDesc

        // maxCount reaches the query unchanged: config.limit for single-range reads, and 0 for the
        // per-day reads in requestHealthData.
        val rows = HealthDataDaoManager.queryHealthData(key, start, end, mac, isDescAny, maxCount)
        // Breathing is derived from the heart rate rows, as the OSS files give it
        if (type == 10008) rows.forEach { it.value.put("value", HealthUtils.getBreathe(HealthDataDaoManager.getValue(it))) }
        // For 10008 the rows are changed in place before being returned; each value JSON's "value"
        // field is overwritten, so the raw heart reading is no longer kept there.
        return rows
    }

    /**
     * 从服务器上获取数据
     * @param config HealthConfig 健康配置类
     */
    private suspend fun startServerDownload(config: HealthConfig, requestDayType: Int): MutableList<HealthData> {
        // At most one request is made, and only for a type with a branch. A failed result, or a
        // type with no branch, leaves the list empty, so it never holds more than one entry.
        val healthDataList = mutableListOf<HealthData>()
        when (config.type) {
            // The type picks both the endpoint and the WakeDownloadHandler function that converts
            // its data; requestDayType is passed through unchanged.
            10000 -> {
                val healthResult = RetrofitManager.getInstance().apiHealth.getStepList(config.startTime, config.endTime, requestDayType)
                if (healthResult.isSuccess) {
                    val wakeHealthData = WakeDownloadHandler.dealWakeStepData(config, healthResult.data)
                    healthDataList.add(wakeHealthData)
                }
            }

            // 10001, 10003, 10006, 10008 and 10009 share dealWakeCommonData, while 10007 uses the
            // Float variant.
            10001 -> {
                val healthResult = RetrofitManager.getInstance().apiHealth.getHeartbeatList(config.startTime, config.endTime, requestDayType)
                if (healthResult.isSuccess) {
                    val wakeHealthData = WakeDownloadHandler.dealWakeCommonData(config, healthResult.data)
                    healthDataList.add(wakeHealthData)
                }
            }

            10002 -> {
                val healthResult = RetrofitManager.getInstance().apiHealth.getBlutdruckList(config.startTime, config.endTime, requestDayType)
                if (healthResult.isSuccess) {
                    val wakeHealthData = WakeDownloadHandler.dealWakeBloodPressureData(config, healthResult.data)
                    healthDataList.add(wakeHealthData)
                }
            }

            10003 -> {
                val healthResult = RetrofitManager.getInstance().apiHealth.getOxygenList(config.startTime, config.endTime, requestDayType)
                if (healthResult.isSuccess) {
                    val wakeHealthData = WakeDownloadHandler.dealWakeCommonData(config, healthResult.data)
                    healthDataList.add(wakeHealthData)
                }
            }

            10004 -> {
                val healthResult = RetrofitManager.getInstance().apiHealth.getGlucoseList(config.startTime, config.endTime, requestDayType)
                if (healthResult.isSuccess) {
                    val wakeHealthData = WakeDownloadHandler.dealWakeBloodSugarData(config, healthResult.data)
                    healthDataList.add(wakeHealthData)
                }
            }

            10005 -> {
                val healthResult = RetrofitManager.getInstance().apiHealth.getSleepList(config.startTime, config.endTime, requestDayType)
                if (healthResult.isSuccess) {
                    val wakeHealthData = WakeDownloadHandler.dealWakeSleepData(config, healthResult.data)
                    healthDataList.add(wakeHealthData)
                }
            }

            10006 -> {
                val healthResult = RetrofitManager.getInstance().apiHealth.getStressList(config.startTime, config.endTime, requestDayType)
                if (healthResult.isSuccess) {
                    val wakeHealthData = WakeDownloadHandler.dealWakeCommonData(config, healthResult.data)
                    healthDataList.add(wakeHealthData)
                }
            }

            10007 -> {
                val healthResult = RetrofitManager.getInstance().apiHealth.getTemperatureList(config.startTime, config.endTime, requestDayType)
                if (healthResult.isSuccess) {
                    val wakeHealthData = WakeDownloadHandler.dealWakeCommonFloatData(config, healthResult.data)
                    healthDataList.add(wakeHealthData)
                }
            }

            10008 -> {
                val healthResult = RetrofitManager.getInstance().apiHealth.getBreatheList(config.startTime, config.endTime, requestDayType)
                if (healthResult.isSuccess) {
                    val wakeHealthData = WakeDownloadHandler.dealWakeCommonData(config, healthResult.data)
                    healthDataList.add(wakeHealthData)
                }
            }

            10009 -> {
                val healthResult = RetrofitManager.getInstance().apiHealth.getImmunityList(config.startTime, config.endTime, requestDayType)
                if (healthResult.isSuccess) {
                    val wakeHealthData = WakeDownloadHandler.dealWakeCommonData(config, healthResult.data)
                    healthDataList.add(wakeHealthData)
                }
            }

            // dealWakeMetData can return null, so this is the only branch that checks before
            // adding.
            10010 -> {
                val healthResult = RetrofitManager.getInstance().apiHealth.getMetList(config.startTime, config.endTime, requestDayType)
                if (healthResult.isSuccess) {
                    val wakeHealthData = WakeDownloadHandler.dealWakeMetData(config, healthResult.data)
                    if (wakeHealthData != null){
                        healthDataList.add(wakeHealthData)
                    }
                }
            }

            10011 -> {
                val healthResult = RetrofitManager.getInstance().apiHealth.getWeightList(config.startTime, config.endTime, requestDayType)
                if (healthResult.isSuccess) {
                    val wakeHealthData = WakeDownloadHandler.dealWakeWeightData(config, healthResult.data)
                    healthDataList.add(wakeHealthData)
                }
            }
        }
        return healthDataList
    }

    /**
     * oss文件处理
     */
    private fun dealOssDownloadMessage(uid: Int, ossData: String?, dataType: Int): MutableList<HealthEntity>{
        // A Gson or JSONException is passed on to the caller, so a file that cannot be fully
        // parsed gives no entries.
        val healthList: MutableList<HealthEntity> = mutableListOf()
        // Each type parses the whole string as a JSON array of its bean. Entries missing the field
        // that type needs are skipped, and each kept entry becomes one HealthEntity through
        // combinationHealthEntity.
        try {
            when (dataType) {
                // Step files for 10000 and 10010 are both stored as type 10000, matching the read
                // mapping in requestDaoHealthData.
                10000, 10010 -> {
                    // 转List对象
                    val step = ArrayList<HealthOssUploadBean.Step>()
                    // An empty string parses nothing; otherwise Gson maps the array, and malformed
                    // JSON throws.
                    if (!TextUtils.isEmpty(ossData)) step.addAll(Gson().fromJson(ossData, object : TypeToken<ArrayList<HealthOssUploadBean.Step>>() {}.type) as ArrayList<HealthOssUploadBean.Step>)
                    if (step.isNotEmpty()){
                        for (it in step){
                            // stepAll is required; every other step field defaults to 0 when
                            // absent.
                            val reading = it.stepAll ?: continue

                            val value = JSONObject()
                            value.put("value_step_total", reading)
                            value.put("value_step_shallow", it.step ?: 0)
                            value.put("value_step_kcal", it.kacl?.toInt() ?: 0)
                            value.put("value_run_strength", it.runStrength ?: 0)
                            value.put("value_walk_strength", it.walkStrength ?: 0)
                            value.put("value_cycle_strength", it.cycleStrength ?: 0)
                            value.put("value_train_strength", it.trainStrength ?: 0)
                            value.put("value_total_strength", it.totalStrength ?: 0)
                            value.put("value_run_kcal", it.runKcal ?: 0)
                            value.put("value_walk_kcal", it.walkKcal ?: 0)
                            value.put("value_cycle_kcal", it.cycleKcal ?: 0)
                            value.put("value_train_kcal", it.trainKcal ?: 0)
                            value.put("value_total_kcal", it.totalKcal ?: 0)
                            value.put("value_is_activity_finish", it.isActivityFinish ?: 0)

                            // 处理是否有其他数据
                            val otherValue = JSONObject()
                            // 设备名称
                            if (it.name != null){
                                otherValue.put("device_name", it.name)
                            }
                            // This overload also takes the entry's type; when it is 1, mac and
                            // device_name both become "Phone", replacing a name put just above.
                            combinationHealthEntity(it, it.type, uid, 10000, value, otherValue, healthList)
                        }
                    }
                }

                // Heart and breathe files are both stored under type 10001. For 10008 the raw
                // heart field is stored as is, since breathing is derived when read, and values at or
                // below 0 are dropped.
                10001, 10008 -> {
                    // 转List对象
                    val heart = ArrayList<HealthOssUploadBean.Heart>()
                    if (!TextUtils.isEmpty(ossData)) heart.addAll(Gson().fromJson(ossData, object : TypeToken<ArrayList<HealthOssUploadBean.Heart>>() {}.type) as ArrayList<HealthOssUploadBean.Heart>)
                    if (heart.isNotEmpty()) {
                        for (it in heart) {
                            val value = JSONObject()
                            val otherValue = JSONObject()

                            // 根据type的不同对心率数据进行填充
                            val reading: Int = if (it.heart != null){
                                if (dataType == 10008){
                                    it.heart!!
                                } else it.heart!!
                            } else 0

                            if (reading <= 0) continue

                            // 处理是否有其他数据
                            // 是否发送了心率警告
                            if (it.sendWarning != null) otherValue.put("other_value_send_warning", it.sendWarning)

                            value.put("value", reading)

                            // Stored under 10001 whatever dataType is, so a breathe file's rows
                            // sit beside heart rows and are converted only when read as 10008.
                            combinationHealthEntity(it, uid, 10001, value, otherValue, healthList)
                        }
                    }
                }

                10002 -> {
                    val bloodPressure = ArrayList<HealthOssUploadBean.BloodPressure>()
                    if (!TextUtils.isEmpty(ossData)) bloodPressure.addAll(Gson().fromJson(ossData, object : TypeToken<ArrayList<HealthOssUploadBean.BloodPressure>>() {}.type) as ArrayList<HealthOssUploadBean.BloodPressure>)
                    if (bloodPressure.isNotEmpty()) {
                        for (it in bloodPressure) {
                            // Both pressures are required; pulse defaults to 0.
                            if (it.diastolicPressure == null || it.systolicPressure == null) continue

                            val value = JSONObject()
                            value.put("value_diastolic", it.diastolicPressure ?: 0)
                            value.put("value_systolic", it.systolicPressure ?: 0)
                            value.put("value_pulse", it.pulse ?: 0)

                            combinationHealthEntity(it, uid, dataType, value, JSONObject(), healthList)
                        }
                    }
                }

                10003 -> {
                    val oxygenList = ArrayList<HealthOssUploadBean.BloodOxygen>()
                    if (!TextUtils.isEmpty(ossData)) oxygenList.addAll(Gson().fromJson(ossData, object : TypeToken<ArrayList<HealthOssUploadBean.BloodOxygen>>() {}.type) as ArrayList<HealthOssUploadBean.BloodOxygen>)
                    if (oxygenList.isNotEmpty()) {
                        for (it in oxygenList){
                            // Only bloodOxygen is required; the stored type is dataType itself.
                            val reading = it.bloodOxygen ?: continue

                            val value = JSONObject()
                            value.put("value", reading)

                            combinationHealthEntity(it, uid, dataType, value, JSONObject(), healthList)
                        }
                    }
                }

                10004 -> {
                    val sugarList = ArrayList<HealthOssUploadBean.BloodGlucose>()
                    if (!TextUtils.isEmpty(ossData)) sugarList.addAll(Gson().fromJson(ossData, object : TypeToken<ArrayList<HealthOssUploadBean.BloodGlucose>>() {}.type) as ArrayList<HealthOssUploadBean.BloodGlucose>)
                    if (sugarList.isNotEmpty()) {
                        for (it in sugarList){
                            // An entry without bloodSugar is skipped.
                            if (it.bloodSugar == null) continue

                            val value = JSONObject()
                            value.put("value", it.bloodSugar)

                            combinationHealthEntity(it, uid, dataType, value, JSONObject(), healthList)
                        }
                    }
                }

                10005 -> {
                    val sleepList = ArrayList<HealthOssUploadBean.Sleep>()
                    if (!TextUtils.isEmpty(ossData)) sleepList.addAll(Gson().fromJson(ossData, object : TypeToken<ArrayList<HealthOssUploadBean.Sleep>>() {}.type) as ArrayList<HealthOssUploadBean.Sleep>)

                    if (sleepList.isNotEmpty()) {
                        for (sleep in sleepList){
                            // duration is required, while a missing entry field dataType becomes
                            // 0; this is the entry's own field, not the method parameter of the
                            // same name.
                            if (sleep.duration == null) continue

                            val value = JSONObject()
                            value.put("value_sleep_type", sleep.dataType ?: 0)
                            value.put("value_duration", sleep.duration ?: 0)

                            // 处理是否有其他数据
                            val otherValue = JSONObject()
                            // 设备名称
                            if (sleep.name != null){
                                otherValue.put("device_name", sleep.name)
                            }
                            combinationHealthEntity(sleep, uid, dataType, value, otherValue, healthList)
                        }
                    }
                }

                10006 -> {
                    val fatigueList = ArrayList<HealthOssUploadBean.Fatigue>()
                    if (!TextUtils.isEmpty(ossData)) fatigueList.addAll(Gson().fromJson(ossData, object : TypeToken<ArrayList<HealthOssUploadBean.Fatigue>>() {}.type) as ArrayList<HealthOssUploadBean.Fatigue>)
                    if (fatigueList.isNotEmpty()) {
                        for (it in fatigueList){
                            // Fatigue rows are stored under 10006; requestDaoHealthData also reads
                            // them for 20006.
                            val reading = it.fatigue ?: continue

                            val value = JSONObject()
                            value.put("value", reading)

                            combinationHealthEntity(it, uid, dataType, value, JSONObject(), healthList)
                        }
                    }
                }

                10007 -> {
                    val temperatureList = ArrayList<HealthOssUploadBean.Temperature>()
                    if (!TextUtils.isEmpty(ossData)) temperatureList.addAll(Gson().fromJson(ossData, object : TypeToken<ArrayList<HealthOssUploadBean.Temperature>>() {}.type) as ArrayList<HealthOssUploadBean.Temperature>)
                    if (temperatureList.isNotEmpty()) {
                        for (it in temperatureList){
                            // Temperature rows are stored under 10007 and are also read for 20007
                            // and 20008.
                            val reading = it.temperature ?: continue

                            val value = JSONObject()
                            value.put("value", reading)

                            combinationHealthEntity(it, uid, dataType, value, JSONObject(), healthList)
                        }
                    }
                }

                10009 -> {
                    val immunityList = ArrayList<HealthOssUploadBean.Immunity>()
                    if (!TextUtils.isEmpty(ossData)) immunityList.addAll(Gson().fromJson(ossData, object : TypeToken<ArrayList<HealthOssUploadBean.Immunity>>() {}.type) as ArrayList<HealthOssUploadBean.Immunity>)
                    if (immunityList.isNotEmpty()) {
                        for (it in immunityList){
                            // Immunity has no derived code in requestDaoHealthData, so these rows
                            // are read only as 10009.
                            val reading = it.immunity ?: continue

                            val value = JSONObject()
                            value.put("value", reading)

                            combinationHealthEntity(it, uid, dataType, value, JSONObject(), healthList)
                        }
                    }
                }

                10011 -> {
                    val weightList = ArrayList<HealthOssUploadBean.Weight>()
                    if (!TextUtils.isEmpty(ossData)) weightList.addAll(Gson().fromJson(ossData, object : TypeToken<ArrayList<HealthOssUploadBean.Weight>>() {}.type) as ArrayList<HealthOssUploadBean.Weight>)
                    if (weightList.isNotEmpty()) {
                        for (it in weightList){
                            // Weight rows are stored under 10011 and also serve 20011 and 20012.
                            val reading = it.weight ?: continue

                            val value = JSONObject()
                            value.put("value", reading)

                            combinationHealthEntity(it, uid, dataType, value, JSONObject(), healthList)
                        }
                    }
                }

                // Warning entries are stored under their own dataType, 10012 or 10013, with an
                // empty otherValue; a missing or non-positive heart drops the entry.
                10012, 10013 -> {
                    val warning = ArrayList<HealthOssUploadBean.HeartWarning>()
                    if (!TextUtils.isEmpty(ossData)) warning.addAll(Gson().fromJson(ossData, object : TypeToken<ArrayList<HealthOssUploadBean.HeartWarning>>() {}.type) as ArrayList<HealthOssUploadBean.HeartWarning>)
                    if (warning.isNotEmpty()){
                        for (it in warning){
                            val value = JSONObject()
                            val otherValue = JSONObject()

                            val reading = it.heart ?: 0

                            if (reading > 0){
                                value.put("value", reading)

                                combinationHealthEntity(it, uid, dataType, value, otherValue, healthList)
                            }
                        }
                    }
                }

                else -> {
                    // 其他类型不处理
                }
            }
        } catch (e: Exception) {
            // The exception is logged and rethrown, so the catch in startOssDownload decides the
            // outcome and deletes the cache file.
            e.printStackTrace()
            throw e
        }
        // Types without a branch fall through to here with an empty list.
        return healthList
    }

    /**
     * 组装HealthEntity
     */
    private fun combinationHealthEntity(it: HealthOssUploadBean.OssHealBaseBean, uid: Int, sType: Int, value: JSONObject, other: JSONObject, healthList: MutableList<HealthEntity>){
        // 处理MAC地址
        val mac = if (it.mac.isNullOrEmpty()) "" else if (it.mac=="phone") "Phone" else it.mac

        // mac is "" when absent, and a literal "phone" becomes "Phone". status is 3 only when
        // isUpload is exactly 1; otherwise, including null, it is 1.
        val status = if (it.isUpload != null && it.isUpload == 1) 3 else 1
        // Timestamps above 10000000000 are taken as milliseconds and cut to seconds, so
        // 12345678901234 becomes 12345678901; smaller values are kept as they are.
        val time = if (it.timestamp > 10000000000) it.timestamp / 1000 else it.timestamp
        // version is the current time in seconds, so rows parsed from the same file at different
        // moments get different versions.
        healthList.add(
            HealthEntity(
                uid = uid,
                time = time,
                mac = mac,
                type = sType,
                status = status,
                value = value,
                other_value = other,
                version = System.currentTimeMillis() / 1000
            )
        )
    }

    /**
     * 组装HealthEntity
     */
    @Throws(JSONException::class)
    private fun combinationHealthEntity(it: HealthOssUploadBean.OssHealBaseBean, type: Int?, uid: Int, sType: Int, value: JSONObject, other: JSONObject, healthList: MutableList<HealthEntity>){
        // 处理MAC地址
        var mac = if (it.mac.isNullOrEmpty()) "" else it.mac

        // Only a type of exactly 1 changes anything here. Unlike the other overload, a raw mac of
        // "phone" stays lowercase, and device_name is overwritten even if the file gave a name.
        if (type != null && type == 1) {
            other.put("device_name", "Phone")
            mac = "Phone"
        }

        // Status and time follow the same rules as the other overload; a 13-digit millisecond
        // timestamp, for example, is divided by 1000.
        val status = if (it.isUpload != null && it.isUpload == 1) 3 else 1
        val time = if (it.timestamp > 10000000000) it.timestamp / 1000 else it.timestamp
        healthList.add(
            HealthEntity(
                uid = uid,
                time = time,
                mac = mac ?: "",
                type = sType,
                status = status,
                value = value,
                other_value = other,
                version = System.currentTimeMillis() / 1000
            )
        )
    }
}
