/*
 * Builds a screen for requesting titles: a text input with a character counter and a clear button,
 * plus one single-choice tag group of two title styles. The lazy tagList holds the selection state
 * that the click listener changes, the adapter draws and createRealQuestion reads. For empty input
 * createRealQuestion shows a toast and returns an empty string; otherwise it joins a fixed prefix,
 * the text and any chosen tag with spaces. createQuestion gives the raw text, and classify marks
 * the request as a title request.
 */
package com.evrelin.module.gpt.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commponent.module.chatGpt.ChatGptClassify
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.baidu.WeikeChatGpt
import com.evrelin.module.gpt.databinding.ActivityTitleBinding
import com.evrelin.module.gpt.entity.TagItemBean
import com.evrelin.module.gpt.view.TextWatchNum
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class TitleActivity : CreateBaseActivity<BaseViewModel, ActivityTitleBinding>() {

    /**
     * Lazy so getString runs only after the Activity has a context; the mutable isSelect flags on
     * these items are the screen's selection state.
     */
    private val tagList: List<TagItemBean> by lazy {
        listOf(
            TagItemBean(getString(R.string.chat_gpt_title_hot)),
            TagItemBean(getString(R.string.chat_gpt_title_currency)),
        )
    }

    override fun initViews() {
        super.initViews()

        initEdit()
        initOption()
    }

    private fun initEdit() {
        mBinding.viewTitleEdit.tvTitle.text =
            getString(R.string.chat_gpt_title_description)
        mBinding.viewTitleEdit.etGptContent.hint =
            getString(R.string.chat_gpt_title_for_example)
        // The callback skips refreshBtn(0) while WeikeChatGpt.isWorking() returns true.
        mBinding.viewTitleEdit.etGptContent.addTextChangedListener(
            TextWatchNum(
                mBinding.viewTitleEdit.tvGptContentNum,
                mBinding.viewTitleEdit.etGptContent,
                object : BaseCallback<Boolean>() {
                    override fun callback(code: Int, t: Boolean) {
                        if (!WeikeChatGpt.isWorking()) {
                            refreshBtn(0)
                        }
                    }
                }
            )
        )
        mBinding.viewTitleEdit.tvClear.setOnClickListener {
            clearInput(mBinding.viewTitleEdit.etGptContent)
        }
        mBinding.viewTitleEdit.tvTips.text =
            getString(R.string.chat_gpt_title_for_example_title)
    }

    private fun initOption() {
        mBinding.viewTitleFlow.tvFlowTitle.text =
            getString(R.string.chat_gpt_title_style)
        // getView runs for each tag again after every notifyDataChanged, so backgrounds follow the
        // isSelect flags.
        val tagAdapter = object : TagAdapter<TagItemBean>(tagList) {
            override fun getView(
                parent: FlowLayout?,
                position: Int,
                item: TagItemBean
            ): View {
                return LayoutInflater.from(context)
                    .inflate(
                        R.layout.view_tv,
                        mBinding.viewTitleFlow.tagFlow,
                        false
                    ).apply {
                        // Throws ClassCastException if the root of view_tv is not a TextView.
                        this as TextView
                        this.text = item.text
                        this.setBackgroundResource(if (item.isSelect) R.drawable.checked_bg else R.drawable.normal_bg)
                    }
            }
        }
        mBinding.viewTitleFlow.tagFlow.adapter = tagAdapter
        // Single choice: tapping the selected tag deselects it
        mBinding.viewTitleFlow.tagFlow.setOnTagClickListener { view, position, parent ->
            if (tagList[position].isSelect) {
                tagList[position].isSelect = false
            } else {
                // With two tags, tapping the second while the first is selected clears the first
                // and selects the second, so at most one is ever set.
                tagList.forEach {
                    it.isSelect = false
                }
                tagList[position].isSelect = true
            }
            // Redraws the tags so the changed flags show; returning true then reports the click as
            // handled.
            tagAdapter.notifyDataChanged()
            true
        }
    }

    override fun createRealQuestion(): String {
        val edit = mBinding.viewTitleEdit.etGptContent.text.toString()
        // A zero-length string stops here, but input made only of spaces still builds a prompt.
        if (TextUtils.isEmpty(edit)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_title_input_theme_style))
            return ""
        }
        val tag = tagList.firstOrNull { it.isSelect }
        // Example: text "summer sale" with the second tag selected gives the title prefix, "
        // summer sale" and then " " plus that tag's text.
        val realQuestion = StringBuffer().apply {
            append(getString(R.string.chat_gpt_title_home) + " " + edit)
            if (tag != null) {
                append(" " + tag.text)
            }
        }.toString()
        return realQuestion
    }

    /**
     * Returns the raw input without prefix, tag or empty check.
     */
    override fun createQuestion(): String {
        return mBinding.viewTitleEdit.etGptContent.text.toString()
    }

    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_TITLE
    }
}
