/*
 * Lets the user pick a photo and push it to the connected device's gallery through a request and
 * reply exchange with the device. Tapping the entry checks camera permission and sends a gallery
 * query. The device's TYPE_DEVICE_GALLERY reply supplies a slot number and starts picture
 * selection in GalleryViewModel, which saves a processed file to newFilePath and asks for free
 * memory. The TYPE_AVAILABLE_MEMORY reply compares that against the file size and either warns or
 * calls transfer, whose callback reports outcomes back through GalleryOrder.sendResult. Loading
 * overlays are posted to the main looper and cleared on destroy.
 */
package com.evrelin.feature.device.gallery

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.permissions.PermissionGroup
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.storage.DeviceInfoDao
import com.evrelin.common.utils.AppPath
import com.evrelin.common.utils.BitmapUtils
import com.evrelin.common.utils.FileUtils
import com.evrelin.commonui.dialog.CommonBottomTipDialog
import com.evrelin.commonui.dialog.LoadingDialog
import com.evrelin.commonui.utils.ActivityUtils
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.DeviceState
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.ActivityDeviceGalleryBinding
import com.evrelin.feature.device.dialog.LocalMusicDialog
import java.io.File

class DeviceGalleryActivity : BaseActivity<GalleryViewModel, ActivityDeviceGalleryBinding>() {

    /**
     * Free space last reported by the device, in the same kilobyte unit as the file size it is
     * compared with.
     */
    private var availableMemory = 0
    /**
     * Slot index from the device's gallery reply; transfer names the pushed image
     * album_photo_<index> with it.
     */
    private var imgPosition = 0
    /**
     * Screen shape from the stored device model; 0 selects a round crop and a circle mask in the
     * view model.
     */
    private var screenType = 0
    /**
     * Target width and height; initViews replaces the 1x1 default from the stored device model
     * before any selection can start.
     */
    private var resolution = intArrayOf(1, 1)
    /**
     * Bound to the main looper so UI work posted from listener callbacks runs on the main thread;
     * onDestroy clears it.
     */
    val mHandler = Handler(Looper.getMainLooper())

    /**
     * Created on first use and reused across transfers to show progress.
     */
    private val dialog by lazy { LocalMusicDialog(context) }

    override fun initData() {
        super.initData()
        ServiceManager.getDeviceService().apply {
            registerListener(mStateListener, EventType.TYPE_DEVICE_STATE, EventType.TYPE_AVAILABLE_MEMORY, EventType.TYPE_DEVICE_GALLERY)
        }
    }

    override fun initViews() {
        super.initViews()
        // Without a stored model for the connecting address there is no resolution or screen type,
        // so the screen closes before the click handler is wired.
        val model =
            DeviceInfoDao.getDeviceInfoModel(ServiceManager.getDeviceService().getConnectingMac())
        if (model == null) {
            finish()
            return
        }
        resolution = model.resolution
        screenType = model.screenType
        mBinding.titleBar.setCallBack {
            finish()
        }
        mBinding.deviceGalleryTv.setOnClickListener {
            PermissionsManager.queryPermission(object :
                PermissionsManager.Callback() {
                override fun onGranted() {
                    // The overlay dismisses itself after 8 seconds if no device reply arrives; a
                    // gallery or memory reply dismisses it sooner.
                    mHandler.post {
                        LoadingDialog.showLoading(context)
                    }
                    mHandler.postDelayed({
                        LoadingDialog.dismissLoading()
                    }, 8000)
                    ServiceManager.getDeviceService().sendData(GalleryOrder.sendDeviceGallery())
                }

                // Denial shows a tip whose button opens this app's system settings page.
                override fun onDenied() {
                    val tipDialog = CommonBottomTipDialog(
                        context,
                        getString(R.string.permission_title),
                        getString(R.string.permission_description_camera),
                        arrayOf(
                            getString(R.string.tip40),
                            getString(R.string.permission_to_turn_on)
                        )
                    )
                    tipDialog.setCallBack {
                        AppUtils.launchAppDetailsSettings()
                    }
                    tipDialog.show()
                }

            }, *PermissionGroup.CAMERA_PERMISSIONS)

        }
    }

    /**
     * Raises link speed, scales the saved picture to the device resolution and pushes it. The
     * callback handles each type: 0 opens the progress dialog at zero and reports (0,0), 1 updates
     * progress, 2 reports (1,0), -1 closes the dialog and reports (1,1), and 3 closes it, deletes
     * the cache entry and restores normal speed.
     */
    private fun transfer(imgPosition: Int) {
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(true))
        val bitmap = BitmapUtils.getBitmap(mViewModel.newFilePath)

        val newBitmap = BitmapUtils.scale(
            bitmap, resolution[0], resolution[1]
        )
        ServiceManager.getTransferService().startPushGallery(
            newBitmap, "album_photo_${imgPosition}",
            object : BaseCallback<Int>() {
                override fun callback(type: Int, progress: Int) {
                    when (type) {
                        1 -> {
                            dialog.setProgress(progress)
                        }

                        0 -> {
                            dialog.setProgress(0)
                            dialog.setTip(getString(R.string.local_gallery_trans))
                            dialog.show()
                            ServiceManager.getDeviceService()
                                .sendData(GalleryOrder.sendResult(0, 0))
                        }

                        -1 -> {
                            dialog.dismiss()
                            ServiceManager.getDeviceService().sendData(GalleryOrder.sendResult(1, 1))
                        }

                        2 -> {
                            ServiceManager.getDeviceService()
                                .sendData(GalleryOrder.sendResult(1, 0))
                        }

                        3 -> {
                            dialog.dismiss()
                            FileUtils.delete(AppPath.getAppOTACache() + "ex")
                            ServiceManager.getDeviceService().sendData(
                                BleOrderManager.getWatchService().switchSpeed(false)
                            )
                        }
                    }
                }
            })
    }

    /**
     * Shows the memory warning with the given size text filled into the message.
     */
    private fun showTipDialog(content: String) {
        CommonBottomTipDialog(
            context,
            getString(R.string.tip89),
            getString(R.string.device_memory_tip, content),
            arrayOf(getString(R.string.tip38))
        ).show()
    }

    /**
     * Uses the same 8-second self-dismissing overlay as the permission path.
     */
    override fun showLoading() {
        super.showLoading()
        mHandler.post {
            LoadingDialog.showLoading(context)
        }
        mHandler.postDelayed({
            LoadingDialog.dismissLoading()
        }, 8000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending posts, including any 8-second dismiss, so none run after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null)
        ServiceManager.getDeviceService().unregisterListener(mStateListener)
    }

    /**
     * 设备状态监听
     */
    private val mStateListener = object : OnEventListener {
        // Any device state other than connected closes the screen.
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            when (type) {
                EventType.TYPE_DEVICE_STATE -> {
                    when (code) {
                        DeviceState.STATE_CONNECTED -> {

                        }

                        else -> {
                            finish()
                        }
                    }
                }

                EventType.TYPE_AVAILABLE_MEMORY -> {// 剩余内存通知
                    if (ActivityUtils.isDestroy(this@DeviceGalleryActivity)) return
                    mHandler.post {
                        LoadingDialog.dismissLoading()
                    }
                    // Loading is already dismissed, so a reply with any other code just ends the
                    // wait without a transfer.
                    if (code != 1) return
                    // Data is free memory in kilobytes. For example, 2048 formats as about 2 MB
                    // after the multiply by 1024, and a 3,145,728-byte file gives fileSize 3072,
                    // so 2048 < 3072 shows the warning instead of transferring.
                    availableMemory = data as Int
                    val availableMemoryStr = ConvertUtils.byte2FitMemorySize(
                        availableMemory.toLong() * 1024,
                        2
                    )
                    // Integer division truncates, so a 1,500-byte file counts as 1.
                    val fileSize = File(mViewModel.newFilePath).length() / 1024
                    LogUtils.i(TAG, "fileSize ${fileSize}  availableMemory ${availableMemory}")
                    if (availableMemory < fileSize) {
                        showTipDialog(availableMemoryStr)
                    } else {
                        transfer(imgPosition)
                    }
                }

                EventType.TYPE_DEVICE_GALLERY -> {
                    if (ActivityUtils.isDestroy(this@DeviceGalleryActivity)) return
                    mHandler.post {
                        LoadingDialog.dismissLoading()
                    }
                    if (data !is Bundle) return
                    // A remaining count of zero or less shows the memory warning with "0MB", and
                    // no picture is selected.
                    if (data.getInt("residueNum") <= 0) {
                        LogUtils.i(TAG, "residueNum <= 0")
                        showTipDialog("0MB")
                        return
                    }
                    imgPosition = data.getInt("imgPosition")
                    LogUtils.i(TAG, "mStateListener imgPosition $imgPosition")
                    // Starts selection; the view model then requests free memory, whose reply
                    // arrives in the TYPE_AVAILABLE_MEMORY branch above.
                    mViewModel.operatePicture(this@DeviceGalleryActivity, resolution, screenType)
                }
                else -> {}
            }
        }
    }
}
