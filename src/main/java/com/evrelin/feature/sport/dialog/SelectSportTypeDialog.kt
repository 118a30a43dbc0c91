/*
 * Shows a list of sport types in a narrow, shadowed popup near the top of the screen and reports
 * which row was tapped. The list given to the constructor is loaded into a SelectTypeAdapter once
 * in initViews. A tap passes the row position, not the model, to OnDialogSelectCallBack and then
 * dismisses the dialog, so the caller must index into the same list it supplied.
 */
package com.evrelin.feature.sport.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ShadowUtils
import com.evrelin.common.network.entity.sport.SportTypeModel
import com.evrelin.commonui.dialog.BaseDialog
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.adapter.SelectTypeAdapter
import com.evrelin.feature.sport.databinding.DialogSelectSportTypeBinding

class SelectSportTypeDialog(
    context: Context,
    private var dataList: List<SportTypeModel>,
    private var callback: OnDialogSelectCallBack,
) : BaseDialog<DialogSelectSportTypeBinding>(context, R.style.BaseDialog2) {

    private val adapter: SelectTypeAdapter by lazy {
        SelectTypeAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shadow is drawn around the container view, with radius and size converted from dp so
        // it looks alike across screen densities.
        ShadowUtils.apply(mBinding.container, ShadowUtils.Config()
            .setShadowColor(ContextCompat.getColor(context, R.color.color_1A333333))
            .setShadowRadius(UIHelper.dp2px(12F).toFloat())
            .setShadowSize(UIHelper.dp2px(8f)))
    }

    override fun initViews() {
        super.initViews()
        mBinding.rvDialog.adapter = adapter
        adapter.setList(dataList)
        adapter.setOnItemClickListener { adapter, view, position ->
            callback.onItemClick(position)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        //dialog 布局
        val window = window!!
        window.setGravity(Gravity.TOP or Gravity.CENTER)
        val wm = window.windowManager
        val d = DisplayMetrics()
        wm.defaultDisplay.getMetrics(d)
        val lp = window.attributes
        //设置宽度
        lp.width = (d.widthPixels * 0.5).toInt()
        // These offsets are raw pixels, not dp, so the visible gap from the top and side changes
        // with screen density.
        lp.y = 120//设置Dialog距离顶部的距离
        lp.x = 20
        window.setAttributes(lp)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }


    interface OnDialogSelectCallBack {
        fun onItemClick(position: Int)
    }
}
