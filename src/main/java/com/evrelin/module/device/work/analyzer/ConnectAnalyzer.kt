/*
 * Handles connection-phase frames from a watch: frames whose first value is 0xAB are routed by the
 * value at index 4 to handlers that store the watch's capability bytes, answer pairing state, save
 * firmware and license info, and capture the audio Bluetooth MAC. A pairing-type frame saves a
 * DeviceLocal for the MAC, then sends a connect request or starts a system bond. A device-info
 * frame is saved, and when a license is needed the license reply finishes it; otherwise it is
 * finished at once. Finishing requests the audio MAC and screen, registers unknown devices,
 * broadcasts STATE_CONNECTED and may start classic Bluetooth pairing. Delayed sends share one
 * main-looper handler, and pairing shares one ConnectPairHelper.
 */
package com.evrelin.module.device.work.analyzer

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.evrelin.common.DeviceFeatures
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceInfoDao
import com.evrelin.common.storage.DeviceLocalSupports
import com.evrelin.common.storage.model.DeviceInfoModel
import com.evrelin.common.storage.model.DeviceLocal
import com.evrelin.common.storage.model.DeviceModel
import com.evrelin.common.temp.BleUtil
import com.evrelin.common.utils.ByteUtils
import com.evrelin.common.utils.ClsUtils
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.BleOrderAnalyzer
import com.evrelin.commponent.module.device.DeviceState
import com.evrelin.commponent.module.device.work.GetDeviceDataBiz
import com.evrelin.module.device.lib.BleManager
import com.evrelin.module.device.work.DeviceEventMgr
import com.evrelin.module.device.work.utils.ConnectPairHelper
import java.util.Locale

class ConnectAnalyzer : BleOrderAnalyzer {
    private val TAG = "ConnectAnalyzer"

    /**
     * Shared by getPairingType, analyzeAudioMac and handleDeviceInfo, so every Bluetooth pairing
     * step goes through this one helper.
     */
    private val pairHelper = ConnectPairHelper()

    /**
     * Bound to the main looper, so delayed sends run on the UI thread whatever thread delivered
     * the frame.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        // Index 4 holds the command, so shorter frames are dropped; each handler checks any
        // further indexes itself.
        if (datas.size < 5) return

        when (datas[0]) {
            0xAB -> {}
            else -> {
                return
            }
        }

        when (datas[4]) {
            0x20 -> {
                getPairingType(datas, mac)
            }
            0x21 -> {
                bleRequestType(mac, datas)
            }
            0x92 -> {
                analyzeInfo(mac, datas)
            }
            0x9b -> {
                analyzeInfo2(mac, datas, bytes)
            }
            0xa1 -> {
                analyzeAudioMac(mac, bytes)
            }
            0xa6 -> {
                // Any exception while parsing, such as an index past the end of a short frame, is
                // caught and dropped here.
                try {
                    toAnalyzeAudioMac(mac, datas, bytes)
                } catch (e: Exception) {
                }
            }
            0xe0 -> {
                connectState(datas)
            }
            0xcb -> {
                getLicenseNum(mac, bytes)
            }
            else -> {
            }
        }

    }

    /**
     * 获取配对类型
     */
    private fun getPairingType(orderList: List<Int>, mac: String) {
        // Reset first so that the short-frame return and the double-mode path leave the flag
        // false; only the single-mode path below sets it again.
        CacheManager.saveBoolean("isSupportAudi", false)
        val size = orderList.size
        // Indexes 6 and 7 are required, and index 8 defaults to 0, so an 8-value frame stores
        // byte8 = 0.
        if (size < 8) return

        val local = DeviceLocal()
        local.byte6 = orderList[6]
        local.byte7 = orderList[7]
        local.byte8 = if (size >= 9) orderList[8] else 0
        // Saved before the support checks below, because isSupportDouble and isSupportFileTrans
        // read these stored bytes for the MAC.
        DeviceLocalSupports.save(mac, local)

        LogUtils.i(TAG, DeviceLocalSupports.printSupport(mac))

        val platform = local.platform
        startFileTrans(mac)
        if (DeviceLocalSupports.isSupportDouble(mac)) {
            if (platform == 1 || platform == 3) {
                sendConnectRequest(mac)
            }
            // After 250 ms the Bluetooth MAC computed from the BLE MAC goes to the pair helper;
            // the return skips the byte-7 bit parsing.
            handler.postDelayed({
                pairHelper.sendBtState(
                    BleUtil.computeBtMac(mac)
                )
            }, 250)
            return
        }
        val byte = orderList[7]
        // Bit 0 of index 7 asks for pairing and bit 1 marks audio support, so 0x03 gives true and
        // true, and 0x02 gives false and true.
        val pairingType = (byte shr 0) and 0x01 == 1
        val isAudio = (byte shr 1) and 0x01 == 1

        CacheManager.saveBoolean(
            "isSupportAudi",
            isAudio
        )

        if (!pairingType) {
            sendConnectRequest(mac)
        } else {

            // Platforms 1 and 3 skip the system bond and get a connect request, as in the
            // double-mode branch.
            if (platform == 1 || platform == 3) {
                sendConnectRequest(mac)
            } else {
                LogUtils.i(TAG, "getPairingType open")
                val device =
                    ServiceManager.getDeviceService().connectedDevice
                try {
                    // A bond failure is only logged, and this branch never sends a connect
                    // request.
                    val result =
                        ClsUtils.createBond(device.device.javaClass, device.device)
                    LogUtils.i(TAG, "getPairingType bondResult: $result")
                } catch (e: Exception) {
                    LogUtils.i(TAG, "getPairingType Exception")
                }
            }

        }
    }

    /**
     * 解析设备信息
     */
    private fun analyzeInfo(bleMac: String, orderList: List<Int>) {
        LogUtils.i(TAG, "--->>>获取到0X92")
        val deviceInfoModel = getBandVersionInfo(bleMac, orderList)
        DeviceInfoDao.save(deviceInfoModel)

        // With a license required, the number is requested first; handleDeviceInfo then runs from
        // getLicenseNum when the 0xcb reply arrives.
        if (deviceInfoModel.isLicense) {
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().setSendLicenseNum())
        } else {
            handleDeviceInfo(deviceInfoModel)
        }
    }

    /**
     * 解析相对应固件版本数据
     * @param device_mac String 设备蓝牙mac地址
     * @param orderList List<Int> 校验后的数据
     */
    private fun analyzeInfo2(device_mac: String, orderList: List<Int>, orderArray: ByteArray) {
        // Needs the record saved by the 0x92 frame; without one, this frame is ignored.
        val deviceInfo = DeviceInfoDao.getDeviceInfoModel(device_mac) ?: return

        try {
            // Reads six raw bytes from offset 8 (indexes 8 to 13) and decodes them with the
            // platform default charset; the size check guarantees index 13 exists.
            if (orderArray.size > 13) {
                val equipmentCodeByte = BleUtil.subBytes(orderArray, 8, 6)
                val equipmentCodeStr = String(equipmentCodeByte)
                LogUtils.i(TAG, "新固件 equipmentCode =$equipmentCodeStr")
                deviceInfo!!.equipmentCode = equipmentCodeStr
            }
            if (orderList.size > 14) {
                //获取支持的自定义表盘数量
                val watchBgNum = orderList[14]
                LogUtils.i(TAG, "支持的自定义表盘数量 watchBgNum = $watchBgNum")
                deviceInfo!!.watchfaceBgNum = watchBgNum
            }
            if (orderList.size > 15) {
                //解析js框架版本号
                val version = orderList[15]
                LogUtils.i(TAG, "js framework version: $version")
                CacheManager.saveInt("js_framework_version_$device_mac", version)
            }
        } catch (e: java.lang.Exception) {
            LogUtils.e(TAG, "analyzeInfo2 error")
        }

        // Saved even after a caught error, keeping whichever fields were set before it.
        DeviceInfoDao.save(deviceInfo!!)
    }

    //获取设备 LICENSE
    private fun getLicenseNum(device_mac: String, orderArray: ByteArray) {
        // Bytes 5 through 12 form the 8-byte license.
        val licenseByte = byteArrayOf(
            orderArray[5], orderArray[6], orderArray[7], orderArray[8],
            orderArray[9], orderArray[10], orderArray[11], orderArray[12]
        )

        // Spaces from bytesToHexStr are removed and the letters uppercased with Locale.ROOT, so
        // the text does not depend on the phone's language.
        val licenseStr = BleUtil.bytesToHexStr(licenseByte).replace(" ", "").uppercase(Locale.ROOT)
        LogUtils.i(TAG, "获取设备 LICENSE---$licenseStr")

        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(device_mac)

        if (deviceInfoModel == null) {
            LogUtils.w(TAG, "getLicenseNum deviceInfoModel is null")
            return
        }

        // Completes the path deferred in analyzeInfo: the license is stored, then the device info
        // is handled.
        deviceInfoModel.setLicense(licenseStr)

        DeviceInfoDao.save(deviceInfoModel)

        handleDeviceInfo(deviceInfoModel)
    }

    /**
     * 获取设备信息
     */
    private fun getBandVersionInfo(ble_mac: String, orderList: List<Int>): DeviceInfoModel {
        val deviceInfo = DeviceInfoModel()
        deviceInfo.mac = ble_mac
        // The name comes from the currently connected device, not from the frame.
        deviceInfo.bleName = BleManager.getInstance().connectedDevice.name
        val size = orderList.size
        if (size > 7) {
            val bigVersion = orderList[6]
            val smallVersion = orderList[7]
            // Index 6 is the whole part and index 7 hundredths: 2 and 5 give "2.05", and 1 and 123
            // give "2.23"; Locale.ENGLISH keeps the decimal point a dot.
            deviceInfo.otaVersionCode =
                String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    bigVersion + smallVersion / 100.0
                )
        }
        var primaryBandCode = if (size > 8) orderList[8] else 0
        // Indexes 9 and 10 replace index 8 only when both are nonzero; the low 7 bits of index 9
        // are the high byte, so 0x81 and 0x02 give 1*256+2 = 258.
        if (size > 10 && orderList[9] != 0 && orderList[10] != 0) {
            primaryBandCode = (orderList[9] and 0x7f) * 256 + orderList[10]
        }
        deviceInfo.bandVersionCode = primaryBandCode
        // Raw bytes are copied as they are, and -1 marks an index the frame does not have.
        deviceInfo.info2Byte5 = if (orderList.size > 5) orderList[5] else -1
        deviceInfo.info2Byte6 = if (orderList.size > 6) orderList[6] else -1
        deviceInfo.info2Byte7 = if (orderList.size > 7) orderList[7] else -1
        deviceInfo.byte11 = if (size > 11) orderList[11] else -1
        deviceInfo.byte12 = if (size > 12) orderList[12] else -1
        deviceInfo.byte15 = if (orderList.size > 15) orderList[15] else -1
        deviceInfo.byte16 = if (orderList.size > 16) orderList[16] else -1
        deviceInfo.byte17 = if (orderList.size > 17) orderList[17] else -1
        deviceInfo.byte18 = if (size > 18) orderList[18] else -1

        return deviceInfo
    }

    /**
     * 手表配对状态应答
     */
    private fun bleRequestType(ble_mac: String, orderList: List<Int>) {
        // A reply too short to carry a state still continues with a connect request.
        if (orderList.size < 7) {
            sendConnectRequest(ble_mac)
            return
        }
        val state = orderList[6]
        // States 0 and 2 send a connect request, while 1 and unknown values stop the exchange.
        when (state) {
            0 -> {
                LogUtils.i(TAG, "手表状态应答配对成功")
                sendConnectRequest(ble_mac)
            }
            1 -> {
                LogUtils.i(TAG, "手表状态应答配对失败")
            }
            2 -> {
                LogUtils.i(TAG, "手表状态应答已配对")
                sendConnectRequest(ble_mac)
            }
            else -> {
            }
        }
    }

    private fun sendConnectRequest(ble_mac: String) {
        val phoneModel = DeviceUtils.getModel()
        val local = DeviceDao.getDevice(ble_mac)
        // Type 1 when DeviceDao already knows the MAC, otherwise 0; the phone model is sent along.
        val type = if (local == null) 0 else 1

        val model = BleOrderManager.getWatchService().sendConnectRequestType(type, phoneModel)
        // The order is built now and sent 200 ms later through the main-looper handler.
        handler.postDelayed({
            ServiceManager.getDeviceService().sendData(
                model
            )
        }, 200)
    }

    private fun connectState(orderList: List<Int>) {
        if (orderList.size < 7) {
            return
        }
        // The watch's verdict is only logged; no state changes here.
        when (orderList[6]) {
            0 -> {
                LogUtils.i(TAG, "connectState 接收连接")
            }
            1 -> {
                LogUtils.i(TAG, "connectState 拒绝连接")
            }
            2 -> {
                LogUtils.i(TAG, "connectState 超时未确认")
            }
            3 -> {
                LogUtils.i(TAG, "connectState 手表未绑定")
            }
            4 -> {
                LogUtils.i(TAG, "connectState 账号不匹配")
            }
            else -> {
            }
        }
    }

    private fun analyzeAudioMac(ble_mac: String, orderArray: ByteArray) {
        // Six bytes from offset 6 are written in reverse order as colon-separated hex, so 11 22 33
        // 44 55 66 gives "66:55:44:33:22:11".
        val audioBleMacByte = BleUtil.subBytes(orderArray, 6, 6)
        val audioMac = StringBuilder()
        var i = audioBleMacByte.size - 1
        while (i >= 0) {
            audioMac.append(ByteUtils.byteToHex(audioBleMacByte[i--])).append(":")
        }
        // Drops the colon left after the last byte.
        audioMac.deleteCharAt(audioMac.length - 1)
        val audioMacStr = audioMac.toString().uppercase(Locale.getDefault())
        LogUtils.i(TAG, " audioMac:$audioMacStr")

        // The MAC is stored and pairing tried only when a device-info record already exists.
        val deviceInfo = DeviceInfoDao.getDeviceInfoModel(ble_mac) ?: return

        if (TextUtils.isEmpty(audioMacStr)) return

        deviceInfo.audioMac = audioMacStr
        DeviceInfoDao.save(deviceInfo)

        pairHelper.tryPairBt(audioMacStr)
    }

    /**
     * 连接状态
     */
    private fun toAnalyzeAudioMac(
        ble_mac: String,
        orderList: List<Int>,
        orderArray: ByteArray
    ) {
        // Index 6 is the connection flag, the MAC is six bytes from offset 7 reversed, and index
        // 13 is the open flag, taken as 0 when the frame has fewer than 14 values.
        val isConnect = orderList[6]
        val audioBleMacByte = BleUtil.subBytes(orderArray, 7, 6)
        val isOpen = if (orderList.size >= 14) orderList[13] else 0
        val audioMac = StringBuilder()
        var i = audioBleMacByte.size - 1
        while (i >= 0) {
            audioMac.append(ByteUtils.byteToHex(audioBleMacByte[i--])).append(":")
        }
        audioMac.deleteCharAt(audioMac.length - 1)
        val audioMacStr = audioMac.toString().uppercase(Locale.getDefault())
        LogUtils.i(
            TAG,
            "isConnect:$isConnect audioMac:$audioMacStr isOpen:$isOpen"
        )

        val deviceInfo = DeviceInfoDao.getDeviceInfoModel(ble_mac) ?: return

        if (TextUtils.isEmpty(audioMacStr)) return

        deviceInfo.audioMac = audioMacStr
        deviceInfo.isAudioDeviceConnected = isConnect == 1
        deviceInfo.isAudioDeviceOpen = isOpen == 1
        DeviceInfoDao.save(deviceInfo)

        // postValue publishes the updated record to repeatBtLiveData observers from any thread.
        GlobalLiveDataManager.getInstance().repeatBtLiveData.postValue(deviceInfo)
    }

    private fun startAliCode(isNewCode: Boolean) {
        if (isNewCode) {
            ServiceManager.getDeviceService().beginAliPayCode()
        } else {
            ServiceManager.getDeviceService().openFileTransNotify()
        }
    }

    private fun startFileTrans(mac: String) {
        if (DeviceLocalSupports.isSupportFileTrans(mac)) {
            ServiceManager.getDeviceService().openFileTransNotify()
        }
    }

    private fun handleDeviceInfo(deviceInfo: DeviceInfoModel) {
        LogUtils.i(TAG, "handle deviceInfo start")
        // The audio MAC request is answered by an 0xa1 frame, which analyzeAudioMac handles.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getAudioBleMac())
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getScreen())

        // An unknown MAC is added as a temporary device, using the band code as its code, the OTA
        // version and fresh initial supports.
        if (DeviceDao.getDevice(deviceInfo.mac) == null) {

            val device = BleManager.getInstance().connectedDevice

            val deviceModel = DeviceModel()
            deviceModel.name = device.name
            deviceModel.mac = device.mac
            deviceModel.code = "${deviceInfo.bandVersionCode}"
            deviceModel.supports = DeviceFeatures.createInitSupport()
            deviceModel.bluetoothName = device.name
            deviceModel.version = deviceInfo.otaVersionCode
            deviceModel.url = ""
            deviceModel.described = ""
            deviceModel.setTemp(true)
            DeviceDao.addDevice(deviceModel)
        }
        // 保存设备信息
        LogUtils.i(TAG, "设备信息:$deviceInfo")
        DeviceDao.saveLastDeviceMac(deviceInfo.mac)
        GetDeviceDataBiz.deviceInfoBiz(deviceInfo)
        LogUtils.i(TAG, "handle deviceInfo end")

        // STATE_CONNECTED is sent only after the last MAC is saved and deviceInfoBiz has run.
        DeviceEventMgr.sendState(DeviceState.STATE_CONNECTED)

        // Double-mode devices start pairing with the computed Bluetooth MAC and start the helper's
        // timer.
        if (DeviceLocalSupports.isSupportDouble(deviceInfo.mac)) {
            LogUtils.i(TAG, "start doubleBt connect")
            val btBleMac = BleUtil.computeBtMac(deviceInfo.mac)
            pairHelper.tryPairBt(btBleMac)
            pairHelper.btTimer(btBleMac)
        }
    }

}
