/*
 * Shows a dialog pinned to the bottom of the screen that lists languages and writes the chosen one
 * for one side of either the conversation pair or the text pair through LanguageDataMgr. onCreate
 * lays out the window, fills the adapter from list and handles item clicks. select then chooses
 * between doing nothing, swapping the pair, or saving the new language.
 */
package com.evrelin.feature.translate.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evrelin.feature.translate.R
import com.evrelin.feature.translate.adapter.HomeLanguageAdapter
import com.evrelin.feature.translate.common.LanguageDataMgr
import com.evrelin.feature.translate.databinding.DialogHomeSelectBinding
import com.evrelin.feature.translate.entity.LanguageEntity

/**
 * Picks the language of one side ([isLeft]) of the conversation pair ([isHome]) or of the text pair.
 * Picking the other side's language swaps the two; the dialog closes after a pick.
 */
class HomeSelectDialog(
    context: Context,
    private val isLeft: Boolean,
    private val list: List<LanguageEntity>,
    private val isHome: Boolean
) : Dialog(context) {

    /**
     * Inflated as soon as the dialog object is built; onCreate later sets it as the content view.
     */
    private val binding = DialogHomeSelectBinding.inflate(LayoutInflater.from(context))
    private val adapter = HomeLanguageAdapter(isHome)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding.tvTitle.text = context.getString(
            if (isLeft) R.string.language_select_source else R.string.language_select_target
        )
        binding.tvCancel.setOnClickListener { dismiss() }
        adapter.isLeft = isLeft
        binding.rvLanguage.adapter = adapter
        // The adapter gets a mutable copy, while the click handler indexes the original list,
        // which has the same order.
        adapter.setNewInstance(list.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            select(list[position])
            dismiss()
        }
    }

    private fun select(language: LanguageEntity) {
        val left = if (isHome) LanguageDataMgr.getHomeLeft() else LanguageDataMgr.getTextLeft()
        val right = if (isHome) LanguageDataMgr.getHomeRight() else LanguageDataMgr.getTextRight()
        val current = if (isLeft) left else right
        val other = if (isLeft) right else left
        // The comparison uses ids only. Example: left zh, right en, editing the left side: tapping
        // en swaps the pair to en/zh, and tapping ja saves ja as the new left.
        if (language.id == current.id) return
        if (language.id == other.id) {
            if (isHome) LanguageDataMgr.swapHomeLR() else LanguageDataMgr.swapTextLR()
            return
        }
        when {
            isHome && isLeft -> LanguageDataMgr.saveHomeLeft(language)
            isHome -> LanguageDataMgr.saveHomeRight(language)
            isLeft -> LanguageDataMgr.saveTextLeft(language)
            else -> LanguageDataMgr.saveTextRight(language)
        }
    }
}
