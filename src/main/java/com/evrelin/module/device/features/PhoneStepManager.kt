/*
 * Records steps from the phone's own step counter sensor and saves each increase as health data.
 * startRecordStep registers a step counter listener and, when an accelerometer exists, an
 * accelerometer listener; both listeners feed this object's shared state. Step events reach
 * recordStep at most about once per second. recordStep drops an event unless a user is logged in,
 * the accelerometer saw movement in the last 5 seconds, and more than 3 seconds have passed since
 * the last saved record. The sensor's running total is compared with the total cached under a
 * per-day key, and only a positive difference is saved.
 */
package com.evrelin.module.device.features

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build

import com.evrelin.common.base.BaseApplication
import com.evrelin.common.log.LogUtils
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.UserDataCalculate
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager

object PhoneStepManager {

    private const val TAG = "PhoneStepManager"
    private const val RECORD_INTERVAL = 3000
    private const val CACHE_KEY = "phone_day_first_step_"
    private val mStepCounter = MyStepCounter()
    private val mAccelerometer = MyAccelerometer()
    /**
     * isOpenStep stops the listeners being registered twice; isOpenAcc decides whether recordStep
     * applies the movement check.
     */
    private var isOpenStep = false
    private var isOpenAcc = false
    /**
     * Time of the last saved record, used for the 3000 ms RECORD_INTERVAL throttle.
     */
    private var recordTime = 0L
    private var isClose = true

    fun startRecordStep() {

        // No listener is registered while isClose is true.
        if (isClose) return

        if (isOpenStep) {
            LogUtils.d(TAG, "startRecordStep isOpenSuccess = true")
            return
        }

        // ACTIVITY_RECOGNITION is a runtime permission from Android 10 (Q) onward, so without it
        // registration stops here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (!PermissionsManager.checkPermission("android.permission.ACTIVITY_RECOGNITION")) {
                LogUtils.w(TAG, "startRecordStep not permissions")
                return
            }
        }

        val sm = BaseApplication.getContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        //获取计步传感器
        val countSensor = sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        if (countSensor == null) {
            LogUtils.w(TAG, "startRecordStep countSensor is null")
            return
        }
        // registerListener returns false on failure, which leaves isOpenStep false so a later call
        // tries again.
        isOpenStep = sm.registerListener(mStepCounter, countSensor, SensorManager.SENSOR_DELAY_FASTEST)
        LogUtils.i(TAG, "startRecordStep isOpenStep: $isOpenStep")

        val accelerometer: Sensor? = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            // If the accelerometer is missing or fails to register, isOpenAcc is false and
            // recordStep skips the movement check.
            isOpenAcc = sm.registerListener(mAccelerometer, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
            LogUtils.w(TAG, "startRecordStep isOpenAcc: $isOpenAcc")
        } else {
            isOpenAcc = false
            LogUtils.w(TAG, "startRecordStep accelerometer is null")
        }
    }

    private fun recordStep(step: Int) {
        if (!UserDao.hasLogin()) {
            LogUtils.i(TAG, "user is need to login")
            return
        }

        // Example: last movement at 10000 ms and a step event at 16000 ms gives 6000 > 5000, so
        // the step is dropped and the cache is not updated; before any movement lastTime is 0, so
        // every step is dropped.
        if (isOpenAcc) {
            val currTime = System.currentTimeMillis()
            val lastTime = mAccelerometer.lastTime
            val diffTime = currTime - lastTime
            if (diffTime > 5000L) {
                LogUtils.i(TAG, "加速度传感器运动时间相差超5s 判断手机当前未动")
                return
            }
        }

        val currTime = System.currentTimeMillis()

        // Inside 3000 ms of the last saved record the event is ignored and the cached total stays
        // put, so those steps count toward the next record's difference.
        if ((currTime - recordTime) <= RECORD_INTERVAL) {
            return
        }

        var preStep = getDayLastStep()
        // A cached 0 is treated as the day's first reading: the current total becomes the baseline
        // and no health data is saved.
        if (preStep == 0) {
            LogUtils.i(TAG, "recordStep first step: $step")
            saveDayLastStep(step)
            return
        }

        var count = step - preStep
        // A total lower than the cached one, as after the counter restarts, becomes the new
        // baseline instead of a negative record.
        if (count < 0) {
            LogUtils.i(TAG, "count < 0 reset day step $step")
            saveDayLastStep(step)
            return
        }

        if (count == 0) {
            return
        }

        LogUtils.d(TAG, "preStep: $preStep, currStep: $step, count: $count")

        // Example: cached 1200 and sensor 1250 give a count of 50; the cache moves to 1250 and a
        // 50-step record is saved for the current hour section, with kcal from
        // UserDataCalculate.getKcal(50).
        recordTime = currTime
        saveDayLastStep(step)
        // 生成步数数据，保存
        val stepData = HealthData.createStep(10000, DateUtil.timeHourSection(currTime / 1000), "Phone", "Phone", count, UserDataCalculate.getKcal(count).toInt())
        HiDataManager.saveData(stepData)
    }

    private fun saveDayLastStep(step: Int) {
        // The key ends with today's yyMMdd date, so each day starts without a baseline.
        val key = CACHE_KEY + DateUtil.toString(System.currentTimeMillis(), "yyMMdd")
        CacheManager.saveInt(key, step)
    }

    private fun getDayLastStep(): Int {
        val key = CACHE_KEY + DateUtil.toString(System.currentTimeMillis(), "yyMMdd")
        return CacheManager.getInt(key)
    }


    private class MyStepCounter : SensorEventListener {

        var lastTime: Long = 0

        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type != Sensor.TYPE_STEP_COUNTER) {
                return
            }
            if (event.values != null && event.values.isNotEmpty()) {
                val step = event.values[0].toInt()
                val currTime = System.currentTimeMillis()
                val time = currTime - lastTime
                // lastTime updates on every event, so the one-second gap is measured from the
                // latest event, not from the last recorded one.
                if (time > 1000) {
                    LogUtils.d(TAG, "Sensor step: $step")
                    recordStep(step)
                }
                lastTime = currTime
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

    }

    private class MyAccelerometer : SensorEventListener {

        var lastTime: Long = 0

        override fun onSensorChanged(event: SensorEvent) {

            if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) {
                return
            }

            if (event.values != null && event.values.isNotEmpty()) {

                val x: Float = event.values[0]
                val y: Float = event.values[1]

                // Movement is marked when x or y is above 5 in the positive direction; z is not
                // checked.
                if (x > 5.0f || y > 5.0f) {
                    lastTime = System.currentTimeMillis()
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }
}
