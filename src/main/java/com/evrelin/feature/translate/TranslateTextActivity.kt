/*
 * Translates typed text on one screen, with spoken playback and a saved history. Each edit of
 * etBefore cancels message 0 on `handler` and sends it again after 1500 ms, and `handler` then
 * calls startTranslate with whatever the box holds. The result comes back through `callback`,
 * which shows it and keeps it in `lastEntity`. Clearing the box moves that entity into
 * TextCacheMgr and the list below. Playback callbacks swap the play icons on the main thread, and
 * a tap outside the focused EditText hides the keyboard.
 */
package com.evrelin.feature.translate

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.base.SimpleCallback
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.dialog.CommonBottomTipDialog
import com.evrelin.commonui.dialog.CommonTipDialog
import com.evrelin.commonui.utils.ActivityUtils
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.translate.TextEntity
import com.evrelin.feature.translate.adapter.TextAdapter
import com.evrelin.feature.translate.common.LanguageDataMgr
import com.evrelin.feature.translate.common.TextCacheMgr
import com.evrelin.feature.translate.common.TextRecordHelper
import com.evrelin.feature.translate.common.TranslateHelper
import com.evrelin.feature.translate.databinding.ActivityTranslateTextBinding
import com.evrelin.feature.translate.dialog.HomeSelectDialog

class TranslateTextActivity : BaseActivity<BaseViewModel, ActivityTranslateTextBinding>() {

    /**
     * Created on first use, so TextRecordHelper is only built once the record button gets
     * RECORD_AUDIO permission.
     */
    internal val recordHelper:TextRecordHelper by lazy { TextRecordHelper(this,mBinding) }

    private val adapter=TextAdapter()
    /**
     * Newest successful translation not yet stored in history; it is saved only when the clear
     * button is pressed, and then reset to null.
     */
    private var lastEntity:TextEntity?=null

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack { finish() }
        initLanguageView()
        initBeforeView()
        initAfterView()
        initRecordList()
    }

    private fun initRecordList() {
        val talkList = TextCacheMgr.getTalkList()
        // The history panel starts hidden unless the cache has entries; a successful translation
        // also makes it visible.
        if(CollectionUtils.isNotEmpty(talkList)){
            mBinding.clList.visibility= View.VISIBLE
        }
        mBinding.rvList.layoutManager=LinearLayoutManager(context)
        mBinding.rvList.adapter=adapter
        adapter.setList(talkList)
        mBinding.llClearList.setOnClickListener {
            val dialog = CommonBottomTipDialog(context, "",
                    getString(R.string.language_speak_clear),arrayOf(getString(R.string.tip40),getString(R.string.dialog_queding)))
            // On confirm, the cache, the adapter and the panel are emptied together so none of
            // them keeps stale entries.
            dialog.setCallBack {
                TextCacheMgr.clearList()
                adapter.setList(emptyList())
                mBinding.clList.visibility=View.GONE
            }
            dialog.show()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val talkEntity = adapter.data[position]
            // setText runs the text watcher, which queues a translation 1500 ms later; the delayed
            // removeMessages below cancels it, so the stored pair is shown as saved instead of
            // being translated again.
            mBinding.etBefore.setText(talkEntity.beforeStr)
            mBinding.tvAfter.text=talkEntity.afterStr
            mBinding.clAfter.visibility=View.VISIBLE
            refreshPlayVisible()
            //取消回填文字触发的延迟翻译
            ThreadUtils.getMainHandler().postDelayed({ handler.removeMessages(0) }, 100)
        }
    }

    private fun initAfterView() {
        mBinding.ivAfterCopy.setOnClickListener {
            val str = mBinding.tvAfter.text
            if(TextUtils.isEmpty(str)){
                return@setOnClickListener
            }
            ClipboardUtils.copyText(str)
            ToastUtils.showToast(getString(R.string.device_tip_2004))
        }
        mBinding.ivAfterPlay.setOnClickListener {
            val str = mBinding.tvAfter.text.toString()
            if(TextUtils.isEmpty(str)){
                return@setOnClickListener
            }
            // Output text is spoken in the right-hand language; afterPlayCallback animates only
            // the lower play icon.
            ServiceManager.getTtsService().playTextSocket(str,LanguageDataMgr.getTextRight().languageCode,callback = afterPlayCallback)
        }
    }

    private fun initBeforeView() {
        mBinding.etBefore.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Any edit stops the pending translation and the current speech, and code 1 resets
                // both play icons to the still image.
                handler.removeMessages(0)
                ServiceManager.getTtsService().releaseTextSocket()
                handlerTtsPlay(1,false)
                if(TextUtils.isEmpty(text.toString())){
                    mBinding.ivBeforeRecord.visibility=View.VISIBLE
                    mBinding.ivBeforePlay.visibility=View.GONE
                    mBinding.ivBeforeClear.visibility=View.GONE
                    mBinding.clAfter.visibility=View.GONE
                }else{
                    mBinding.ivBeforeRecord.visibility=View.GONE
                    mBinding.ivBeforeClear.visibility=View.VISIBLE
                    refreshPlayVisible()
                    // Debounce: typing "h", "he", "hel" quickly keeps pushing the message back, so
                    // only "hel" is translated, 1500 ms after the last key.
                    handler.sendEmptyMessageDelayed(0,1500)
                }
            }
        })
        mBinding.ivBeforeCopy.setOnClickListener {
            val str = mBinding.etBefore.text.toString()
            if(TextUtils.isEmpty(str)){
                return@setOnClickListener
            }
            ClipboardUtils.copyText(str)
            ToastUtils.showToast(getString(R.string.device_tip_2004))
        }
        mBinding.ivBeforeClear.setOnClickListener {
            // This setText runs the empty branch of the watcher, which hides the result and drops
            // any queued translation before the entity is archived.
            mBinding.etBefore.setText("")
            lastEntity?.let {
                TextCacheMgr.saveTalk(it)
                adapter.addData(it)
            }
            // Clearing to null stops a second clear from saving the same entity twice.
            lastEntity=null
        }
        mBinding.ivBeforePlay.setOnClickListener {
            val str = mBinding.etBefore.text.toString()
            if(TextUtils.isEmpty(str)){
                return@setOnClickListener
            }
            ServiceManager.getTtsService().playTextSocket(str,LanguageDataMgr.getTextLeft().languageCode,callback = beforePlayCallback)
        }
        mBinding.ivBeforeRecord.setOnClickListener {
            PermissionsManager.queryPermission(object : PermissionsManager.Callback(){
                override fun onGranted() {
                    // Passing null drops every pending message and runnable on this handler, so no
                    // translation fires while recording.
                    handler.removeCallbacksAndMessages(null)
                    recordHelper.startRecord()
                }

                override fun onDenied() {
                    CommonTipDialog.showPermissionsTip(context,null)
                }

            },Manifest.permission.RECORD_AUDIO)
        }
    }

    private fun initLanguageView() {
        mBinding.llLeft.setOnClickListener { showSelectDialog(true) }
        mBinding.llRight.setOnClickListener { showSelectDialog(false) }
        mBinding.ivExchange.setOnClickListener {
            // Swapping only relabels the languages; unlike the picker dialog it sends no message,
            // so the current text is not translated again.
            LanguageDataMgr.swapTextLR()
            refreshLanguageView()
        }
        refreshLanguageView()
    }

    private fun refreshLanguageView() {
        val left=LanguageDataMgr.getTextLeft()
        val rigt=LanguageDataMgr.getTextRight()
        mBinding.tvLeft.text=LanguageDataMgr.getLanguageStr(left.id)
        mBinding.tvRigh.text=LanguageDataMgr.getLanguageStr(rigt.id)
        refreshPlayVisible()
    }

    /**
     * Each play button shows only when the TTS service supports that side's language code.
     */
    private fun refreshPlayVisible() {
        val left = LanguageDataMgr.getTextLeft()
        val rigt = LanguageDataMgr.getTextRight()
        val ttsService = ServiceManager.getTtsService()
        val beforeVisible=ttsService.isSupportTTS(left.languageCode)
        val afterVisible=ttsService.isSupportTTS(rigt.languageCode)
        mBinding.ivBeforePlay.visibility=if(beforeVisible) View.VISIBLE else View.GONE
        mBinding.ivAfterPlay.visibility=if(afterVisible) View.VISIBLE else View.GONE
    }

    private fun showSelectDialog(isLeft:Boolean) {
        val list = LanguageDataMgr.getLanguageList()
        val dialog = HomeSelectDialog(context, isLeft, list, false)
        dialog.setOnDismissListener { refreshLanguageView()
            // Translates again right away in the newly picked language; startTranslate returns at
            // once if the box is empty.
            handler.sendEmptyMessage(0) }
        dialog.show()
    }

    /**
     * Every message it handles, whatever its what value, ends in a translation of the current
     * input text.
     */
    @SuppressLint("HandlerLeak")
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            startTranslate(mBinding.etBefore.text.toString())
        }
    }
    fun startTranslate(content:String){
        if(TextUtils.isEmpty(content)){
            return
        }
        // Skips the request when ActivityUtils.isDestroy reports this activity, since the result
        // would be written to its views.
        if(ActivityUtils.isDestroy(this)){
            return
        }
        val right = LanguageDataMgr.getTextRight()
        // Only the target language's baiduCode is passed; the source language is not sent.
        TranslateHelper.textTranslate(content,right.baiduCode,callback)
    }

    private val callback = object : SimpleCallback<TranslateTextActivity, TextEntity>(this) {
        override fun onCallback(code: Int, entity: TextEntity) {
            when (code) {
                1->{
                    // Drops a late result if the user cleared the box while the request was
                    // running; a result for older, different text is still shown.
                    if(TextUtils.isEmpty(mBinding.etBefore.text.toString())){
                        return
                    }
                    mBinding.tvAfter.text = entity.afterStr
                    mBinding.clAfter.visibility=View.VISIBLE
                    refreshPlayVisible()
                    mBinding.clList.visibility=View.VISIBLE
                    lastEntity=entity
                }
                -1->{
                    mBinding.tvAfter.text = ""
                    mBinding.clAfter.visibility=View.GONE
                    ToastUtils.showToast(getString(R.string.language_speak_translate_fail))
                }
            }
        }
    }

    private val beforePlayCallback = object : SimpleCallback<TranslateTextActivity,String>(this) {
        override fun onCallback(code: Int,t:String) {
            // Icon changes are posted to the main thread handler, since they touch views.
            ThreadUtils.getMainHandler().post { handlerTtsPlay(code,true) }
        }
    }

    private val afterPlayCallback = object : SimpleCallback<TranslateTextActivity,String>(this) {
        override fun onCallback(code: Int,t:String) {
            ThreadUtils.getMainHandler().post { handlerTtsPlay(code,false) }
        }
    }

    /**
     * Code 0 starts the animated icon on the active button; any other code restores the still
     * icon. The other button is always reset first, so at most one animates.
     */
    private fun handlerTtsPlay(code:Int,isBefore:Boolean){
        val active = if(isBefore) mBinding.ivBeforePlay else mBinding.ivAfterPlay
        val other = if(isBefore) mBinding.ivAfterPlay else mBinding.ivBeforePlay
        other.setImageResource(R.drawable.ic_talk_translate_paly)
        when(code){
            0->{
                active.setImageResource(R.drawable.anim_talk_play)
                (active.drawable as? AnimationDrawable)?.start()
            }
            else->{
                active.setImageResource(R.drawable.ic_talk_translate_paly)
            }
        }
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        if (me.action == MotionEvent.ACTION_DOWN) { //把操作放在用户点击的时候
            val v = (context as? Activity)?.currentFocus //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (isShouldHideKeyboard(v, me)) { //判断用户点击的是否是输入框以外的区域
                hideKeyboard(v?.windowToken)   //收起键盘
            }
        }
        // The touch still goes to the views; hiding the keyboard does not consume it.
        return super.dispatchTouchEvent(me)
    }

    /**
     * 判断用户点击的是否是输入框以外的区域
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {  //判断得到的焦点控件是否包含EditText
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)        //得到输入框在窗口中上下左右的位置
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            // Strict comparisons treat the border as outside: an EditText at left 40 and width 200
            // gives right 240, so a tap at x = 240 hides the keyboard.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom) // 保留点击EditText的事件
        }
        return false
    }

    /**
     * 隐藏键盘的方法
     */
    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager //得到InputMethodManager的实例
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was opened with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)        //关闭软键盘
        }
    }
}
