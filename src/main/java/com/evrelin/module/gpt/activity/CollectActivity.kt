/*
 * Lists saved notes from ChatGptCacheMgr, each wrapped in a CollectEntity that carries a per-row
 * selection flag. The adapter holds both the rows and the edit flag, and setEdit switches that
 * flag, the menu text and the edit bar together. checkRefresh keeps the select-all box and the
 * delete button in step with the selection count after each change. Deletions go through a
 * confirmation dialog, and refresh reloads the whole list from the cache, which also happens on
 * every resume.
 */
package com.evrelin.module.gpt.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.dialog.CommonBottomTipDialog
import com.evrelin.commponent.Navigator
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.adapter.CollectAdapter
import com.evrelin.module.gpt.databinding.ActivityCollectBinding
import com.evrelin.module.gpt.entity.CollectEntity
import com.evrelin.module.gpt.utils.ChatGptCacheMgr

/**
 * The saved answers with reminders (route /chatGpt/todo): open one, share or delete it, or switch to edit
 * mode to select several and delete them at once.
 */
class CollectActivity : BaseActivity<BaseViewModel, ActivityCollectBinding>(), CollectAdapter.CheckoutSelect {

    /**
     * The activity is passed in as the CheckoutSelect listener; its checkRefresh override is
     * further down.
     */
    private val mAdapter = CollectAdapter(this)

    override fun initViews() {
        super.initViews()
        setStatusBarColor(false)
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                // Back first leaves edit mode, dropping the selection, and closes the screen only
                // when not editing.
                if (mAdapter.isEdit) setEdit(false) else finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                setEdit(!mAdapter.isEdit)
            }
        })
        mBinding.rvCollect.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.isEdit) {
                // In edit mode a tap toggles that row's selection and redraws just that row
                // instead of opening the note.
                val item = mAdapter.data[position]
                item.isSelect = !item.isSelect
                mAdapter.notifyItemChanged(position)
                checkRefresh()
                return@setOnItemClickListener
            }
            // Details are opened by note id under the key noteId.
            val bundle = Bundle().apply { putInt("noteId", mAdapter.data[position].entity.id) }
            Navigator.start(context, CollectDetailsActivity::class.java, bundle)
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position]
            when (view.id) {
                R.id.ll_share -> share(item)
                R.id.ll_delete -> confirmDelete(listOf(item))
            }
        }
        mBinding.cbAll.setOnClickListener {
            // The checkbox has already toggled when this runs, so every row takes its new state.
            val all = mBinding.cbAll.isChecked
            mAdapter.data.forEach { it.isSelect = all }
            mAdapter.notifyDataSetChanged()
            checkRefresh()
        }
        mBinding.tvDelete.setOnClickListener {
            val selected = mAdapter.data.filter { it.isSelect }
            // Nothing happens with no selection; checkRefresh also disables the button in that
            // case.
            if (selected.isNotEmpty()) confirmDelete(selected)
        }
        setEdit(false)
    }

    override fun onResume() {
        super.onResume()
        // Details may have deleted a note.
        refresh()
    }

    private fun refresh() {
        // Fresh CollectEntity wrappers are built on each reload, so any earlier selection is lost.
        val list = ChatGptCacheMgr.getNotes().map { CollectEntity(it) }.toMutableList()
        mAdapter.setNewInstance(list)
        mBinding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // An emptied list also leaves edit mode, so the edit bar is not left showing over nothing.
        if (list.isEmpty() && mAdapter.isEdit) setEdit(false)
        checkRefresh()
    }

    private fun setEdit(edit: Boolean) {
        mAdapter.isEdit = edit
        if (!edit) mAdapter.data.forEach { it.isSelect = false }
        mBinding.titleBar.setMenuText(getString(if (edit) R.string.chat_gpt_done else R.string.chat_gpt_edit))
        mBinding.llEdit.visibility = if (edit) View.VISIBLE else View.GONE
        mAdapter.notifyDataSetChanged()
        checkRefresh()
    }

    override fun checkRefresh() {
        val count = mAdapter.data.count { it.isSelect }
        // With 3 rows all selected the box is checked; with no rows it stays unchecked rather than
        // matching 0 == 0.
        mBinding.cbAll.isChecked = mAdapter.data.isNotEmpty() && count == mAdapter.data.size
        mBinding.tvDelete.isEnabled = count > 0
        mBinding.tvDelete.text = getString(R.string.chat_gpt_delete_count, count)
    }

    private fun confirmDelete(items: List<CollectEntity>) {
        val names = arrayOf(getString(R.string.btn_cancel), getString(R.string.clock_shanchu))
        CommonBottomTipDialog(
            context,
            getString(R.string.gpt_create_del_article),
            getString(R.string.gpt_create_confirm_del),
            names
        ).apply {
            setCallBack {
                // All chosen notes are removed before a single reload.
                items.forEach { ChatGptCacheMgr.removeNote(it.entity) }
                refresh()
            }
        }.show()
    }

    private fun share(item: CollectEntity) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // A null answer is shared as an empty string after the question and a blank line.
            putExtra(Intent.EXTRA_TEXT, item.entity.question + "\n\n" + (item.entity.answer ?: ""))
        }
        startActivity(Intent.createChooser(intent, getString(R.string.chat_gpt_share)))
    }
}
