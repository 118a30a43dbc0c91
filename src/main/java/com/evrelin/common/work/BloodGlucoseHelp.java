/*
 * Classifies a glucose reading in mmol/L as low, normal or high, using a wider normal band unless
 * the category marks a two-hour post-meal reading.
 */
package com.evrelin.common.work;

/**
 * @Des 作用：血糖帮助类
 *
 *  <p>血糖类别 1为空腹 2为早餐后2小时 3为午餐前 4为午餐后2小时 5为晚餐前 6为晚餐后2小时 7为睡前
 */
public class BloodGlucoseHelp {

    private BloodGlucoseHelp() {
    }

    /** 血糖类型：正常 */
    public static final int BLOOD_GLUCOSE_TYPE_NORMAL = 0;
    /** 血糖类型：低血糖 */
    public static final int BLOOD_GLUCOSE_TYPE_LOW = 1;
    /** 血糖类型：高血糖 */
    public static final int BLOOD_GLUCOSE_TYPE_HIGH = 2;

    /**
     * 获取血糖类型
     *
     * @param bloodGlucoseValue mmol/l
     * @param bloodGlucoseTypeValue 血糖类别
     */
    public static int getBloodGlucoseType(float bloodGlucoseValue, int bloodGlucoseTypeValue) {
        //非餐后2小时认为是空腹
        if (bloodGlucoseTypeValue != 2
                && bloodGlucoseTypeValue != 4
                && bloodGlucoseTypeValue != 6) {
            // Outside categories 2, 4 and 6 the normal band is 4.4 to 10.0 inclusive, so 8.5 in
            // category 1 is normal.
            if (bloodGlucoseValue < 4.4f) {
                return BLOOD_GLUCOSE_TYPE_LOW;
            } else if (bloodGlucoseValue >= 4.4f && bloodGlucoseValue <= 10.0f) {
                return BLOOD_GLUCOSE_TYPE_NORMAL;
            } else {
                return BLOOD_GLUCOSE_TYPE_HIGH;
            }
        }

        //餐后2小时
        if (bloodGlucoseValue < 4.4f) {
            return BLOOD_GLUCOSE_TYPE_LOW;
        } else if (bloodGlucoseValue >= 4.4f && bloodGlucoseValue <= 7.0f) {
            // Post-meal normal ends at 7.0, so the same 8.5 in category 2 is high.
            return BLOOD_GLUCOSE_TYPE_NORMAL;
        } else {
            // NaN fails every comparison and lands here as high.
            return BLOOD_GLUCOSE_TYPE_HIGH;
        }
    }
}
