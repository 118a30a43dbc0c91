/*
 * Bottom dialog that lists the given DialModule entries and reports the one tapped. The first
 * entry's type picks the adapter: type 2 uses BigModelAdapter, and any other value uses
 * SmallModelAdapter. A tap clears isSelect on every module, sets it on the tapped one, passes that
 * module to callback with code 0, and closes the dialog.
 */
package com.evrelin.feature.device.dial.module

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.network.entity.device.dial.DialModule
import com.evrelin.commonui.R
import com.evrelin.commonui.dialog.BaseDialog
import com.evrelin.feature.device.databinding.DialogDialSelectModelBinding
import com.evrelin.feature.device.dial.adpater.BigModelAdapter
import com.evrelin.feature.device.dial.adpater.SmallModelAdapter

class SelectModelDialog(
    context: Context,
    val list: List<DialModule>
) : BaseDialog<DialogDialSelectModelBinding>(context, R.style.BaseDialog) {


    /**
     * May stay null; a tap then still updates the selection and dismisses.
     */
    var callback: BaseCallback<DialModule>? = null

    override fun initViews() {
        super.initViews()
        mBinding.rvModel.layoutManager = LinearLayoutManager(context)
        // Only list[0] is checked, so one adapter style serves the whole list.
        if (list[0].type == 2) {
            val bigModelAdapter = BigModelAdapter()
            mBinding.rvModel.adapter = bigModelAdapter
            // The copy holds the same DialModule objects, so isSelect changes made through list
            // reach the adapter's items.
            bigModelAdapter.setNewInstance(list.toMutableList())
            bigModelAdapter.setOnItemClickListener { _, _, position ->
                list.forEach {
                    it.isSelect = false
                }
                list[position].isSelect = true
                callback?.callback(0,list[position])
                dismiss()
            }
        } else {
            val smallModelAdapter = SmallModelAdapter()
            mBinding.rvModel.adapter = smallModelAdapter
            smallModelAdapter.setNewInstance(list.toMutableList())
            smallModelAdapter.setOnItemClickListener { _, _, position ->
                list.forEach {
                    it.isSelect = false
                }
                list[position].isSelect = true
                callback?.callback(0,list[position])
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        window!!.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(com.evrelin.feature.device.R.style.bottom_int_out_dialog_style)
            //设置弹窗宽度占满全屏
            val m = DisplayMetrics()
            // The width comes from the default display in pixels, while the height keeps the
            // window's current layout height.
            it.windowManager.defaultDisplay.getMetrics(m)
            it.setLayout(
                m.widthPixels,
                it.attributes.height
            ) //宽度设置为屏幕
            // A transparent window background leaves only the dialog layout's own drawing visible.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
