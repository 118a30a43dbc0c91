/*
 * Hosts the device pairing flow in one container. An intent with a mac shows the connect page at
 * once, otherwise the scan page is shown and the flow moves to connecting through startConnect.
 * Auto-connect in the device service is paused for the life of the screen, and while connecting
 * the back button is hidden and back presses are ignored.
 */
package com.evrelin.feature.device.connect

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.commponent.ServiceManager
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.ActivityDeviceConnectBinding

class DeviceConnectActivity : BaseActivity<BaseViewModel, ActivityDeviceConnectBinding>() {
    companion object {
        const val TAG = "DeviceConnectActivity"
    }

    private val SCAN_FRAGMENT_TAG = "SCAN_FRAGMENT_TAG"
    /**
     * Each fragment is created once and reused for every later scan or connect.
     */
    private val scanFragment: DeviceScanFragment by lazy {
        DeviceScanFragment()
    }
    private val connectFragment: DeviceConnectFragment by lazy {
        DeviceConnectFragment()
    }

    override fun initData() {
        ServiceManager.getDeviceService().setPauseAutoConnect(true)
        analysisData(intent)
    }

    private var isConnecting = false

    override fun initViews() {
        super.initViews()
        mBinding?.titleBar?.setCallBack {
            onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        analysisData(intent)
    }

    // With a mac in the intent connect directly, otherwise show the scan page
    private fun analysisData(intent: Intent) {
        // A new intent starts in the non-connecting state, so back works again until startConnect
        // runs.
        isConnecting = false
        val mac = intent.getStringExtra("mac")
        val bleName = intent.getStringExtra("bleName")
        val isScan = intent.getBooleanExtra("isScan", false)
        if (!TextUtils.isEmpty(mac)) {
            // bleName is forced non-null, so an intent with a mac but no bleName throws here.
            startConnect(mac!!, bleName!!, isScan)
        } else {
            startScan()
        }
    }

    private fun startScan() {
        // Checking the tag as well as isAdded avoids adding a second scan page when the manager
        // already holds one under SCAN_FRAGMENT_TAG.
        if (!scanFragment.isAdded && supportFragmentManager.findFragmentByTag(SCAN_FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_layout, scanFragment, SCAN_FRAGMENT_TAG).commitNow()
        }
    }

    fun startConnect(mac: String, bleName:String, isScan:Boolean = false) {
        if (scanFragment.isAdded) {
            scanFragment.onDestroy()
        }
        isConnecting = true
        mBinding?.titleBar?.ivBack?.visibility = View.GONE
        connectFragment.arguments = Bundle().also {
            it.putString("mac", mac)
            it.putString("bleName", bleName)
            it.putBoolean("isScan", isScan)

        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_layout, connectFragment).commitNow()
    }
    override fun onBackPressed() {
        // Back is swallowed while connecting; otherwise the screen closes and any scan or
        // connection attempt is stopped.
        if (isConnecting) {
            return
        }
        super.onBackPressed()
        stopActive()
    }

    private fun stopActive() {
        ServiceManager.getDeviceService().stopScanDevice()
        ServiceManager.getDeviceService().cancelConnect()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the auto-connect paused in initData.
        ServiceManager.getDeviceService().setPauseAutoConnect(false)
    }
}
