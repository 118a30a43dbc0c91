/*
 * Serves GPS requests from the watch: frames starting with 0xEA and type 0x1b at index 4 ask for
 * an ephemeris file (sub 0x01) or the phone's location (sub 0x02). For the ephemeris, the file is
 * downloaded from ephemerisUrl into the GPS directory, pushed through SicheTransferMgr on success,
 * and each transfer stage is reported back to the watch. For location, updates start and the first
 * fix is sent, with the isGet flag allowing one send per request.
 */
package com.evrelin.module.device.work.analyzer

import com.blankj.utilcode.util.FileUtils
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.location.LocationManager
import com.evrelin.common.log.LogUtils
import com.evrelin.common.utils.AppPath
import com.evrelin.common.utils.DownloadMgr
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.BleOrderAnalyzer
import com.evrelin.module.device.trans.SicheTransferMgr

class GpsAnalyzer : BleOrderAnalyzer {
    private val TAG = "GpsAnalyzer"
    /**
     * Shared by all location requests: set on each request and cleared on the first fix sent.
     */
    private var isGet = false

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        // Both type at index 4 and sub at index 5 are needed.
        if (datas.size < 6) return

        when (datas[0]) {
            0xea -> {}
            else -> {
                return
            }
        }

        val type = datas[4]
        val sub = datas[5]
        when {
            type == 0x1b && sub == 0x01 -> {
                LogUtils.i(TAG, "请求星历文件")
                requestEphemeris()
            }
            type == 0x1b && sub == 0x02 -> {
                LogUtils.i(TAG, "请求定位")
                requestLocation()
            }
            else -> {
            }
        }
    }

    /**
     * 从后台请求星历文件
     */
    fun requestEphemeris() {
        // Every request uses the same target path inside the GPS directory.
        val targetFile = AppPath.getGpsDir() + "agnss.bin"

        DownloadMgr.download(ephemerisUrl, targetFile,
            object : BaseCallback<Int>() {
                override fun callback(code: Int, t: Int) {

                    // Only code 1 leads to a push; -1 is logged, and any other code is ignored.
                    when (code) {
                        -1 -> {
                            LogUtils.i(TAG, "requestEphemeris download fail")
                        }
                        1 -> {
                            LogUtils.i(TAG, "requestEphemeris download success")
                            sendEphemeris(targetFile)
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    /**
     * 发送星历文件到手表
     */
    private fun sendEphemeris(targetFile: String) {
        SicheTransferMgr.startPushEphemeris(
            targetFile,
            object : BaseCallback<Int>() {
                override fun callback(code: Int, t: Int) {

                    // Start reports (0, 0), success (1, 0) and failure (1, 1) to the watch.
                    when (code) {
                        -1 -> {
                            LogUtils.i(TAG, "sendEphemeris fail")
                            ServiceManager.getDeviceService().sendData(
                                BleOrderManager.getWatchService().sendEphemerisState(1, 1)
                            )
                        }
                        0 -> {
                            LogUtils.i(TAG, "sendEphemeris start")
                            ServiceManager.getDeviceService().sendData(
                                BleOrderManager.getWatchService().sendEphemerisState(0, 0)
                            )
                        }
                        2 -> {
                            LogUtils.i(TAG, "sendEphemeris success")
                            ServiceManager.getDeviceService().sendData(
                                BleOrderManager.getWatchService().sendEphemerisState(1, 0)
                            )
                        }
                        3 -> {
                            // Empties the whole GPS directory, including the downloaded file.
                            FileUtils.deleteFilesInDir(AppPath.getGpsDir())
                        }
                        else -> {
                        }
                    }
                }
            })

    }

    /**
     * 获取手机定位并发送到手表
     */
    fun requestLocation() {
        val locationManager = LocationManager.Builder().run {
            // Continuous updates are requested, but the callback stops the manager on its first
            // fix.
            setOnceLocation(false)
            build()
        }
        isGet = true
        locationManager.startLocation { bean ->

            locationManager.stopLocation()
            LogUtils.i(TAG, "location success")

            if (isGet) {
                isGet = false
                ServiceManager.getDeviceService().sendData(
                    BleOrderManager.getWatchService().sendLocation(bean)
                )
            }
        }
    }

    companion object {
        /** The satellite file's address; a setting may point it elsewhere, as Host's hosts are. */
        @JvmStatic
        var ephemerisUrl = "https://gps.vendor.example/gpsbds"
    }
}
