/*
 * Connects the chat module to the device layer and pushes upcoming chat notes to the watch. init
 * registers the analyzer for watch data and copies the chat switch into the cache.
 * sendNotesToDevice reads that cached flag as one of its conditions for sending.
 */
package com.evrelin.module.gpt

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.CollectionUtils
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.DeviceDao
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.chatGpt.GptService
import com.evrelin.module.gpt.entity.ChatGptEntity
import com.evrelin.module.gpt.order.GptOrder
import com.evrelin.module.gpt.order.WatchGptAnalyzer
import com.evrelin.module.gpt.utils.ChatGptCacheMgr

/**
 * @desc: chatGpt模块服务
 */
class GptServiceImpl : GptService {

    private val TAG = "GptServiceImpl"

    override fun init(context: Context?) {
        ServiceManager.getDeviceService().addAnalyzer(WatchGptAnalyzer())
        // The chat switch that the watch's services and notes read: on when a watch is bound, off
        // when it is deleted.
        GlobalLiveDataManager.getInstance().openChatGptSwitch.observeForever {
            CacheManager.saveBoolean("chat_gpt_switch", it)
        }
    }

    override fun sendNotesToDevice() {
        val deviceService = ServiceManager.getDeviceService()
        if (!deviceService.isConnected) {
            LogUtils.i(TAG, "sendNotesToDevice device is not connect")
            return
        }
        // Needs DeviceDao support for 133 and a switch value of exactly true; a missing value is
        // not true, so nothing is sent.
        if (!DeviceDao.isSupport(133) || CacheManager.getBoolean("chat_gpt_switch") != true) {
            LogUtils.i(TAG, "sendNotesToDevice is not support")
            return
        }
        val notes = ChatGptCacheMgr.getNotes()
        //先清空手表侧备忘录列表
        deviceService.sendData(GptOrder.clearGptTodo())
        if (CollectionUtils.isEmpty(notes)) {
            return
        }
        //过滤掉过期的数据
        val sec = System.currentTimeMillis() / 1000
        val list = arrayListOf<ChatGptEntity>()
        notes.forEach {
            if (it.todoTime > sec) {
                list.add(it)
            }
        }
        //有数据则发送到设备，最多5条，不用做应答处理
        var sendList: List<ChatGptEntity> = list.toMutableList()
        if (list.size > 5) {
            // Keeps the first five in cache order; for example, 8 future notes send indexes 0 to
            // 4.
            sendList = sendList.subList(0, 5)
        }
        sendList.forEach {
            var question = it.question
            // The question is cut to 30 characters and the answer below to 300; a null answer is
            // sent as an empty string.
            if (!TextUtils.isEmpty(question) && question.length > 30) {
                question = question.substring(0, 30)
            }
            var answer = it.answer
            if (!TextUtils.isEmpty(answer) && answer!!.length > 300) {
                answer = answer.substring(0, 300)
            }
            LogUtils.i(TAG, "sendData 备忘录 $question")
            deviceService.sendData(GptOrder.sendGptTodo(it.todoTime, question, answer?:"", it.id))
        }
    }
}
