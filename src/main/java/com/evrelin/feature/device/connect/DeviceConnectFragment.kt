/*
 * Shows one device connection attempt and its outcome. The mac, bleName and isScan arguments
 * decide in loadData between scanning for the device before connecting and connecting at once. A
 * listener registered in initData receives device state events and switches the page between the
 * connecting, success and failure views. Success leads on to DeviceNotifyActivity, failure offers
 * retry and cancel, and onDestroy unregisters the listener and cancels the connection.
 */
package com.evrelin.feature.device.connect

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View

import com.evrelin.common.base.BaseFragment
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.NotifyViewManager
import com.evrelin.common.utils.BleUtils
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.device.DeviceState
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.feature.device.DeviceNotifyActivity
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.FragmentDeviceConnectBinding
import com.evrelin.feature.device.dialog.ConnectTipDialog

class DeviceConnectFragment : BaseFragment<BaseViewModel, FragmentDeviceConnectBinding>() {
    /**
     * Arguments are read lazily on first use; requireArguments throws if the fragment was added
     * without a Bundle, and startConnect in the activity always supplies one.
     */
    private val mac by lazy { requireArguments().getString("mac") }

    private val bleName by lazy { requireArguments().getString("bleName") }

    private val isScan by lazy { requireArguments().getBoolean("isScan") }

    override fun initData() {
        ServiceManager.getDeviceService()
            .registerListener(callback, EventType.TYPE_DEVICE_STATE)
    }

    private val callback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            when (type) {
                EventType.TYPE_DEVICE_STATE -> {
                    // Connect failure and no connection both show the failure view; any other
                    // state code is ignored.
                    when (code) {
                        DeviceState.STATE_CONNECTED -> {
                            showConnectSuccess()

                        }
                        DeviceState.STATE_CONNECT_FAIL -> {
                            showConnectFail()
                        }
                        DeviceState.STATE_NO_CONNECTION -> {
                            showConnectFail()
                        }

                    }
                }
                else -> {}
            }
        }
    }


    override fun initViews() {
        // Opens the notification page marked as a first visit, resets the device tip and finishes
        // the host activity, ending the pairing flow.
        mBinding?.deviceConnectSuccess?.setOnClickListener {
            Navigator.start(
                requireContext(),
                DeviceNotifyActivity::class.java,
                Bundle().also { it.putBoolean("isFirst", true) })
            NotifyViewManager.resetDeviceTip()
            requireActivity().finish()
        }
        mBinding?.deviceConnectCancel?.setOnClickListener { requireActivity().finish() }
        mBinding?.deviceConnectRetry?.setOnClickListener {
            // With Bluetooth off, retry only tries to switch it on and shows a toast if that call
            // returns false; the user must press retry again to connect.
            if (!BleUtils.isBlueEnable()) {
                if (!BleUtils.openBle(mContext))
                    ToastUtils.showToast(mContext.getString(R.string.device_not_open_tip))
            } else {
                // Retry always connects directly, even when the page was first opened with isScan
                // set.
                ServiceManager.getDeviceService().connectDevice(mac)
                showConnectView()
            }
        }
        mBinding?.deviceConnectFailTip?.setOnClickListener {
            ConnectTipDialog(mContext).show()
        }
    }

    override fun loadData() {
        // getBoolean gives false when the argument is absent, so without it the device is
        // connected directly.
        if (isScan) {
            ServiceManager.getDeviceService().scanAndConnectDevice(mac)
        } else {
            ServiceManager.getDeviceService().connectDevice(mac)
        }
        showConnectView()
    }

    private var animation: AnimationDrawable? = null
    private fun showConnectView() {
        mBinding?.ivPair?.setBackgroundResource(R.drawable.animation_device_connect)
        // The cast requires animation_device_connect to be an animation-list drawable; the
        // reference is kept so onDestroy can stop it.
        animation = mBinding?.ivPair?.background as AnimationDrawable
        animation?.start()
        mBinding?.deviceConnectState?.text = mContext.getString(R.string.device_connect_ing)
        mBinding?.deviceConnectStateDesc?.text =
            mContext.getString(R.string.device_connect_ing_desc)
        mBinding?.deviceConnectStateDesc?.visibility = View.VISIBLE
        mBinding?.deviceConnectBleName?.visibility = View.VISIBLE
        // The bleName argument fills the format placeholder in device_connect_ble_name.
        mBinding?.deviceConnectBleName?.text =
            String.format(mContext.getString(R.string.device_connect_ble_name), bleName)
        mBinding?.deviceConnectFailTip?.visibility = View.GONE
        mBinding?.deviceConnectFailBtnLayout?.visibility = View.GONE
    }

    private fun showConnectSuccess() {
        // Replacing the background shows a static image in place of the connecting animation.
        mBinding?.ivPair?.setBackgroundResource(R.drawable.ic_device_connect_success)
        mBinding?.deviceConnectState?.text =
            mContext.getString(R.string.device_connect_success)
        mBinding?.deviceConnectStateDesc?.text =
            mContext.getString(R.string.device_connect_success_desc)
        mBinding?.deviceConnectBleName?.visibility = View.GONE
        mBinding?.deviceConnectFailBtnLayout?.visibility = View.GONE
        mBinding?.deviceConnectFailTip?.visibility = View.GONE
        mBinding?.deviceConnectSuccess?.visibility = View.VISIBLE
    }


    private fun showConnectFail() {
        mBinding?.ivPair?.setBackgroundResource(R.drawable.ic_device_connect_fail)
        mBinding?.deviceConnectState?.text = mContext.getString(R.string.device_connect_fail)
        mBinding?.deviceConnectStateDesc?.visibility = View.GONE
        mBinding?.deviceConnectBleName?.visibility = View.GONE
        mBinding?.deviceConnectSuccess?.visibility = View.GONE
        mBinding?.deviceConnectFailTip?.visibility = View.VISIBLE
        mBinding?.deviceConnectFailBtnLayout?.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the page drops the listener and cancels the connection attempt, then stops and
        // releases the animation.
        ServiceManager.getDeviceService().unregisterListener(callback)
        ServiceManager.getDeviceService().cancelConnect()
        animation?.stop()
        animation = null
    }


}
