package com.evrelin.feature.translate.order

import com.evrelin.common.log.LogUtils
import com.evrelin.commponent.module.device.BleOrderAnalyzer
import com.evrelin.feature.translate.utils.TranslateDeviceHelper

/**
 * Reads the translate frames of the watch (business id 0x0017; the recording itself, sub-command 0x01,
 * is RecordingAnalyzer's):
 * - 0x06 the watch asks for the languages;
 * - 0x07 the watch sets the pair: byte 6 the spoken language, byte 7 the target (device language ids);
 * - 0x08 play (byte 6 = 1) or stop (0) the last translation.
 */
class TranslateAnalyzer : BleOrderAnalyzer {

    private val TAG = "TranslateAnalyzer"

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        if (datas[0] != 0xea || datas.size < 6) return
        if (datas[3] != 0x00 || datas[4] != 0x17) return
        when (datas[5]) {
            0x06 -> TranslateDeviceHelper.sendLanguage(mac)
            0x07 -> {
                if (datas.size < 8) return
                LogUtils.i(TAG, "language pair ${datas[6]} -> ${datas[7]}")
                TranslateDeviceHelper.saveCurrentLanguageId(datas[6])
                TranslateDeviceHelper.saveTranslateLanguageId(datas[7])
            }
            0x08 -> {
                if (datas.size < 7) return
                if (datas[6] == 1) TranslateDeviceHelper.playTranslate() else TranslateDeviceHelper.stopPlay()
            }
        }
    }
}
