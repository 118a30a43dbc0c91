/*
 * Runs one chat screen. Each question, typed or picked from the template list, becomes a
 * ChatGptEntity that is appended to the chat adapter and sent through WeikeChatGpt, whose callback
 * grows the entity's answer chunk by chunk and redraws its row. Only one query runs at a time,
 * because ask() refuses while WeikeChatGpt reports it is working. Row buttons toggle a reminder
 * through ChatGptCacheMgr and RemindTimeDialog, share the text, re-ask a question, or read the
 * answer through the TTS service, with at most one row marked as playing. The health flag in the
 * arguments picks the templates, the title and a prompt prefix.
 */
package com.evrelin.module.gpt.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.base.SimpleCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.ServiceManager
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.activity.CollectActivity
import com.evrelin.module.gpt.activity.GptActivity
import com.evrelin.module.gpt.adapter.ChatAdapter
import com.evrelin.module.gpt.adapter.ChatTemplateAdapter
import com.evrelin.module.gpt.baidu.WeikeChatGpt
import com.evrelin.module.gpt.databinding.FragmentQuestionBinding
import com.evrelin.module.gpt.entity.ChatGptEntity
import com.evrelin.module.gpt.entity.ChatGptTemplateBean
import com.evrelin.module.gpt.utils.ChatGptCacheMgr
import com.evrelin.module.gpt.view.RemindTimeDialog

import java.util.Locale

/**
 * The free chat: ask a question (typed or one of the templates), the answer streams into the list; an
 * answer can be saved as a reminder, shared, read aloud, and a failed one asked again. With the health
 * argument (HealthChatActivity) the templates are health questions and each question is sent with the
 * health prompt before it.
 */
class QuestionFragment : BaseFragment<BaseViewModel, FragmentQuestionBinding>() {

    companion object {
        private const val KEY_HEALTH = "health"

        /**
         * The health flag is kept in the arguments, so it is still there when the fragment is
         * recreated. isHealth reads it back and gives false when it is absent.
         */
        fun newInstance(health: Boolean): QuestionFragment {
            return QuestionFragment().apply {
                arguments = Bundle().apply { putBoolean(KEY_HEALTH, health) }
            }
        }
    }

    private val mAdapter = ChatAdapter()
    private val mTemplateAdapter = ChatTemplateAdapter()

    private val isHealth: Boolean
        get() = arguments?.getBoolean(KEY_HEALTH) == true

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mBinding.ctTitle.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                activity?.finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                Navigator.start(mContext, CollectActivity::class.java)
            }
        })
        if (isHealth) {
            mBinding.ctTitle.setTitle(getString(R.string.chat_gpt_health_title))
        }
        // Only the GPT home has the templates page to switch to.
        mBinding.textCreate.visibility = if (activity is GptActivity) View.VISIBLE else View.GONE
        mBinding.textCreate.setOnClickListener {
            (activity as? GptActivity)?.switchFragment(1)
        }

        mBinding.rvChat.adapter = mAdapter
        mBinding.rvTemplate.adapter = mTemplateAdapter
        // Templates are numbered from 1 in list order. Tapping one asks its text exactly as if it
        // had been typed.
        mTemplateAdapter.setNewInstance(templates())
        mTemplateAdapter.setOnItemClickListener { _, _, position ->
            ask(mTemplateAdapter.data[position].content)
        }

        mBinding.btnSend.setOnClickListener {
            val question = mBinding.etQuestion.text.toString().trim()
            if (TextUtils.isEmpty(question)) {
                ToastUtils.showToast(getString(R.string.chat_gpt_input_question))
                return@setOnClickListener
            }
            // The input is cleared only when the query really started, so text typed while another
            // answer streams stays in the box.
            if (ask(question)) {
                mBinding.etQuestion.setText("")
            }
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = mAdapter.data[position]
            when (view.id) {
                R.id.item_chat_gpt_remind -> remind(entity, position)
                R.id.item_chat_gpt_share -> share(entity)
                // Removes the tapped row and asks its visible question again. ask() rebuilds
                // realQuestion, so the health prefix is added once and not doubled. While a query
                // runs the tap is ignored without a toast, because this isWorking check comes
                // before ask().
                R.id.item_chat_user_again -> {
                    if (!WeikeChatGpt.isWorking()) {
                        mAdapter.removeAt(position)
                        ask(entity.question)
                    }
                }
                R.id.iv_chat_gpt_play -> play(entity, position)
            }
        }
        // Called after the adapter is set, so the template list shows only while the chat is
        // empty.
        refreshTemplates()
    }

    private fun templates(): MutableList<ChatGptTemplateBean> {
        val ids = if (isHealth) {
            listOf(R.string.chat_gpt_health_template_1, R.string.chat_gpt_health_template_2, R.string.chat_gpt_health_template_3)
        } else {
            listOf(R.string.chat_gpt_template_1, R.string.chat_gpt_template_2, R.string.chat_gpt_template_3)
        }
        return ids.mapIndexed { index, id -> ChatGptTemplateBean(index + 1, getString(id)) }.toMutableList()
    }

    /**
     * The templates are offered until the first question.
     */
    private fun refreshTemplates() {
        mBinding.rvTemplate.visibility = if (mAdapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Starts a query unless one is running; returns whether it started.
     */
    private fun ask(question: String): Boolean {
        if (WeikeChatGpt.isWorking()) {
            ToastUtils.showToast(getString(R.string.chat_gpt_waiting))
            return false
        }
        // In the health chat the stored question stays as typed, and only realQuestion gets the
        // prompt string and a space in front. For example, typing "sleep" sends the prompt text
        // followed by " sleep".
        val realQuestion = if (isHealth) getString(R.string.chat_gpt_health_prompt) + " " + question else question
        val entity = ChatGptEntity(ChatGptEntity.generateId(), null, question, realQuestion)
        entity.languageCode = Locale.getDefault().language
        mAdapter.addData(entity)
        refreshTemplates()
        mBinding.rvChat.scrollToPosition(mAdapter.data.lastIndex)
        WeikeChatGpt.startQuery(realQuestion, object : SimpleCallback<QuestionFragment, String>(this) {
            override fun onCallback(code: Int, str: String) {
                // The entity is looked up again on each callback because rows may have been
                // removed in the meantime. If it is gone, the chunk is dropped.
                val index = mAdapter.data.indexOf(entity)
                if (index < 0) return
                when (code) {
                    0 -> {
                        val first = entity.answer == null
                        entity.answer = (entity.answer ?: "") + str
                        // The first chunk swaps the loading row for the answer; later ones only
                        // update the text.
                        if (first) mAdapter.notifyItemChanged(index) else mAdapter.refreshLastText()
                    }
                    // Code 1 ends the stream. The row is redrawn so that it picks up the complete
                    // flag.
                    1 -> {
                        entity.complete = true
                        mAdapter.notifyItemChanged(index)
                    }
                    -1 -> {
                        LogUtils.w(TAG, "query failed: $str")
                        entity.answer = "-1"
                        mAdapter.notifyItemChanged(index)
                    }
                }
                // Every callback, whatever its code, keeps the list scrolled to the newest row.
                mBinding.rvChat.scrollToPosition(mAdapter.data.lastIndex)
            }
        })
        return true
    }

    private fun remind(entity: ChatGptEntity, position: Int) {
        if (entity.todoTime > 0L) {
            ChatGptCacheMgr.removeNote(entity)
            mAdapter.notifyItemChanged(position)
            return
        }
        RemindTimeDialog.showDialog(mContext, entity, object : BaseCallback<Boolean>() {
            override fun callback(code: Int, t: Boolean) {
                // The row is redrawn whatever the dialog reports, since the dialog may have
                // changed the entity's reminder.
                mAdapter.notifyItemChanged(position)
            }
        })
    }

    private fun share(entity: ChatGptEntity) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // Shares the question, a blank line, then the answer. When no answer has arrived yet,
            // only the question and the blank line are shared.
            putExtra(Intent.EXTRA_TEXT, entity.question + "\n\n" + (entity.answer ?: ""))
        }
        startActivity(Intent.createChooser(intent, getString(R.string.chat_gpt_share)))
    }

    /**
     * Reads the answer aloud; tapping again, or another answer, stops it.
     */
    private fun play(entity: ChatGptEntity, position: Int) {
        val ttsService = ServiceManager.getTtsService()
        // Read before the loop below clears every playing flag, so tapping the row that is playing
        // stops it and does not restart it.
        val wasPlaying = entity.isPlaying
        mAdapter.data.forEachIndexed { index, item ->
            if (item.isPlaying) {
                item.isPlaying = false
                mAdapter.notifyItemChanged(index)
            }
        }
        // Current speech is always stopped before new speech starts, so at most one row is marked
        // as playing.
        ttsService.stopPlay()
        if (wasPlaying) return
        // An answer with no recorded language is not played.
        val languageCode = entity.languageCode ?: return
        entity.isPlaying = true
        mAdapter.notifyItemChanged(position)
        ttsService.playTextSocket(entity.answer ?: "", languageCode, TAG, object : SimpleCallback<QuestionFragment, String>(this) {
            override fun onCallback(code: Int, data: String) {
                // Any report other than "started" (0) means playing ended.
                if (code != 0 && entity.isPlaying) {
                    entity.isPlaying = false
                    val index = mAdapter.data.indexOf(entity)
                    if (index >= 0) mAdapter.notifyItemChanged(index)
                }
            }
        })
    }

    override fun onDestroyView() {
        // isPlaying is only set by play(), so the TTS service is stopped here only when this
        // screen started the speech.
        if (mAdapter.data.any { it.isPlaying }) {
            ServiceManager.getTtsService().stopPlay()
        }
        super.onDestroyView()
    }
}
