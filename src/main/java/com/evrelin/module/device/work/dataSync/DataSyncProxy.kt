/*
 * Turns decoded wristband packets into stored health records. Each public handler reads the year
 * offset, month, day, hour and minute from entries 6 to 10 of the Int list and builds epoch
 * seconds with getTime. It then hands HealthData to HiDataManager.saveData; sport records are
 * uploaded instead. A measured heart rate can also trigger threshold alerts, a generated 10004
 * value from a query callback, and a pressure value derived from heart rate. The derived pressure
 * is written only for devices without native pressure support, while savePressure accepts only
 * devices that have it. Calls share no state beyond TAG and may come in any order.
 */
package com.evrelin.module.device.work.dataSync

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.TimeUtils
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.entity.sport.SportUploadRecordResponse
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceLocalSupports
import com.evrelin.common.storage.DeviceSettingDao
import com.evrelin.common.storage.UserDao
import com.evrelin.common.temp.BleUtil
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commponent.module.data.HealthConfig
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.commponent.module.data.SportData
import java.util.Calendar

/**
 * Holds no mutable state; the mac argument of each call selects the device name, settings and
 * support flags used for that packet.
 */
class DataSyncProxy {

    /**
     * Log tag used by every LogUtils call in the class.
     */
    private val TAG = "DataSyncMgr"

    // 运动模式
    fun saveSport(mac: String, value: ByteArray, datas: List<Int>) {
        // Reads entries up to 18 of datas and raw bytes 11 to 16 of value, where three 2-byte
        // counters are decoded by BleUtil; a shorter list throws IndexOutOfBoundsException.
        val type = datas[5]
        // The device sends the year as an offset from 2000, and any result after the current year
        // is clamped to it when the timestamp is built; an offset of 99 gives 2099, which is
        // replaced by the current year.
        val year = datas[6] + 2000
        val currYear = Calendar.getInstance()[Calendar.YEAR]
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        val minute = datas[10]
        // 年份不超过当前年
        val timestamp = getTime(if (year > currYear) currYear else year, month, day, hour, minute)
        val duration = BleUtil.bytesToInt(BleUtil.subBytes(value, 11, 2))
        val step = BleUtil.bytesToInt(BleUtil.subBytes(value, 13, 2))
        val kcal = BleUtil.bytesToInt(BleUtil.subBytes(value, 15, 2))

        // Distance arrives as two fields, the first counted in thousands and the second in tens,
        // so 3 and 45 give 3*1000 + 45*10 = 3450.
        val distance0 = datas[17]
        val distance1 = datas[18]
        // Heart rate is optional: a list of exactly 19 entries yields 0.
        val heart = if (datas.size > 19) datas[19] else 0
        var distance = distance0 * 1000 + distance1 * 10
        // 部分运动类型不记录距离
        if (type == 22 || type == 46 || type == 47) {
            distance = 0
        }
        LogUtils.i(
            TAG,
            "运动模式3.0    type = $type    timestamp = $timestamp    duration = $duration    step = $step    kcal = $kcal    distance = $distance  heart = $heart"
        )
        // A missing user or device record falls back to an empty uid or name instead of aborting
        // the record.
        val uid = UserDao.getUser()?.uid ?: ""

        val deviceName = DeviceDao.getDevice(mac)?.name ?: ""
        val item = SportData().create(
            uid,
            mac,
            type,
            timestamp,
            duration,
            step,
            kcal,
            distance,
            deviceName,
            heart
        )
        // Only a positive duration and a positive timestamp lead to an upload; the callback body
        // is empty, so the returned code and response are not acted on.
        if (duration > 0 && timestamp > 0) {
            HiDataManager.uploadSportData(item, object : BaseCallback<SportUploadRecordResponse>() {
                override fun callback(code: Int, data: SportUploadRecordResponse) {
                }
            })
        }
    }

    // 保存当前计步、卡路里、睡眠值
    fun saveCurrentStep(mac: String, datas: List<Int>) {
        // Indices up to 16 are read below; shorter packets are ignored without logging.
        if (datas.size < 17)
            return
        // The record is stamped with the start of the current hour on the phone clock, not with a
        // device time: minute and second are zeroed, and dividing by 1000 drops the leftover
        // milliseconds.
        val calendar = Calendar.getInstance()
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        val time = calendar.timeInMillis / 1000
        // Steps and calories are 24-bit big-endian values across three fields; 1, 2, 3 gives 65536
        // + 512 + 3 = 66051.
        val step = (datas[6] shl 16) + (datas[7] shl 8) + datas[8]
        val kacl = ((datas[9] shl 16) + (datas[10] shl 8) + datas[11])
        // Sleep fields are hour and minute pairs converted to milliseconds; 2 and 30 give 150 *
        // 60000 = 9,000,000. Even 255 and 255 give 933,300,000, which still fits in Int before
        // toLong.
        val shallowSleep =
            ((datas[12] * 60 + datas[13]) * 60 * 1000).toLong()
        val deepSleep = ((datas[14] * 60 + datas[15]) * 60 * 1000).toLong()
        // The sleep values and soberCount are only logged here; nothing below stores them.
        val soberCount = datas[16].toLong()
        LogUtils.i(
            TAG,
            "当前计步、卡路里、睡眠值:    step = $step    kacl = $kacl    shallowSleep = $shallowSleep    deepSleep = $deepSleep    sleepTime = ${shallowSleep + deepSleep}    soberCount = $soberCount  time：${
                TimeUtils.millis2String(
                    time * 1000
                )
            }"
        )
        // Only a positive step count is stored, with the calories, under code 10000.
        if (step > 0) {
            val deviceName = DeviceDao.getDevice(mac)?.name ?: ""
            // 整点计步保存
            HiDataManager.saveData(
                HealthData.createStep(
                    10000,
                    time,
                    mac,
                    deviceName,
                    step,
                    kacl
                )
            )
        }
    }

    // 保存睡眠数据
    fun saveSleep(mac: String, value: ByteArray, datas: List<Int>) {
        // Same year clamp as saveSport; the timestamp is built to minute precision from entries 6
        // to 10.
        var year = datas[6] + 2000
        val currYear = Calendar.getInstance()[Calendar.YEAR]
        if (year > currYear) {
            year = currYear
        }
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        val minute = datas[10]
        val sleepType = datas[11]
        // The duration comes from raw bytes 12 and 13 of value, not from datas.
        val sleepTime = BleUtil.bytesToInt(BleUtil.subBytes(value, 12, 2))
        val timestamp = getTime(year, month, day, hour, minute)
        LogUtils.i(
            TAG,
            "睡眠时间记录：sleepType:$sleepType  sleepDuration:$sleepTime    $year-$month-$day $hour:$minute"
        )
        // 保存睡眠数据
        if (sleepTime in 1..719) {
            // Reached only for durations 1 to 719 inclusive; 0 and anything from 720 up are logged
            // but dropped.
            val deviceName = DeviceDao.getDevice(mac)?.name ?: ""
            HiDataManager.saveData(
                HealthData.createSleep(
                    10005,
                    timestamp,
                    mac,
                    deviceName,
                    sleepType,
                    sleepTime
                )
            )
        }
    }


    // 计算整点测量数据 心率、血压、血氧、总步数、卡路里
    fun hourlyMeasure1(mac: String, datas: List<Int>) {
        // Indices up to 19 are read, so a list shorter than 20 entries throws
        // IndexOutOfBoundsException.
        var year = datas[6] + 2000
        val currYear = Calendar.getInstance()[Calendar.YEAR]
        if (year > currYear) {
            year = currYear
        }
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        // Same 24-bit decoding as saveCurrentStep, but here the hour comes from the device.
        val step = (datas[10] shl 16) + (datas[11] shl 8) + datas[12]
        val kcal = (datas[13] shl 16) + (datas[14] shl 8) + datas[15]
        val heartRate = datas[16] // 心率
        val oxygen = datas[17] // 血氧
        val high = datas[18] // 高压 收缩压
        val low = datas[19] // 低压 舒张压
        // Pressure is derived from heart rate in bands: above 139 it is 99, below 40 it is 0, 40
        // to 79 subtracts 30, and 80 to 139 subtracts 40. So 70 gives 40, 79 gives 49 and 80 gives
        // 40.
        val fatigue = when {
            heartRate > 139 -> 99
            heartRate < 40 -> 0
            heartRate <= 79 -> heartRate - 30
            else -> heartRate - 40
        }
        // Every reading except steps is stamped at minute 0 of the reported hour.
        val stepTime = getTime(year, month, day, hour, 0)
        LogUtils.i(
            TAG,
            "整点测量:    步数:$step    卡路里:$kcal    心率:$heartRate    血氧:$oxygen     收缩压$high" +
                    "舒张压$low    压力：$fatigue     $year-$month-$day $hour"
        )

        // Readings are collected here and saved in one batch at the end; each zero reading is
        // skipped on its own.
        val list = ArrayList<HealthData>()
        if (step > 0) {
            // 插入步数，时间记为上一个小时
            val stepTime = getTime(year, month, day, hour, 0)
            LogUtils.i(TAG, "--------------stepTime: $stepTime")
            // The step record is moved back through DateUtil.addHour with -1, while the other
            // readings keep stepTime.
            val previousHour = DateUtil.addHour(stepTime, -1)
            LogUtils.i(
                TAG,
                "整点测量步数格式化时间: ${DateUtil.toString(
                    previousHour * 1000,
                    "yyyy-MM-dd HH:mm:ss"
                )}"
            )
            val deviceName = DeviceDao.getDevice(mac)?.name ?: ""
            list.add(HealthData.createStep(10000, previousHour, mac, deviceName, step, kcal))
        }

        // A positive heart rate also runs the alert check and the 10004 generation with
        // fromHourTime true; both save on their own rather than through list.
        if (heartRate > 0) {
            list.add(HealthData.create(10001, stepTime, mac, heartRate))
            // 处理心率异常
            handlerHRAbnormal(mac, stepTime, heartRate)
            inertBs(stepTime, mac, true)
        }
        if (oxygen > 0) {
            // 血氧
            list.add(HealthData.create(10003, stepTime, mac, oxygen))
        }
        // Blood pressure needs both values positive; createBP takes low before high.
        if (high > 0 && low > 0) {
            // 血压
            list.add(HealthData.createBP(10002, stepTime, mac, low, high,0))
        }
        // 基于心率转换为压力
        fatigue?.apply {
            // The derived pressure is added only when the device lacks its own pressure support.
            // savePressure is the mirror case, so only one of the two paths stores pressure for a
            // given device.
            if (fatigue>0){
                if (!DeviceLocalSupports.isSupportPressure(mac)) {
                    list.add(HealthData.create(10006, stepTime, mac, fatigue))
                }
            }
        }

        // An empty batch skips the save call entirely.
        if (list.size > 0) {
            HiDataManager.saveData(list)
        }
    }

    // 计算整点测量数据 体温、免疫力
    fun hourlyMeasure2(mac: String, datas: List<Int>) {
        // Reads entries up to 12; a shorter list throws IndexOutOfBoundsException.
        var year = datas[6] + 2000
        val currYear = Calendar.getInstance()[Calendar.YEAR]
        if (year > currYear) {
            year = currYear
        }
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        // Immunity is capped at 100; 0 is not saved further down.
        var immunity = datas[10]
        if (immunity > 100)
            immunity = 100
        val temperatureInt = datas[11]
        val temperatureFloat = datas[12]

        LogUtils.i(
            TAG,
            "整点测量体温、免疫力:    免疫力:$immunity    体温整数:$temperatureInt    体温小数:$temperatureFloat" + "    $year-$month-$day $hour"
        )
        // Both readings share the start of the reported hour.
        var stepTime = getTime(year, month, day, hour, 0)
        // 体温由整数部分和小数部分拼接
        val temperature = "$temperatureInt.$temperatureFloat"
        // The parts are joined as text and then parsed: 36 and 5 give "36.5", which parses to
        // 36.5f.
        var temperatureFloat1 = temperature.toFloat()
        // Values of 50 or more are replaced by 36.5, and exactly 0.0 is not saved.
        if (temperatureFloat1 >= 50) {
            temperatureFloat1 = 36.5f
        }
        if (temperatureFloat1 != 0f) {
            HiDataManager.saveData(
                HealthData.create(
                    10007,
                    stepTime,
                    mac,
                    temperatureFloat1
                )
            )
        }
        // Temperature and immunity are saved independently, so either one can be stored without
        // the other.
        if (immunity != 0) {
            HiDataManager.saveData(HealthData.create(10009, stepTime, mac, immunity))
        }
    }

    // 心率 - 用户在手环点击测量返回来的数据
    fun saveMeasureHR(mac: String, datas: List<Int>) {
        var year = datas[6] + 2000
        val currYear = Calendar.getInstance()[Calendar.YEAR]
        if (year > currYear) {
            year = currYear
        }
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        val min = datas[10]
        // The timestamp keeps the device minute, unlike the hourly handlers.
        val timestamp = getTime(year, month, day, hour, min)

        val heartRate = datas[11]

        LogUtils.i(
            TAG,
            "心率 - 用户在手环点击测量返回来的数据" + ":$heartRate    $year-$month-$day $hour:$min"
        )
        // Order of effects for a nonzero rate: save the rate, check alert thresholds, generate a
        // 10004 value, then derive pressure. With fromHourTime false, the 10004 value is written
        // only when the minute is 0 or at least 50.
        if (heartRate != 0) {
            HiDataManager.saveData(HealthData.create(10001, timestamp, mac, heartRate))
            // 处理心率异常
            handlerHRAbnormal(mac, timestamp, heartRate)
            inertBs(timestamp, mac, false)
            // 基于心率转换为压力
            inertPressure(timestamp, mac, heartRate)
        }
    }

    // 血氧 - 用户在手环点击测量返回来的数据
    fun saveMeasureBO(mac: String, datas: List<Int>) {
        var year = datas[6] + 2000
        val currYear = Calendar.getInstance()[Calendar.YEAR]
        if (year > currYear) {
            year = currYear
        }
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        val min = datas[10]
        // Same minute-precision timestamp as saveMeasureHR.
        val timestamp = getTime(year, month, day, hour, min)

        val bo = datas[11]

        LogUtils.i(
            TAG,
            "血氧 - 用户在手环点击测量返回来的数据" + ":$bo    $year-$month-$day $hour:$min"
        )
        // A zero reading stores nothing.
        if (bo != 0) {
            HiDataManager.saveData(HealthData.create(10003, timestamp, mac, bo))
        }
    }

    // 血压 - 用户在手环点击测量返回来的数据
    fun saveMeasureBP(mac: String, datas: List<Int>) {
        var year = datas[6] + 2000
        val currYear = Calendar.getInstance()[Calendar.YEAR]
        if (year > currYear) {
            year = currYear
        }
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        val min = datas[10]
        val timestamp = getTime(year, month, day, hour, min)

        val high = datas[11]
        val low = datas[12]

        LogUtils.i(
            TAG,
            "血压 - 用户在手环点击测量返回来的数据:" + "收缩压$high" + "舒张压$low" + "    $year-$month-$day $hour:$min"
        )
        // Both pressures must be nonzero; createBP again takes low before high.
        if (high != 0 && low != 0) {
            HiDataManager.saveData(
                HealthData.createBP(
                    10002,
                    timestamp,
                    mac,
                    low,
                    high,
                    0
                )
            )
        }
    }

    // 体温 - 用户在手环点击测量返回来的数据
    fun saveMeasureTemperature(mac: String, datas: List<Int>) {
        var year = datas[6] + 2000
        val currYear = Calendar.getInstance()[Calendar.YEAR]
        if (year > currYear) {
            year = currYear
        }
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        val min = datas[10]
        // Same minute-precision timestamp as the other on-demand handlers.
        val timestamp = getTime(year, month, day, hour, min)
        // 体温由整数部分和小数部分拼接
        val temperatureInt = datas[11]
        val temperatureFloat = datas[12]
        LogUtils.i(
            TAG,
            "体温 - 用户在手环点击测量返回来的数据:" + "体温整数" + temperatureInt + "体温小数" + temperatureFloat + "    $year-$month-$day $hour:$min"
        )
        // Same text join and parse as hourlyMeasure2, so 36 and 5 give 36.5.
        val temperature = "$temperatureInt.$temperatureFloat"
        var temperatureFloat1 = temperature.toFloat()
        // Readings of 50 or more become 36.5, and 0.0 is not saved.
        if (temperatureFloat1 >= 50) {
            temperatureFloat1 = 36.5f
        }
        if (temperatureFloat1 != 0f) {
            HiDataManager.saveData(
                HealthData.create(
                    10007,
                    timestamp,
                    mac,
                    temperatureFloat1
                )
            )
        }
    }

    // 免疫力 - 用户在手环点击测量返回来的数据
    fun saveMeasureIMM(mac: String, datas: List<Int>) {
        var year = datas[6] + 2000
        val currYear = Calendar.getInstance()[Calendar.YEAR]
        if (year > currYear) {
            year = currYear
        }
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        val min = datas[10]
        val timestamp = getTime(year, month, day, hour, min)

        // Capped at 100 like the hourly immunity value; 0 is not saved.
        var imm = datas[11]
        if (imm > 100)
            imm = 100

        LogUtils.i(
            TAG,
            "免疫力 - 用户在手环点击测量返回来的数据" + ":$imm    $year-$month-$day $hour:$min"
        )
        if (imm != 0) {
            HiDataManager.saveData(HealthData.create(10009, timestamp, mac, imm))
        }
    }

    // 保存压力数据
    fun savePressure(mac: String, datas: List<Int>) {
        // Only devices with native pressure support store pressure through this path; the others
        // get it from heart rate in hourlyMeasure1 and inertPressure. Packets shorter than 12
        // entries are dropped.
        if (!DeviceLocalSupports.isSupportPressure(mac)) return
        if (datas.size < 12)
            return
        var year = datas[6] + 2000
        val currYear = Calendar.getInstance()[Calendar.YEAR]
        if (year > currYear) {
            year = currYear
        }
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        val min = datas[10]
        val pressure = datas[11]
        LogUtils.i(
            TAG,
            "压力数据: $year-$month-$day $hour:$min = $pressure"
        )
        // Non-positive pressure is logged and ignored, and the timestamp is only built after this
        // check.
        if (pressure <= 0)
            return
        val timestamp = getTime(year, month, day, hour, min)
        HiDataManager.saveData(HealthData.create(10006, timestamp, mac, pressure))
    }

    // 按上一条记录或随机值生成一条 10004 数据
    private fun inertBs(timeStamp: Long, mac: String, fromHourTime: Boolean) {
        // timeStamp is in epoch seconds and may be moved forward to the next hour below.
        var timestamp = timeStamp
        LogUtils.i(
            TAG,
            "inertBs== start time: $timestamp  :${TimeUtils.millis2String(timestamp * 1000)}  :fromHourTime:$fromHourTime"
        )
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp * 1000
        // hour is read before any rounding, so the value bands below use the original hour; 14:55
        // is stored at 15:00 but uses hour 14.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val min = calendar.get(Calendar.MINUTE)
        LogUtils.i(TAG, "inertBs== hour : $hour, min: $min")
        // 非整点时，50 分以后归到下一个整点，否则不记录
        if (min != 0) {
            // Minute 0 passes unchanged and minutes 1 to 49 abandon. For 50 to 59, MINUTE is set
            // to 60, which the lenient Calendar rolls to minute 0 of the next hour. Seconds are
            // kept, and they are 0 for timestamps from getTime.
            if (min < 50) {
                return
            }
            calendar[Calendar.MINUTE] = 60
            timestamp = calendar.timeInMillis / 1000
        }
        LogUtils.i(TAG, "inertBs== finalLyTime : $timestamp")
        // Asks for at most one 10004 record with mac "Phone" between epoch 0 and now. The value is
        // computed and saved only inside the callback, so nothing is written unless HiDataManager
        // invokes it.
        val config = HealthConfig.Builder(10004)
            .setStartTime(0)
            .setEndTime(System.currentTimeMillis() / 1000)
            .setLimit(1)
            .setMac("Phone")
            .build()
        HiDataManager.queryData(
            config,
            object : BaseCallback<List<HealthData>>() {
                override fun callback(code: Int, dataList: List<HealthData>) {
                    var maxValue: Double
                    var minValue: Double
                    // Default ranges: hours 9, 10, 13 to 15 and 19 to 23 use 4.4 to 10.0, while
                    // hours 0 to 8, 11, 12 and 16 to 18 use 4.4 to 7.0.
                    if (hour > 8 && hour !in 11..12 && hour !in 16..18) {
                        maxValue = 10.0
                    } else {
                        maxValue = 7.0
                    }
                    minValue = 4.4
                    val data: HealthData?
                    data = if (CollectionUtils.isNotEmpty(dataList)) {
                        dataList[0]
                    } else {
                        null
                    }
                    if (data != null) {
                        val dateTime = Calendar.getInstance()
                        dateTime.timeInMillis = data.time * 1000
                        val lastHour =
                            dateTime[Calendar.HOUR_OF_DAY]
                        // getRangeMax gives the last hour of the band that holds the previous
                        // record's hour.
                        val max: Int = getRangeMax(lastHour)
                        // 判断是否是同一天的数据
                        if (DateUtil.isSameDay(
                                timestamp.toInt(),
                                data.time.toInt()
                            )
                        ) {
                            // The previous value is reused only on the same day and for a later
                            // hour inside the previous record's band. A record of 6.2 at hour 9
                            // with current hour 10 (band end 10) gives 5.7 to 6.7, while hour 11
                            // keeps the defaults.
                            if (hour > lastHour && hour <= max) {
                                // 在时间段内，取上一条记录附近的值
                                LogUtils.i(
                                    TAG,
                                    "inertBs in time range"
                                )
                                val valueF: Double = data.valueF.toDouble()
                                minValue = valueF - 0.5
                                maxValue = valueF + 0.5
                            }
                        }
                    }
                    LogUtils.i(
                        TAG,
                        "inertBs max: $maxValue min: $minValue"
                    )
                    // A uniform random number in [minValue, maxValue) is passed to
                    // NumberUtils.formatNumber with 1 and then saved under the device mac at the
                    // possibly rounded timestamp.
                    val value = NumberUtils.formatNumber(Math.random() * (maxValue - minValue) + minValue, 1)
                    LogUtils.i(
                        TAG,
                        "inertBs value: $value"
                    )
                    HiDataManager.saveData(
                        HealthData.create(
                            10004,
                            timestamp,
                            mac,
                            value
                        )
                    )
                }
            }
        )
    }

    // 记录压力
    private fun inertPressure(time: Long, mac: String, heartRate: Int) {
        // 设备自身支持压力时不由心率换算
        if (DeviceLocalSupports.isSupportPressure(mac)) return
        // Reached only for devices without native pressure support.
        LogUtils.i(
            TAG,
            "inertPressure time: $time  :${TimeUtils.millis2String(time * 1000)}  ,heartRate: $heartRate"
        )
        val t: Long
        // Same heart-rate banding as hourlyMeasure1; 145 gives 99, 35 gives 0, 100 gives 60.
        val fatigue = when {
            heartRate > 139 -> 99
            heartRate < 40 -> 0
            heartRate <= 79 -> heartRate - 30
            else -> heartRate - 40
        }
        // A derived value of 0 stores nothing.
        if (fatigue > 0) {
            // The time is truncated to the start of its hour, so a reading at 14:37 is stored at
            // 14:00 and readings in the same hour share one timestamp.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time * 1000
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            t = calendar.timeInMillis / 1000
            LogUtils.i(
                TAG,
                "inertPressure t: $t  :${TimeUtils.millis2String(t * 1000)}, fatigue: $fatigue"
            )
            // 保存压力
            HiDataManager.saveData(HealthData.create(10006, t, mac, fatigue))
        }
    }

    private fun isSameDay(timestamp: Long): Boolean {
        return DateUtil.isSameDay(
            timestamp.toInt(),
            (System.currentTimeMillis() / 1000).toInt()
        )
    }

    // 将硬件获得的时间变成秒数
    private fun getTime(year: Int, month: Int, day: Int, hour: Int, min: Int): Long {
        // Uses the phone's default time zone. Every field from year down to millisecond is
        // overwritten, so only the zone and era come from the current time.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        // Calendar months start at 0, so device month 3 becomes index 2. Out-of-range values such
        // as day 0 are normalized by the lenient Calendar, not rejected.
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = day
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = min
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis / 1000
    }

    // 计算小时所在时段的结束小时
    internal fun getRangeMax(hour: Int): Int {
        // Bands are 0 to 8, 9 and 10, 11 and 12, 13 to 15, 16 to 18, 19 to 21, and everything
        // else; 14 gives 15 and 22 gives 24.
        return when (hour) {
            in 0..8 -> 8
            in 9..10 -> 10
            in 11..12 -> 12
            in 13..15 -> 15
            in 16..18 -> 18
            in 19..21 -> 21
            else -> 24
        }
    }


    private fun handlerHRAbnormal(mac: String, timestamp: Long, heartRate: Int) {
        // Alerts are written only when restingHrNotificationControl equals 1.
        val deviceSetModel = DeviceSettingDao.getDeviceSettingModel(mac)
        // 1表示开启
        if (deviceSetModel.restingHrNotificationControl == 1) {
            val max = deviceSetModel.restingHrNotificationMaxVal
            val min = deviceSetModel.restingHrNotificationMinVal
            // The upper threshold is inclusive and the lower one exclusive. With max 100 and min
            // 50, a rate of 100 saves a 10013 record, 49 saves a 10012 record, and 50 saves
            // neither. A threshold of 0 disables that side.
            if (max > 0 && heartRate >= max) {
                HiDataManager.saveData(
                    HealthData.create(
                        10013,
                        timestamp,
                        mac,
                        heartRate
                    )
                )
            }
            if (min > 0 && heartRate < min) {
                HiDataManager.saveData(
                    HealthData.create(
                        10012,
                        timestamp,
                        mac,
                        heartRate
                    )
                )
            }
        }
    }
}
