/*
 * Builds a short-video script request from a free-text theme plus an optional style tag and an
 * optional duration tag. `initViews` wires the text field and two flow layouts, whose tag clicks
 * toggle `isSelect` on the lazily built bean lists and redraw them. `createRealQuestion` later
 * reads the same lists, so the selection state lives only in those beans. Empty input shows a
 * toast and yields an empty string instead of a prompt.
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
import com.evrelin.module.gpt.databinding.ActivityShortVideoBinding
import com.evrelin.module.gpt.entity.TagItemBean
import com.evrelin.module.gpt.view.TextWatchNum
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class ShortVideoActivity : CreateBaseActivity<BaseViewModel, ActivityShortVideoBinding>() {


    //风格数据源
    private val tagStyleList by lazy {
        listOf(
            TagItemBean(
                getString(R.string.chat_gpt_short_video_emotional)
            ),
            TagItemBean(
                getString(R.string.chat_gpt_short_video_funny)
            ),
            TagItemBean(
                getString(R.string.chat_gpt_short_video_skill_sharing)
            ),
            TagItemBean(
                getString(R.string.chat_gpt_short_video_interview)
            ),
            TagItemBean(
                getString(R.string.chat_gpt_short_video_record)
            ),
            TagItemBean(
                getString(R.string.chat_gpt_short_video_sitcom)
            ),
        )
    }

    //时间数据源
    private val tagTimeList by lazy {
        // Duration labels are literal text and are appended unchanged to the prompt, for example "
        // 90s".
        listOf(
            TagItemBean("30s"),
            TagItemBean("90s"),
            TagItemBean("270s")
        )
    }

    override fun initViews() {
        super.initViews()
        initEdit()
        initOption()
    }

    //初始化输入问题
    private fun initEdit() {
        mBinding.viewVideoEdit.tvTitle.text =
            getString(R.string.chat_gpt_short_video_script)
        mBinding.viewVideoEdit.etGptContent.hint =
            getString(R.string.chat_gpt_short_video_for_example)
        mBinding.viewVideoEdit.etGptContent.addTextChangedListener(
            TextWatchNum(
                mBinding.viewVideoEdit.tvGptContentNum,
                mBinding.viewVideoEdit.etGptContent,
                object : BaseCallback<Boolean>() {
                    // The callback ignores `code` and `data`. It refreshes the button only while
                    // `WeikeChatGpt` is not working, so typing during a request leaves the button
                    // state alone.
                    override fun callback(code: Int, data: Boolean) {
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

    //初始化风格和时间
    private fun initOption() {
        //风格
        mBinding.viewVideoStyle.tvFlowTitle.text =
            getString(R.string.chat_gpt_short_video_copywriting_style)
        val tagStyleAdapter = object : TagAdapter<TagItemBean>(tagStyleList) {
            override fun getView(parent: FlowLayout?, position: Int, item: TagItemBean): View {
                // The view is inflated with `attachToRoot` set to false because FlowLayout adds it
                // itself. The cast requires `view_tv` to have a TextView root; any other root
                // throws ClassCastException.
                return (LayoutInflater.from(context)
                    .inflate(
                        R.layout.view_tv,
                        mBinding.viewVideoStyle.tagFlow, false
                    ) as TextView).apply {
                    text = item.text
                    // The background is recomputed from `isSelect` on every `notifyDataChanged`,
                    // which is how a selection change becomes visible.
                    setBackgroundResource(
                        if (item.isSelect) R.drawable.checked_bg else R.drawable.normal_bg
                    )
                }
            }
        }
        mBinding.viewVideoStyle.tagFlow.adapter = tagStyleAdapter
        // Single choice with deselect: tapping the selected tag clears it, and tapping another
        // clears all first. For example, select 1 then tap 3 leaves only 3; tapping 3 again leaves
        // none. At most one tag is ever selected.
        mBinding.viewVideoStyle.tagFlow.setOnTagClickListener { view, position, parent ->
            if (tagStyleList[position].isSelect) {
                tagStyleList[position].isSelect = false
            } else {
                tagStyleList.forEach { bean ->
                    bean.isSelect = false
                }
                tagStyleList[position].isSelect = true
            }
            // Without this call the backgrounds would not change. Returning true consumes the
            // click.
            tagStyleAdapter.notifyDataChanged()
            true
        }
        //时间
        mBinding.viewVideoTime.tvFlowTitle.text =
            getString(R.string.chat_gpt_short_video_duration)
        val tagTimeAdapter = object : TagAdapter<TagItemBean>(tagTimeList) {
            override fun getView(parent: FlowLayout?, position: Int, item: TagItemBean): View {
                return (LayoutInflater.from(context)
                    .inflate(
                        R.layout.view_tv,
                        mBinding.viewVideoTime.tagFlow, false
                    ) as TextView).apply {
                    text = item.text
                    setBackgroundResource(
                        if (item.isSelect) R.drawable.checked_bg else R.drawable.normal_bg
                    )
                }
            }
        }
        mBinding.viewVideoTime.tagFlow.adapter = tagTimeAdapter
        // Same single-choice rule as the style flow, applied to the duration list.
        mBinding.viewVideoTime.tagFlow.setOnTagClickListener { view, position, parent ->
            if (tagTimeList[position].isSelect) {
                tagTimeList[position].isSelect = false
            } else {
                tagTimeList.forEach { bean ->
                    bean.isSelect = false
                }
                tagTimeList[position].isSelect = true
            }
            tagTimeAdapter.notifyDataChanged()
            true
        }
    }


    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_VIDEO_SCRIPT
    }

    /**
     * Returns the raw input only, without the title or tags that `createRealQuestion` adds.
     */
    override fun createQuestion(): String {
        return mBinding.viewVideoEdit.etGptContent.text.toString()
    }

    override fun createRealQuestion(): String {
        val input = mBinding.viewVideoEdit.etGptContent.text.toString()
        // Blank input shows a toast and returns an empty string rather than a prompt.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_short_video_input_theme_content))
            return ""
        }
        // Returns null when nothing is selected, and the tag is then omitted. Because of the
        // single-choice rule, "first" is the only one.
        val styleSelect = tagStyleList.firstOrNull {
            it.isSelect
        }
        val timeSelect = tagTimeList.firstOrNull {
            it.isSelect
        }

        val stringBuffer = StringBuffer()
        // Parts are space-separated, for example input "cat", a style label and "90s" give
        // "<script title> cat <style label> 90s".
        stringBuffer.append(getString(R.string.chat_gpt_short_video_script) + " " + input)
        styleSelect?.let {
            stringBuffer.append(" ${it.text}")
        }
        timeSelect?.let {
            stringBuffer.append(" ${it.text}")
        }

        return stringBuffer.toString()
    }

}
