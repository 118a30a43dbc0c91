/*
 * An ARouter IProvider contract for AP tasks: first-time and daily task lists, completion, reward
 * claims, and sign-in keyed by an Int time.
 */
package com.evrelin.commponent.module.ap

import com.alibaba.android.arouter.facade.template.IProvider
import com.evrelin.common.network.wsh.SignConfiguration

interface ApService : IProvider {
    fun getFirstTasks():List<ApTaskModule>

    fun getDailyTasks():List<ApTaskModule>

    fun completeTask(taskId:Int)

    fun receiveAp(taskId:Int)

    fun getSignInData(time:Int): List<SignConfiguration>

    fun todaySignIn(time:Int)

    fun todaySignInState(time:Int):Boolean
}
