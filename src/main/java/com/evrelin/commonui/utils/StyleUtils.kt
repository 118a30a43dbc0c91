/*
 * Builds SpannableStringBuilder text in which the values filled into a format string stand out.
 * Each value's range gets a color span and an AbsoluteSizeSpan in dp, and the rest of the text
 * stays plain. Both setNoneData overloads hand off to format2 when a second value is passed.
 * Locale.ENGLISH is used for every String.format call.
 */
package com.evrelin.commonui.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.evrelin.commonui.R
import java.util.Locale

object StyleUtils {
    fun setNoneData(context:Context,desc:String,value1:String,vararg value2:String): SpannableStringBuilder {

        if(value2.isNotEmpty()){
            return format2(context, desc, value1, value2[0])
        }
        val spannableString = SpannableStringBuilder()
        val textValue = String.format(Locale.ENGLISH,desc,value1)
        spannableString.append(textValue)
        // The range comes from indexOf, so it is the first occurrence of value1 in the formatted
        // text, which can lie inside desc itself.
        spannableString.setSpan(
            AbsoluteSizeSpan(26, true), textValue.indexOf(value1), textValue.indexOf(value1) + value1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333)),
            textValue.indexOf(value1),
            textValue.indexOf(value1) + value1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun setNoneData(
        context: Context,
        desc: String,
        value1: String,
        desc_color: Int,
        text_size: Int,
        vararg value2: String
    ): SpannableStringBuilder {

        // With a second value, desc_color and text_size are not applied, because format2 always
        // uses color_333333 and size 26.
        if(value2.isNotEmpty()){
            return format2(context, desc, value1, value2[0])
        }
        val spannableString = SpannableStringBuilder()
        val textValue = String.format(Locale.ENGLISH,desc,value1)
        spannableString.append(textValue)
        spannableString.setSpan(
            AbsoluteSizeSpan(text_size, true), textValue.indexOf(value1), textValue.indexOf(value1) + value1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(desc_color),
            textValue.indexOf(value1),
            textValue.indexOf(value1) + value1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }


    /**
     * 格式化显示两个字符串
     */
    fun format2(context: Context, string: String?, value1: String, value2: String): SpannableStringBuilder {
        // string must not be null, or !! throws NullPointerException.
        val value = String.format(Locale.ENGLISH,string!!, value1,value2)
        val sb = SpannableStringBuilder(value)
        // value1's spans run from 0 to value1.length, which lines up only when the format string
        // starts with the first placeholder, as in "%s/%s".
        sb.setSpan(ForegroundColorSpan(context.getColor(R.color.color_333333)), 0, value1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // value2 is found with lastIndexOf; for "%s/%s" with the values "10" and "10", the spans
        // cover 0..2 and 3..5.
        sb.setSpan(ForegroundColorSpan(context.getColor(R.color.color_333333)), value.lastIndexOf(value2), (value.lastIndexOf(value2) + value2.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(AbsoluteSizeSpan(26, true), 0, value1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(AbsoluteSizeSpan(26, true), value.lastIndexOf(value2), (value.lastIndexOf(value2) + value2.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb
    }
}
