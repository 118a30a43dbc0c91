/*
 * Runs a Bluetooth device scan screen, keeping the found devices in a list sorted by signal
 * strength. startScan resets the list and UI, then asks the view model to scan. The device service
 * is started only when bleNameListData emits. Results come back through a listener on the device
 * service. Code 0 adds a device, code 1 ends the scan, and code -1 marks failure. Tapping a device
 * that is not already stored stops scanning and passes its mac and name to the host connect
 * activity. A QR path checks camera permission and Bluetooth, then opens a capture screen whose
 * result goes to QRHandler.
 */
package com.evrelin.feature.device.connect

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.permissions.PermissionGroup
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.utils.BleUtils
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.commponent.module.device.ScanDevice
import com.evrelin.commponent.module.temp.QRHandler
import com.evrelin.feature.device.R
import com.evrelin.feature.device.adapter.DeviceScanAdapter
import com.evrelin.feature.device.databinding.FragmentDeviceScanBinding
import com.evrelin.feature.device.dialog.ScanTipDialog
import com.evrelin.feature.device.viewModel.DeviceScanViewModel

class DeviceScanFragment : BaseFragment<DeviceScanViewModel, FragmentDeviceScanBinding>() {

    private val mAdapter: DeviceScanAdapter by lazy {
        DeviceScanAdapter()
    }
    /**
     * Shared by the scan callback, refreshList and the item click handler. The click handler
     * indexes it by adapter position, so it must stay in the order last given to setList.
     */
    private val deviceList = mutableListOf<ScanDevice>()
    private lateinit var animation: Animation
    /**
     * Registered as a property initializer so the launcher exists when the fragment is
     * constructed, before it is started.
     */
    private val scanLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            QRHandler.analysis(mContext, result)
        }

    override fun initData() {
        // Paired with unregisterListener in onDestroy so scan events stop reaching this fragment
        // after it is gone.
        ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_DEVICE_SCAN)
    }

    override fun initViews() {
        // startScan restarts this animation, so it must be loaded before loadData triggers the
        // first scan.
        animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate)
        mBinding.ivAnim.startAnimation(animation)
        mBinding.rvScanDevice.layoutManager = LinearLayoutManager(context)
        mBinding.rvScanDevice.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, _, i ->
            val device = deviceList[i]
            // A mac already saved in DeviceDao is refused with a toast, and scanning keeps
            // running.
            DeviceDao.getDevice(device.mac).let {
                if (it != null) {
                    ToastUtils.showToast(mContext.getString(R.string.tip_1111_1))
                    return@setOnItemChildClickListener
                }
            }
            // Scanning is stopped before the handoff, so connecting does not run alongside a scan.
            ServiceManager.getDeviceService().stopScanDevice()
            val activity = activity
            // Outside DeviceConnectActivity nothing happens after the scan is stopped.
            if (activity is DeviceConnectActivity) {
                activity.startConnect(device.mac, device.bleName)
            }
        }
        mBinding.tvScanTip.setOnClickListener {
            ScanTipDialog(mContext).show()
        }
        mBinding.tvRestart.setOnClickListener {
            startScan()
        }
        mBinding.tvQr.setOnClickListener {
            startScanQr()
        }
    }

    override fun loadData() {
        startScan()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.bleNameListData.observe(this) {
            // Each emitted list of names starts a new service scan.
            ServiceManager.getDeviceService().scanDevice(it)
        }
    }

    private fun startScan() {
        mBinding.ivAnim.startAnimation(animation)
        // Clearing and pushing the empty list removes old results before new ones arrive. The tip
        // and restart views stay hidden until the scan ends.
        deviceList.clear()
        mAdapter.setList(deviceList)
        mBinding.tvScanTip.visibility = View.GONE
        mBinding.tvRestart.visibility = View.GONE
        mBinding.tvState.text = getString(R.string.device_scan_ing)
        mBinding.tvStateDesc.text = getString(R.string.device_scan_ing_desc)
        mViewModel.scanDevice()
    }

    private val callback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            when (type) {
                EventType.TYPE_DEVICE_SCAN -> {
                    when (code) {
                        0 -> {
                            // Code 0 must carry a ScanDevice; any other data makes this cast
                            // throw.
                            refreshList(data as ScanDevice)
                        }

                        1 -> {
                            // When the scan finishes with nothing found, it is shown as a failure
                            // rather than an end.
                            if (CollectionUtils.isEmpty(deviceList)) {
                                //扫描失败
                                showScanFail()
                            } else {
                                //扫描结束
                                showScanEnd()
                            }
                        }

                        -1 -> {
                            showScanFail()
                        }
                    }
                }

                else -> {

                }
            }
        }

    }

    private fun refreshList(device: ScanDevice) {
        deviceList.add(device)
        // Sorts by rssi in descending order, strongest first. For example, a device at -40 sorts
        // ahead of one at -70. The whole list is re-sorted on every new device.
        deviceList.sortWith { o1, o2 ->
            when {
                o1.rssi > o2.rssi -> -1
                o1.rssi < o2.rssi -> 1
                else -> 0
            }

        }
        mAdapter.setList(deviceList)
    }

    private fun showScanFail() {
        mBinding.ivAnim.clearAnimation()
        mBinding.tvState.text = mContext.getString(R.string.device_scan_fail)
        mBinding.tvStateDesc.text = mContext.getString(R.string.device_scan_fail_desc)
        mBinding.tvScanTip.visibility = View.VISIBLE
        mBinding.tvRestart.visibility = View.VISIBLE
    }

    private fun showScanEnd() {
        mBinding.ivAnim.clearAnimation()
        mBinding.tvState.text = mContext.getString(R.string.device_scan_end)
        mBinding.tvStateDesc.text = mContext.getString(R.string.device_scan_end_desc)
        mBinding.tvScanTip.visibility = View.VISIBLE
        mBinding.tvRestart.visibility = View.VISIBLE
    }

    private fun startScanQr() {
        val callback = object : PermissionsManager.Callback() {
            override fun onGranted() {
                // With Bluetooth off, it only tries to turn it on and returns. The user has to tap
                // QR again to open the capture screen.
                if (!BleUtils.isBlueEnable()) {
                    BleUtils.openBle(mContext).let {
                        if (!it) {
                            ToastUtils.showToast(mContext.getString(R.string.device_not_open_tip))
                        }
                    }
                    return
                }
                // Scanning is stopped before the capture screen opens.
                ServiceManager.getDeviceService().stopScanDevice()
                val intent = Intent()
                // The capture activity is named by class string, so it is resolved only at launch
                // time.
                intent.setClassName(mContext, "com.evrelin.fit.view.MyCaptureActivity")
                intent.putExtra("title", "")
                scanLaunch.launch(intent)
            }

            override fun onDenied() {

            }

        }
        val permissions = PermissionGroup.MultipleBuild()
            .append(PermissionGroup.CAMERA_PERMISSIONS).build()

        // The built permission array is spread into the vararg parameter.
        PermissionsManager.queryPermission(callback, *permissions)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animation is cleared and the listener removed when the fragment is destroyed.
        mBinding.ivAnim.clearAnimation()
        ServiceManager.getDeviceService().unregisterListener(callback)
    }
}
