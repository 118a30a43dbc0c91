/*
 * Turns a numeric string into display text. With the max flag, values of 1000 and above are capped
 * at "999+". Otherwise, values of 10000 and above are divided by 10000 or 100000000 and get the
 * matching string resource appended, keeping at most one decimal digit.
 */
package com.evrelin.feature.health.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.evrelin.feature.health.R;

import java.math.BigDecimal;

public class NumberConvertUtil {

    /**
     * 数值格式化
     *
     * @param orgNum 源数值
     * @param max    是否将1000及以上显示为999+
     * @return 返回结果
     */
    public static String formatNum(String orgNum, Boolean max) {
        // Null or empty input is returned unchanged, before any parsing.
        if (TextUtils.isEmpty(orgNum)) {
            return orgNum;
        }
        StringBuffer resNum = new StringBuffer();
        if (max == null) {
            max = false;
        }
        String tailStr = Utils.getApp().getString(R.string.fatigue_tip_05);
        String prefixStr = Utils.getApp().getString(R.string.fatigue_tip_06);

        String formatNum = "";
        String suffixStr = "";
        BigDecimal oneThousand = new BigDecimal("1000");
        BigDecimal oneWan = new BigDecimal("10000");
        // Values at or above it take the prefixStr unit.
        BigDecimal oneHundredMillion = new BigDecimal("100000000");
        // Non-numeric text makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal bg = new BigDecimal(orgNum);
        // With max set, values below 1000 come back as the original text, not reformatted.
        if (max) {
            if (bg.compareTo(oneThousand) == 0 || bg.compareTo(oneThousand) == 1) {
                orgNum = "999+";
                return orgNum;
            } else {
                return orgNum;
            }
        } else {
            // Values below 10000, negatives included, are appended as parsed, with no unit.
            if (bg.compareTo(oneWan) == -1) {//小于1w
                suffixStr = "";
                resNum.append(bg);
            } else if ((bg.compareTo(oneWan) == 0) || (bg.compareTo(oneWan) == 1)) {//大于等于1w
                if (bg.compareTo(oneHundredMillion) == -1) { //小于一亿
                    // Dividing by a power of ten always terminates, so divide without a scale
                    // cannot throw here.
                    bg = bg.divide(oneWan);
                    suffixStr = tailStr;
                    formatNum = String.valueOf(bg);
                } else if ((bg.compareTo(oneHundredMillion) == 0) || (bg.compareTo(oneHundredMillion) == 1)) {//大于等于一亿
                    bg = bg.divide(oneHundredMillion);
                    suffixStr = prefixStr;
                    formatNum = String.valueOf(bg);
                }
            }

            if (!"".equals(formatNum)) {

                int start = formatNum.indexOf(".");
                if (start == -1) {
                    resNum.append(formatNum).append(suffixStr);
                } else {
                    // The first decimal digit is kept by truncation, not rounding. 123456 gives
                    // 12.3456, digit 3, so "12.3" plus the unit. 100500 gives 10.05, digit 0, so
                    // "10" plus the unit.
                    String endStr = formatNum.substring(start + 1, start + 2);
                    if (!endStr.equals("0")) {
                        resNum.append(formatNum.substring(0, start + 2)).append(suffixStr);
                    } else {
                        resNum.append(formatNum.substring(0, start)).append(suffixStr);
                    }
                }

            }
        }

        if (resNum.length() == 0) {
            return "0";
        } else {
            return resNum.toString();
        }
    }

}
