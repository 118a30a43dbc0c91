/*
 * Builds the Instagram copywriting screen on CreateBaseActivity. initViews sets up the
 * viewRedBookEdit panel, and the overrides supply the prefixed prompt, the raw text and the
 * CLASSIFY_INSTAGRAM category. The title, tips and empty-input toast use the chat_gpt_red_book
 * strings. The hint and the prompt prefix use the Instagram strings.
 */
package com.evrelin.module.gpt.activity

import android.text.TextUtils

import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commponent.module.chatGpt.ChatGptClassify
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.baidu.WeikeChatGpt
import com.evrelin.module.gpt.databinding.ActivityInstagramBinding
import com.evrelin.module.gpt.view.TextWatchNum

class InstagramActivity : CreateBaseActivity<BaseViewModel, ActivityInstagramBinding>() {


    override fun initViews() {
        super.initViews()
        initEdit()
    }

    private fun initEdit() {
        mBinding.viewRedBookEdit.tvTitle.text =
            getString(R.string.chat_gpt_red_book_description)
        mBinding.viewRedBookEdit.etGptContent.hint =
            getString(R.string.chat_gpt_instagram_for_example)
        mBinding.viewRedBookEdit.etGptContent.addTextChangedListener(
            TextWatchNum(
                mBinding.viewRedBookEdit.tvGptContentNum,
                mBinding.viewRedBookEdit.etGptContent,
                object : BaseCallback<Boolean>() {
                    // Each edit reported by TextWatchNum refreshes the button with 0, except while
                    // WeikeChatGpt.isWorking() is true.
                    override fun callback(code: Int, t: Boolean) {
                        if (!WeikeChatGpt.isWorking()) {
                            refreshBtn(0)
                        }
                    }
                })
        )
        mBinding.viewRedBookEdit.tvClear.setOnClickListener {
            clearInput(mBinding.viewRedBookEdit.etGptContent)
        }

        mBinding.viewRedBookEdit.tvTips.text =
            getString(R.string.chat_gpt_red_book_for_example_title)
    }

    override fun createRealQuestion(): String {
        val input = mBinding.viewRedBookEdit.etGptContent.text.toString()
        // Null or zero-length input shows the red-book toast and returns "". Whitespace-only input
        // is accepted.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_red_book_input_content))
            return ""
        } else {
            val builder = java.lang.StringBuffer()
            // For example, input "beach sunset" becomes the chat_gpt_instagram_style text, a
            // space, then "beach sunset".
            builder.append(
                getString(R.string.chat_gpt_instagram_style) + " " + input
            )
            return builder.toString()
        }
    }

    /**
     * Returns the raw input with no prefix and no empty check.
     */
    override fun createQuestion(): String {
        return mBinding.viewRedBookEdit.etGptContent.text.toString()
    }

    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_INSTAGRAM
    }
}
