/*
 * Builds a sport-plan request screen with a free-text theme field, a days field and two
 * single-choice tag groups, one for goal and one for sport type. The tag selection lives in the
 * isSelect flags of the two lazily built TagItemBean lists. initViews wires the title bar, the
 * text watchers and the clear buttons, then initOption binds each list to its flow layout through
 * a TagAdapter that draws each tag's background from those flags. createRealQuestion later reads
 * the current text and the selected tag of each list to build the prompt. createQuestion returns
 * only the theme text, and classify marks the request as sport.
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
import com.evrelin.module.gpt.databinding.ActivitySportPlanBinding
import com.evrelin.module.gpt.entity.TagItemBean
import com.evrelin.module.gpt.view.TextWatchNum
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class SportPlanActivity : CreateBaseActivity<BaseViewModel, ActivitySportPlanBinding>() {
    /**
     * Built once on first access with localized labels; the click listener changes the isSelect
     * flags on these same instances, and createRealQuestion reads them, so the adapter must be
     * backed by these lists.
     */
    private val tagList by lazy {
        listOf(
            TagItemBean(getString(R.string.chat_gpt_sport_plan_reducing_fat)),
            TagItemBean(getString(R.string.chat_gpt_sport_plan_build_muscles)),
            TagItemBean(getString(R.string.chat_gpt_sport_plan_shaping)),
            TagItemBean(getString(R.string.chat_gpt_sport_plan_improve_physical_fitness))
        )
    }

    private val sportList by lazy {
        listOf(
            TagItemBean(getString(R.string.chat_gpt_sport_plan_walk)),
            TagItemBean(getString(R.string.chat_gpt_sport_plan_run)),
            TagItemBean(getString(R.string.chat_gpt_sport_plan_yoga)),
            TagItemBean(getString(R.string.chat_gpt_sport_plan_fitness)),
            TagItemBean(getString(R.string.chat_gpt_sport_plan_rope_skipping)),
            TagItemBean(getString(R.string.chat_gpt_sport_plan_ride))
        )
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack {
            finish()
        }
        initEdit()
        initOption()

        inputChangeWatch(mBinding.etDays)
        mBinding.etDaysClear.setOnClickListener {
            clearInput(mBinding.etDays)
        }
    }

    private fun initEdit() {
        mBinding.viewSportType.tvTitle.text = getString(R.string.gpt_create_sport_plan)
        mBinding.viewSportType.etGptContent.hint = getString(R.string.chat_gpt_sport_plan_for_example)
        // The watcher's callback calls refreshBtn only while WeikeChatGpt is not working, so
        // typing during a running request leaves the button state untouched.
        mBinding.viewSportType.etGptContent.addTextChangedListener(
            TextWatchNum(mBinding.viewSportType.tvGptContentNum, mBinding.viewSportType.etGptContent, object :
                BaseCallback<Boolean>() {
                override fun callback(code: Int, t: Boolean) {
                    if (!WeikeChatGpt.isWorking())
                        refreshBtn(0)
                }
            })
        )
        mBinding.viewSportType.tvClear.setOnClickListener {
            clearInput(mBinding.viewSportType.etGptContent)
        }
        mBinding.viewSportType.tvTips.text = getString(R.string.chat_gpt_sport_plan_for_example_title)
    }

    private fun initOption() {
        mBinding.viewFlowTarget.tvFlowTitle.text = getString(R.string.chat_gpt_sport_plan_title_style)
        val adapter1 = object : TagAdapter<TagItemBean>(
            tagList
        ) {
            override fun getView(parent: FlowLayout?, position: Int, s: TagItemBean): View {
                // Inflated without attaching, and the returned view goes back to the flow layout;
                // the background is chosen from isSelect, which is why notifyDataChanged is enough
                // to redraw the selection.
                val tv = LayoutInflater.from(context).inflate(R.layout.view_tv, mBinding.viewFlowTarget.tagFlow, false) as TextView
                tv.text = s.text
                tv.setBackgroundResource(if (s.isSelect) R.drawable.checked_bg else R.drawable.normal_bg)
                return tv
            }
        }
        mBinding.viewFlowTarget.tagFlow.adapter = adapter1
        // Single choice: tapping the selected tag clears it, otherwise only the tapped tag stays selected
        mBinding.viewFlowTarget.tagFlow.setOnTagClickListener { view, position, parent ->
            if (tagList[position].isSelect) {
                tagList[position].isSelect = false
            } else {
                tagList.forEach { it.isSelect = false }
                tagList[position].isSelect = true
            }
            adapter1.notifyDataChanged()
            true
        }

        mBinding.viewFlowSport.tvFlowTitle.text = getString(R.string.chat_gpt_sport_plan_motion_type)
        val adapter2 = object : TagAdapter<TagItemBean>(
            sportList
        ) {
            override fun getView(parent: FlowLayout?, position: Int, s: TagItemBean): View {
                val tv = LayoutInflater.from(context).inflate(R.layout.view_tv, mBinding.viewFlowSport.tagFlow, false) as TextView
                tv.text = s.text
                tv.setBackgroundResource(if (s.isSelect) R.drawable.checked_bg else R.drawable.normal_bg)
                return tv
            }
        }
        mBinding.viewFlowSport.tagFlow.adapter = adapter2
        // Same single-choice rule as the goal tags: tapping the run tag while walk is selected
        // clears walk and selects run, and tapping run again leaves nothing selected; returning
        // true marks the tap as handled.
        mBinding.viewFlowSport.tagFlow.setOnTagClickListener { view, position, parent ->
            if (sportList[position].isSelect) {
                sportList[position].isSelect = false
            } else {
                sportList.forEach { it.isSelect = false }
                sportList[position].isSelect = true
            }
            adapter2.notifyDataChanged()
            true
        }
    }

    override fun createRealQuestion(): String {
        val edSportType = mBinding.viewSportType.etGptContent.text.toString()
        // An empty theme shows a toast and returns an empty string, the only failure result this
        // method produces.
        if (TextUtils.isEmpty(edSportType)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_sport_plan_theme_content))
            return ""
        }
        val tarVal = mBinding.etDays.text.toString()
        // firstOrNull yields null when nothing is selected, and the click rule keeps at most one
        // tag selected per list, so the first match is the only one.
        val targetType = tagList.firstOrNull { it.isSelect }
        val sportType = sportList.firstOrNull { it.isSelect }

        // For example, theme "home" with a goal, a sport and days "7" gives the title, " home", "
        // " plus the goal label, " " plus the sport label, then " " plus the formatted days text;
        // each missing part adds nothing.
        val sbQuestionPrefix = StringBuffer()
        sbQuestionPrefix.append("${getString(R.string.gpt_create_sport_plan)} ${edSportType}")
        if (targetType != null) {
            sbQuestionPrefix.append(" ${targetType.text}")
        }
        if (sportType != null) {
            sbQuestionPrefix.append(" ${sportType.text}")
        }
        if (!TextUtils.isEmpty(tarVal)) {
            // The days text is placed into the travel-days format string exactly as entered.
            val days = String.format(getString(R.string.chat_gpt_travel_days), tarVal)
            sbQuestionPrefix.append(" ${days}")
        }
        return sbQuestionPrefix.toString()
    }

    override fun createQuestion(): String {
        // Unlike createRealQuestion, this returns only the theme text, without the tags or the
        // days.
        return mBinding.viewSportType.etGptContent.text.toString()
    }

    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_SPORT
    }
}
