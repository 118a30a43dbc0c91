/*
 * Pushes locally stored sport records to object storage as JSON files and then registers them with
 * the sport server. Progress is kept in each record's syncState bits: bit value 1 means the file
 * is stored in OSS, and bit value 2 means the server accepted the record. Batch work starts at
 * execUpload, which feeds uploadBatchSportDataOss. That method hands its records to
 * uploadBatchSportDataServer, and the server method calls it back once with isUpload false to
 * rewrite the files and save the records. uploadSingleSportData runs the same file-then-server
 * steps for one record, and every execUpload call shares the isUploading and hashNext flags.
 */
package com.evrelin.module.data.sync

import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.sport.SportUploadBatchRecord
import com.evrelin.common.network.entity.sport.SportUploadRecordResponse
import com.evrelin.common.network.entity.sport.SportUploadSingleRecord
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.AppPath
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.FileUtils
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.commponent.module.health.StepHelp
import com.evrelin.commponent.module.sport.SportOtherEntity
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.module.data.DatabaseManager
import com.evrelin.module.data.dao.SportDataDao
import com.evrelin.module.data.entity.SportEntity
import com.evrelin.module.data.entity.SportOssUploadBean
import org.json.JSONException

/**
 * 运动数据上传管理器
 */
object SportUploadManager {
    private const val TAG = "SportUploadManager"

    /**
     * Resolved on first use, so DatabaseManager must be ready before any upload method runs.
     */
    private val sportDao: SportDataDao by lazy {
        DatabaseManager.getInstance().sportDao
    }

    /**
     * Set for the length of one execUpload pass. A call arriving meanwhile only sets hashNext, so
     * one more pass follows the current one however many calls came in.
     */
    private var isUploading = false
    /**
     * Cleared when a pass finds nothing to upload or when the follow-up pass starts. An exception
     * leaves it as it was, so the next completed pass can trigger one extra pass.
     */
    private var hashNext = false

    /**
     * 执行运动数据上传
     */
    suspend fun execUpload(uid: Int) {
        try {
            LogUtils.i(TAG, "exec upload device SportData start")
            if (isUploading) {
                hashNext = true
                LogUtils.i(TAG, "exec upload device SportData isUploading")
                return
            }
            isUploading = true
            val findByDBs = sportDao.queryDeviceNoUpload(uid, 3)
            // Drops only records whose syncState equals exactly 64. The test is equality, not a
            // bit check, so a record with state 65 still passes.
            val sportDataList = findByDBs.filter { it.syncState != 0b01000000 }

            if (CollectionUtils.isEmpty(sportDataList)) {
                LogUtils.i(TAG, "exec device SportData list is empty")
                hashNext = false
            } else {
                LogUtils.i(TAG, "exec device SportData list size: " + sportDataList.size)
                uploadBatchSportDataOss(true, sportDataList)
            }

            // Cleared before the re-check so the recursive call below is not treated as a
            // concurrent one. Recursion repeats until a pass ends with no new request.
            isUploading = false
            if (hashNext) {
                hashNext = false
                execUpload(uid)
            }
        } catch (e: Exception) {
            // Resetting here keeps a failed pass from blocking all later calls.
            isUploading = false
            LogUtils.i(TAG, "异常:" + e.message)
        }
    }

    /**
     * With isUpload true, records already carrying bit 1 skip the file step and go straight to the
     * server list. Other records are written to a cache file and uploaded, and only successes are
     * saved and queued. With isUpload false, every record is rewritten and re-uploaded whatever
     * its bits, and saved whether or not the upload worked. Nothing is sent to the server in that
     * case, which ends the mutual recursion.
     */
    private suspend fun uploadBatchSportDataOss(isUpload: Boolean, sportEntityList: List<SportEntity>) {
        LogUtils.d(TAG, "uploadBatchSportDataOss isUpload = $isUpload ; ${sportEntityList.size}")
        if (sportEntityList.isEmpty()) return

        val uploadServerList = mutableListOf<SportEntity>()
        for (sportEntity in sportEntityList) {
            try {
                // Infix 'and' binds tighter than '==', so this reads (syncState and 1) == 1. State
                // 1 or 3 skips the file step; state 0 or 2 goes on to it.
                if (sportEntity.syncState and 1 == 1 && isUpload) {
                    uploadServerList.add(sportEntity)
                    continue
                }

                // 解析扩展信息
                val sportOtherEntity: SportOtherEntity = Gson().fromJson(
                    sportEntity.expand.toString(),
                    SportOtherEntity::class.java
                )
                // 构建上传bean
                val ossUploadBean = SportOssUploadBean(sportEntity, sportOtherEntity)

                // 生成文件路径
                val mac = if (sportEntity.mac == "Phone") "Phone" else sportEntity.mac
                // The cache name and the OSS key share uid, month-start value, start time and mac.
                // With uid 42, time 1700000000 and mac Phone, the key is sport/42/<month
                // start>/1700000000-Phone.json. uploadBatchSportDataServer rebuilds the same key,
                // so both formats must change together.
                val jsonName = "${AppPath.getAppCache()}sport-${UserDao.getUid()}-" +
                        "${DateUtil.getFirstDayOfMonth(sportEntity.time)}-" +
                        "${sportEntity.time}-$mac.json"

                // 保存到本地
                FileUtils.saveFile(Gson().toJson(ossUploadBean), jsonName, false)

                // 生成OSS路径
                val ossPath = "sport/${UserDao.getUid()}/${DateUtil.getFirstDayOfMonth(sportEntity.time)}/" +
                        "${sportEntity.time}-$mac.json"

                // 上传到OSS
                val uploadSuccess = OssManager.uploadOssFile(ossPath, jsonName)
                LogUtils.e(TAG, "OSS isUpload：sport 上传$uploadSuccess $ossPath")
                if (uploadSuccess) {
                    // Marks the file as stored so a later pass goes straight to the server for
                    // this record. The record is queued only when the upload succeeds.
                    sportEntity.syncState = sportEntity.syncState or 1 // 设置OSS上传成功标志
                    uploadServerList.add(sportEntity)
                }
                // In the first pass, a failed upload leaves the database row untouched, so it is
                // picked up again later. In the follow-up pass the row is always saved, and this
                // is where the bit 2 set by the server step reaches the database.
                if (!isUpload || uploadSuccess) {
                    sportDao.save(sportEntity)
                }
            } catch (e: Exception) {
                // An exception skips only this record; the other records still go to the server
                // below.
                e.printStackTrace()
                LogUtils.e(TAG, "upload oss error = ${e.message}")
            }
        }

        // The isUpload check keeps the follow-up pass from calling the server method again.
        if (uploadServerList.isNotEmpty() && isUpload) {
            LogUtils.d(TAG, "uploadServerList size = ${uploadServerList.size}")
            uploadBatchSportDataServer(uploadServerList)
        }
    }

    /**
     * Skips records already carrying bit 2, builds one batch record per remaining entity and posts
     * them all in one request. On success, every included entity gets bit 2, in memory only. The
     * finally block always passes the entities collected so far to the follow-up file pass, which
     * saves them. So even after a server failure or exception, their files are rewritten and their
     * rows saved.
     */
    private suspend fun uploadBatchSportDataServer(sportEntityList: List<SportEntity>) {
        val uploadedList = mutableListOf<SportEntity>()
        try {
            val batchRecords = mutableListOf<SportUploadBatchRecord>()
            for (sportEntity in sportEntityList) {
                if (sportEntity.syncState and 2 == 2) continue

                // Source 1 means a phone record and 2 a device record. The key is built exactly as
                // in the file pass, so it points at the uploaded file.
                val uploadSource = if (sportEntity.mac == "Phone") 1 else 2
                val mac = if (uploadSource == 1) "Phone" else sportEntity.mac
                val firstDayOfMonth = DateUtil.getFirstDayOfMonth(sportEntity.time)
                val ossPath = "sport/${UserDao.getUid()}/$firstDayOfMonth/" +
                        "${sportEntity.time}-$mac.json"
                val filePath = OssManager.OSS_URL + ossPath
                // 查找其他设备同一时间的数据
                val hasOtherData = sportDao.hasData(sportEntity.uid, sportEntity.time)
                // 解析扩展信息
                val sportOtherEntity = Gson().fromJson(
                    sportEntity.expand.toString(),
                    SportOtherEntity::class.java
                )

                // 构建上传记录
                val uploadRecord = SportUploadBatchRecord().apply {
                    // Start times are in seconds, hence the * 1000. dayNo is the month-start value
                    // formatted yyyyMM and dayNoD the start time formatted yyyyMMdd, each parsed
                    // to Int.
                    setFilePath(filePath)
                    setDayNo(DateUtil.toString(firstDayOfMonth * 1000, "yyyyMM").toInt())
                    setDayNoD(DateUtil.toString(sportEntity.time * 1000, "yyyyMMdd").toInt())
                    setSportType(sportEntity.type)
                    setSourceType(sportOtherEntity.sourceType)
                    setStartingTime(sportEntity.time)
                    setUnusually(sportOtherEntity.unusually)
                }

                // 处理同一时间的其他数据
                hasOtherData.forEach { otherData ->
                    val otherSource = if (otherData.mac == "Phone") 1 else 2

                    // 来源不同且当前数据不是手机数据时记录为重复数据
                    if (otherSource != uploadSource && uploadSource != 1) {
                        // Reached only when this record comes from a device and the other from the
                        // phone. So a phone record is never flagged, and a device record is
                        // flagged by a phone record with the same start time. If several match,
                        // the last one sets the modified path.
                        uploadRecord.setRepeated(1)
                        uploadRecord.setModified(1)
                        val otherPath = OssManager.OSS_URL + "sport/${UserDao.getUid()}/" +
                                "${DateUtil.getFirstDayOfMonth(otherData.time)}/${otherData.time}-${otherData.mac}.json"
                        uploadRecord.setModifiedFilePath(otherPath)
                        uploadRecord.setModifiedDayNo(DateUtil.toString(otherData.time * 1000, "yyyyMM").toInt())
                    }
                }

                batchRecords.add(uploadRecord)
                // Added before the request is sent, so the finally block handles this entity even
                // if the request fails.
                uploadedList.add(sportEntity)
            }

            if (batchRecords.isNotEmpty()) {
                // The first argument is the current time in seconds.
                val response = RetrofitManager.getInstance().apiSport
                    .uploadBatchSport((System.currentTimeMillis() / 1000), batchRecords)
                if (response.isSuccess) {
                    uploadedList.forEach { it.syncState = it.syncState or 2 }
                    LogUtils.i(TAG, "更新上传服务器的状态")
                } else {
                    LogUtils.e(TAG, "upload server fail = ${response.msg}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(TAG, "upload server error = ${e.message}")
        } finally {
            uploadBatchSportDataOss(false, uploadedList)
        }
    }

    /**
     * 上传单个运动数据
     */
    suspend fun uploadSingleSportData(sportEntity: SportEntity): SportUploadRecordResponse? {
        // 查找其他设备同一时间的数据
        val hasData = sportDao.hasData(sportEntity.uid, sportEntity.time)

        // 已有相同设备的数据时跳过上传
        if (sportEntity.mac != "Phone" && hasData.any { it.mac == sportEntity.mac }) {
            // A device record whose mac already has a stored record at this start time is skipped.
            // This return sits before the try, so the finally save does not run.
            LogUtils.i(TAG, "has same sportData = ${sportEntity.time} ; mac = ${sportEntity.mac}")
            return null
        }

        // Steps run in order: parse expand, write phone health data, build the server record,
        // write and upload the file, then post to the server. Health data is written before any
        // upload, so it stays even when uploading fails. Returns the response data only when both
        // the file upload and the server call succeed, otherwise null.
        try {
            // 解析扩展字段
            val sportOtherEntity: SportOtherEntity = Gson().fromJson(
                sportEntity.expand.toString(),
                SportOtherEntity::class.java
            )

            // 准备上传数据
            val ossBean = SportOssUploadBean(sportEntity, sportOtherEntity)

            // 获取数据来源
            val sourceType = if (sportEntity.mac == "Phone") 1 else 2
            // 构建OSS路径
            val device = if (sourceType == 1) "Phone" else sportEntity.mac
            val firstDayOfMonth = DateUtil.getFirstDayOfMonth(sportEntity.time)
            val ossName = "sport/${UserDao.getUid()}/$firstDayOfMonth/" +
                    "${sportEntity.time}-${device}.json"
            val ossPath = OssManager.OSS_URL + ossName

            // The local file name takes its time from ossBean.startingTime, falling back to 0 when
            // null, while the OSS key uses sportEntity.time.
            val jsonFileName = "${AppPath.getAppCache()}sport-${UserDao.getUid()}-" +
                    "${DateUtil.getFirstDayOfMonth(ossBean.startingTime ?: 0)}-" +
                    "${ossBean.startingTime}-$device.json"

            // 手机数据存储到当前身体数据
            saveActiveStrength(sportEntity)
            // 构建上传记录
            val uploadRecord = SportUploadSingleRecord().apply {
                setFilePath(ossPath)
                setDayNo(DateUtil.toString(
                    firstDayOfMonth * 1000,
                    "yyyyMM"
                ).toInt())
                setDayNoD(DateUtil.toString(
                    sportEntity.time * 1000,
                    "yyyyMMdd"
                ).toInt())
                setSportType(sportEntity.type)
                setSourceType(ossBean.sourceType)
                setStartingTime(sportEntity.time)
                setKcal(sportEntity.kcal)
                setTotalTime(sportEntity.duration.toInt())
                setDistance(sportEntity.distance)
                setSlowPace(ossBean.slowPace)
                setFastSpeed(ossBean.fastSpeed)
                setUnusually(ossBean.unusually ?: 0)
            }

            // 处理其他设备数据
            hasData.forEach { data ->
                val source = if (data.mac == "Phone") 1 else 2

                // 来源不同且当前数据不是手机数据时记录为重复数据
                if (source != sourceType && sourceType != 1) {
                    // Same rule as the batch upload: set only for a device record that has a phone
                    // record at the same start time.
                    uploadRecord.setRepeated(1)
                    uploadRecord.setModified(1)
                    // 其他数据的OSS路径
                    val modifiedPath = OssManager.OSS_URL + "sport/" +
                            "${UserDao.getUid()}/${DateUtil.getFirstDayOfMonth(data.time)}/" +
                            "${data.time}-${data.mac}.json"
                    uploadRecord.setModifiedFilePath(modifiedPath)
                    uploadRecord.setModifiedDayNo(DateUtil.toString(
                        data.time * 1000,
                        "yyyyMM"
                    ).toInt())
                }
            }

            // 保存到本地文件
            FileUtils.saveFile(Gson().toJson(ossBean), jsonFileName, false)

            // 上传到OSS
            val ossUploadResult = OssManager.uploadOssFile(ossName, jsonFileName)
            LogUtils.e(TAG, "OSS isUpload：sport 上传$ossUploadResult $ossName")

            return if (ossUploadResult) {
                // Bit 1 is set before the server call, so it is saved by the finally block even if
                // that call fails or throws.
                sportEntity.syncState = sportEntity.syncState or 1

                // 上传到服务器
                val response = RetrofitManager.getInstance().apiSport.uploadSingleSport((System.currentTimeMillis() / 1000), uploadRecord)
                LogUtils.d(TAG, "server upload result = $response")

                if (response.isSuccess) {
                    sportEntity.syncState = sportEntity.syncState or 2
                    // 将上传结果保存到OSS
                    ossBean.setUpload(1)
                    // The bean is marked uploaded, then the file is rewritten and re-sent under
                    // the same key. The result of this second upload is not checked, so
                    // response.data is returned even if it fails.
                    FileUtils.saveFile(Gson().toJson(ossBean), jsonFileName, false)
                    OssManager.uploadOssFile(ossName, jsonFileName)
                    response.data
                } else{
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(TAG, "server upload error = ${e.message}")
            return null
        } finally {
            // Runs on every path inside the try, including failures and exceptions, so whatever
            // bits were set get persisted.
            sportDao.save(sportEntity)
        }
    }

    /**
     * 保存手机数据当前身体数据 sport
     */
    @Throws(JSONException::class)
    private fun saveActiveStrength(sportData: SportEntity) {
        // Only phone records become health data; other records are ignored here.
        if (sportData.mac == "Phone") {
            val datas = arrayOfNulls<HealthData>(1)
            // Each strength and kcal pair is non-zero only for the category the type belongs to.
            // For category 1003, strength uses step and distance; for 1006, step and duration; for
            // 1001 and 1002, step alone. Kcal is truncated to Int. A type in none of these
            // categories still produces a record, with all values zero.
            val hourTime = DateUtil.timeHourSection(sportData.time)

            // 根据运动类型保存数据
            val otherStep1001 = if (SportTypeHelp.getSportCategoryID(sportData.type) == 1001)
                StepHelp.getStrength(sportData.type, sportData.step, 0, 0) else 0

            val otherStep1001Kcal = if (SportTypeHelp.getSportCategoryID(sportData.type) == 1001)
                sportData.kcal.toInt() else 0

            val otherStep1002 = if (SportTypeHelp.getSportCategoryID(sportData.type) == 1002)
                StepHelp.getStrength(sportData.type, sportData.step, 0, 0) else 0

            val otherStep1002Kcal = if (SportTypeHelp.getSportCategoryID(sportData.type) == 1002)
                sportData.kcal.toInt() else 0

            val otherStep1003 = if (SportTypeHelp.getSportCategoryID(sportData.type) == 1003)
                StepHelp.getStrength(sportData.type, sportData.step, sportData.distance.toInt(), 0) else 0

            val otherStep1003Kcal = if (SportTypeHelp.getSportCategoryID(sportData.type) == 1003)
                sportData.kcal.toInt() else 0

            val otherStep1006 = if (SportTypeHelp.getSportCategoryID(sportData.type) == 1006)
                StepHelp.getStrength(sportData.type, sportData.step, 0, sportData.duration.toInt()) else 0

            val otherStep1006Kcal = if (SportTypeHelp.getSportCategoryID(sportData.type) == 1006)
                sportData.kcal.toInt() else 0

            // 创建HealthData对象
            datas[0] = HealthData.createStepStrength(
                10000,
                hourTime,
                "Phone",
                "Phone",
                otherStep1001,
                otherStep1001Kcal,
                otherStep1002,
                otherStep1002Kcal,
                otherStep1003,
                otherStep1003Kcal,
                otherStep1006,
                otherStep1006Kcal
            )

            // 保存数据
            HiDataManager.saveData(datas)
        }
    }
}
