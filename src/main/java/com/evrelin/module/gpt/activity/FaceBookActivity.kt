/*
 * Builds the Facebook copywriting screen on CreateBaseActivity, with the same flow as the
 * e-commerce screen. initViews sets up the viewCommerceEdit panel, and the overrides supply the
 * prefixed prompt, the raw text and the category. Only the prompt prefix and the classify value
 * differ from the e-commerce screen. The title, hint, tips and empty-input toast all use the
 * chat_gpt_ecommerce strings.
 */
package com.evrelin.module.gpt.activity

import android.text.TextUtils

import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commponent.module.chatGpt.ChatGptClassify
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.baidu.WeikeChatGpt
import com.evrelin.module.gpt.databinding.ActivityFacebookBinding
import com.evrelin.module.gpt.view.TextWatchNum

class FaceBookActivity : CreateBaseActivity<BaseViewModel, ActivityFacebookBinding>() {

    override fun initViews() {
        super.initViews()
        initEdit()
    }

    private fun initEdit() {
        mBinding.viewCommerceEdit.tvTitle.text = getString(R.string.chat_gpt_ecommerce_description)
        mBinding.viewCommerceEdit.etGptContent.hint =
            getString(R.string.chat_gpt_ecommerce_for_example)
        mBinding.viewCommerceEdit.etGptContent.addTextChangedListener(
            TextWatchNum(
                mBinding.viewCommerceEdit.tvGptContentNum,
                mBinding.viewCommerceEdit.etGptContent,
                object : BaseCallback<Boolean>() {
                    // The button is refreshed with 0 on each reported edit, but only while
                    // WeikeChatGpt.isWorking() is false, so typing during a running call leaves
                    // the button alone.
                    override fun callback(code: Int, t: Boolean) {
                        if (!WeikeChatGpt.isWorking()) {
                            refreshBtn(0)
                        }
                    }
                })
        )
        mBinding.viewCommerceEdit.tvClear.setOnClickListener {
            clearInput(mBinding.viewCommerceEdit.etGptContent)
        }

        mBinding.viewCommerceEdit.tvTips.text =
            getString(R.string.chat_gpt_ecommerce_for_example_title)
    }

    override fun createRealQuestion(): String {
        val input = mBinding.viewCommerceEdit.etGptContent.text.toString()
        // Null or zero-length input shows the e-commerce toast and returns "". Spaces alone count
        // as input.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_ecommerce_input_content))
            return ""
        } else {
            val builder = java.lang.StringBuffer()
            // For example, input "summer sale" becomes the chat_gpt_facebook_ecommerce text, a
            // space, then "summer sale".
            builder.append(
                getString(R.string.chat_gpt_facebook_ecommerce) + " " + input
            )
            return builder.toString()
        }
    }

    /**
     * Returns the unprefixed input as typed, even when it is empty.
     */
    override fun createQuestion(): String {
        return mBinding.viewCommerceEdit.etGptContent.text.toString()
    }

    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_FACEBOOK_WORDS
    }
}
