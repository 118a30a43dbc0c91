/*
 * Lets the user pick a photo of a QR code, keeps its file path per device, and sends a QR image
 * sized to the watch screen to the current device. A picked image is kept only if
 * BitmapUtils.analysisQr reads a code from it. Its path is cached under a key built from the
 * device MAC and shown in the image view. On Next, startBind checks the stored resolution, then
 * builds and scales a bitmap on an IO coroutine. It hands the bitmap to the device service, or,
 * when DeviceDao.isSupport(123) is true, runs the ezip watch-face transfer, whose result arrives
 * through nucleicAcidCodeBroadCastReceiver.
 */
package com.evrelin.feature.device.nucleicAcid

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils

import androidx.appcompat.content.res.AppCompatResources
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blankj.utilcode.util.UriUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.permissions.PermissionGroup
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceInfoDao
import com.evrelin.common.storage.model.DeviceInfoModel
import com.evrelin.common.utils.AppPath
import com.evrelin.common.utils.BitmapUtils
import com.evrelin.common.utils.FileUtils
import com.evrelin.common.utils.StringUtils
import com.evrelin.common.utils.ToastUtils
import com.evrelin.common.utils.ZipUtils
import com.evrelin.commonui.dialog.CommonTipDialog
import com.evrelin.commonui.dialog.LoadingDialog
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commonui.utils.pictureselector.PictureSelectorUtil
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.h5.H5Config
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.ActivityNucleicAcidCodeBinding
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sifli.ezip.sifliEzipUtil
import com.sifli.watchfacelibrary.SifliWatchfaceService

import java.io.File

import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 核酸码
 */
class NucleicAcidCodeActivity : BaseActivity<BaseViewModel, ActivityNucleicAcidCodeBinding>() {
    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack {
            finish()
        }
        mBinding.mTopBar.setTitleColor(context.getColor(R.color.white))
        mBinding.mTopBar.setIvBack(AppCompatResources.getDrawable(context, R.drawable.ic_back_white))
        // The cache key joins a fixed prefix with the current device MAC, so each device keeps its
        // own picked image. The stored value is the file path saved in selectBitmap.
        var cacheUri =
            CacheManager.getString("NucleicAcidCode" + DeviceDao.getCurrentDeviceMac())
        if (!TextUtils.isEmpty(cacheUri)) {
            setQrBitmap(cacheUri)
        }

        //点击查询
        mBinding.tvClickMe.setOnClickListener {
            // The H5 page opens with the same title as this screen's top bar.
            val config = H5Config.Builder()
                .setTitle(mBinding.mTopBar.tvTitle.text.toString())
                .setUrl("https://test.example/h5/nucleicAcidCodeIndex")
                .build()
            ServiceManager.getH5Service().open(context, config)
        }

        mBinding.btnNext.setOnClickListener {
            // The cache is read again at click time because a selection made after initViews may
            // have replaced the path.
            var cacheUri =
                CacheManager.getString("NucleicAcidCode" + DeviceDao.getCurrentDeviceMac())
            if (TextUtils.isEmpty(cacheUri)) {
                ToastUtils.showToast(StringUtils.getString(R.string.nucleic_22_0912_08))
                return@setOnClickListener
            }
            startBind(cacheUri)
        }

        mBinding.rlImage.setOnClickListener {
            selectBitmap()
        }
    }

    private fun startBind(nucleicAcidCode: String) {
        val deviceInfo: DeviceInfoModel = DeviceInfoDao.getDeviceInfoModel(DeviceDao.getCurrentDeviceMac())
        val deviceResolution: IntArray = deviceInfo.resolution//设备分辨率
        val deviceScreenType: Int = deviceInfo.screenType//设备屏幕

        // Resolution must be exactly [width, height] with neither side zero. These checks return
        // before the loading dialog appears, so nothing has to be dismissed.
        if (deviceResolution.size != 2) {
            ToastUtils.showToast("resolution Exception 1")
            return
        }

        if (deviceResolution[0] == 0 || deviceResolution[1] == 0) {
            ToastUtils.showToast("resolution Exception 2")
            return
        }

        // The dialog is dismissed by the receiver once a transfer state arrives, or by the
        // zip-failure branch in siCheAvatar.
        LoadingDialog.showLoading(context)
        GlobalScope.launch(Dispatchers.IO) {
            // Speed is switched up before the image is built. Both later exits of the ezip path
            // switch it back with switchSpeed(false).
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(true))
            val bitmapRgb = BitmapUtils.createQrBitmap(nucleicAcidCode)
            val scaledBitmap: Bitmap
            // A screenType of 0 is treated as round. Each side is cut to the square that fits
            // inside a circle of that diameter. A 240 x 240 screen gives getRound(240) ≈ 169.7, so
            // the bitmap is 169 x 169.
            if (deviceScreenType == 0) {
                //圆屏
                LogUtils.i(TAG, "this is 圆屏")
                var w: Int = getRound(deviceResolution[0].toDouble()).toInt()
                var h: Int = getRound(deviceResolution[1].toDouble()).toInt()
                LogUtils.i(TAG, "根据分辨率 得出需要裁剪的宽 $w 高 $h")
                scaledBitmap = BitmapUtils.scale(bitmapRgb, w, h)
            } else {
                //方屏
                if (deviceResolution[0] > 320) {
                    deviceResolution[0] = 320
                }
                // Square screens use only the width, capped at 320, for both sides. A 368 x 448
                // screen gives 320 x 320, and the height is ignored.
                scaledBitmap = BitmapUtils.scale(bitmapRgb, deviceResolution[0], deviceResolution[0])
            }

            // The receiver is registered before siCheAvatar starts the transfer, so a quick state
            // broadcast is not missed.
            if (DeviceDao.isSupport(123)) {
                registerAvatarBroadCastReceiver(BaseApplication.getContext())
                LogUtils.i(TAG, "开始")
                siCheAvatar(scaledBitmap)
            } else {
                ServiceManager.getDeviceService().startSendNucleicAcidCode(scaledBitmap)
            }
        }
    }

    /**
     * 选择图片
     */
    private fun selectBitmap() {
        // The picker opens only after the camera permission group is granted. A denial shows the
        // permission tip dialog.
        PermissionsManager.queryPermission(
            object : PermissionsManager.Callback() {
                override fun onGranted() {
                    PictureSelectorUtil.selectPicSingleWithCrop(this@NucleicAcidCodeActivity, false, object :
                        OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // When the user cropped the image, cutPath replaces realPath.
                            var filePath = result[0].realPath
                            if (result[0].isCut) {
                                filePath = result[0].cutPath
                            }
                            LogUtils.i(TAG, "有数据 filePath= $filePath")
                            val uri = UriUtils.file2Uri(File(filePath))
                            LogUtils.i(TAG, "uri:$uri")

                            // The image must yield a QR string. Otherwise a toast shows and
                            // neither the cache nor the view changes. The decoded text is not
                            // kept, only the file path.
                            var qrCode = BitmapUtils.analysisQr(uri, context)
                            if (TextUtils.isEmpty(qrCode)) {
                                ToastUtils.showToast(getString(R.string.tip_21_0414_06))
                                return
                            }
                            CacheManager.saveString("NucleicAcidCode" + DeviceDao.getCurrentDeviceMac(), filePath)
                            setQrBitmap(filePath)
                        }

                        override fun onCancel() {}
                    }
                    )
                }

                override fun onDenied() {
                    CommonTipDialog.showPermissionsTip(context, null)
                }
            },
            *PermissionGroup.CAMERA_PERMISSIONS
        )
    }

    fun setQrBitmap(filePath: String) {
        // decodeFile gives null for a missing or unreadable file, which leaves the image view
        // empty.
        var bitmap: Bitmap? = BitmapFactory.decodeFile(filePath)
        mBinding.ivQr.setImageBitmap(bitmap)
    }


    fun getRound(d: Double): Double {
        // This equals d / √2, the side of the largest square inside a circle of diameter d. For
        // example, 240 gives about 169.7.
        return sqrt(2 * (d / 2) * (d / 2))
    }

    /**
     * 通过思澈表盘服务传输二维码图片
     */
    fun siCheAvatar(mBitmap: Bitmap) {
        var bmp = ImageUtils.convertBitMapPng(mBitmap)
        val bytes = sifliEzipUtil.pngToEzip(bmp, "rgb888", 0, 1, 0)
        LogUtils.i(TAG, "结束")
        // Both paths sit under the OTA cache "ex" folder. The receiver deletes that folder after
        // any final state.
        var zipFilePath = AppPath.getAppOTACache() + "ex/health_qrcode.zip"
        var folderPath = AppPath.getAppOTACache() + "ex/resource/"
        var createdFilePath = FileUtils.createFileWithBytes(bytes, folderPath, "health_qrcode.bin")
        LogUtils.i(TAG, "创建的文件路径----$createdFilePath")
        try {
            ZipUtils.ZipFolder(folderPath, zipFilePath, "ex/resource/health_qrcode.bin")
        } catch (e: Exception) {
            LoadingDialog.dismissLoading()
            e.printStackTrace()
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false))
            unRegisterAvatarBroadCastReceiver(BaseApplication.getContext())
            return
        }
        // The header's last argument is 0 before the transfer. The receiver sends 1 on success and
        // 2 on failure.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendNucleicAcidCodeHead(0x00, 0, 0, 0, 0))
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(true))
        SifliWatchfaceService.startActionWatchface(
            BaseApplication.getContext(),
            zipFilePath,
            ServiceManager.getDeviceService().getCurrentDeviceMac(),
            3
        )
    }

    /**
     * 注册表盘传输状态广播
     */
    fun registerAvatarBroadCastReceiver(context: Context) {
        // The receiver is registered through LocalBroadcastManager, so it gets only broadcasts
        // sent inside this app's process.
        val filter = IntentFilter()
        filter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE")
        filter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS")
        LogUtils.d(TAG, "CustomizeDialBroadCastReceiver - 注册广播")
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(nucleicAcidCodeBroadCastReceiver, filter)
    }


    private fun unRegisterAvatarBroadCastReceiver(context: Context) {
        LogUtils.i(TAG, "CustomizeDialBroadCastReceiver - 注销广播")
        LocalBroadcastManager.getInstance(context)
            .unregisterReceiver(nucleicAcidCodeBroadCastReceiver)
    }

    /**
     * 核酸码
     */
    private val nucleicAcidCodeBroadCastReceiver = object : BroadcastReceiver() {
        //当接收到广播时，会回调此方法
        override fun onReceive(context: Context, intent: Intent) {
            // A state of 0 counts as success. Every other value, including the default of -1 when
            // the extra is missing, counts as failure. States 33 and 37 also show the install tip.
            when (intent.action) {
                "com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE" -> {
                    val state: Int =
                        intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1)
                    LogUtils.i(TAG, "头像 dfu log--: $state")
                    if (state == 0) {
                        LogUtils.i(TAG, "onEvent: 核酸码传输成功")
                        ServiceManager.getDeviceService()
                            .sendData(BleOrderManager.getWatchService().sendNucleicAcidCodeHead(0x00, 0,  0,  0, 1))
                    } else {
                        if (state == 33 || state == 37) {
                            ToastUtils.showToast(context.getString(com.evrelin.commponent.R.string.siche_dial_install_tips))
                        }
                        LogUtils.i(TAG, "onEvent: 核酸码传输失败$state")
                        ServiceManager.getDeviceService()
                            .sendData(BleOrderManager.getWatchService().sendNucleicAcidCodeHead(0, 0,0, 0, 2))
                    }
                    // This cleanup runs after success and failure alike: speed down, temp files
                    // removed, receiver dropped, dialog dismissed.
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false))
                    FileUtils.delete(AppPath.getAppOTACache() + "ex")
                    try {
                        unRegisterAvatarBroadCastReceiver(BaseApplication.getContext())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    LoadingDialog.dismissLoading()
                }
                "com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS" -> {
                    // Progress is only logged and reads as -1 when the extra is missing.
                    val progress: Int =
                        intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", -1)
                    LogUtils.i(TAG, "核酸码 进度 log--: $progress")
                }
                else -> {
                    // The filter registers only the two actions above, so this branch only logs.
                    LogUtils.w(TAG, "啥也不是--: " + intent.action)
                }
            }
        }
    }
}
