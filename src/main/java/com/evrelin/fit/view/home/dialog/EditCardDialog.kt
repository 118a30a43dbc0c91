/*
 * Bottom-sheet dialog for one home card, identified by dataType, with hide, edit and cancel
 * buttons, each of which dismisses it. The title and tip wrap a card name from getCardName. Hiding
 * reads the stored shown and hidden card lists for the last device and moves the matching card
 * across. It then renumbers both lists and saves them together. Editing opens
 * EditHomeCardActivity.
 */
package com.evrelin.fit.view.home.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.HomeCardManager
import com.evrelin.common.storage.model.HomeCardModel
import com.evrelin.commonui.dialog.BaseDialog
import com.evrelin.commponent.Navigator
import com.evrelin.fit.R
import com.evrelin.fit.databinding.DialogEditHeartCardBinding
import com.evrelin.fit.view.home.EditHomeCardActivity
import com.evrelin.module.device.work.DeviceManager

/**
 * 长按卡片到底部dialog
 */
class EditCardDialog(private val dataType: Int,
                     context: Context) : BaseDialog<DialogEditHeartCardBinding>(context, R.style.BaseDialog) {



    override fun initViews() {
        super.initViews()

        // Both texts are a prefix resource, then the card name, then a suffix resource, so
        // translations have to read correctly in that order.
        mBinding.tvTitle.text = "${mContext.getString(R.string.tip_21_0127_04)}${getCardName()}${mContext.getString(R.string.sport_card)}"
        mBinding.tvTip.text = "${mContext.getString(R.string.heart_card_diaolog_no_show_and)}${getCardName()}${mContext.getString(R.string.heart_card_diaolog_tip)}"

        mBinding.tvHide.setOnClickListener {
            //将卡片从屏幕中移除
            hideCard()
            dismiss()
        }

        mBinding.tvEdit.setOnClickListener {
           Navigator.start(mContext,EditHomeCardActivity::class.java)
            dismiss()
        }

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }


    //将卡片从列表过滤
    private fun hideCard() {

        // The same MAC and connection state go to both getters, and the MAC is reused for saving,
        // so all three calls address the same stored set.
        val mac = DeviceDao.getLastDeviceMac()
        val connected = DeviceManager.getInstance().isConnected()

        val showCard: MutableList<HomeCardModel> =
            HomeCardManager.getInstance().getShowCards(mac, connected)
        val hideCard = HomeCardManager.getInstance().getHideCards(mac, connected)

        //查找当前类型的显示卡片
        val forShow = showCard.filter { it.type == dataType }.getOrNull(0) ?: return

        forShow.position = -(hideCard.size + 1)

        // Only the first shown card whose type equals dataType is moved; if none matched, the
        // method has already returned without saving.
        showCard.remove(forShow)
        hideCard.add(forShow)


        val allList = mutableListOf<HomeCardModel>()

        // Shown cards are renumbered 1..n with no gaps after the removal; removing the second of
        // three leaves positions 1 and 2.
        showCard.forEachIndexed { index, homeCardModel ->
            homeCardModel.position = index + 1
            allList.add(homeCardModel)
        }

        // Hidden cards get -1, -2, ... in list order, so the card just appended comes last; with
        // two already hidden it ends at -3.
        hideCard.forEachIndexed { index, homeCardModel ->
            homeCardModel.position = -(index + 1)
            allList.add(homeCardModel)
        }

        // Shown and hidden cards, with their sign-encoded positions, are written in a single call.
        HomeCardManager.getInstance().forceSave(mac, allList)

    }


    private fun getCardName(): String {

        // dataType values 0 to 12 map to card names; any other value falls back to the same name
        // as 0.
        return when (dataType) {
            0 -> mContext.getString(R.string.home_yundongjilv)
            1 -> mContext.getString(R.string.sleep)
            2 -> mContext.getString(R.string.heart_healthy)
            3 -> mContext.getString(R.string.weight_management)
            4 -> mContext.getString(R.string.home_xueya)
            5 -> mContext.getString(R.string.home_xueyang)
            6 -> mContext.getString(R.string.tip_21_0427_06)
            7 -> mContext.getString(R.string.home_pilaodu)
            8 -> mContext.getString(R.string.tiwen)
            9 -> mContext.getString(R.string.tip_21_0628_liu_1)
            10 -> mContext.getString(R.string.mianyili)
            11->mContext.getString(R.string.youxiaohuodong)
            12 -> mContext.getString(R.string.menstrual)
            else -> mContext.getString(R.string.home_yundongjilv)
        }
    }


    override fun onStart() {
        super.onStart()
        /**
         *  getWindow()获取window对象，并设置setGravity(Gravity.BOTTOM)从底部弹出
         *
         *  设置setWindowAnimations(R.style.bottom_int_out_dialog_style)弹窗进入退出动画
         *
         *  设置setLayout(d.widthPixels, dialogWindow.getAttributes().height)弹窗宽度为屏幕宽度
         *
         *  setBackgroundDrawable(ColorDrawable(0))设置window背景为透明色
         */
        val dialogWindow = window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style) //添加动画

        // Sizing happens in onStart, once the window exists; the width becomes the full screen
        // width and the current height is kept.
        val metrics = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(metrics)
        dialogWindow.setLayout(metrics.widthPixels, dialogWindow.attributes.height)
        // Transparent window background, so only the layout's own background shows.
        dialogWindow.setBackgroundDrawable(ColorDrawable(0))
    }
}
