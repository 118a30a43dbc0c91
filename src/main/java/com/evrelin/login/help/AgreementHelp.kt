/*
 * Builds the styled agreement text for a checkbox label, turning two substrings of msg into
 * tappable, colored links with no underline. Each link opens an in-app web page for the privacy or
 * user agreement. Each link span and each color span is placed at the first occurrence of its
 * substring in msg.
 */
package com.evrelin.login.help

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox

import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.h5.H5Config
import com.evrelin.login.R

object AgreementHelp {

    /**
     * msg must contain both user and privacy. For a missing one, indexOf returns -1, which gives a
     * span start of -1, and setSpan rejects that with an exception.
     */
    fun formatAgreement(
        context: Context, user: String,
        privacy: String,
        msg: String,
        cb: AppCompatCheckBox
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(msg)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Flips the checkbox and flips it back after opening the page, so onClick itself
                // leaves the checked state as it found it.
                cb.isChecked = !cb.isChecked
                val params = H5Config.Builder()
                    .setTitle(context.getString(R.string.privacy_agreement))
                    .setUrl("https://www.appvendor.example/docs/sports-privacy-policy.html")
                    .build()
                ServiceManager.getH5Service().open(context, params)
                cb.isChecked = !cb.isChecked
            }

            //先自定义ForegroundColorSpan后调用这个方法，去掉ClickableSpan字符串的下划线。
            override fun updateDrawState(ds: TextPaint) {
                // Only the underline is removed here; the link color comes from the separate
                // ForegroundColorSpan added below.
                ds.isUnderlineText = false
            }
        }, msg.indexOf(privacy), msg.indexOf(privacy) + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                cb.isChecked = !cb.isChecked
                val params = H5Config.Builder()
                    .setTitle(context.getString(R.string.user_agreement))
                    .setUrl("https://www.appvendor.example/docs/sports-user-agreement.html")
                    .build()
                ServiceManager.getH5Service().open(context, params)
                cb.isChecked = !cb.isChecked
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, msg.indexOf(user), msg.indexOf(user) + user.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Uses the same range as the user link span; if user occurs twice in msg, only the first
        // occurrence gets the link and the color.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#00ACFF")),
            msg.indexOf(user), msg.indexOf(user) + user.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#00ACFF")),
            msg.indexOf(privacy), msg.indexOf(privacy) + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
         return spannableStringBuilder
    }
}
