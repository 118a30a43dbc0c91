package com.evrelin.fit.view.user.bean

/**
 * 意见反馈 列表类型
 */
data class FeedBackTypeModel(val typeName:String, var tip:String?, var problemTypeNum:Int)
