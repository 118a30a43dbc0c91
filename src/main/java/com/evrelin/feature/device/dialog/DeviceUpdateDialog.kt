/*
 * Prompts for a device update from a non-cancelable bottom sheet whose update button opens the
 * update page through Navigator. For forced updates (model.forced == 1), checkShow keeps a per-day
 * show count in CacheManager. The cancel button appears only after the dialog has already been
 * shown twice that day. Non-forced updates show cancel at once. The show() override only displays
 * the dialog when ActivityUtils.assertValidRequest accepts the context.
 */
package com.evrelin.feature.device.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.google.gson.Gson
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.entity.other.DeviceUpdataModel
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.utils.DateUtil
import com.evrelin.commonui.dialog.BaseDialog
import com.evrelin.commonui.utils.ActivityUtils
import com.evrelin.commponent.Navigator
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.DialogUpbledeviceBinding

class DeviceUpdateDialog(context: Context, val mac: String, val model: DeviceUpdataModel) : BaseDialog<DialogUpbledeviceBinding>(context, R.style.BaseDialog) {
    private val TAG = "DeviceUpdateDialog"
    private val CACHE_KEY = "DEVICE_UPDATE_SHOW_COUNT"
    override fun initViews() {
        super.initViews()
        setCancelable(false)
        mBinding.btnUpdate.setOnClickListener {
            // Forced-ness is read from the cancel button's visibility at click time, so it follows
            // checkShow's result rather than model.forced directly.
            val isForced = mBinding.btnCancel.isGone
            val bundle = Bundle()
            bundle.putBoolean("isForced", isForced)
            Navigator.start(context, "/devicePage/update", bundle)
            dismiss()
        }
        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        if (checkShow()) mBinding.btnCancel.isVisible = true
    }

    override fun onStart() {
        super.onStart()
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_int_out_dialog_style)
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            setLayout(dm.widthPixels, attributes.height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun show() {
        if (ActivityUtils.assertValidRequest(context))
            super.show()
    }

    // Returns true when the cancel button may be shown; forced updates keep a (day, count) pair in the cache
    private fun checkShow(): Boolean {
        // Non-forced updates always allow cancel and never read or write the cache.
        if (model.forced != 1) return true
        val today = CacheManager.getString(CACHE_KEY)
        LogUtils.i(TAG, "checkShow: $today")
        var targetTime = DateUtil.getDayStartTime()
        var show = 0
        if (!TextUtils.isEmpty(today)) {
            // Gson fills the erased Pair fields with generic numbers, so both parts go through
            // Number before comparing or counting.
            val pair = Gson().fromJson(today, Pair::class.java)
            show = (pair.second as Number).toInt()
            // Same day with an empty cache: the first call stores count 1 and the second stores
            // count 2, both returning false. The third call reads 2 and returns true without
            // saving.
            if (targetTime==(pair.first as Number).toLong() ) {
                if (show >= 2) return true
            }
        }
        CacheManager.saveString(CACHE_KEY, Gson().toJson(Pair(targetTime, ++show)))
        return false
    }
}
