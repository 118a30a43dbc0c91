package com.evrelin.commponent.module.ap

import com.evrelin.common.storage.UserDao
import java.io.Serializable

data class ApTaskModule(
    val id:Int,  //id
    val title:String, //title
    val type:Int,   //任务类型
    private val points:Int, //AP 默认值
    private val vipPoints:Int, //AP vip值
    var  isComplete:Boolean,    //是否完成
    var completeTime:Long,    //完成时间
    var isReceive:Boolean,    //是否领取奖励
    val tips:String ):Serializable{

    /**
     * Reads VIP state at call time, e.g. points 10 and vipPoints 20 give 20 for a VIP.
     */
    fun getPoints():Int{
        return if(UserDao.isVip()) vipPoints else points
    }
}
