/*
 * Fills a checkbox label with the read-agreement sentence, formatted with the user and privacy
 * agreement names and made clickable through AgreementHelp.
 */
package com.evrelin.login.help

import android.content.Context
import android.text.method.LinkMovementMethod

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

import com.evrelin.login.R

object PrivacyAgreementHelp {
    fun format(context: Context, cb: AppCompatCheckBox) {
        val uerAgreement = context.getString(R.string.user_agreement)
        val privacy = context.getString(R.string.privacy_agreement)
        val formatMsg = context.getString(R.string.read_agreement)
        val msg = String.format(formatMsg, uerAgreement, privacy)
        cb.text = AgreementHelp.formatAgreement(context, uerAgreement, privacy, msg, cb)
        // LinkMovementMethod routes taps to the ClickableSpans; the transparent highlight hides
        // the tap background on the link text.
        cb.movementMethod = LinkMovementMethod.getInstance()
        cb.highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
    }
}
