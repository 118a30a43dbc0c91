/*
 * Receives files sent by the device and, when a sport summary arrives, parses it and the detail
 * files it names, then saves the result as one SportData. Control runs from callback to
 * startAnalysis to saveToDatabase, all off the event thread. init must be called before any file
 * arrives, or nothing is received. Each detail file is optional: if it fails to parse, or the
 * summary version is not 1, it stays null and the rest is still saved.
 */
package com.evrelin.module.device.work.dataSync.gps

import com.blankj.utilcode.util.ThreadUtils
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.AppPath
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.commponent.module.sport.LocationEntity
import com.evrelin.commponent.module.sport.LocationStatisticsEntity
import com.evrelin.commponent.module.sport.SportHeartEntity
import com.evrelin.commponent.module.sport.SportPaceEntity
import com.evrelin.commponent.module.sport.SportSpeedEntity
import com.evrelin.module.device.work.DeviceManager

object DeviceSportDataMgr {

    private const val TAG = "DeviceSportDataMgr"

    /**
     * Subscribes callback to received-file events on DeviceManager; until this runs, no summary is
     * ever parsed.
     */
    fun init() {
        DeviceManager.getInstance()
            .registerListener(EventType.TYPE_RECEIVE_FILE, callback)
    }

    /**
     * Only event code 2 is handled; every other code is ignored.
     */
    private val callback = OnEventListener { type, code, data ->
        when (code) {
            2 -> {
                // For code 2 the payload must be a String path; any other type throws
                // ClassCastException here, on the delivering thread.
                val path = data as String

                // Only paths with this marker start parsing; other received files are read later
                // by the names stored in the summary.
                if (path.contains("sport_record_info")) {
                    LogUtils.i(TAG, "收到运动汇总文件 开始解析")
                    // Parsing and saving do file and database work, so they run on the IO pool.
                    ThreadUtils.getIoPool().submit {
                        startAnalysis(path)
                    }
                }


            }
        }
    }

    private fun startAnalysis(infoPath: String) {
        // Every detail file is looked up in this one subfolder, by a file name taken from the
        // summary record.
        val dir = "${AppPath.getReceiveFileDir()}sport_record/"

        val record = try {
            DeviceSportAnalysis.analysisSport(infoPath)
        } catch (e: Exception) {
            LogUtils.i(TAG, "analysis info error")
            null
        }

        LogUtils.i(TAG, "sportRecord: $record")

        // If the summary fails to parse or yields null, the run ends and nothing is saved.
        record ?: return

        // Detail parsers run only for version 1 summaries, and each has its own try, so a broken
        // trail file still lets pace, heart rate and segments through.
        val locusRecord = if (record.version == 1) {
            try {
                DeviceSportAnalysis.analysisLocusV1(
                    "$dir${record.trailFileName}", record.version
                )
            } catch (e: Exception) {
                LogUtils.i(TAG, "analysisLocus error: ${e.message}")
                null
            }
        } else {
            null
        }

        LogUtils.i(TAG, "locusRecord: $locusRecord")


        val paceRecord = if (record.version == 1) {
            try {
                DeviceSportAnalysis.analysisPaceV1(
                    "$dir${record.paceFileName}", record.version
                )
            } catch (e: Exception) {
                LogUtils.i(TAG, "analysisPace error: ${e.message}")
                null
            }
        } else {
            null
        }

        LogUtils.i(TAG, "paceRecord: $paceRecord")

        val hrRecord = if (record.version == 1) {
            try {
                DeviceSportAnalysis.analysisHrV1(
                    "$dir${record.hrFileName}", record.version
                )
            } catch (e: Exception) {
                LogUtils.i(TAG, "analysisHr error: ${e.message}")
                null
            }
        } else {
            null
        }

        LogUtils.i(TAG, "hrRecord: $hrRecord")

        val segmentKmRecord = if (record.version == 1) {
            try {
                DeviceSportAnalysis.analysisSegmentV1(
                    "$dir${record.segmentKmFileName}", record.version
                )
            } catch (e: Exception) {
                LogUtils.i(TAG, "analysisSegment error: ${e.message}")
                null
            }
        } else {
            null
        }

        LogUtils.i(TAG, "segmentKmRecord: $segmentKmRecord")

        // The mile file uses the same segment parser as the kilometre file; only the file name
        // differs.
        val segmentMileRecord = if (record.version == 1) {
            try {
                DeviceSportAnalysis.analysisSegmentV1(
                    "$dir${record.segmentMileFileName}", record.version
                )
            } catch (e: Exception) {
                LogUtils.i(TAG, "segmentMileRecord error: ${e.message}")
                null
            }
        } else {
            null
        }

        LogUtils.i(TAG, "segmentMileRecord: $segmentMileRecord")

        saveToDatabase(
            record,
            locusRecord,
            paceRecord,
            hrRecord,
            segmentKmRecord,
            segmentMileRecord
        )
    }

    private fun saveToDatabase(
        record: SportRecord,
        locusRecord: LocusRecord?,
        paceRecord: PaceRecord?,
        hrRecord: HrRecord?,
        segmentKmRecord: SegmentRecord?,
        segmentMileRecord: SegmentRecord?,
    ) {
        // With no logged-in user, the record is saved under an empty uid; the device is whichever
        // one was connected last.
        val uid = UserDao.getUser()?.uid ?: ""
        val deviceMac = DeviceDao.getLastDeviceMac()
        val deviceName = DeviceDao.getDevice(deviceMac)?.name ?: ""

        val sportData = SportData().create(
            uid,
            deviceMac,
            record.sportType,
            record.startTime,

            record.duration,
            record.step,
            record.kcal,
            record.distance,
            deviceName,
            record.heartRate
        )

        // Each segment index becomes one LocationStatisticsEntity, in order of first appearance;
        // for example, indices 0,0,1,0 give [p1,p2,p4] and [p3].
        locusRecord?.let { locus ->
            // 根据段落分组
            val groupedBySegmentIndex = locus.list.groupBy {
                it.segmentIndex
            }

            groupedBySegmentIndex.values.forEach { list ->
                sportData.mLocationList.add(LocationStatisticsEntity(
                    list.map {
                        // Location stores lon before lat, so the order flips here; the last three
                        // fields are zero.
                        LocationEntity(
                            it.lat,
                            it.lon,
                            it.time.toLong(),
                            0f,
                            0.0,
                            0f
                        )
                    }
                ))
            }
        }


        paceRecord?.let { pace ->
            sportData.otherEntity.averagePace = pace.avgPace
            sportData.otherEntity.slowPace = pace.minPace
            sportData.otherEntity.rapidPace = pace.maxPace

            sportData.otherEntity?.let { other ->
                other.averageMilePace = (pace.avgPace * 1.609344f).toInt()
                other.slowMilePace = (pace.minPace * 1.609344f).toInt()
                other.rapidMilePace = (pace.maxPace * 1.609344f).toInt()
            }

            // Each pace sample becomes a speed entry with its time, its distance and a fixed
            // duration of 10; the sample's pace value is not copied.
            sportData.speedList = pace.list.map {
                SportSpeedEntity(
                    timestamp = it.time.toLong(),
                    duration = 10,
                    distance = it.distance
                )
            }.toMutableList()
        }

        // The max, min and average are taken as HrRecord holds them, not computed again from its
        // list.
        hrRecord?.let { hr ->
            sportData.otherEntity.highHeartRate = hr.maxHr
            sportData.otherEntity.lowHeartRate = hr.minHr
            sportData.otherEntity.averageHeartRate = hr.avgHr

            sportData.heartRateList = hr.list.map {
                SportHeartEntity(
                    it.time.toLong(),
                    it.hr
                )
            }.toMutableList()
        }

        segmentKmRecord?.let { segment ->
            sportData.paceList = segment.list.map {
                SportPaceEntity(
                    it.time.toLong(),
                    it.duration,
                    it.distance
                )
            }.toMutableList()

            // Only segments of at least 1000 m count: distances 1000, 1000 and 430 with durations
            // 300, 330 and 150 keep [300, 330].
            val array = sportData.paceList.filter {
                // 找出达到 1km 的配速
                it.distance >= 1000
            }.map {
                // 找出配速
                it.duration
            }.toTypedArray()


            // The smallest duration goes to slowKmPace and the largest to rapidKmPace; if no
            // segment reaches 1000 m, all three are 0.
            sportData.otherEntity?.let {
                // 最小配速
                it.slowKmPace = array.minOrNull() ?: 0
                // 最大配速
                it.rapidKmPace = array.maxOrNull() ?: 0
                // 平均配速
                it.averageKmPace = if (array.isNotEmpty()) {
                    // average() returns a Double that toInt truncates, so [300, 331] gives 315.5,
                    // stored as 315.
                    array.average().toInt()
                } else {
                    0
                }
            }
        }

        segmentMileRecord?.let { segment ->

            // 英里配速
            sportData.milePaceList = segment.list.map {
                // Mile entries pass true as an extra first argument, which kilometre entries do
                // not.
                SportPaceEntity(
                    true,
                    it.time.toLong(),
                    it.duration,
                    it.distance
                )
            }.toMutableList()

            // The cutoff is 1609 m, just under a full mile, so a segment of 1609.3 m still counts.
            val array = sportData.milePaceList.filter {
                // 找出达到 1 英里的配速
                it.distance >= 1_609f
            }.map {
                // 找出配速
                it.duration
            }.toTypedArray()


            // These values replace the mile paces derived from the pace record, even with 0 when
            // no segment reaches the cutoff.
            sportData.otherEntity?.let {
                // 最小配速
                it.slowMilePace = array.minOrNull() ?: 0
                // 最大配速
                it.rapidMilePace = array.maxOrNull() ?: 0
                // 平均配速
                it.averageMilePace = if (array.isNotEmpty()) {
                    array.average().toInt()
                } else {
                    0
                }
            }
        }

        LogUtils.i(TAG, "saveToDatabase: $sportData")
        // The finished record goes to HiDataManager from the IO pool thread.
        HiDataManager.saveSportData(sportData)
    }
}
