package com.evrelin.common.work;

import com.evrelin.common.utils.NumberUtils;

public class WeightHelp {

    private WeightHelp() {
    }

    /**
     * bmi=体重(kg)÷身高^2(m)，例如某人的体重是50kg，身高是1.8m，那么他的BMI值＝50÷(1.8)^2≈15.4
     *
     * @param weightKg 体重(kg)
     * @param heightM 身高(m)
     * @return 保留一位小数的BMI
     */
    public static float getBMI(float weightKg, float heightM) {
        // Height must be in metres. Zero height gives Infinity, or NaN when weight is also zero.
        float bmi = weightKg / (heightM * heightM);
        return NumberUtils.formatNumber(bmi, 1);
    }

}
