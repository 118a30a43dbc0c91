/*
 * Drives a two-sided speech translation screen. Presses on the two speak buttons go to a lazily
 * built HomeRecordHelper. Text passed to startTranslate is sent for translation, and the returned
 * TalkEntity rows are appended to, or redrawn in, a RecyclerView that starts from TalkCacheMgr's
 * cached list. The left and right languages live in LanguageDataMgr and this activity keeps no
 * copy of them, so every change by swap or by the selection dialog must be followed by
 * refreshLanguageView. Speech output goes through ServiceManager's TTS service, and play,
 * stopPlaying and onPause keep the entities' isPlaying flags in step with it.
 */
package com.evrelin.feature.translate

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.base.SimpleCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.ServiceManager
import com.evrelin.feature.translate.adapter.TalkAdapter
import com.evrelin.feature.translate.common.HomeRecordHelper
import com.evrelin.feature.translate.common.LanguageDataMgr
import com.evrelin.feature.translate.common.TalkCacheMgr
import com.evrelin.feature.translate.common.TranslateHelper
import com.evrelin.feature.translate.databinding.ActivityTranslateHomeBinding
import com.evrelin.feature.translate.dialog.HomeSelectDialog
import com.evrelin.feature.translate.entity.TalkEntity

/**
 * Conversation translate (route /translate/home): each side holds its button and speaks its language,
 * what was said and its translation into the other side's language join the conversation, and a
 * translation can be read aloud. The title bar leads to text and photo translation.
 */
class TranslateHomeActivity : BaseActivity<BaseViewModel, ActivityTranslateHomeBinding>() {

    /**
     * The isPlaying flag on the entries in adapter.data is the state that play, stopPlaying and
     * onPause read, so a flag change must be paired with a redraw of its row.
     */
    private val adapter = TalkAdapter()
    /**
     * The lazy delegate puts off building the helper, with this activity and mBinding, until the
     * first touch on a speak button, which is after initViews has run.
     */
    private val recordHelper by lazy { HomeRecordHelper(this, mBinding) }

    /**
     * The speak buttons get raw touch listeners that never call performClick, which Android lint
     * reports as ClickableViewAccessibility.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        super.initViews()
        setStatusBarColor(false)
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvTrans.setOnClickListener { Navigator.start(context, TranslateTextActivity::class.java) }
        mBinding.ivCamera.setOnClickListener { Navigator.start(context, TranslateCameraActivity::class.java) }
        mBinding.llLeft.setOnClickListener { showSelectDialog(true) }
        mBinding.llRight.setOnClickListener { showSelectDialog(false) }
        // Swap first, then refresh: the labels are read back from LanguageDataMgr, so refreshing
        // first would show the old sides.
        mBinding.ivExchange.setOnClickListener {
            LanguageDataMgr.swapHomeLR()
            refreshLanguageView()
        }
        // The listener returns handlerTouch's Boolean, which decides whether the event is
        // consumed; the last argument is true for the left button and false for the right.
        mBinding.tvSpeakLeft.setOnTouchListener { v, event -> recordHelper.handlerTouch(v, event, true) }
        mBinding.tvSpeakRight.setOnTouchListener { v, event -> recordHelper.handlerTouch(v, event, false) }

        mBinding.rvTalk.layoutManager = LinearLayoutManager(context)
        mBinding.rvTalk.adapter = adapter
        adapter.setList(TalkCacheMgr.getTalkList())
        // Only the play icon in a row reacts; clicks on any other child view are ignored.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_talk_play) play(adapter.data[position])
        }
        // Scrolling after the list is set keeps the newest cached row in view; the refresh below
        // makes the labels match the stored pair.
        scrollToEnd()
        refreshLanguageView()
    }

    /**
     * Both sides are written from one read of the pair: the language label through getLanguageStr
     * and the speak-button caption through getSpeakLanguageStr, each keyed by the language id.
     */
    private fun refreshLanguageView() {
        val left = LanguageDataMgr.getHomeLeft()
        val right = LanguageDataMgr.getHomeRight()
        mBinding.tvLeft.text = LanguageDataMgr.getLanguageStr(left.id)
        mBinding.tvRigh.text = LanguageDataMgr.getLanguageStr(right.id)
        mBinding.tvSpeakLeft.text = LanguageDataMgr.getSpeakLanguageStr(left.id)
        mBinding.tvSpeakRight.text = LanguageDataMgr.getSpeakLanguageStr(right.id)
    }

    private fun showSelectDialog(isLeft: Boolean) {
        val dialog = HomeSelectDialog(context, isLeft, LanguageDataMgr.getLanguageList(), true)
        // The labels are re-read on every dismissal, whether or not the dialog changed a side.
        dialog.setOnDismissListener { refreshLanguageView() }
        dialog.show()
    }

    /**
     * Called with the recognised text of one side: it is translated into the other side's language.
     */
    fun startTranslate(content: String, isLeft: Boolean) {
        // Empty or whitespace-only text sends no request.
        if (content.isBlank()) return
        // The target is the opposite side. With left = A and right = B, speech from the left
        // (isLeft true) goes into B's languageCode, and speech from the right goes into A's.
        val target = if (isLeft) LanguageDataMgr.getHomeRight() else LanguageDataMgr.getHomeLeft()
        TranslateHelper.talkTranslate(content, target.languageCode,
            isLeft, object : SimpleCallback<TranslateHomeActivity, TalkEntity?>(this) {
                override fun onCallback(code: Int, entity: TalkEntity?) {
                    // A null result adds no row.
                    if (entity == null) return
                    // A row matches only on both id and beforeStr; a callback for an entry already
                    // shown redraws that row rather than appending a second copy.
                    val index = adapter.data.indexOfFirst { it.id == entity.id && it.beforeStr == entity.beforeStr }
                    if (index < 0) {
                        adapter.addData(entity)
                    } else {
                        adapter.notifyItemChanged(index)
                    }
                    scrollToEnd()
                }
            })
    }

    /**
     * Reads a translation aloud in its language; tapping the playing one stops it.
     */
    private fun play(entity: TalkEntity) {
        val tts = ServiceManager.getTtsService()
        // Read before stopPlaying, which clears isPlaying on all rows; without it, a tap on the
        // playing row would restart it instead of stopping it.
        val wasPlaying = entity.isPlaying
        stopPlaying()
        // The tapped row was the one playing, so stopping it is the whole action.
        if (wasPlaying) return
        // Flagging and redrawing before speech starts shows the playing state at once.
        entity.isPlaying = true
        adapter.notifyItemChanged(adapter.data.indexOf(entity))
        tts.playTextSocket(entity.afterStr, entity.afterCode, TAG,
            object : SimpleCallback<TranslateHomeActivity, String>(this) {
                override fun onCallback(code: Int, data: String) {
                    // A code of 0 leaves the row playing and any other code ends it. The isPlaying
                    // check skips rows already reset by stopPlaying, so a late report does not
                    // touch them again.
                    if (code != 0 && entity.isPlaying) {
                        LogUtils.i(TAG, "play end $code")
                        entity.isPlaying = false
                        // The position is looked up when the report arrives; -1 means the entity
                        // has left the list, and no row is redrawn.
                        val index = adapter.data.indexOf(entity)
                        if (index >= 0) adapter.notifyItemChanged(index)
                    }
                }
            })
    }

    private fun stopPlaying() {
        adapter.data.forEachIndexed { index, item ->
            if (item.isPlaying) {
                item.isPlaying = false
                adapter.notifyItemChanged(index)
            }
        }
        // The service is told to stop even when no row was flagged.
        ServiceManager.getTtsService().stopPlay()
    }

    private fun scrollToEnd() {
        // The last position is size - 1, so 3 rows scroll to position 2; an empty list has no last
        // position and is skipped.
        if (adapter.data.isNotEmpty()) mBinding.rvTalk.scrollToPosition(adapter.data.size - 1)
    }

    override fun onPause() {
        super.onPause()
        // The TTS service is told to stop only when some row is flagged as playing.
        if (adapter.data.any { it.isPlaying }) stopPlaying()
    }
}
