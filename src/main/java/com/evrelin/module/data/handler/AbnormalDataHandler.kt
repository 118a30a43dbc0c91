/*
 * Picks out the health records that count as abnormal for one category code and returns them as a
 * new list. Each record's value is read through HealthDataDaoManager and checked against a limit
 * chosen by the code. A matching record has its type overwritten with that code in place, so the
 * same objects in the input list change too. Codes outside 20002–20012 match nothing and give an
 * empty list.
 */
package com.evrelin.module.data.handler

import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.HealthUtils
import com.evrelin.common.work.BloodGlucoseHelp
import com.evrelin.module.data.entity.HealthEntity
import com.evrelin.module.data.sync.HealthDataDaoManager

object AbnormalDataHandler {

    /**
     * 按 type (20002 ~ 20012) 的判定条件筛选出异常数据, 并将其 type 设为传入的 type
     */
    fun dealAbnormalDataList(
            type: Int, dataList: MutableList<HealthEntity>
    ): MutableList<HealthEntity> {
        val abnormalDataList = mutableListOf<HealthEntity>()
        for (i in dataList.indices) {
            val curItem = dataList[i]

            var condition = false
            when (type) {
                20002 -> {
                    val systolic = HealthDataDaoManager.getValue(curItem, "value_systolic")
                    val diastolic = HealthDataDaoManager.getValue(curItem, "value_diastolic")
                    // A blood pressure record counts if either reading reaches its limit, so
                    // 135/92 matches on the diastolic value alone.
                    if (systolic >= 140 || diastolic >= 90) {
                        condition = true
                    }
                }
                20003 -> {
                    val sugarValue = HealthDataDaoManager.getValue(curItem).toInt()
                    if (sugarValue < 90) {
                        condition = true
                    }
                }
                20004, 20005 -> {
                    val valueType = BloodGlucoseHelp.getBloodGlucoseType(
                            HealthDataDaoManager.getValueF(curItem).toFloat(),
                            HealthDataDaoManager.getValue(curItem, "value_bs_time_type")
                    )
                    // BloodGlucoseHelp classifies the reading from its value and its
                    // measurement-time type. Code 20005 keeps class 2 and 20004 keeps class 1.
                    // Because && binds tighter than ||, each class is tested together with its own
                    // code.
                    if (valueType == 2 && type == 20005
                            || valueType == 1 && type ==
                            20004) {
                        condition = true
                    }
                }
                20006 -> {
                    val oxygen = HealthDataDaoManager.getValue(curItem).toInt()
                    if (oxygen >= 80) {
                        condition = true
                    }
                }
                20007, 20008 -> {
                    val temperature = HealthDataDaoManager.getValueF(curItem)
                    // 20007 keeps readings below 35.0 and 20008 keeps readings of 37.2 or more, so
                    // a reading of 36.5 matches neither code.
                    if (temperature < 35.0 && type == 20007 ||
                            temperature >= 37.2 && type ==
                            20008
                    ) {
                        condition = true
                    }
                }
                20009, 20010 -> {
                    // HealthUtils.getBreathe derives a rate from the stored value. 20009 keeps
                    // rates below 12 and 20010 keeps rates of 24 or more.
                    val breathe = HealthUtils.getBreathe(HealthDataDaoManager.getValue(curItem))
                    if (breathe >= 24 && type == 20010 ||
                            breathe < 12 && type ==
                            20009
                    ) {
                        condition = true
                    }
                }
                20011, 20012 -> {
                    val bmiValue = HealthDataDaoManager.getValueF(curItem)
                    val height = UserDao.getHeight() / 100.0f
                    // The height is scaled down by 100 and the stored value is divided by it
                    // twice. For example, value 70 with height 175 gives 70 / 1.75 / 1.75 ≈ 22.9,
                    // which is inside both bounds, so neither 20011 nor 20012 matches.
                    val bmiDoubleValue = (bmiValue / height) / (height)
                    if (bmiDoubleValue <= 18.5 && type == 20011
                            || bmiDoubleValue >= 24.0 && type == 20012) {
                        condition = true
                    }
                }
                else -> {
                }
            }
            if (condition) {
                curItem.type = type
                abnormalDataList.add(curItem)
            }
        }
        return abnormalDataList
    }
}
