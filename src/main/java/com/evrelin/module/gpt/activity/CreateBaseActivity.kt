/*
 * Hosts the shared screen logic for pages that send a subclass-built question to WeikeChatGpt and
 * stream its answer into a result panel. A tap on the AI button runs question(), which either
 * reuses the last cached entity for this classify() or builds a new one from createQuestion() and
 * createRealQuestion(). The shared callback receives both these streamed answers and device-side
 * events registered through ChatDeviceHelper, and it updates the result text, the button state and
 * the scroll position. The entity field holds the current question, so the copy and reminder
 * actions act on it. Touches outside a focused EditText hide the soft keyboard.
 */
package com.evrelin.module.gpt.activity

import android.app.Activity
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ClipboardUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.base.SimpleCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commponent.module.chatGpt.ChatGptClassify
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.baidu.WeikeChatGpt
import com.evrelin.module.gpt.entity.ChatGptEntity
import com.evrelin.module.gpt.utils.ChatDeviceHelper
import com.evrelin.module.gpt.utils.ChatGptCacheMgr
import com.evrelin.module.gpt.view.RemindTimeDialog

/**
 * Subclasses supply the classify, createQuestion and createRealQuestion hooks, and their layouts
 * must contain the view ids looked up here.
 */
abstract class CreateBaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM, VB>() {
    private lateinit var scroll: NestedScrollView
    private lateinit var resultLayout: LinearLayoutCompat
    private lateinit var tvResult: TextView
    private lateinit var tvResultCopy: TextView
    private lateinit var tvAddRemind: TextView
    private lateinit var addRemind: LinearLayoutCompat
    private lateinit var aiLayout: LinearLayoutCompat
    private lateinit var aiLoading: LottieAnimationView
    private lateinit var aiTv: TextView
    /**
     * The current question and answer, which the reminder button and the end-of-answer handler
     * read and update.
     */
    private var entity: ChatGptEntity? = null
    /**
     * When true, the next question() call repeats the last cached question for classify() instead
     * of asking the subclass again.
     */
    private var isDeviceQuestion = false

    override fun initViews() {
        super.initViews()
        setStatusBarColor(false)
        // The callback is registered under classify() here and unregistered with the same key in
        // onDestroy.
        ChatDeviceHelper.register(classify(), callback)
        mBinding.root.findViewById<MyTitleBar>(R.id.title_bar).setCallBack {
            finish()
        }
        scroll = mBinding.root.findViewById(R.id.create_scroll)
        // initResult and initCommit must run before refreshBtn(0), because refreshBtn touches the
        // lateinit button views.
        initResult()
        initCommit()
        refreshBtn(0)
    }

    private fun initResult() {
        resultLayout = scroll.findViewById(R.id.view_gpt_result)
        tvResult = resultLayout.findViewById(R.id.tv_result)
        tvResultCopy = resultLayout.findViewById(R.id.tv_result_copy)
        tvAddRemind = resultLayout.findViewById(R.id.tv_add_remind)
        addRemind = resultLayout.findViewById(R.id.add_remind_layout)
        // The result panel stays hidden until the first answer chunk arrives.
        resultLayout.visibility = View.GONE

        tvResultCopy.setOnClickListener {
            // Copy and reminder actions are blocked while an answer is streaming, so they never
            // act on a partial answer.
            if (WeikeChatGpt.isWorking()) {
                ToastUtils.showToast(getString(R.string.chat_gpt_waiting))
                return@setOnClickListener
            }
            ClipboardUtils.copyText(tvResult.text)
            ToastUtils.showToast(getString(R.string.device_tip_2004))
        }

        addRemind.setOnClickListener {
            if (WeikeChatGpt.isWorking()) {
                ToastUtils.showToast(getString(R.string.chat_gpt_waiting))
                return@setOnClickListener
            }
            val current = entity ?: return@setOnClickListener
            if (current.todoTime > 0L) {
                ChatGptCacheMgr.removeNote(current)
                refreshRemind()
            } else {
                RemindTimeDialog.showDialog(context, current, object : BaseCallback<Boolean>() {
                    override fun callback(code: Int, t: Boolean) {
                        refreshRemind()
                    }
                })
            }
        }
    }

    private fun initCommit() {
        aiLayout = mBinding.root.findViewById(R.id.ai_layout)
        aiLoading = aiLayout.findViewById(R.id.ai_loading)
        aiTv = aiLayout.findViewById(R.id.ai_tv)

        aiLayout.setOnClickListener {
            question()
        }
    }

    /**
     * Shows the cancel label only when the current entity has a reminder, and the add label when
     * there is no entity or no reminder.
     */
    private fun refreshRemind() {
        val current = entity
        if (current != null && current.todoTime > 0L) {
            tvAddRemind.text = getString(R.string.chat_cancel)
        } else {
            tvAddRemind.text = getString(R.string.chat_gpt_add)
        }
    }

    /**
     * Button states are 0 for idle, 1 for generating and 2 for done and able to regenerate; any
     * other value is ignored. State 2 keeps the background set by state 1, and state 0 also clears
     * isDeviceQuestion.
     */
    fun refreshBtn(type: Int) {
        when (type) {
            0 -> {
                isDeviceQuestion = false
                aiTv.text = getString(R.string.chat_gpt_generator)
                aiLayout.setBackgroundResource(R.drawable.normal_bg)
                destroyAnimation()
            }

            1 -> {
                aiLayout.setBackgroundResource(R.drawable.bg_ai_btn)
                aiLoading.visibility = View.VISIBLE
                aiTv.text = getString(R.string.chat_gpt_generating)
                aiLoading.playAnimation()
            }

            2 -> {
                aiTv.text = getString(R.string.chat_gpt_regeneration)
                destroyAnimation()
            }
        }
    }

    private fun destroyAnimation() {
        aiLoading.visibility = View.GONE
        aiLoading.pauseAnimation()
    }

    abstract fun classify(): ChatGptClassify

    abstract fun createQuestion(): String

    abstract fun createRealQuestion(): String

    private fun question() {
        if (WeikeChatGpt.isWorking()) {
            ToastUtils.showToast(getString(R.string.chat_gpt_waiting))
            return
        }
        // 再问一次
        val lastEntity = if (isDeviceQuestion) {
            ChatGptCacheMgr.getLastEntity(classify())
        } else {
            null
        }
        val question = lastEntity?.question ?: createQuestion()
        val realQuestion = lastEntity?.realQuestion ?: createRealQuestion()
        // When either string is empty, the method returns before any UI change, so the button
        // stays in its current state.
        if (realQuestion.isEmpty() || question.isEmpty()) {
            LogUtils.w(TAG, "question isEmpty")
            return
        }

        refreshBtn(1)
        resultLayout.visibility = View.GONE
        tvResult.text = ""
        // Each query gets a new entity with a fresh id, so a later reminder or answer attaches to
        // this question and not to the previous one.
        entity = ChatGptEntity(ChatGptEntity.generateId(), classify(), question, realQuestion)
        refreshRemind()
        WeikeChatGpt.startQuery(realQuestion, callback)
    }

    /**
     * Code -1 reports an error, 0 delivers an answer chunk and 1 marks the end of the answer. Code
     * 9527 switches the page into device mode, loads the last cached entity and then scrolls,
     * because it matches none of the later branches.
     */
    val callback = object : SimpleCallback<CreateBaseActivity<VM, VB>, String>(this) {
        override fun onCallback(code: Int, str: String) {
            if (code == 9527) {
                isDeviceQuestion = true
                refreshBtn(1)
                tvResult.text = ""
                resultLayout.visibility = View.GONE
                entity = ChatGptCacheMgr.getLastEntity(classify())
                refreshRemind()
            }
            if (code == -1) {
                resultLayout.visibility = View.GONE
                ToastUtils.showToast(getString(R.string.chat_gpt_question_error))
                // The error path returns early and skips the auto-scroll below.
                return
            } else if (code == 0) {
                // 开始回复
                resultLayout.visibility = View.VISIBLE
                // Chunks are appended, which is why question() and the 9527 branch clear the text
                // first.
                tvResult.append(str)
            } else if (code == 1) {
                // 结束回复
                val current = entity
                // The finished answer is the full accumulated text; if no entity exists, it is
                // dropped.
                current?.answer = tvResult.text.toString()
                refreshBtn(2)
            }
            // The scroll is delayed so that the view has laid out the appended text. It then
            // scrolls by the panel's own scrollY plus its height, for example 0 + 600 = 600
            // pixels.
            scroll.postDelayed({
                val scrollY = resultLayout.scrollY
                val height = resultLayout.height
                scroll.smoothScrollBy(0, scrollY + height)
            }, 100L)
        }
    }

    fun clearInput(et: EditText) {
        et.setText("")
    }

    /**
     * Editing the input returns the button to idle and leaves device mode, unless a query is
     * running.
     */
    fun inputChangeWatch(et: EditText) {
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!WeikeChatGpt.isWorking()) {
                    refreshBtn(0)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * 点击输入框以外区域时隐藏软键盘
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, and the event is always passed on, so the tap still reaches
        // its target.
        if (me.action == MotionEvent.ACTION_DOWN) {
            // 获得当前焦点的View
            val view = (context as? Activity)?.currentFocus
            if (isShouldHideKeyboard(view, me)) {
                hideKeyboard(view?.windowToken)
            }
        }
        return super.dispatchTouchEvent(me)
    }

    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // 判断得到的焦点控件是否包含EditText
        if (v !is EditText) return false
        // 获取焦点控件在窗口中的位置
        val leftTop = intArrayOf(0, 0)
        v.getLocationInWindow(leftTop)
        // 获取焦点控件的宽高
        val left = leftTop[0]
        val top = leftTop[1]
        // For example, a field at (100, 200) that is 300 by 50 spans x 100 to 400 and y 200 to
        // 250, so a tap at (150, 260) is outside it; a tap exactly on an edge also counts as
        // outside.
        val bottom = top + v.height
        val right = left + v.width
        // 判断点击位置坐标是不是在其之外
        return (event.x <= left || event.x >= right
                || event.y <= top || event.y >= bottom)
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private fun hideKeyboard(token: IBinder?) {
        // A null token means no view has focus, so there is no window to hide the keyboard from.
        if (token != null) {
            val im = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the register call in initViews, which stops device events from reaching a
        // destroyed activity.
        ChatDeviceHelper.unregister(classify())
    }
}
