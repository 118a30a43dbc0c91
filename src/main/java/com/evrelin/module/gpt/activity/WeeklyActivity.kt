/*
 * Builds a daily or weekly report prompt from a required description, an optional word count and
 * an optional report type chosen from two tags, and hands it to CreateBaseActivity through
 * createRealQuestion, createQuestion and classify. initViews sets labels, hints and clear buttons,
 * installs a flow-layout tag adapter over tagList, and registers the word-count field with
 * inputChangeWatch. The tag click handler changes isSelect on the shared tagList items, and
 * createRealQuestion later reads that state to choose the type.
 */
package com.evrelin.module.gpt.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commponent.module.chatGpt.ChatGptClassify
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.baidu.WeikeChatGpt
import com.evrelin.module.gpt.databinding.ActivityWeeklyBinding
import com.evrelin.module.gpt.entity.TagItemBean
import com.evrelin.module.gpt.view.TextWatchNum
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 描述：周报日报活动页
 */

class WeeklyActivity : CreateBaseActivity<BaseViewModel, ActivityWeeklyBinding>() {

    /**
     * by lazy delays the getString calls until first access in initOption. The same item objects
     * carry the selection state that both the adapter and createRealQuestion read.
     */
    private val tagList: List<TagItemBean> by lazy {
        listOf(
            TagItemBean(getString(R.string.chat_gpt_weekly_daily)),
            TagItemBean(getString(R.string.chat_gpt_weekly))
        )
    }

    override fun initViews() {
        super.initViews()
        initEdit()
        initOption()
        inputChangeWatch(mBinding.viewWeeklyInput.etContent)
    }

    private fun initEdit() {
        mBinding.viewWeeklyEdit.apply {
            tvTitle.text = getString(R.string.chat_gpt_weekly_description)
            etGptContent.hint = getString(R.string.chat_gpt_weekly_for_example)
            tvTips.text = getString(R.string.chat_gpt_weekly_for_example_title)
            etGptContent.addTextChangedListener(
                TextWatchNum(
                    tvGptContentNum,
                    etGptContent,
                    object : BaseCallback<Boolean>() {
                        // Any callback from TextWatchNum triggers refreshBtn(0), unless
                        // WeikeChatGpt reports that a request is in progress.
                        override fun callback(code: Int, t: Boolean) {
                            if (!WeikeChatGpt.isWorking()) refreshBtn(0)
                        }
                    })
            )
            tvClear.setOnClickListener {
                clearInput(etGptContent)
            }
        }
        mBinding.viewWeeklyInput.apply {
            tvClear.setOnClickListener {
                clearInput(etContent)
            }
            tvPre.visibility = View.VISIBLE
            tvPre.text = getString(R.string.chat_gpt_weekly_words_numbers)
            etContent.hint = getString(R.string.chat_gpt_weekly_input_words_numbers)
        }
    }

    private fun initOption() {
        mBinding.viewWeeklyFlow.tvFlowTitle.text = getString(R.string.chat_gpt_weekly_type)
        val tagAdapter =
            object : TagAdapter<TagItemBean>(tagList) {
                // Each tag is inflated without being attached to the flow layout, and its
                // background follows the current isSelect value, so notifyDataChanged redraws the
                // highlight.
                override fun getView(parent: FlowLayout?, position: Int, item: TagItemBean): View {
                    val tv = LayoutInflater.from(context).inflate(
                        R.layout.view_tv,
                        mBinding.viewWeeklyFlow.tagFlow,
                        false
                    ) as TextView
                    tv.text = item.text
                    tv.setBackgroundResource(
                        if (item.isSelect) R.drawable.checked_bg
                        else R.drawable.normal_bg
                    )
                    return tv
                }

            }
        mBinding.viewWeeklyFlow.tagFlow.adapter = tagAdapter
        // Keeps at most one tag selected: tapping the selected tag clears it, while tapping
        // another clears all tags and then selects that one. For example, with tag 0 selected,
        // tapping tag 1 leaves only tag 1 selected. Returning true marks the click as handled.
        mBinding.viewWeeklyFlow.tagFlow.setOnTagClickListener { view, position, parent ->
            if (tagList[position].isSelect) tagList[position].isSelect = false
            else {
                tagList.forEach {
                    it.isSelect = false
                }
                tagList[position].isSelect = true
            }
            tagAdapter.notifyDataChanged()
            true
        }
    }

    override fun createQuestion(): String {
        return mBinding.viewWeeklyEdit.etGptContent.text.toString()
    }

    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_REPORTS
    }

    override fun createRealQuestion(): String {
        // While generation is running, a new prompt is refused with a toast and an empty result.
        if (WeikeChatGpt.isWorking()) {
            ToastUtils.showToast(getString(R.string.chat_gpt_weekly_content_generation))
            return ""
        }
        val des = mBinding.viewWeeklyEdit.etGptContent.text.toString()
        if (des.isEmpty()) {
            ToastUtils.showToast(getString(R.string.chat_gpt_weekly_input_description))
            return ""
        }
        val numbers = mBinding.viewWeeklyInput.etContent.text.toString()
        // A filled word count must lie between 50 and 1000 inclusive: 50 and 1000 pass, while 49
        // and 1001 show the toast and return an empty string.
        if (numbers.isNotEmpty() && (numbers.toInt() < 50 || numbers.toInt() > 1000)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_weekly_max_1000))
            return ""
        }
        // If no tag is selected, option is null and nothing is appended for the type.
        val option: TagItemBean? = tagList.firstOrNull { it.isSelect }
        val stringBuilder = StringBuffer()
        // Parts are joined in this order: prefix, description, type, word count. For description
        // "fixed a bug", the first tag and "200", the result is the prefix, " fixed a bug", the
        // daily tag text, then the word-count label followed by "200" with no space between them.
        stringBuilder.append("${getString(R.string.chat_gpt_weekly_daily_week)} $des")
        if (null != option) {
            stringBuilder.append(" ${option.text}")
        }
        if (numbers.isNotEmpty()) {
            stringBuilder.append(" ${getString(R.string.chat_gpt_weekly_words_numbers)}$numbers")
        }
        return stringBuilder.toString()
    }
}
