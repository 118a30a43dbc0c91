/*
 * Builds a travel-recommendation prompt from a required destination and two optional fields, one
 * for days and one for budget, and supplies it to the CreateBaseActivity base class through the
 * createRealQuestion, createQuestion and classify overrides. initViews runs the base setup first,
 * then sets labels, hints and clear buttons, and registers the days and budget fields with
 * inputChangeWatch. Edits to the destination go through TextWatchNum, whose callback calls
 * refreshBtn(0) only while WeikeChatGpt reports it is not working.
 */
package com.evrelin.module.gpt.activity

import android.view.View
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commponent.module.chatGpt.ChatGptClassify
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.baidu.WeikeChatGpt
import com.evrelin.module.gpt.databinding.ActivityTravelBinding
import com.evrelin.module.gpt.view.TextWatchNum

/**
 * 描述：旅游推荐活动页
 */

class TravelActivity:CreateBaseActivity<BaseViewModel, ActivityTravelBinding>() {

    override fun initViews() {
        super.initViews()
        initEdit()
        initOption()
        inputChangeWatch(mBinding.viewTravelDays.etContent)
        inputChangeWatch(mBinding.viewTravelBudget.etContent)
    }

    private fun initEdit() {
        mBinding.viewTravelEdit.apply {
            tvTitle.text = getString(R.string.chat_gpt_travel_destination)
            etGptContent.hint = getString(R.string.chat_gpt_travel_for_example)
            etGptContent.addTextChangedListener(
                TextWatchNum(
                    tvGptContentNum,
                    etGptContent,
                    object : BaseCallback<Boolean>() {
                        // The code and boolean are ignored, so every callback from TextWatchNum
                        // leads to the same refresh, skipped while a request is in progress.
                        override fun callback(code: Int, t: Boolean) {
                            if (!WeikeChatGpt.isWorking()) refreshBtn(0)
                        }
                    })
            )
            tvClear.setOnClickListener {
                clearInput(etGptContent)
            }
            tvTips.text = getString(R.string.chat_gpt_travel_for_example_title)
        }
    }

    private fun initOption() {
        mBinding.viewTravelDays.apply {
            // Both option rows hide tvPre, so only the hint tells the user what to type in each
            // field.
            tvPre.visibility = View.GONE
            etContent.hint = getString(R.string.chat_gpt_travel_input_days)
            tvClear.setOnClickListener {
                clearInput(etContent)
            }
        }
        mBinding.viewTravelBudget.apply {
            tvPre.visibility = View.GONE
            etContent.hint = getString(R.string.chat_gpt_travel_input_money)
            tvClear.setOnClickListener {
                clearInput(etContent)
            }
        }
    }

    /**
     * The destination is the only required field: if it is empty, a toast is shown and an empty
     * string is returned. Days and budget are each appended after a space, and only when
     * non-empty. For destination "Paris", days "3" and no budget, the result is the travel prefix,
     * then " Paris", then the days phrase formatted with "3".
     */
    override fun createRealQuestion(): String {
        val des = mBinding.viewTravelEdit.etGptContent.text.toString()
        if (des.isEmpty()) {
            ToastUtils.showToast(getString(R.string.chat_gpt_travel_theme_content))
            return ""
        }
        val days = mBinding.viewTravelDays.etContent.text.toString()
        val budget = mBinding.viewTravelBudget.etContent.text.toString()
        val stringBuilder = StringBuffer()
        stringBuilder.append("${getString(R.string.chat_gpt_travel)} $des")
        if (days.isNotEmpty()) {
            stringBuilder.append(" ${String.format(getString(R.string.chat_gpt_travel_days), days)}")
        }
        if (budget.isNotEmpty()) {
            stringBuilder.append(" ${String.format(getString(R.string.chat_gpt_travel_money), budget)}")
        }
        return stringBuilder.toString()
    }

    /**
     * Returns the bare destination text, without the prefix and without the days and budget
     * phrases that createRealQuestion adds.
     */
    override fun createQuestion(): String {
        return mBinding.viewTravelEdit.etGptContent.text.toString()
    }

    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_TRAVEL
    }
}
