/*
 * Declares an IProvider for purchasing dials, menus, ringtones, guard products and VIP
 * memberships. Each purchase starts from an Activity with a chosen PayWayEnum and reports its
 * outcome through a callback taking BaseResult<String>. The interface also exposes a mutable
 * currentCallBack property of that same callback type.
 */
package com.evrelin.commponent.module.pay

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider
import com.evrelin.common.network.BaseResult

/**
 * The id types differ per product. Dials and membership kinds and types use Int, menus, equipment
 * and ringtones use Long, and guard products use a String.
 */
interface PayService : IProvider {
    /**
     * 当前支付回调
     */
    var currentCallBack: (BaseResult<String>) -> Unit

    /**
     * Dial支付方法
     * dialId：表盘id
     * callback: 支付回调
     */
    fun dialPay(
        activity: Activity,
        dialId: Int,
        payWayEnum: PayWayEnum,
        callback: (BaseResult<String>) -> Unit
    )

    /**
     * 菜单支付方法
     * menuId：菜单id
     * equipmentId：设备id
     * callback: 支付回调
     */
    fun menuPay(
        activity: Activity,
        menuId: Long,
        equipmentId: Long,
        payWayEnum: PayWayEnum,
        callback: (BaseResult<String>) -> Unit
    )

    /**
     * 铃声支付方法
     * musicId：铃声id
     * callback: 支付回调
     */
    fun ringPay(
        activity: Activity,
        musicId: Long,
        payWayEnum: PayWayEnum,
        callback: (BaseResult<String>) -> Unit
    )

    /**
     * 守护支付方法
     * guardProductId：守护产品id
     * callback: 支付回调
     */
    fun guardPay(
        activity: Activity,
        guardProductId: String,
        payWayEnum: PayWayEnum,
        callback: (BaseResult<String>) -> Unit
    )

    /**
     * vip支付方法
     * membersKindId：会员种类id
     * membersTypeId：会员类型id
     * callback: 支付回调
     */
    fun vipPay(
        activity: Activity,
        membersKindId: Int,
        membersTypeId: Int,
        payWayEnum: PayWayEnum,
        callback: (BaseResult<String>) -> Unit
    )
}
