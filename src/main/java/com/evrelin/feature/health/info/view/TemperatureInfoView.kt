/*
 * Fills a body temperature explanation from thresholds fixed in Celsius, which are converted with
 * UnitConvertUtils.cToF only when the stored unit setting is not 0. It picks the unit symbol,
 * formats four values into the hint text, then builds three reference rows: below 35, 35 to 37.2,
 * and 37.2 or above. Every number is shown with one decimal followed by the chosen symbol.
 */
package com.evrelin.feature.health.info.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrelin.common.storage.UserDao
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.LayoutTemperatureInfoBinding
import java.util.Locale

class TemperatureInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = -1) :
    LinearLayout(context, attrs, style) {
    init {
        val binding = LayoutTemperatureInfoBinding.inflate(LayoutInflater.from(context))
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(binding.root, layoutParams)
        // 0摄氏度 1华氏度
        val unit = if (UserDao.getTemperatureUnit() == 0) {
            "℃"
        } else {
            "℉"
        }

        binding.tvTemIllustrateTitle.text = String.format(context.getString(R.string.temperature_desc_1), unit)

        //默认度数值
        val baseTemperature = 36f
        val maxTemperature = 37f
        val minTemperature = 35f
        val bCurDegree = 37.3f
        val normalUpperTemperature = 37.2f

        val temperatureUnit = UserDao.getTemperatureUnit()
        //获取单位为摄氏或华氏
        val maxDegreeValue =
            ("" + String.format(Locale.ENGLISH, "%.1f", if (temperatureUnit == 0) baseTemperature else UnitConvertUtils.cToF(baseTemperature)) + unit)

        val minDegreeValue =
            ("" + String.format(Locale.ENGLISH, "%.1f", if (temperatureUnit == 0) maxTemperature else UnitConvertUtils.cToF(maxTemperature)) + unit)

        val baseDegreeValue =
            ("" + String.format(Locale.ENGLISH, "%.1f", if (temperatureUnit == 0) minTemperature else UnitConvertUtils.cToF(minTemperature)) + unit)

        val baseCurDegreeValue =
            ("" + String.format(Locale.ENGLISH, "%.1f", if (temperatureUnit == 0) bCurDegree else UnitConvertUtils.cToF(bCurDegree)) + unit)

        // The four slots of temperature_illustrate receive, in the order passed, the values for
        // 36, 37, 35 and 37.3 degrees Celsius, e.g. "36.0℃", "37.0℃", "35.0℃", "37.3℃".
        binding.tvTemHint.text = String.format(
            context.getString(R.string.temperature_illustrate),
            maxDegreeValue,
            minDegreeValue,
            baseDegreeValue,
            baseCurDegreeValue
        )
        // In Celsius the three rows read "< 35.0℃" and "≥ 37.2℃" after the tiwen text, and "35.0℃
        // - 37.2℃" between them, so 37.2 is both the upper end of the middle row and the start of
        // the last.
        binding.temReferenceLayout.tv1.text =
            context.getString(R.string.tiwen) + " < " + String.format(
                Locale.ENGLISH,
                "%.1f",
                if (temperatureUnit == 0) minTemperature else UnitConvertUtils.cToF(minTemperature)
            ) + unit

        binding.temReferenceLayout.tv3.text =
            String.format(
                Locale.ENGLISH,
                "%.1f",
                if (temperatureUnit == 0) minTemperature else UnitConvertUtils.cToF(minTemperature)
            ) + unit + " - " + String.format(
                Locale.ENGLISH,
                "%.1f",
                if (temperatureUnit == 0) normalUpperTemperature else UnitConvertUtils.cToF(normalUpperTemperature)
            ) + unit
        binding.temReferenceLayout.tv5.text =
            context.getString(R.string.tiwen) + " ≥ " + String.format(
                Locale.ENGLISH,
                "%.1f",
                if (temperatureUnit == 0) normalUpperTemperature else UnitConvertUtils.cToF(normalUpperTemperature)
            ) + unit
    }

}
