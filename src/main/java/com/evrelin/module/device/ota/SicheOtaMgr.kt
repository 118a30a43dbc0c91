/*
 * Unpacks a firmware archive, turns each known image file in it into a DFUImagePath with an
 * integer image type, and starts SifliDFUService with the start call that matches the stored
 * device type. Results come back as local broadcasts to one shared receiver, which must be
 * registered through registerBroadCast before a run so that its final state is seen. The receiver
 * turns progress and the final state into OTAEvent posts, clears installing and deletes the
 * extracted folder. Its progress counter lives across runs and is reset only when that final state
 * arrives.
 */
package com.evrelin.module.device.ota

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blankj.utilcode.util.CollectionUtils
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceLocalSupports
import com.evrelin.common.temp.event.OTAEvent
import com.evrelin.common.utils.AppPath
import com.evrelin.common.utils.FileUtils
import com.evrelin.common.utils.ZipUtils
import com.sifli.siflidfu.DFUImagePath
import com.sifli.siflidfu.SifliDFUService

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

/**
 * Describe: 思澈OTA升级管理类
 */
object SicheOtaMgr {
    private const val TAG = "SicheOtaMgr"

    /**
     * Set to true only once the archive has unpacked into a non-empty folder, and set back to
     * false only by the receiver on DFU state 100; the early returns in startSiChe leave it
     * unchanged.
     */
    @JvmStatic
    var installing = false

    /**
     * File names expected in the unpacked folder; startSiChe matches them exactly, so case
     * matters, as in outTINY.bin.
     */
    private const val OUT_APP = "outapp.bin"

    private const val CTRL_PACKET = "ctrl_packet.bin"

    private const val DIFF_PATH = "diff"

    private const val OUT_RES = "outres.bin"

    private const val OUT_MUSIC = "outmusic.bin"

    private const val OUT_TINY = "outTINY.bin"

    private const val OUT_EX = "outex.bin"

    private const val OUT_DYN = "outdyn.bin"

    private const val OUT_LCPU_PATCH = "outlcpu_patch.bin"

    private const val OUT_FONT = "outfont.bin"

    private const val OUT_LCPU = "outlcpu.bin"

    private const val OUT_ROOT = "outroot.bin"

    private const val OUTCOM_OTA = "outcom_ota.bin"

    /**
     * Call after registerBroadCast, because only the receiver reports the outcome and clears
     * installing. address goes straight to the DFU service, while the device type is looked up
     * from the MAC stored in DeviceDao.
     */
    @JvmStatic
    fun startSiChe(context: Context, address: String, otaPath: String) {
        LogUtils.i(TAG, "otaFile = $otaPath")
        try {
            // An unzip error removes the extracted folder and ends the run with "OTA失败".
            ZipUtils.UnZipFolder(otaPath, AppPath.getAppOTACache())
        } catch (e: Exception) {
            LogUtils.e(TAG, "startSiChe zip error: ${e.message}")
            FileUtils.delete("${AppPath.getAppOTACache()}ota")
            EventBus.getDefault().post(OTAEvent("OTA失败"))
            return
        }
        // The archive is extracted into the OTA cache, and files are then listed from its ota
        // subfolder; if nothing is found there, the run ends with the failure event before
        // installing is set.
        val otaDir = "${AppPath.getAppOTACache()}ota"
        val fileNames = FileUtils.getAllDataFileName(otaDir)

        if (CollectionUtils.isEmpty(fileNames)) {
            LogUtils.e(TAG, "startSiChe fileNames is empty")
            EventBus.getDefault().post(OTAEvent("OTA失败"))
            return
        }

        // After this point the method posts no failure event, and the outcome is reported only
        // through the receiver.
        installing = true
        EventBus.getDefault().post(OTAEvent("开始OTA"))

        val dfuImagePathList = ArrayList<DFUImagePath>()
        // Names are compared exactly against the constants, and the list keeps the order of
        // fileNames; unknown names are only logged and left out, so the list can be empty even
        // when fileNames is not.
        for (fileName in fileNames) {
            val fileAbsName = "$otaDir/$fileName"
            LogUtils.i(TAG, "fileName = $fileAbsName")
            when (fileName) {
                OUT_APP -> {
                    val dfuImagePath0 = createFile(fileAbsName, 0)
                    dfuImagePathList.add(dfuImagePath0)
                }

                CTRL_PACKET -> {
                    val dfuImagePath0 = createFile(fileAbsName, -1)
                    dfuImagePathList.add(dfuImagePath0)
                }

                DIFF_PATH -> {
                    val dfuImagePath0 = createFile(fileAbsName, -2)
                    dfuImagePathList.add(dfuImagePath0)
                }

                OUT_RES -> {
                    val dfuImagePath0 = createFile(fileAbsName, 3)
                    dfuImagePathList.add(dfuImagePath0)
                }

                OUT_TINY -> {
                    val dfuImagePath0 = createFile(fileAbsName, 7)
                    dfuImagePathList.add(dfuImagePath0)
                }

                OUT_MUSIC -> {
                    val dfuImagePath0 = createFile(fileAbsName, 6)
                    dfuImagePathList.add(dfuImagePath0)
                }

                OUT_DYN -> {
                    val dfuImagePath0 = createFile(fileAbsName, 5)
                    dfuImagePathList.add(dfuImagePath0)
                }

                OUT_LCPU_PATCH -> {
                    val dfuImagePath0 = createFile(fileAbsName, 2)
                    dfuImagePathList.add(dfuImagePath0)
                }

                OUTCOM_OTA -> {
                    val dfuImagePath0 = createFile(fileAbsName, 6)
                    dfuImagePathList.add(dfuImagePath0)
                }

                OUT_ROOT -> {
                    val dfuImagePath0 = createFile(fileAbsName, 3)
                    dfuImagePathList.add(dfuImagePath0)
                }

                OUT_EX -> {
                    val dfuImagePath0 = createFile(fileAbsName, 5)
                    dfuImagePathList.add(dfuImagePath0)
                }

                OUT_LCPU -> {
                    val dfuImagePath0 = createFile(fileAbsName, 1)
                    dfuImagePathList.add(dfuImagePath0)
                }

                OUT_FONT -> {
                    val dfuImagePath0 = createFile(fileAbsName, 4)
                    dfuImagePathList.add(dfuImagePath0)
                }

                else -> {
                    LogUtils.w(TAG, "default = $fileName")
                }
            }
        }
        val devMac = DeviceDao.getCurrentDeviceMac()
        // 5: 525 芯片（Nand），4: 561 芯片（NorExt），其余走 Nor
        val type = DeviceLocalSupports.getType(devMac)
        // Any type other than 5 or 4 takes the Nor start call.
        if (type == 5) {
            LogUtils.i(TAG, "525 ota start")
            SifliDFUService.startActionDFUNand(
                context, address, dfuImagePathList, 1, 0
            )
        } else if (type == 4) {
            LogUtils.i(TAG, "561 ota start")
            SifliDFUService.startActionDFUNorExt(
                context,
                address,
                dfuImagePathList,
                1,
                0
            )
        } else {
            // On the Nor path the fourth argument depends only on whether outcom_ota.bin was in
            // the archive: 1 when it was, 3 otherwise; the Nand and NorExt paths always pass 1.
            if (fileNames.contains(OUTCOM_OTA)) {
                SifliDFUService.startActionDFUNor(
                    context,
                    address,
                    dfuImagePathList,
                    1,
                    0
                )
            } else {
                SifliDFUService.startActionDFUNor(
                    context,
                    address,
                    dfuImagePathList,
                    3,
                    0
                )
            }
        }
    }

    private fun createFile(path: String, type: Int): DFUImagePath {
        return DFUImagePath(path, null, type)
    }

    /**
     * Registers the shared receiver with LocalBroadcastManager, so only broadcasts sent through
     * the local manager in this process reach it.
     */
    @JvmStatic
    fun registerBroadCast(context: Context) {
        LogUtils.d(TAG, "注册--registerBroadCast")
        val filter = IntentFilter()
        filter.addAction("com.sifli.siflidfu.BROADCAST_DFU_LOG")
        filter.addAction("com.sifli.siflidfu.BROADCAST_DFU_STATE")
        filter.addAction("com.sifli.siflidfu.EXTRA_BROADCAST_PROGRESS")
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, filter)
    }

    /**
     * Progress is not reset here, so a run stopped before state 100 leaves its last value for the
     * next run's comparison.
     */
    @JvmStatic
    fun unRegisterBroadCast(context: Context) {
        LogUtils.i(TAG, "unRegisterBroadCast - 注销广播")
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    /**
     * A single instance, so that register and unregister refer to the same object.
     */
    private val receiver = object : BroadcastReceiver() {
        // Last progress value received; it decides both which progress events are posted and
        // whether state 100 counts as success.
        private var progress = 0

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) {
                return
            }
            when (intent.action) {
                "com.sifli.siflidfu.BROADCAST_DFU_LOG" -> {
                    LogUtils.i(
                        TAG,
                        "dfu log" + intent.getStringExtra("com.sifli.siflidfu.EXTRA_LOG_MESSAGE")
                    )
                }

                "com.sifli.siflidfu.BROADCAST_DFU_STATE" -> {
                    handlerDfuState(intent)
                }

                "com.sifli.siflidfu.EXTRA_BROADCAST_PROGRESS" -> {
                    val mProgress =
                        intent.getIntExtra("com.sifli.siflidfu.EXTRA_DFU_PROGRESS", 0)
                    val mProgressType =
                        intent.getIntExtra("com.sifli.siflidfu.EXTRA_DFU_PROGRESS_TYPE", 0)
                    // Only a rise posts an event, but the stored value always follows the latest
                    // broadcast: 40, then 30, then 35 posts for 40 and 35 and skips 30.
                    if (mProgress > progress) {
                        LogUtils.i(
                            TAG, "progress = $mProgress ; progressType = $mProgressType"
                        )
                        EventBus.getDefault().post(OTAEvent(null, "正在OTA", mProgress))
                    }
                    progress = mProgress
                }

                else -> LogUtils.i(TAG, "onReceive else: ${intent.action}")
            }
        }

        private fun handlerDfuState(intent: Intent) {
            // Missing extras read as -1, which matches no branch and is ignored.
            val mState = intent.getIntExtra("com.sifli.siflidfu.EXTRA_DFU_STATE", -1)
            val mStateRes = intent.getIntExtra("com.sifli.siflidfu.EXTRA_DFU_STATE_RESULT", -1)
            // States 6, 7, 1 and 9 are only logged, and any value other than these and 100 is
            // dropped silently.
            when (mState) {
                6 -> LogUtils.i(
                    TAG, "DFU_IMAGE_START_REQUEST "
                )

                7 -> LogUtils.i(
                    TAG, "DFU_IMAGE_START_RESPONSE - $mStateRes"
                )

                1 -> LogUtils.i(
                    TAG, "DFU_IMAGE_INIT_RESPONSE - $mStateRes"
                )

                9 -> LogUtils.i(
                    TAG, "DFU_IMAGE_END_RESPONSE - $mStateRes"
                )

                // Ends the run whatever mStateRes holds: success depends only on the last progress
                // being exactly 100, so a run that stopped at 99 reports failure. The extracted
                // folder is deleted and progress is reset in both cases.
                100 -> {
                    LogUtils.i(
                        TAG, "关闭SDK服务,结束OTA升级 dfu_state = $mState dfu_state_result = $mStateRes"
                    )
                    installing = false
                    //升级文件删除
                    FileUtils.delete("${AppPath.getAppOTACache()}ota")
                    if (progress == 100) {
                        EventBus.getDefault().post(OTAEvent("OTA成功"))
                    } else {
                        EventBus.getDefault().post(OTAEvent("OTA失败"))
                    }
                    progress = 0
                }
            }
        }
    }
}
