/*
 * Builds a screen for requesting a short-video script: a text input with a character counter and a
 * clear button, plus two single-choice tag groups for copywriting style and duration. The two lazy
 * lists hold the selection state. Click listeners flip isSelect, notifyDataChanged makes the
 * adapters redraw backgrounds from it, and createRealQuestion later reads the first selected item
 * of each list. For empty input createRealQuestion shows a toast and returns an empty string;
 * otherwise it joins a fixed prompt prefix, the text and any chosen tags with single spaces, while
 * createQuestion returns only the raw text.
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
import com.evrelin.module.gpt.databinding.ActivityTiktokBinding
import com.evrelin.module.gpt.entity.TagItemBean
import com.evrelin.module.gpt.view.TextWatchNum
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class TiktokActivity : CreateBaseActivity<BaseViewModel, ActivityTiktokBinding>() {

    /**
     * Built lazily so getString runs on first access, after the Activity has a context. The items
     * carry mutable isSelect flags, so this list is the state shared by the adapter, the click
     * listener and createRealQuestion.
     */
    private val tagStyleList: List<TagItemBean> by lazy {
        listOf<TagItemBean>(
            TagItemBean(getString(R.string.chat_gpt_short_video_emotional)),
            TagItemBean(getString(R.string.chat_gpt_short_video_funny)),
            TagItemBean(getString(R.string.chat_gpt_short_video_skill_sharing)),
            TagItemBean(getString(R.string.chat_gpt_short_video_interview)),
            TagItemBean(getString(R.string.chat_gpt_short_video_record)),
            TagItemBean(getString(R.string.chat_gpt_short_video_sitcom)),
        )
    }

    /**
     * Duration labels are literal strings rather than resources, and their text is appended to the
     * prompt unchanged.
     */
    private val tagTimeList: List<TagItemBean> by lazy {
        listOf<TagItemBean>(
            TagItemBean("30s"),
            TagItemBean("90s"),
            TagItemBean("270s"),
        )
    }
    /**
     * Calls super first, then sets up the input before the tag groups; both helpers work only
     * through mBinding.
     */
    override fun initViews() {
        super.initViews()
        initEdit()
        initOption()
    }

    private fun initEdit() {
        mBinding.viewVideoEdit.tvTitle.text =
            getString(R.string.chat_gpt_short_video_script)
        mBinding.viewVideoEdit.etGptContent.hint =
            getString(R.string.chat_gpt_short_video_for_example)
        // The watcher's callback skips refreshBtn(0) whenever WeikeChatGpt.isWorking() returns
        // true, so typing during a running request does not trigger a refresh.
        mBinding.viewVideoEdit.etGptContent.addTextChangedListener(
            TextWatchNum(
                mBinding.viewVideoEdit.tvGptContentNum,
                mBinding.viewVideoEdit.etGptContent,
                object : BaseCallback<Boolean>() {
                    override fun callback(code: Int, t: Boolean) {
                        if (!WeikeChatGpt.isWorking()) {
                            refreshBtn(0)
                        }
                    }
                }
            )
        )
        mBinding.viewVideoEdit.tvClear.setOnClickListener {
            clearInput(mBinding.viewVideoEdit.etGptContent)
        }
        mBinding.viewVideoEdit.tvTips.text =
            getString(R.string.chat_gpt_short_video_for_example_title)
    }

    private fun initOption() {
        mBinding.viewVideoStyle.tvFlowTitle.text =
            getString(R.string.chat_gpt_short_video_copywriting_style)
        // getView runs for each tag again after every notifyDataChanged, so each background always
        // mirrors the current isSelect flag.
        val tagStyleAdapter = object : TagAdapter<TagItemBean>(tagStyleList) {
            override fun getView(
                parent: FlowLayout?,
                position: Int,
                item: TagItemBean
            ): View {
                // Inflating with attachToRoot false returns the new view alone and leaves adding
                // it to the flow layout.
                return LayoutInflater.from(context)
                    .inflate(
                        R.layout.view_tv,
                        mBinding.viewVideoStyle.tagFlow,
                        false
                    ).apply {
                        // This cast throws ClassCastException if the root of view_tv is not a
                        // TextView.
                        this as TextView
                        this.text = item.text
                        this.setBackgroundResource(if (item.isSelect) R.drawable.checked_bg else R.drawable.normal_bg)
                    }
            }
        }
        mBinding.viewVideoStyle.tagFlow.adapter = tagStyleAdapter
        // Single choice: tapping the selected tag deselects it
        mBinding.viewVideoStyle.tagFlow.setOnTagClickListener { view, position, parent ->
            if (tagStyleList[position].isSelect) {
                tagStyleList[position].isSelect = false
            } else {
                // Clearing every flag before setting one keeps at most one style selected, so
                // firstOrNull in createRealQuestion finds the only choice.
                tagStyleList.forEach {
                    it.isSelect = false
                }
                tagStyleList[position].isSelect = true
            }
            // Without this redraw the flags change but the tags keep their old backgrounds.
            tagStyleAdapter.notifyDataChanged()
            // Returning true reports the click as handled.
            true
        }


        mBinding.viewVideoTime.tvFlowTitle.text =
            getString(R.string.chat_gpt_short_video_duration)
        val tagTimeAdapter = object : TagAdapter<TagItemBean>(tagTimeList) {
            override fun getView(
                parent: FlowLayout?,
                position: Int,
                item: TagItemBean
            ): View {
                return LayoutInflater.from(context)
                    .inflate(
                        R.layout.view_tv,
                        mBinding.viewVideoTime.tagFlow,
                        false
                    ).apply {
                        this as TextView
                        this.text = item.text
                        this.setBackgroundResource(if (item.isSelect) R.drawable.checked_bg else R.drawable.normal_bg)
                    }
            }
        }
        mBinding.viewVideoTime.tagFlow.adapter = tagTimeAdapter
        // Same toggle as the style group: tapping 90s while 30s is selected clears 30s and selects
        // 90s, and tapping 90s again leaves no duration selected.
        mBinding.viewVideoTime.tagFlow.setOnTagClickListener { view, position, parent ->
            if (tagTimeList[position].isSelect) {
                tagTimeList[position].isSelect = false
            } else {
                tagTimeList.forEach {
                    it.isSelect = false
                }
                tagTimeList[position].isSelect = true
            }
            tagTimeAdapter.notifyDataChanged()
            true
        }
    }

    override fun createRealQuestion(): String {
        val edit = mBinding.viewVideoEdit.etGptContent.text.toString()
        // Only a zero-length string counts as empty here; input made of spaces passes on into the
        // prompt.
        if (TextUtils.isEmpty(edit)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_short_video_input_theme_content))
            return ""
        }

        // Either value is null when its group has nothing selected, and that part is then left out
        // of the prompt.
        val style = tagStyleList.firstOrNull { it.isSelect }
        val time = tagTimeList.firstOrNull { it.isSelect }

        // Example: text "cat tricks" with no style and 90s selected gives the tiktok script prefix
        // followed by " cat tricks 90s".
        val realQuestion = StringBuffer().apply {
            append(getString(R.string.chat_gpt_tiktok_script) + " " + edit)
            if (style != null) {
                append(" " + style.text)
            }

            if (time != null) {
                append(" " + time.text)
            }
        }.toString()
        return realQuestion
    }

    /**
     * Unlike createRealQuestion, this returns the raw input with no prefix, no tags and no empty
     * check.
     */
    override fun createQuestion(): String {
        return mBinding.viewVideoEdit.etGptContent.text.toString()
    }

    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_TIKTOK_SCRIPT
    }

}
