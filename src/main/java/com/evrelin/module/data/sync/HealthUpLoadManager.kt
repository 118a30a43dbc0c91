/*
 * Uploads health records that are not yet fully synced to two places, the app server and OSS
 * storage, and tracks progress per record in the bit field syncState, where bit 2 marks the server
 * and bit 1 marks OSS. startUpload queries the unsynced rows for each data type and passes them to
 * sortListHealthData. That method groups them by day, pulls a day's OSS file into the database
 * when no local copy exists, and re-reads the whole day. It then builds daily summaries through
 * doAsyncServer for uploadToServer, or serializes the day through dealOssUpload, doAsyncOss and
 * uploadToOss. Bits are OR-ed in and rows saved only after an upload reports success, while
 * isUploading and hashNext keep one pass running and schedule a rerun for calls made mid-pass.
 */
package com.evrelin.module.data.sync

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.common.storage.RainbowTargetManager
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.AppPath
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.FileUtils
import com.evrelin.common.utils.HealthUtils
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.commponent.module.data.SportConfig
import com.evrelin.module.data.entity.HealthDataCounter
import com.evrelin.module.data.entity.HealthEntity
import com.evrelin.module.data.entity.HealthOssUploadBean
import com.evrelin.module.data.handler.SleepHandler
import com.evrelin.module.data.handler.StepHandler
import com.evrelin.module.data.sync.upload.WakeUploadHandler
import java.io.File
import kotlin.math.roundToInt

/**
 * 上传健康数据
 */
class HealthUpLoadManager {
    private val TAG = "HealthUpLoadManager"
    // 数据是否正在上传
    private var isUploading = false
    // 如果正在上传的时候。进来的情况。next 上传完成之后 检查next 重新上传
    private var hashNext = false

    /**
     * 开始上传数据
     */
    suspend fun startUpload(
        mac: String?, // 上传 睡眠数据的时候需要 设备mac 地址
    ) {
        // The uid is read here only for the log line; the type list passed on is the same for
        // every user.
        val uid: String = UserDao.getUid()
        LogUtils.e(TAG, "上传数据用户的UID$uid")
        // Delegates with every type from HealthDataConstant.dataTypeMap, in that map's order, so
        // one call sweeps all configured types.
        startUpload(mac, HealthDataConstant.dataTypeMap.toIntArray())
    }

    /**
     * 开始上传数据
     * @param mac 设备mac 上传 睡眠数据的时候需要
     */
    suspend fun startUpload(
        mac: String?,  // 上传 睡眠数据的时候需要 设备mac 地址
        dataArray: IntArray, // 数据上传的类型
    ) {
        // The whole pass sits in one try, so a failure in any type ends the pass for the remaining
        // types and still resets isUploading; later calls are therefore not locked out. A hashNext
        // set during the failed pass stays set and is only acted on at the end of the next pass
        // that completes.
        try {
            LogUtils.i(TAG, "upload HealthData start")
            // A call made during a running pass does not queue its own arguments. It only sets
            // hashNext, and the rerun reuses the mac and dataArray of the pass already in
            // progress.
            if (isUploading) {
                hashNext = true
                LogUtils.i(TAG, "upload HealthData isUploading")
                return
            }
            // Set before any suspending work so that calls arriving while this pass is suspended
            // take the hashNext branch above.
            isUploading = true
            // 数据上传的列表 优先级: 2 服务器, 1 OSS
            val uploadTypeArray: ArrayList<Int> = arrayListOf(
                2,
                1
            )
            // The mac filter is applied only to type 10005 (sleep, per the grouping comment
            // below); every other type is queried with a null mac. The 3 passed to the query
            // equals the server bit 2 OR-ed with the OSS bit 1.
            for (dataType in dataArray) {
                val uploadMac =
                    if (dataType == 10005) mac else null
                // 找到没有上传的数据
                val list: List<HealthEntity> = HealthDataDaoManager.queryNoUploadHealthData(
                    dataType, 3, uploadMac
                )
                LogUtils.i(
                    TAG,
                    "$dataType 所需要上传的数据条目 = ${list.size}"
                )
                // A type with no pending rows is skipped entirely, so no OSS download or day query
                // happens for it.
                if (list.isNotEmpty()) sortListHealthData(mac, list, dataType, uploadTypeArray)
            }
            // Cleared before the hashNext check so that the recursive call below is not itself
            // rejected by the isUploading guard.
            isUploading = false
            if (hashNext) {
                hashNext = false
                // The rerun clears hashNext first, so a call arriving during the rerun schedules
                // yet another pass. The chain ends only when a pass completes with no new call.
                startUpload(mac, dataArray)
            }
        } catch (e: Exception) {
            isUploading = false
            LogUtils.i(TAG, "upload HealthData error :" + e.message)
        }
    }

    /**
     * 按时间顺序排序需要上传的数据，按天
     */
    private suspend fun sortListHealthData(
        connectMac: String?,
        list: List<HealthEntity>,
        dataType: Int, // 数据的分类显示
        uploadTypeArray: List<Int>
    ) {
        // Runs the server pass (2) first and then the OSS pass (1) over the same queried list.
        // Each pass has its own collections, and the day filter of each pass reads syncState from
        // the entities in list as they were queried.
        for (syncState in uploadTypeArray) {
            // 所有需要上传的数据
            val allShouldUploadItems: ArrayList<Any> = ArrayList()
            // 所有需要上传到服务器的其他类型
            val allOtherShouldUploadItems: HashMap<Int, ArrayList<Any>> = HashMap()
            // 上传到服务器后需要修改上传状态的数据
            val allUploadedItems: ArrayList<HealthEntity> = ArrayList()

            // 2. 按天去分组数据
            val allDaySet: LinkedHashMap<Long, ArrayList<HealthEntity>> = LinkedHashMap()
            // Buckets every pending row by a day key in seconds, so each day is summarized and
            // uploaded once per pass.
            list.forEach {
                // 睡眠数据 以中午 12 点到下一天中午 12 点为一天的时间
                val dayKey: Long = if (dataType == 10005) {
                    // Sleep rows before noon belong to the day they fall on, and rows from noon
                    // onward are keyed to the next day. For example, 22:00 and 07:00 of the
                    // following morning share one key, the start of that morning's day, so one
                    // night stays in one bucket.
                    if (DateUtil.getHour(it.time) < 12) {
                        DateUtil.getDayStartTime(it.time)
                    } else {
                        // 按天 时间戳排序 需要的是下一天的时间戳 所以需要在原时间戳的上面加一天
                        val dayMilliTime =
                            DateUtil.addDay(DateUtil.getDayStartTime(it.time) * 1000, 1)// 毫秒
                        // DateUtil.addDay works in milliseconds, so the day start is scaled up by
                        // 1000 before adding and scaled back to seconds here.
                        dayMilliTime / 1000 // 秒
                    }
                } else {
                    DateUtil.getDayStartTime(it.time)
                }
                // The LinkedHashMap keeps the keys in the order they first appear in the query
                // result, and days are processed in that order.
                allDaySet.getOrPut(dayKey) { ArrayList() }.add(it)
            }

            // 3. 判断当天，是否上传服务器或者OSS 或者 都上传了
            allDaySet.entries.filter { entries ->
                // 找到还没有该上传标识的数据 (uploadTypeArray() 中的一个)
                val unsent = entries.value.find { (it.syncState and syncState) != syncState }
                // Keeps a day if at least one of its rows lacks the bit of the current pass. A day
                // whose rows all carry the bit produces no upload.
                unsent != null
            }.forEach { allData ->
                val currentTimeStamp = allData.key
                // Both bounds are overwritten by the when below; 0 is only an initial value.
                var dayStartTimeStamp = 0L// 设置当天开始的 时间
                var dayEndTimeStamp = 0L// 设置当天结束的时间

                // 根据不同的数据得到不同的时间戳，可能为开始时间和结束时间
                when (dataType) {
                    10005 -> {
                        // The sleep key is already a day start, so the window runs from noon of
                        // the previous day to noon of the key's day. With the key at midnight of
                        // day D, the window covers noon D-1 to noon D, which is 43200 seconds on
                        // each side.
                        dayStartTimeStamp = DateUtil.getDayStartTime(currentTimeStamp) - 43200 // 中午12点
                        dayEndTimeStamp = DateUtil.getDayStartTime(currentTimeStamp) + 43200 // 中午12点
                    }

                    else -> {
                        dayStartTimeStamp = DateUtil.getDayStartTime(currentTimeStamp)
                        // Non-sleep types use the whole calendar day containing the key.
                        dayEndTimeStamp = DateUtil.getDayEndTime(currentTimeStamp)
                    }
                }

                // 数据分类转换
                val type = when (dataType) {
                    // Rows of 10008 are read and stored under 10001, and 10010 under 10000. The
                    // day query and the OSS folder therefore use the mapped type, while summaries
                    // and endpoints still use dataType.
                    10008 -> 10001
                    10010 -> 10000
                    else -> dataType
                }

                // 判断，如果本地OSS文件没有下载过则下载OSS文件，然后保存到本地数据库
                val ossFilePath =
                    AppPath.getAppCache() + OssManager.typeToOssFolder(type) + UserDao.getUid() + "-" + currentTimeStamp + ".json"
                // The local JSON at this path is the same file uploadToOss writes, so its presence
                // means this day was already uploaded or downloaded on this device. Otherwise the
                // day's OSS file is fetched first and its rows are saved locally. This must happen
                // before the day query below, so that the summary and the re-uploaded file cover
                // the full day rather than only the new rows.
                if (!File(ossFilePath).exists()) {
                    LogUtils.i(TAG, "startDownload oss file Path = $ossFilePath")
                    val list =
                        HealthDownloadManager.startOssDownload(type, currentTimeStamp)
                    if (list.isNotEmpty()) {
                        HealthDataDaoManager.saveHealthData(*list.toTypedArray())
                    }
                }

                // 4、获取当天的所有数据 包含 已上传的 和 未上传的
                val allDataList = HealthDataDaoManager.queryHealthData(
                    type,
                    dayStartTimeStamp,
                    dayEndTimeStamp,
                    null,
                    true,
                    0
                )

                // 5 : 判断是否服务器或者OSS 是否上传成功了
                if (syncState == 2/*服务器数据是否上传成功了*/) {
                    // Collects the day's rows that still lack the server bit, and for sleep only
                    // the rows from connectMac. These rows accumulate across all days of this pass
                    // and get bit 2 together in uploadToServer if the batch succeeds.
                    allUploadedItems.addAll(allDataList.filterNot {
                        (it.syncState and 2) == 2 || (dataType == 10005 && it.mac != connectMac)// 没有上传到服务器
                    })
                    // The summary is built from the whole day, including rows already synced,
                    // because the server receives a daily aggregate rather than individual rows.
                    val uploadServerCurrentShouldData =
                        covertServerData(dataType, connectMac, allDataList)
                    // 上传服务器数据
                    val uploadServerShouldItem = doAsyncServer(
                        currentTimeStamp,
                        uploadServerCurrentShouldData,
                        dataType
                    )
                    // A null result means the day had no usable data, such as an empty list or
                    // zero steps, and adds nothing to the batch.
                    uploadServerShouldItem?.let {
                        allShouldUploadItems.add(it)
                    }

                    // 总步数上传，除了自己还有其他类型
                    if (dataType == 10000) {
                        // The same processed step list also feeds four further summary types. Each
                        // result is grouped per type in allOtherShouldUploadItems and later posted
                        // without changing any row's sync state.
                        listOf(
                            10010,
                            20014,
                            20013,
                            20016,
                        ).forEach { otherDataType ->
                            // 上传其他类型的数据，如果存在的话
                            val uploadOtherShouldItem = doAsyncServer(
                                currentTimeStamp,
                                uploadServerCurrentShouldData,
                                otherDataType
                            )
                            uploadOtherShouldItem?.let {
                                val uploadOtherShouldItemList =
                                    allOtherShouldUploadItems[otherDataType]
                                if (uploadOtherShouldItemList == null) {
                                    val arrayList = arrayListOf<Any>(it)
                                    allOtherShouldUploadItems[otherDataType] = arrayList
                                } else {
                                    uploadOtherShouldItemList.add(it)
                                }
                            }
                        }
                    }

                    // 心率数据同时上传呼吸数据
                    if (dataType == 10001) {
                        // The heart-rate day rows are reused for 10008; doAsyncServer converts
                        // each value with HealthUtils.getBreathe before aggregating.
                        val uploadBreatheItem = doAsyncServer(
                            currentTimeStamp,
                            uploadServerCurrentShouldData,
                            10008
                        )
                        uploadBreatheItem?.let {
                            val uploadBreatheItemList = allOtherShouldUploadItems[10008]
                            if (uploadBreatheItemList == null) {
                                val arrayList = arrayListOf<Any>(it)
                                allOtherShouldUploadItems[10008] = arrayList
                            } else {
                                uploadBreatheItemList.add(it)
                            }
                        }
                    }
                } else {/*OSS数据是否上传成功了*/
                    // OSS上传前的判断，运动步数和卡路里进行特殊计算处理
                    val ossDaoList = allDataList.filterNot {
                        (it.syncState and 1) == 1
                    }.toMutableList()
                    // ossDaoList holds only the rows lacking the OSS bit, and these are the ones
                    // flagged after success. allDataList, the full day, is what gets serialized,
                    // so the uploaded file replaces the day's file with complete content rather
                    // than appending new rows.
                    dealOssUpload(
                        currentTimeStamp,
                        allDataList,
                        dataType,
                        ossDaoList
                    )
                }
            }

            // 6 : 上传到服务器
            if (allShouldUploadItems.isNotEmpty()) {
                // One request carries the summaries of every pending day for this type. On
                // success, every row collected in allUploadedItems across those days is flagged.
                uploadToServer(dataType, allShouldUploadItems, allUploadedItems)
            }

            // 上传其他类型到服务器，只上传即可
            allOtherShouldUploadItems.forEach {
                // The empty state list means these extra types never flag rows, even when their
                // upload succeeds.
                uploadToServer(it.key, it.value, ArrayList())
            }

        }
    }

    /**
     * OSS数据上传处理，运动步数和卡路里进行特殊计算处理
     * @param currentTimeStamp 当前时间戳
     * @param allDataList 单天所有的数据
     * @param dataType 数据类型
     * @param ossDaoList 需要上传的数据
     */
    private fun dealOssUpload(
        currentTimeStamp: Long,
        allDataList: MutableList<HealthEntity>,
        dataType: Int,
        ossDaoList: MutableList<HealthEntity>
    ) {
        // For 10000 and 10010 the raw day rows are replaced in place by StepHandler's computed
        // list before serialization. ossDaoList is a separate list, so the flags still go onto the
        // raw database rows.
        if (dataType == 10000 || dataType == 10010) {
            // 对步数数据计算处理的相关逻辑
            val calculateStepData =
                StepHandler.handlerCalculateStepData(allDataList)
            allDataList.clear()
            allDataList.addAll(calculateStepData)
        }
        // 进行OSS存储和上传
        doAsyncOss(currentTimeStamp, allDataList, dataType, ossDaoList)
    }

    /**
     * 自己处理Server的数据
     */
    private fun covertServerData(
        dataType: Int, connectMac: String?, allDataList: List<HealthEntity>
    ): List<HealthEntity> {
        // Returns a new list and never modifies the input. The result is the day data that
        // doAsyncServer aggregates.
        val data = ArrayList<HealthEntity>()
        when (dataType) {
            // Steps go through the same StepHandler calculation used for OSS, so the server total
            // and the OSS file derive from the same processed rows.
            10000 -> {
                val calculateStepData =
                    StepHandler.handlerCalculateStepData(allDataList)
                data.addAll(calculateStepData)
            }

            // Keeps only rows recorded by connectMac. If connectMac is null, only rows whose mac
            // is also null remain, and an empty result makes doAsyncServer return null.
            10005 -> {
                allDataList.forEach {
                    if (it.mac == connectMac) {
                        data.add(it)
                    }
                }
            }

            else -> data.addAll(allDataList)
        }
        return data
    }


    /**
     * 上传OSS
     *
     * @param startTime 开始时间 - 开始时间戳
     * @param dataList 需要序列化的数据，例如 HealthOssUploadBean.BloodPressure(it)
     * @param dataType 数据类型
     * @param ossDaoList 带有上传状态的数据库 bean,用来上传完成之后 修改上传状态
     */
    private fun doAsyncOss(
        startTime: Long,
        dataList: List<HealthEntity>,
        dataType: Int,
        ossDaoList: List<HealthEntity>
    ) {
        // Nothing is written or uploaded for an empty day, and the OSS bits of ossDaoList stay
        // unset.
        if (dataList.isEmpty()) {
            LogUtils.e(TAG, "OSS:$dataType 没有需要上传的数据")
            return
        }
        LogUtils.d(TAG, "OSS:$dataType data = $dataList")
        val serialList = ArrayList<Any>()
        try {
            dataList.forEach {
                // Each row is wrapped in the serializable bean of its type. Types with no branch
                // here, such as 10010, add nothing, so serialList stays empty and no OSS file is
                // written for them.
                when (dataType) {
                    10000 -> serialList.add(HealthOssUploadBean.Step(it))

                    10001 -> serialList.add(HealthOssUploadBean.Heart(it))

                    10002 -> serialList.add(
                        HealthOssUploadBean.BloodPressure(it)
                    )

                    10003 -> serialList.add(
                        HealthOssUploadBean.BloodOxygen(it)
                    )

                    10004 -> serialList.add(
                        HealthOssUploadBean.BloodGlucose(it)
                    )

                    10005 -> serialList.add(HealthOssUploadBean.Sleep(it))

                    10006 -> serialList.add(HealthOssUploadBean.Fatigue(it))

                    10007 -> serialList.add(
                        HealthOssUploadBean.Temperature(it)
                    )

                    10011 -> serialList.add(HealthOssUploadBean.Weight(it))

                    // Both 10012 and 10013 are serialized with the HeartWarning form.
                    10012,
                    10013 -> serialList.add(
                        HealthOssUploadBean.HeartWarning(it)
                    )

                    10009 -> serialList.add(
                        HealthOssUploadBean.Immunity(it)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The local file and the upload happen only when at least one row was wrapped.
        if (serialList.size > 0) {
            // 保存到OSS
            uploadToOss(dataType, serialList, startTime, ossDaoList)
        }
    }

    /**
     * 上传服务器
     * @param startTime 当前时间 - 开始时间戳
     * @param originalDataList 每天的 原始数据
     * @param dataType 数据类型
     */
    private suspend fun doAsyncServer(
        startTime: Long,
        originalDataList: List<HealthEntity>,
        dataType: Int
    ): Any? {
        // Every branch below reads originalDataList[0], so this early return is what keeps those
        // reads in range.
        if (originalDataList.isEmpty()) {
            LogUtils.e(TAG, "Server:$dataType 没有需要上传的数据")
            return null
        }
        LogUtils.e(TAG, "Server:$dataType 有数据需要上传")
        return when (dataType) {
            // Rows are grouped by hour, the largest value_step_shallow within each hour is taken,
            // and these hourly maxima are summed. For example, hour 9 with readings 120 and 300
            // plus hour 10 with 50 gives 300 + 50 = 350 steps.
            10000, 10010 -> {
                // 今日步数，千米
                var step = 0
                originalDataList.groupBy { DateUtil.getHour(it.time) }.forEach {// 时间排序
                    // 当前时间的数据步数
                    step += it.value.maxOf { healthData ->
                        // 找到最大的步数
                        HealthDataDaoManager.getValue(healthData, "value_step_shallow")
                    }
                }
                // With zero steps no summary is returned, so a day with only empty step rows is
                // not posted. For 10010, the Met value is the step total divided by 93.34 and
                // truncated, so 9334 steps give 100.
                if (step > 0) {
                    if (dataType == 10000) {
                        // 每天开始的时间
                        val dayStart = DateUtil.getDayStartTime(startTime)
                        // 每天结束的时间
                        val dayEnd = DateUtil.getDayEndTime(startTime)
                        // Builds a SportConfig with an empty list and the day's bounds, and
                        // HiDataManager totals the exercise seconds for that day.
                        val sportConfig = SportConfig.Builder(
                            listOf(),
                            dayStart,
                            dayEnd
                        ).build()
                        // 获取当天的运动时长
                        val totalSeconds: Long =
                            HiDataManager.queryAllSportCount(sportConfig)
                        // The date field is startTime rendered as yyyyMMdd and parsed to a number.
                        // The goal share is truncated and capped at 100, so 6500 of 10000 gives 65
                        // and 12000 gives 100. A goal of 0 makes the float division infinite, and
                        // the cap turns that into 100 as well.
                        HealthDataCounter.Step(
                            originalDataList[0].time,
                            DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong(),
                            (HealthUtils.getMoveDistance(step)),// 换算成里程 千米
                            HealthUtils.getKcal(step).roundToInt(),// 卡路里
                            step,
                            if (((step * 1f / UserDao.getUser().goalNum) * 100).toInt() > 100) 100
                            else ((step * 1f / UserDao.getUser().goalNum) * 100).toInt(),// 步数目标 百分比
                            totalSeconds.toInt()// 运动时长
                        )
                    } else {
                        // 千卡 MET
                        HealthDataCounter.Met(
                            originalDataList[0].time, DateUtil.toString(
                                startTime * 1000, "yyyyMMdd"
                            ).toLong(), (step / 93.34F).toInt(), 0
                        )
                    }
                } else null
            }

            // Converts each value, with 10008 passed through HealthUtils.getBreathe, then reports
            // the truncated average, maximum, minimum and the first row's value. For example, 60,
            // 72 and 81 give an average of 71, a maximum of 81 and a minimum of 60. The
            // WakeUploadHandler calls add abnormal counts, with the day-type counter called for
            // kinds 1 and 2.
            10006,// 压力
            10003,// 血氧
            10008,// 呼吸
            10009,// 免疫
            10001 -> {
                val allData: List<Int> = originalDataList.map {
                    if (dataType == 10008) {
                        HealthUtils.getBreathe(HealthDataDaoManager.getValue(it))
                    } else {
                        HealthDataDaoManager.getValue(it)
                    }
                }
                val max = allData.maxOrNull() ?: 0
                val min = allData.minOrNull() ?: 0
                HealthDataCounter.HealthCommon(
                    originalDataList[0].time,
                    allData.average().toInt(),
                    DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong(),
                    max,// 最大值
                    min,// 最小值
                    if (dataType != 10008) {
                        // The first row's value is converted with getBreathe only for 10008,
                        // matching the conversion used for allData.
                        HealthDataDaoManager.getValue(originalDataList[0])
                    } else {// 原始值数据
                        HealthUtils.getBreathe(
                            HealthDataDaoManager.getValue(
                                originalDataList[0]
                            )
                        )
                    },
                    WakeUploadHandler.getOtherAbnormal(originalDataList, dataType),
                    WakeUploadHandler.getHeartRateDayTypeUnusualNum(
                        1,
                        dataType,
                        originalDataList
                    ),
                    WakeUploadHandler.getHeartRateDayTypeUnusualNum(
                        2,
                        dataType,
                        originalDataList
                    )
                )
            }

            10002 -> {
                // allDiastolic holds value_diastolic and allSystolic holds value_systolic. Both are
                // averaged and truncated.
                val allDiastolic: List<Int> = originalDataList.map {
                    HealthDataDaoManager.getValue(it, "value_diastolic")
                }
                val allSystolic: List<Int> = originalDataList.map {
                    HealthDataDaoManager.getValue(it, "value_systolic")
                }
                // The pulse average counts only positive readings, so rows without a pulse do not
                // pull it down. Readings 70, 0 and 76 give (70 + 76) / 2 = 73 after formatNumber
                // rounds to 0 decimals; with no positive reading the pulse stays 0.
                var pulseSum = 0f
                var pulseCount = 0
                originalDataList.forEach {
                    val value = HealthDataDaoManager.getValue(it, "value_pulse")
                    if (value > 0) {
                        pulseCount++
                        pulseSum += value
                    }
                }
                var pulse = 0
                if (pulseCount > 0) {
                    pulse = NumberUtils.formatNumber(
                        pulseSum / pulseCount,
                        0
                    ).toInt()
                }
                HealthDataCounter.BloodPressure(
                    originalDataList[0].time,
                    allDiastolic.average().toInt(), // 均值
                    allSystolic.average().toInt(),// 均值
                    DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong(),
                    HealthDataDaoManager.getValue(originalDataList[0], "value_diastolic"),
                    HealthDataDaoManager.getValue(originalDataList[0], "value_systolic"),
                    WakeUploadHandler.getOtherAbnormal(originalDataList, dataType),
                    pulse
                )
            }

            10004 -> {
                // The minimum and maximum readings also record the meal-time type of the row that
                // set them; on ties, the earlier row wins.
                var maxGlucose = Double.MIN_VALUE
                var minGlucose = Double.MAX_VALUE
                var maxGlucoseTimeType = 1
                var minGlucoseTimeType = 1
                var sumValue = 0.0
                var beforeBreakfastValue = 0
                var afterBreakfastValue = 0
                var luncheonValue = 0
                var suppertimeValue = 0

                originalDataList.forEach {
                    val value = HealthDataDaoManager.getValueF(it)
                    val glucoseType =
                        HealthDataDaoManager.getValue(it, "value_bs_time_type").let {
                            // 未设置时间类型时按 1 处理
                            if (it == 0) {
                                1
                            } else it
                        }
                    if (value < minGlucose) {
                        minGlucose = value
                        minGlucoseTimeType = glucoseType
                    }
                    if (value > maxGlucose) {
                        maxGlucose = value
                        maxGlucoseTimeType = glucoseType
                    }
                    sumValue += value
                    // A reading is counted in a meal bucket only when WakeUploadHandler flags it
                    // for its time type. Types 3, 5 and 7 share the lunch bucket, and 4 and 6
                    // share the supper bucket. Any other type still counts toward the sum and the
                    // extremes but lands in no bucket.
                    when (glucoseType) {
                        1 -> {
                            if (WakeUploadHandler.getGlucoseDayTypeUnusualNum(glucoseType, value))
                                beforeBreakfastValue++
                        }
                        2 -> {
                            if (WakeUploadHandler.getGlucoseDayTypeUnusualNum(glucoseType, value))
                                afterBreakfastValue++
                        }
                        3, 5, 7 -> {
                            if (WakeUploadHandler.getGlucoseDayTypeUnusualNum(glucoseType, value))
                                luncheonValue++
                        }
                        4, 6 -> {
                            if (WakeUploadHandler.getGlucoseDayTypeUnusualNum(glucoseType, value))
                                suppertimeValue++
                        }
                    }
                }
                // The average divides by the number of rows, including rows with no bucket.
                HealthDataCounter.BloodGlucose(
                    originalDataList[0].time,
                    (sumValue / originalDataList.size).toFloat(),
                    DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong(),
                    maxGlucose.toFloat(),
                    minGlucose.toFloat(),
                    HealthDataDaoManager.getValueF(originalDataList[0]).toFloat(),
                    WakeUploadHandler.getOtherAbnormal(originalDataList, dataType),
                    minGlucoseTimeType,
                    maxGlucoseTimeType,
                    luncheonValue,
                    suppertimeValue,
                    afterBreakfastValue,
                    beforeBreakfastValue
                )
            }

            // Rows are sorted by time before SleepHandler groups them, so grouping does not depend
            // on the query order.
            10005 -> {
                val sleepList = originalDataList.sortedBy { it.time }
                // 睡眠数据分组 拿到分组的夜间数据
                val groupData =
                    SleepHandler.handlerSleepGroupData(sleepList, false)
                var deep = 0// 深睡时长
                var light = 0// 浅睡时长
                var dawn = 0// 黎明时长
                // Durations are summed per sleep type: 2 goes to deep, 1 to light, and every other
                // type to dawn. The reported total below is deep plus light only.
                groupData.forEach {
                    when (HealthDataDaoManager.getValue(it, "value_sleep_type")) {
                        2 -> {
                            deep += HealthDataDaoManager.getValue(it, "value_duration")
                        }

                        1 -> {
                            light += HealthDataDaoManager.getValue(it, "value_duration")
                        }

                        else -> {
                            dawn += HealthDataDaoManager.getValue(it, "value_duration")
                        }
                    }
                }
                // The date anchor comes from the last element of originalDataList as passed in,
                // not from the sorted sleepList.
                val lastData = originalDataList[originalDataList.size - 1]
                val sleepTime = lastData.time
                val hour = DateUtil.getHour(sleepTime)

                // A last row between 0:00 and 12:59 is moved back one day and keeps its clock
                // time, so a night ending at 07:10 is dated by the evening it began. A last row
                // from 13:00 onward keeps its own day.
                val sleepDayTimeStamp: Long = if (hour in 0..12) {// 中午12点之前的数据算前一天
                    // 减一天
                    DateUtil.addDay(sleepTime * 1000, -1) / 1000
                } else {// 比12点大的时间，一般是前一天的
                    sleepTime
                }

                HealthDataCounter.Sleep(
                    sleepDayTimeStamp,
                    dawn,
                    DateUtil.toString(sleepDayTimeStamp * 1000, "yyyyMMdd").toLong(),
                    deep,
                    light,
                    deep + light
                )
            }

            // Same aggregate as the integer branch, but with float values read through getValueF
            // and no day-type counts.
            10007 -> {
                val allData = originalDataList.map {
                    HealthDataDaoManager.getValueF(it)
                }
                val max = allData.maxOrNull() ?: 0.0
                val min = allData.minOrNull() ?: 0.0
                HealthDataCounter.HealthCommonFloat(
                    originalDataList[0].time,
                    allData.average().toFloat(),
                    DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong(),
                    max.toFloat(),
                    min.toFloat(),
                    HealthDataDaoManager.getValueF(originalDataList[0]).toFloat(),
                    WakeUploadHandler.getOtherAbnormal(originalDataList, dataType)
                )
            }

            // Only the first row's weight value and uid are sent. uploadToServer later uses the
            // appTime of this summary to decide which rows to flag.
            10011 -> {
                HealthDataCounter.Weight(
                    originalDataList[0].time,
                    DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong(),
                    originalDataList[0].uid,
                    HealthDataDaoManager.getValueF(originalDataList[0])
                )
            }

            // Sums the hourly maxima of value_is_activity_finish, then takes the percentage of the
            // active target, clamped to 0..100. For example, 1800 seconds against a target of 3600
            // gives 50.
            20013 -> {
                var activeSeconds = 0
                originalDataList.groupByTo(LinkedHashMap()) {
                    DateUtil.getHour(it.time)
                }.forEach {// 时间排序
                    activeSeconds += it.value.maxOf { healthData ->
                        HealthDataDaoManager.getValue(healthData, "value_is_activity_finish")
                    }
                }

                HealthDataCounter.ActiveTime(
                    activeSeconds,// 运动是否达标时间，0代表未达标，正值代表达标时间 秒
                    originalDataList[0].time,
                    DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong(),
                    (activeSeconds * 1f / RainbowTargetManager.getTarget().active * 100).toInt().let {
                        if (it > 100) 100 else if (it < 0) 0 else it
                    }
                )
            }

            // Each strength total is the sum of hourly maxima, computed in a separate grouping
            // pass per field. The run, walk, cycle and train shares are percentages of total and
            // the goal share is a percentage of the strength target, all clamped to 0..100. For
            // example, total 200 with run 50 gives a run share of 25.
            20014 -> {
                var total = 0
                var runTotal = 0
                var walkTotal = 0
                var cycleTotal = 0
                var trainTotal = 0

                originalDataList.groupByTo(LinkedHashMap()) {
                    DateUtil.getHour(it.time)
                }.forEach {// 时间排序
                    total += it.value.maxOf { healthData ->
                        HealthDataDaoManager.getValue(healthData, "value_total_strength")
                    }
                }
                originalDataList.groupByTo(LinkedHashMap()) {
                    DateUtil.getHour(it.time)
                }.forEach {// 时间排序
                    runTotal += it.value.maxOf { healthData ->
                        HealthDataDaoManager.getValue(healthData, "value_run_strength")
                    }
                }
                originalDataList.groupByTo(LinkedHashMap()) {
                    DateUtil.getHour(it.time)
                }.forEach {// 时间排序
                    walkTotal += it.value.maxOf { healthData ->
                        HealthDataDaoManager.getValue(healthData, "value_walk_strength")
                    }
                }
                originalDataList.groupByTo(LinkedHashMap()) {
                    DateUtil.getHour(it.time)
                }.forEach {// 时间排序
                    cycleTotal += it.value.maxOf { healthData ->
                        HealthDataDaoManager.getValue(healthData, "value_cycle_strength")
                    }
                }
                originalDataList.groupByTo(LinkedHashMap()) {
                    DateUtil.getHour(it.time)
                }.forEach {// 时间排序
                    trainTotal += it.value.maxOf { healthData ->
                        HealthDataDaoManager.getValue(healthData, "value_train_strength")
                    }
                }

                HealthDataCounter.ActiveStrength(
                    originalDataList[0].time,
                    DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong(),
                    (cycleTotal * 1.0f / total * 100).toInt().let {
                        if (it > 100) 100 else if (it < 0) 0 else it
                    },
                    (trainTotal * 1.0f / total * 100).toInt().let {
                        if (it > 100) 100 else if (it < 0) 0 else it
                    },
                    (total * 1.0f / RainbowTargetManager.getTarget().strength * 100).toInt().let {
                        if (it > 100) 100 else if (it < 0) 0 else it
                    },

                    total,
                    (runTotal * 1.0f / total * 100).toInt().let {
                        if (it > 100) 100 else if (it < 0) 0 else it
                    },
                    (walkTotal * 1.0f / total * 100).toInt().let {
                        if (it > 100) 100 else if (it < 0) 0 else it
                    },
                )
            }

            // Uses the same hourly-maximum sum as the 10000 branch, but returns a
            // BasicRequest.SaveStep. Its uid is 0 when UserDao has an empty uid, and its date is
            // the yyyyMMdd value as an Int; zero steps give null.
            20015 -> {
                var steps = 0
                originalDataList.groupByTo(LinkedHashMap()) {
                    DateUtil.getHour(it.time)
                }.forEach {// 时间排序
                    steps += it.value.maxOf { healthData ->
                        HealthDataDaoManager.getValue(healthData, "value_step_shallow")
                    }
                }
                if (steps > 0) {
                    BasicRequest.SaveStep(
                        if (TextUtils.isEmpty(UserDao.getUid())) 0 else UserDao.getUid().toInt(),
                        steps,
                        DateUtil.toString(startTime * 1000, "yyyyMMdd").toInt()
                    )
                } else null
            }

            // Mirrors the 20014 branch with the calorie fields. Every share is a percentage of
            // total clamped to 0..100, and the goal share uses the kcal target.
            20016 -> {
                var total = 0
                var runTotal = 0
                var walkTotal = 0
                var cycleTotal = 0
                var trainTotal = 0

                originalDataList.groupByTo(LinkedHashMap()) {
                    DateUtil.getHour(it.time)
                }.forEach {// 时间排序
                    total += it.value.maxOf { healthData ->
                        // 运动总卡路里
                        HealthDataDaoManager.getValue(healthData, "value_total_kcal")
                    }
                }
                originalDataList.groupByTo(LinkedHashMap()) {
                    DateUtil.getHour(it.time)
                }.forEach {// 时间排序
                    runTotal += it.value.maxOf { healthData ->
                        HealthDataDaoManager.getValue(healthData, "value_run_kcal")
                    }
                }
                originalDataList.groupByTo(LinkedHashMap()) {
                    DateUtil.getHour(it.time)
                }.forEach {// 时间排序
                    walkTotal += it.value.maxOf { healthData ->
                        HealthDataDaoManager.getValue(healthData, "value_walk_kcal")
                    }
                }
                originalDataList.groupByTo(LinkedHashMap()) {
                    DateUtil.getHour(it.time)
                }.forEach {// 时间排序
                    cycleTotal += it.value.maxOf { healthData ->
                        HealthDataDaoManager.getValue(healthData, "value_cycle_kcal")
                    }
                }
                originalDataList.groupByTo(LinkedHashMap()) {
                    DateUtil.getHour(it.time)
                }.forEach {// 时间排序
                    trainTotal += it.value.maxOf { healthData ->
                        HealthDataDaoManager.getValue(healthData, "value_train_kcal")
                    }
                }

                HealthDataCounter.ActiveHeat(
                    originalDataList[0].time,
                    DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong(),
                    (cycleTotal * 1.0f / total * 100).toInt().let {
                        if (it > 100) 100 else if (it < 0) 0 else it
                    },
                    (trainTotal * 1.0f / total * 100).toInt().let {
                        if (it > 100) 100 else if (it < 0) 0 else it
                    },
                    (total * 1.0f / RainbowTargetManager.getTarget().kcal * 100).toInt().let {
                        if (it > 100) 100 else if (it < 0) 0 else it
                    },
                    total,
                    (runTotal * 1.0f / total * 100).toInt().let {
                        if (it > 100) 100 else if (it < 0) 0 else it
                    },
                    (walkTotal * 1.0f / total * 100).toInt().let {
                        if (it > 100) 100 else if (it < 0) 0 else it
                    },
                )
            }

            else -> null
        }
    }


    /**
     * 保存不同类型的OSS数据到本地并上传OSS
     */
    private fun uploadToOss(
        dataType: Int,
        dataArray: List<Any>,
        putTime: Long,
        uploadSqlStateData: List<HealthEntity>
    ) {
        // 保存的本地文件 - 根据 uid 获取当前的时间戳
        if (dataArray.isNotEmpty()) {
            // Same path that sortListHealthData checks before downloading, so writing this file
            // also marks the day as present locally. The file is written before the upload is
            // attempted.
            val path =
                AppPath.getAppCache() + OssManager.typeToOssFolder(dataType) + UserDao.getUid() + "-" + putTime + ".json"
            FileUtils.saveFile(
                Gson().toJson(dataArray), path, false
            )
            // The remote object name is the OSS folder, then '/', then uid-timestamp.json, with
            // the day key in seconds as the timestamp.
            val fileName =
                OssManager.typeToOssFolder(dataType) + "/" + UserDao.getUid() + "-" + putTime + ".json"
            // The boolean result decides whether rows are flagged. After a failure the local file
            // stays, so the next pass skips the download but retries the upload, because the rows
            // still lack bit 1.
            val isUpload = OssManager.uploadOssFile(fileName, path)
            LogUtils.e(TAG, "OSS isUpload：" + dataType + " 上传" + isUpload + " " + fileName)
            // Only rows from ossDaoList get the OSS bit OR-ed in; the server bit is kept as it
            // was.
            if (isUpload) {// 上传成功
                uploadSqlStateData.forEach { bean ->
                    bean.syncState = (bean.syncState or 1)
                }
                // 保存到数据表 - 根据状态
                HealthDataDaoManager.saveHealthDataSync(*uploadSqlStateData.toTypedArray())
            }
        }
    }

    /**
     * 上传服务器
     */
    private suspend fun uploadToServer(
        dataType: Int,
        dataArray: List<Any>,
        uploadSqlStateData: List<HealthEntity>
    ) {
        // Both callers pass only non-empty lists, so this return only covers direct misuse.
        if (dataArray.isEmpty()) {
            LogUtils.e(TAG, "Server:$dataType 没有需要上传的数据")
            return
        }
        LogUtils.d(TAG, "Server:$dataType data = $dataArray")
        LogUtils.i(
            TAG, "Server $dataType 上传开始: " + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss:SSS"))
        )
        // Weight summaries are posted one request per item. A failed item is skipped with
        // return@forEach and the loop moves to the next item, while an exception stops the rest of
        // the loop.
        if (dataType == 10011) {//体重单独处理
            try {
                dataArray.forEach {
                    val uploadWeightData =
                        RetrofitManager.getInstance().apiHealth.uploadWeightData(it)
                    // The weight endpoint is called without the try below, so only this block's
                    // own catch handles its exceptions.
                    if (!uploadWeightData.isSuccess) return@forEach
                    LogUtils.e(TAG, "$dataType uploadServerSuccess")
                    // 更改sql数据库中的上传状态
                    (it as HealthDataCounter.Weight).let { weightData ->
                        // 查询当前上传时间这一天内的所有数据上传结果
                        val currentDayStartTime = DateUtil.getDayStartTime(weightData.appTime)//每天开始的时间
                        // A successful weight summary flags the rows whose time falls in the same
                        // calendar day as its appTime. Rows from days whose request failed keep
                        // lacking bit 2.
                        val currentDayEndTime = DateUtil.getDayEndTime(weightData.appTime)//每天结束的时间
                        uploadSqlStateData.filter { healthData ->
                            healthData.time in
                                    currentDayStartTime..currentDayEndTime
                        }.onEach { bean ->
                            bean.syncState = (bean.syncState or 2)
                        }.let { uploadData ->
                            // 保存到数据表 - 根据状态
                            HealthDataDaoManager.saveHealthDataSync(*uploadData.toTypedArray())
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        // 同步
        val uploadResult: BaseResult<*>? = try {
            // Picks the endpoint by type and sends the whole batch in one call. Types with no
            // branch here, such as 20013, 20014 and 20016, give null, so no request is made and
            // the method ends without logging a result.
            when (dataType) {
                10000 -> RetrofitManager.getInstance().apiHealth.uploadStepData(
                    dataArray
                )

                10010 -> RetrofitManager.getInstance().apiHealth.uploadMetData(
                    dataArray
                )

                10001 -> RetrofitManager.getInstance().apiHealth.uploadHeartData(
                    dataArray
                )

                10002 -> RetrofitManager.getInstance().apiHealth.uploadBloodPressureData(
                    dataArray
                )

                10003 -> RetrofitManager.getInstance().apiHealth.uploadBloodOxygenData(
                    dataArray
                )

                10004 -> RetrofitManager.getInstance().apiHealth.uploadBloodGlucoseData(
                    dataArray
                )

                10005 -> RetrofitManager.getInstance().apiHealth.uploadSleepData(
                    dataArray
                )

                10006 -> RetrofitManager.getInstance().apiHealth.uploadStressData(
                    dataArray
                )

                10007 -> RetrofitManager.getInstance().apiHealth.uploadTemperatureData(
                    dataArray
                )

                10008 -> RetrofitManager.getInstance().apiHealth.uploadBreatheData(
                    dataArray
                )

                10009 -> RetrofitManager.getInstance().apiHealth.uploadImmunityData(
                    dataArray
                )

                else -> null
            }
        } catch (e: Exception) {
            // A thrown request error is treated like a missing result: no rows are flagged, and
            // the next pass sends the same days again.
            e.printStackTrace()
            null
        }
        uploadResult?.let {
            if (uploadResult.isSuccess) {
                LogUtils.e(TAG, "$dataType uploadServerSuccess")
                // 更改sql数据库中的上传状态
                if (dataType != 10008 &&
                    dataType != 10010 &&
                    dataType != 20014 &&
                    dataType != 20013 &&
                    dataType != 20016
                ) {
                    // Every row passed in gets the server bit OR-ed in and is saved, which is what
                    // stops sortListHealthData from selecting these days again in later server
                    // passes.
                    uploadSqlStateData.forEach { bean ->
                        bean.syncState = (bean.syncState or 2)
                    }
                    // 保存到数据表 - 根据状态
                    HealthDataDaoManager.saveHealthDataSync(
                        *uploadSqlStateData.toTypedArray()
                    )
                }
            } else {
                // On a reported failure the rows stay unflagged, so the next startUpload call
                // rebuilds and resends these days.
                LogUtils.e(TAG, "$dataType uploadSeverFail: " + uploadResult.msg)
            }
        }

    }
}
