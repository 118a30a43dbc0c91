package com.evrelin.module.data

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 事件上报服务（"/data/event/api"，constant EVENT_DATA_SERVICE）：registered in the data module's route
 * table; no code in the app asks for it, so it offers nothing beyond being a provider.
 */
class EventDataServiceImpl : IProvider {

    override fun init(context: Context?) {}
}
