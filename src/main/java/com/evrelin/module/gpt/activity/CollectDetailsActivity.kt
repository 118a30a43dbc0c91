/*
 * Shows one saved note, found by the "noteId" intent extra, and lets the user copy its answer or
 * delete it. initData loads the note from ChatGptCacheMgr into entity, or shows a toast and
 * finishes if none is found. initViews reads entity to fill the views, so it depends on initData
 * having set it. Deleting goes through a bottom dialog that removes the note from the cache and
 * returns RESULT_OK.
 */
package com.evrelin.module.gpt.activity

import android.app.Activity
import com.blankj.utilcode.util.ClipboardUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.dialog.CommonBottomTipDialog
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.databinding.ActivityCollectDetailsBinding
import com.evrelin.module.gpt.entity.ChatGptEntity
import com.evrelin.module.gpt.utils.ChatGptCacheMgr
import com.evrelin.module.gpt.utils.CommonUtils

class CollectDetailsActivity : BaseActivity<BaseViewModel, ActivityCollectDetailsBinding>() {

    private lateinit var entity: ChatGptEntity

    override fun initData() {
        super.initData()
        // A missing extra gives -1, which is still passed to findNote.
        val noteId = intent.getIntExtra("noteId", -1)
        val data = ChatGptCacheMgr.findNote(noteId)
        if (data == null) {
            ToastUtils.showToast("not find")
            finish()
            return
        }
        entity = data
    }

    override fun initViews() {
        super.initViews()
        setStatusBarColor(false)
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                delData()
            }
        })
        mBinding.btnCopy.setOnClickListener {
            //  点击了复制按钮
            ClipboardUtils.copyText(mBinding.tvAnswer.text.toString())
            ToastUtils.showToast(getString(R.string.device_tip_2004))
        }
        mBinding.cvNoteType.setCardBackgroundColor(CommonUtils.getClassifyColor(entity!!.classify))
        mBinding.tvNoteType.text = CommonUtils.getClassifyStr(entity!!.classify)
        mBinding.tvQuestion.text = entity!!.question
        mBinding.tvAnswer.text = entity!!.answer
        mBinding.tvNoteRemind.text = DateUtil.timeStamp2Date(entity!!.todoTime * 1000L, null)
    }

    private fun delData() {
        // The labels are passed in order: cancel first, then delete.
        val names = arrayOf(
            getString(R.string.btn_cancel),
            getString(R.string.clock_shanchu)
        )
        val dialog = CommonBottomTipDialog(
            getContext(),
            getString(R.string.gpt_create_del_article),
            getString(R.string.gpt_create_confirm_del),
            names
        ).apply {
            // On the callback, the note is removed from the cache, RESULT_OK is set for the
            // launching screen, and this screen closes.
            setCallBack {
                ChatGptCacheMgr.removeNote(entity)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        dialog.show()
    }
}
