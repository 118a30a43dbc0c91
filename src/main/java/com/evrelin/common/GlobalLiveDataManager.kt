/*
 * Holds one process-wide set of LiveData fields that separate screens share: a sender sets a value
 * on a field of the single instance, and that field's observers receive it. Every caller reaches
 * the same instance through getInstance, which reads a holder object. MutableLiveData fields keep
 * their latest value and replay it to each new observer. The SingleLiveData field only passes a
 * value to observers registered before it was set.
 */
package com.evrelin.common

import androidx.lifecycle.MutableLiveData
import com.evrelin.common.event.MainNavigationEvent
import com.evrelin.common.storage.model.DeviceInfoModel

/**
 * The private constructor leaves SingletonHolder as the only place that creates an instance.
 */
class GlobalLiveDataManager private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(): GlobalLiveDataManager = SingletonHolder.instance
    }

    /**
     * The holder object is initialized on the first call of getInstance(). JVM class initialization
     * makes this lazy and creates exactly one manager.
     */
    private object SingletonHolder {
        val instance = GlobalLiveDataManager()
    }

    /**
     * 公英制
     */
    val unitLivedata = MutableLiveData<Int>()

    /**
     * 设置目标步数
     */
    val goalNumLivedata = MutableLiveData<Int>()

    /**
     * 设置目标运动距离
     */
    val goalActiveLivedata = MutableLiveData<Int>()

    /**
     * 设置目标运动-锻炼时长
     */
    val goalExerciseDurationLivedata = MutableLiveData<Int>()

    /**
     * 设置目标运动-活动能量
     */
    val goalActiveHeatLivedata = MutableLiveData<Int>()

    /**
     * 温度
     */
    val temperatureUnitLivedata = MutableLiveData<Int>()

    /**
     * 头像
     */
    val avatarLiveData = MutableLiveData<Boolean>()

    /**
     * 能耗公英制
     */
    val energyUnitLiveData = MutableLiveData<Boolean>()

    /**
     * 更新运动数据-开始步数
     */
    val startStepLiveData = MutableLiveData<Boolean>()


    /**
     * 运动索引
     */
    val sportIndexLiveData = MutableLiveData<Int?>()

    /**
     * 打开H5课程列表（清除上一次返回接收）
     */
    val courseH5ClickLiveData = MutableLiveData<Int>()

    val mainNavigationLiveData = SingleLiveEvent<MainNavigationEvent>()

    /**
     * 身高体重 体重
     */
    val weightLiveData = SingleLiveEvent<Float>()


    /**
     * 身高体重 步幅
     */
    val motionRecordLiveData = MutableLiveData<Int?>()


    val sportResponseLiveData = SingleLiveEvent<Pair<Int, Int?>>()

    /**
     * 运动详情 -- 开始运动
     */
    val startSportLiveData = SingleLiveEvent<Int?>()
    val sportStatusLiveData = MutableLiveData<Int?>()
    val sportDisConnectStatusLiveData = MutableLiveData<Int?>()

    /**
     * 运动-组间休息倒计时
     */
    val sportSetLiveData = SingleLiveEvent<Triple<Int, Float, Boolean>>()

    /**
     * 绑定成功
     */
    val repeatBtLiveData = SingleLiveEvent<DeviceInfoModel?>()

    val myUserInfoLiveData = MutableLiveData<Int>()


    /**
     * A screen that starts observing after a value is set does not receive that value; it sees
     * only later ones.
     */
    val openChatGptSwitch = SingleLiveData<Boolean>()

    val annualGoalUpdateLiveData = MutableLiveData<Boolean>()
}
