/*
 * Grades a blood pressure reading into six levels, from ideal to severe hypertension, by testing
 * both values against nested thresholds.
 */
package com.evrelin.common.work;

/**
 * @des 血压帮助类
 */
public class BloodPressureHelp {

    private BloodPressureHelp() {
    }

    /** 理想血压 */
    public static final int BP_LEVEL_IDEAL = 1;
    /** 正常血压 */
    public static final int BP_LEVEL_NORMAL = 2;
    /** 正常高值血压 */
    public static final int BP_LEVEL_NORMAL_HIGH = 3;
    /** 轻度高血压 */
    public static final int BP_LEVEL_HIGH_LIGHT = 4;
    /** 中度高血压 */
    public static final int BP_LEVEL_HIGH_MODERATE = 5;
    /** 重度高血压 */
    public static final int BP_LEVEL_HIGH_SEVERE = 6;

    /**
     * 获取血压等级
     *
     */
    public static int getBpLevel(int diastolicPressure, int systolicPressure) {
        // Each test needs both values below its limit, so whichever reading is worse decides the
        // level; diastolic comes first in the signature.
        if (diastolicPressure < 110 && systolicPressure < 180) {
            if (diastolicPressure < 100 && systolicPressure < 160) {
                if (diastolicPressure < 90 && systolicPressure < 140) {
                    if (diastolicPressure < 85 && systolicPressure < 130) {
                        // Diastolic 82 with systolic 118 passes the four outer tests but fails 80
                        // here, giving normal.
                        if (diastolicPressure < 80 && systolicPressure < 120) {
                            return BP_LEVEL_IDEAL;
                        } else {
                            return BP_LEVEL_NORMAL;
                        }
                    } else {
                        return BP_LEVEL_NORMAL_HIGH;
                    }
                } else {
                    // Diastolic 70 with systolic 145 fails only the systolic limit of 140 and
                    // lands here.
                    return BP_LEVEL_HIGH_LIGHT;
                }
            } else {
                return BP_LEVEL_HIGH_MODERATE;
            }
        } else {
            return BP_LEVEL_HIGH_SEVERE;
        }
    }
}
