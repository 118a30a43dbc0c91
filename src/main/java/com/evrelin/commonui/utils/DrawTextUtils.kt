package com.evrelin.commonui.utils

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import com.blankj.utilcode.util.StringUtils
import kotlin.math.abs

object DrawTextUtils {
    /**
     * 获取字体长度
     *
     * @param text  字体
     * @param paint 画笔
     * @return 字体长度
     */
    @JvmStatic
    fun getTextWidth(text: String?, paint: Paint): Float {
        return paint.measureText(text)
    }

    /**
     * 获取字体高度
     *
     * @param paint 画笔
     * @return 字体高度
     */
    @JvmStatic
    fun getTextHeight(paint: Paint): Float {
        val fm = paint.fontMetrics
        // Ascent is negative and descent positive, so this is the full glyph height without
        // leading; e.g. ascent -28, descent 7 gives 35.
        return fm.descent - fm.ascent
    }

    /**
     * 计算居中绘制时,Y轴的基线位置
     * @param paint 画笔
     * @return 居中绘制时,Y轴的基线位置
     */
    fun getTextCenterHeight(paint: Paint): Float {
        paint.fontMetrics
        // Offset from the vertical centre to the baseline; e.g. ascent -28, descent 7 gives |-21|
        // / 2 = 10.5.
        return (abs(paint.ascent() + paint.descent()) / 2)
    }

    /**
     * 格式化字体大小及颜色
     *
     * @param format  字体资源，StringUtils里面封装方法
     * @param value1  字体里显示的占位符
     * @param size    绘制占位符的字体大小
     * @param color   绘制占位符的字体颜色
     * @return 格式化后的文本
     */
    fun formatTextSize(
        @StringRes format: Int, value1: String,
        size: Int, color: Int
    ): SpannableStringBuilder {
        val msg = StringUtils.getString(format, value1)
        val msgBuild = SpannableStringBuilder()
        msgBuild.append(msg)
        val foregroundColorSpan = ForegroundColorSpan(color)
        // value1 must appear in the formatted string, and only its first occurrence is styled,
        // even if the fixed text contains the same characters earlier.
        msgBuild.setSpan(
            foregroundColorSpan, msg.indexOf(value1),
            msg.indexOf(value1) + value1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        msgBuild.setSpan(
            AbsoluteSizeSpan(size, true),
            msg.indexOf(value1), msg.indexOf(value1) + value1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return msgBuild
    }

    /**
     * 格式化字体大小及颜色
     *
     * @param format  字体资源，StringUtils里面封装方法
     * @param value1  字体里显示的占位符
     * @param value2
     * @param size    绘制占位符的字体大小
     * @param color   绘制占位符的字体颜色
     * @param start   是否从文本开头开始设置样式
     * @return 格式化后的文本
     */
    fun formatTextSize(
        @StringRes format: Int, value1: String, value2: String,
        size: Int, color: Int, start: Boolean = false
    ): SpannableStringBuilder {
        val msg = StringUtils.getString(format, value1, value2)
        val msgBuild = SpannableStringBuilder()
        msgBuild.append(msg)
        val foregroundColorSpan = ForegroundColorSpan(color)
        // With start true both spans run from index 0 through the end of value1, styling any
        // prefix as well; value2 is never styled.
        msgBuild.setSpan(
            foregroundColorSpan,
            if (start) 0 else msg.indexOf(value1),
            msg.indexOf(value1) + value1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        msgBuild.setSpan(AbsoluteSizeSpan(size, true),
            if (start) 0 else msg.indexOf(value1),
            msg.indexOf(value1) + value1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return msgBuild
    }
}
