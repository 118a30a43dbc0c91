/*
 * Builds the e-commerce copywriting screen on top of CreateBaseActivity. initViews fills in the
 * shared edit panel's title, hint and tips and wires up its listeners. The overrides then supply
 * the prefixed prompt (createRealQuestion), the raw text (createQuestion) and the category
 * (classify). All three read the same EditText, so they always reflect what the user last typed.
 */
package com.evrelin.module.gpt.activity

import android.text.TextUtils

import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commponent.module.chatGpt.ChatGptClassify
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.baidu.WeikeChatGpt
import com.evrelin.module.gpt.databinding.ActivityCommerceBinding
import com.evrelin.module.gpt.view.TextWatchNum

class ECommerceActivity : CreateBaseActivity<BaseViewModel, ActivityCommerceBinding>() {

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
                    // TextWatchNum reports edits through this callback. The button is refreshed
                    // with 0 only when WeikeChatGpt.isWorking() is false, so edits made while it
                    // is working leave the button unchanged.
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
        // TextUtils.isEmpty treats only null or zero-length text as empty, so whitespace-only
        // input passes through. Empty input shows a toast and returns "" instead of a prompt.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_ecommerce_input_content))
            return ""
        } else {
            val builder = java.lang.StringBuffer()
            // For example, input "red sneakers" yields the chat_gpt_ecommerce text, then a single
            // space, then "red sneakers".
            builder.append(
                getString(R.string.chat_gpt_ecommerce) + " " + input
            )
            return builder.toString()
        }
    }

    /**
     * Returns the text exactly as typed, with no prefix and no empty check, unlike
     * createRealQuestion.
     */
    override fun createQuestion(): String {
        return mBinding.viewCommerceEdit.etGptContent.text.toString()
    }

    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_COMMERCE
    }
}
