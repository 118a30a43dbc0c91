/*
 * Decodes general device packets that start with 0xAB and carry a command code at index 4, sending
 * each known code to a private handler. Handlers either persist what the device reported (battery
 * and SN strings in CacheManager, feature flags in PreferencesUtils, language through
 * DeviceSettingDao), raise an app event through DeviceEventMgr, or do both. The Int list drives
 * every header, opcode and field read, while the raw ByteArray is only hex-logged or decoded as SN
 * text. Unknown codes match no branch and are ignored.
 */
package com.evrelin.module.device.work.analyzer

import com.evrelin.common.PreferencesUtils
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.DeviceSettingDao
import com.evrelin.common.storage.model.DeviceSettingModel
import com.evrelin.common.temp.BleUtil
import com.evrelin.common.utils.ByteUtils
import com.evrelin.commponent.module.device.BleOrderAnalyzer
import com.evrelin.commponent.module.device.EventType
import com.evrelin.module.device.work.DeviceEventMgr
import com.evrelin.module.device.work.utils.FindPhoneUtils
import com.evrelin.module.device.work.utils.SnUtils

class CommonAnalyzer : BleOrderAnalyzer {

    private val TAG = "CommonAnalyzer"

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        // Index 4 is read unconditionally, so five entries is the minimum; some handlers check for
        // longer lengths themselves.
        if (datas.size < 5){
            return
        }
        if (datas[0] != 0xAB){
            return
        }
        val type = datas[4]
        when(type){
            0x7B -> {
                setLanguage(datas,mac)
            }
            0x91 -> {
                getBattery(mac, datas)
            }
            0xC9 -> {
                //获取应用市场可执行的哪些设置
                getMarketApplication(bytes,datas)
            }
            0x79 -> {
                sendTake(datas)
            }
            0x7D -> {
                findPhone(datas)
            }
            0xAA -> handleSn(mac,bytes)
            0xA8 ->{
                getQrResultEvent(bytes,datas)
            }
        }
    }

    private fun getBattery(mac : String,datas: MutableList<Int>) {
        // The level from index 7 is cached under a key made of "battery_" plus the MAC, before the
        // update event goes out.
        val batteryVal = datas[7]
        LogUtils.i(TAG, "获取电池电量:$batteryVal")
        CacheManager.saveInt("battery_$mac",batteryVal)
        DeviceEventMgr.send(EventType.TYPE_DEVICE_BATTERY)//电池更新
    }

    private fun sendTake(datas: MutableList<Int>) {
        DeviceEventMgr.send(EventType.TYPE_DEVICE_TAKE,1)//拍追发送
    }

    private fun findPhone(datas: MutableList<Int>) {
        // Only 0x01 starts the phone-finding routine; any other status value, not only 0, stops
        // it.
        val status = datas[6]
        LogUtils.i(TAG, "findPhone ${if (status == 0x01) "开启" else "关闭"}")
        if (status == 1){
            FindPhoneUtils.startFind()
        }else{
            FindPhoneUtils.stopFind()
        }
    }

    private fun getMarketApplication(data: ByteArray, datas: MutableList<Int>) {
        val size = datas.size
        if (size < 7){
            LogUtils.e(TAG, "0xc9 data error: ${ByteUtils.bytesToHexStr(data)}")
            return
        }
        LogUtils.i(TAG, "getMarketApplication: ${BleUtil.bytesToHexStr(data)}")
        val status = datas[6]
        // Each bit of byte 6 is stored as 0 or 1 under its own key, bit 0 first, and bits 6 and 7
        // go to keys 10 and 9. For example, 0x41 sets market_application1 and market_application10
        // to 1 and the other six to 0.
        PreferencesUtils.putInt("market_application1",status shr 0 and 0X01)//表算
        PreferencesUtils.putInt("market_application2",status shr 1 and 0X01)//录音
        PreferencesUtils.putInt("market_application3",status shr 2 and 0X01)//翻译
        PreferencesUtils.putInt("market_application4",status shr 3 and 0X01)//推送
        PreferencesUtils.putInt("market_application5",status shr 4 and 0X01)//祈祷
        PreferencesUtils.putInt("market_application6",status shr 5 and 0X01)//计步
        PreferencesUtils.putInt("market_application10",status shr 6 and 0X01)//拍追
        PreferencesUtils.putInt("market_application9",status shr 7 and 0X01)//运动
        // The second flag byte is optional, and only its bit 1 is kept. When the byte is absent,
        // market_application11 keeps whatever value was stored before.
        if (size >= 8){
            val status2 = datas[7]
            PreferencesUtils.putInt("market_application11",status2 shr 1 and 0X01)
        }
    }

    private fun getQrResultEvent(data: ByteArray,datas: MutableList<Int>) {
        val size = datas.size
        if (size < 7){
            LogUtils.e(TAG, "0xA8 data error: ${ByteUtils.bytesToHexStr(data)}")
            return
        }
        val type = datas[5]//0 同步扫码结果至云端成功   1 同步扫码结果至云端失败 2 获取设置列表失败
        val status = datas[6]//0 手表扫码结果非法   1 手表扫码结果合法并同步列表成功    2 手表扫码结果合法列表同步失败    3 手表扫码结果合法列表已是最新
        // The event carries only the status from index 6, which is why seven entries are required
        // above.
        DeviceEventMgr.send(EventType.TYPE_DEVICE_SET_QR,status)
    }

    //获取设备SN
    private fun handleSn(mac:String,data : ByteArray){
        if (data.size < 6) return
        try{
            // The SN text starts at byte 6 of the raw packet. A packet of exactly six bytes gives
            // an empty payload, which the check below treats as having no value.
            val realData = ByteArray(data.size - 6)
            System.arraycopy(data, 6, realData, 0, realData.size)
            //校验realData是否有值
            var hasValue = false
            // Any non-zero byte marks the payload as present; the product with 0xFF is non-zero
            // exactly when the byte is, and it cannot overflow an Int.
            for (i in realData.indices){
                if (realData[i] * 0xFF != 0){
                    hasValue = true
                    break
                }
            }
            // With a payload, both stored strings are the UTF-8 text of every payload byte,
            // including any trailing zero bytes. With an all-zero or empty payload, the device SN
            // is saved empty while the build SN falls back to SnUtils.getSn for this MAC.
            var originalSn = if (hasValue){
                String(realData)
            }else{
                ""
            }
            var buildSn = if (hasValue){
                String(realData)
            }else{
                SnUtils.getSn(mac)
            }
            LogUtils.i(TAG,"device originalSn: $originalSn ,buildSn: $buildSn")
            CacheManager.saveString("device_sn",originalSn)
            CacheManager.saveString("device_gpt_sn",buildSn)
        }catch (e : Exception){}
    }

    private fun setLanguage(data: MutableList<Int>, mac: String) {
        if (data.size < 7) return
        // The code is stored on the model as decimal text (0x0A becomes "10") and is then mapped
        // through two tables into the same model.
        val language = data[6]
        LogUtils.i(TAG, "device select language: $language")
        var model = DeviceSettingDao.getDeviceSettingModel(mac)//获取设备配置
        model.language = language.toString()//设备返回的语言

        // Both mappers change the model only for codes they list, so an unlisted code keeps the
        // previous value. For example, 0x07 sets languageAbbreviation to zh_tw but leaves
        // convertLanguage as it was.
        setGptSelectLanguage(language, model)
        setLanguageAbbreviation(language, model)

        // The save comes before the settings-change event, so the updated model is already stored
        // when listeners are notified.
        DeviceSettingDao.save(model)//保存设备配置
        //刷新UI
        DeviceEventMgr.send(EventType.TYPE_SICHE_SETTING_CHANGE)
    }

    private fun setGptSelectLanguage(language: Int, model: DeviceSettingModel) {
        // Lists fewer codes than setLanguageAbbreviation; any other code leaves convertLanguage
        // unchanged.
        when (language) {
            0x00 -> model.convertLanguage = "zh_cn"
            0x01 -> model.convertLanguage = "en_us"
            0x05 -> model.convertLanguage = "ru-ru"
            0x06 -> model.convertLanguage = "ja_jp"
            0x08 -> model.convertLanguage = "de_DE"
            0x09 -> model.convertLanguage = "ko_kr"
            0x0A -> model.convertLanguage = "th_TH"
            0x0B -> model.convertLanguage = "ar_il"
            0x0D -> model.convertLanguage = "fr_fr"
            0x18 -> model.convertLanguage = "vi_VN"
        }
    }

    private fun setLanguageAbbreviation(language: Int, model: DeviceSettingModel) {
        // Codes 0x00 through 0x1D each map to one abbreviation; codes above 0x1D match no branch.
        when (language) {
            0x00 -> model.languageAbbreviation = "zh"//中文
            0x01 -> model.languageAbbreviation = "en"//英语
            0x02 -> model.languageAbbreviation = "it"//意大利语
            0x03 -> model.languageAbbreviation = "es"//西班牙语
            0x04 -> model.languageAbbreviation = "pt"//葡萄牙语
            0x05 -> model.languageAbbreviation = "ru"//俄语
            0x06 -> model.languageAbbreviation = "ja"//日语
            0x07 -> model.languageAbbreviation = "zh_tw"//繁体中文
            0x08 -> model.languageAbbreviation = "de"//德语
            0x09 -> model.languageAbbreviation = "ko"//韩文
            0x0A -> model.languageAbbreviation = "th"//泰语
            0x0B -> model.languageAbbreviation = "ar"//阿拉伯语
            0x0C -> model.languageAbbreviation = "tr"//土耳其语
            0x0D -> model.languageAbbreviation = "fr"//法语
            0x0E -> model.languageAbbreviation = "pl"//波兰语
            0x0F -> model.languageAbbreviation = "in"//印度尼西亚语
            0x10 -> model.languageAbbreviation = "ms"//马来语
            0x11 -> model.languageAbbreviation = "fa"//波斯语
            0x12 -> model.languageAbbreviation = "el"//希腊语
            0x13 -> model.languageAbbreviation = "iw"//希伯来语
            0x14 -> model.languageAbbreviation = "cs"//捷克语
            0x15 -> model.languageAbbreviation = "la"//拉丁语
            0x16 -> model.languageAbbreviation = "ro"//罗马尼亚语
            0x17 -> model.languageAbbreviation = "nl"//荷兰语
            0x18 -> model.languageAbbreviation = "vi"//越南语
            0x19 -> model.languageAbbreviation = "da"//丹麦语
            0x1A -> model.languageAbbreviation = "sv"//瑞典语
            0x1B -> model.languageAbbreviation = "nb"//挪威语
            0x1C -> model.languageAbbreviation = "fi"//芬兰语
            0x1D -> model.languageAbbreviation = "uk"//乌克兰语
        }
    }
}
