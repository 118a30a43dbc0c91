/*
 * Lets the user pick which home cards are shown and in what order. getCard fills showData and
 * noShowData, and their observers load the two adapters. Tapping a row's iv_card_del moves the
 * card to the other list and flips the sign of its position. The top-bar menu hands both lists to
 * the view model and finishes with RESULT_OK, which is what HomeCardHelper waits for before it
 * reloads the home cards.
 */
package com.evrelin.fit.view.home

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.log.LogUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.viewHolder.SpaceItemDecoration
import com.evrelin.fit.databinding.ActivityEditHomeCardBinding
import com.evrelin.fit.view.home.viewmodel.EditHomeCardViewModel

/**
 * Shown cards go in shownAdapter (draggable) and hidden cards in hiddenAdapter; moving a card
 * means moving it between the two adapters.
 */
class EditHomeCardActivity : BaseActivity<EditHomeCardViewModel, ActivityEditHomeCardBinding>() {

    /**
     * Both adapters start empty and get their lists only when the observers in addObserve fire.
     */
    private val shownAdapter = CustomizeHomeAdapter()
    private val hiddenAdapter = CustomizeHomeAdapter()

    override fun initData() {
        mViewModel.getCard()
    }

    override fun addObserve() {
        mViewModel.showData.observe(this) {
            shownAdapter.setNewInstance(it)
        }
        mViewModel.noShowData.observe(this) {
            hiddenAdapter.setNewInstance(it)
        }
    }

    override fun initViews() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                saveData()
            }
        })
        // Only the shown list can be dragged, so cards can only be reordered among the shown ones.
        shownAdapter.draggableModule.isDragEnabled = true
        mBinding.recyclerView.adapter = shownAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mBinding.recyclerView.addItemDecoration(SpaceItemDecoration(UIHelper.dp2px(6f)))
        shownAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder, from: Int,
                target: RecyclerView.ViewHolder, to: Int
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                LogUtils.d("onItemDragEnd position = $pos")
            }
        })

        mBinding.recyclerview2.adapter = hiddenAdapter
        mBinding.recyclerview2.layoutManager = LinearLayoutManager(mBinding.recyclerview2.context)
        mBinding.recyclerview2.addItemDecoration(SpaceItemDecoration(UIHelper.dp2px(6f)))

        // A card moved to hidden gets a negative position that counts down with the hidden size.
        // For example, with two hidden cards it becomes -3, and that negative sign makes convert
        // show the add icon.
        shownAdapter.setOnItemChildClickListener { _, _, position ->
            shownAdapter.getItem(position).apply {
                this.position = -(hiddenAdapter.itemCount + 1)
                shownAdapter.remove(this)
                hiddenAdapter.addData(this)
            }
        }
        // A card moved to shown gets one past the current shown count. For example, with four
        // shown cards it becomes 5, so convert shows the delete icon.
        hiddenAdapter.setOnItemChildClickListener { _, _, position ->
            hiddenAdapter.getItem(position).apply {
                this.position = shownAdapter.itemCount + 1
                shownAdapter.addData(this)
                hiddenAdapter.remove(this)
            }
        }
    }

    /**
     * This runs only from the top-bar menu. Back finishes with no result, so the home page does
     * not reload.
     */
    private fun saveData() {
        mViewModel.saveData(shownAdapter.data, hiddenAdapter.data)
        setResult(Activity.RESULT_OK)
        finish()
    }
}
