/*
 * Packages files from the phone into zip archives and pushes them to the current device through
 * SifliWatchfaceService, reporting progress to one caller-supplied callback. Push methods first
 * store the callback and post code 0. They then build a zip with entry paths that depend on the
 * device type, and either start the service via startTransfer or report -1 then 3 if zipping
 * throws. The local broadcast receiver turns service broadcasts into codes 1 (progress), 2
 * (success, 100) or -1 (failure), then 3, and resets the flags and unregisters itself. Callback,
 * progress and flag fields are shared by every push, so only one transfer is tracked at a time;
 * startPushCameraPhoto and startPushPicture only build a zip and return its path.
 */
package com.evrelin.module.device.trans

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blankj.utilcode.util.FileUtils
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceLocalSupports
import com.evrelin.common.utils.AppPath
import com.evrelin.common.utils.BitmapUtils
import com.evrelin.common.utils.ToastUtils
import com.evrelin.common.utils.ZipUtils
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.device.DeviceManagerService
import com.evrelin.commponent.module.device.work.CustomDialBean
import com.evrelin.module.device.R
import com.sifli.ezip.sifliEzipUtil
import com.sifli.watchfacelibrary.SifliWatchfaceService

import java.io.File

object SicheTransferMgr {

    private const val TAG = "SicheTransferMgr"

    /**
     * Bound to the main looper, so every callback runs on the main thread, in the order it was
     * posted.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Single slot shared by all pushes: starting a new push replaces it, and posted runnables read
     * it when they run rather than when they are posted.
     */
    private var mCallback: BaseCallback<Int>? = null
    /**
     * Last progress value seen from a broadcast, used to drop repeats; it is not reset when a new
     * push starts.
     */
    private var preProgress = 0
    /**
     * Set true by most push methods. It is cleared by the final state broadcast or by a zip
     * failure, and can be read or overridden from outside through the accessors below.
     */
    private var installing = false
    /**
     * Set only by startPushRing and cleared alongside installing.
     */
    private var installRinging = false

    /**
     * Registered with LocalBroadcastManager for the two service actions below. It is unregistered
     * as soon as a final state arrives, so it must be registered again for each transfer.
     */
    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when (action) {
                "com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE" -> {
                    // Both extras default to -1 when absent, which the check below treats as a
                    // failure.
                    val watchfaceState = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1)
                    val watchfaceRsp = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_RESPONSE", -1)
                    LogUtils.i(TAG, "watchfaceState: $watchfaceState watchfaceRsp: $watchfaceRsp")
                    // State 0 is the only success case: the caller gets code 2 with 100 as the
                    // value; any other state yields -1.
                    if (watchfaceState == 0) {
                        LogUtils.i(TAG, "文件传输成功")
                        mHandler.post { mCallback?.callback(2, 100) }
                    } else {
                        LogUtils.i(TAG, "文件传输失败： watchfaceState: $watchfaceState watchfaceRsp: $watchfaceRsp")
                        // For responses 30, 33 or 37, a toast with the install-tips string is
                        // shown in addition to the -1 callback; other failures only log.
                        if (watchfaceRsp == 30 || watchfaceRsp == 33 || watchfaceRsp == 37) {
                            LogUtils.i(TAG, "表盘传输失败： 表空间不足")
                            ToastUtils.showToast(context.getString(R.string.siche_dial_install_tips))
                        }
                        mHandler.post { mCallback?.callback(-1, 0) }
                    }
                    // Posted after the result, so code 3 always follows 2 or -1. The callback is
                    // cleared inside the same runnable, after 3 is delivered, unless another push
                    // has replaced it meanwhile.
                    val finishedCallback = mCallback
                    mHandler.post {
                        finishedCallback?.callback(3, 0)
                        if (mCallback === finishedCallback) {
                            mCallback = null
                        }
                    }
                    // Flags are reset and the receiver is dropped synchronously, before the posted
                    // 2/-1 and 3 callbacks run, so a callback that reads getInstalling sees false.
                    installing = false
                    installRinging = false
                    unregisterBroadcastReceiver()
                }
                "com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS" -> {
                    val progress = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", -1)
                    // Only changes are forwarded. Example: broadcasts 10, 10, 12 give callbacks
                    // 1/10 and 1/12; a value equal to the previous transfer's last progress is
                    // dropped too.
                    if (progress != preProgress) {
                        LogUtils.i(TAG, "文件传输进度： $progress")
                        mHandler.post { mCallback?.callback(1, progress) }
                    }
                    preProgress = progress
                }
                else -> {
                    LogUtils.w(TAG, "啥也不是--: $action")
                }
            }
        }
    }

    /**
     * Accessors let other code query or force the shared state; setting mCallback here redirects
     * all later posted codes.
     */
    fun getInstalling(): Boolean {
        return installing
    }

    fun setInstalling(installing: Boolean) {
        this.installing = installing
    }

    fun getMCallback(): BaseCallback<Int>? {
        return mCallback
    }

    fun setMCallback(mCallback: BaseCallback<Int>?) {
        this.mCallback = mCallback
    }

    fun getInstallRinging(): Boolean {
        return installRinging
    }

    fun setInstallRinging(installRinging: Boolean) {
        this.installRinging = installRinging
    }

    /**
     * 推送本地音乐
     *
     * @param path
     * @param callback
     */
    fun startPushMusic(path: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈本地音乐开始")
        mCallback = callback
        // Posted, not called, so code 0 reaches the caller after this method returns and after the
        // zip has been built.
        mHandler.post { mCallback?.callback(0, 0) }
        val deviceService = ServiceManager.getDeviceService()
        val file = File(path)
        // Example: path "/a/song.mp3" gives zip getLocalMusicDir() + "song.zip" with entry
        // "music/song/song.mp3"; the entry path does not depend on device type.
        val fileName = FileUtils.getFileNameNoExtension(path)
        val zipFilePath = AppPath.getLocalMusicDir() + fileName + ".zip"
        val zipInsideFolder = "music/song/" + file.name
        try {
            ZipUtils.ZipFolder(path, zipFilePath, zipInsideFolder)
        } catch (e: Exception) {
            LogUtils.e(TAG, "startPush zip error")
            // The receiver was never registered on this path, so no broadcast follows; -1 and 3
            // are delivered together here instead.
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            return
        }
        val mac = deviceService.currentDeviceMac
        startTransfer(zipFilePath, mac, 4)
    }

    fun startPushMenuBg(bitmap: Bitmap, fileName: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈菜单壁纸传输开始")
        mCallback = callback
        mHandler.post { mCallback?.callback(0, 0) }
        installing = true
        val mac = DeviceDao.getCurrentDeviceMac()
        val deviceType = DeviceLocalSupports.getType(mac)
        // Example: type 4 gives board version 1, type 5 gives 2 and marks a watch, and any other
        // type gives 0.
        val isWatch = deviceType == 5
        val boardVersion = when (deviceType) {
            4 -> 1
            5 -> 2
            else -> 0
        }
        // Bitmap is encoded to PNG, then converted to ezip bytes in rgb888 with the board version;
        // these bytes are what the device receives.
        val bytes = sifliEzipUtil.pngToEzip(
            ImageUtils.convertBitMapPng(bitmap),
            "rgb888", 0, 1, boardVersion
        )
        // 第一步，生成信息对应的文件
        val resDir = AppPath.getAppOTACache()
        // Example: fileName "bg" writes "bg.bin" into the cache's ex/resource/ folder and zips to
        // ex/bg.bin.zip with entry dyn/resource/bg.bin on type 5, ex/resource/bg.bin otherwise.
        val fileName1 = "$fileName.bin"
        val zipFilePath = resDir + "ex/" + fileName1 + ".zip"
        // 添加到压缩文件的路径
        val zipInsideFolder = (if (isWatch) "dyn/resource/" else "ex/resource/") + fileName1

        val folderPath = AppPath.getAppOTACache() + "ex/resource/"
        // The created file's path is only logged, not checked, before zipping.
        LogUtils.i(TAG, "创建的文件路径----" + com.evrelin.common.utils.FileUtils.createFileWithBytes(bytes, folderPath, fileName1))
        try {
            ZipUtils.ZipFolder(folderPath, zipFilePath, zipInsideFolder)
        } catch (e: Exception) {
            LogUtils.e(TAG, "思澈菜单壁纸 unzip error")
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            // installing is cleared, but the zip-failure path leaves mCallback in place.
            installing = false
            return
        }
        val deviceService: DeviceManagerService = ServiceManager.getDeviceService()
        val mac2 = deviceService.currentDeviceMac
        startTransfer(zipFilePath, mac2, 3)
    }

    /**
     * 推送aigc表盘
     *
     * @param bitmap
     * @param fileName
     * @param callback
     */
    fun startPushAigcDial(bitmap: Bitmap, fileName: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈aigc表盘传输开始")
        mCallback = callback
        mHandler.post { mCallback?.callback(0, 0) }
        installing = true
        val mac = DeviceDao.getCurrentDeviceMac()
        val deviceType = DeviceLocalSupports.getType(mac)
        val isWatch = deviceType == 5
        val boardVersion = when (deviceType) {
            4 -> 1
            5 -> 2
            else -> 0
        }
        // Same pipeline as startPushMenuBg: same cache folder, same entry folders and transfer
        // type 3; only the log text differs.
        val bytes = sifliEzipUtil.pngToEzip(
            ImageUtils.convertBitMapPng(bitmap),
            "rgb888", 0, 1, boardVersion
        )
        // 第一步，生成信息对应的文件
        val resDir = AppPath.getAppOTACache()
        val fileName1 = "$fileName.bin"
        val zipFilePath = resDir + "ex/" + fileName1 + ".zip"
        // 添加到压缩文件的路径
        val zipInsideFolder = (if (isWatch) "dyn/resource/" else "ex/resource/") + fileName1

        val folderPath = AppPath.getAppOTACache() + "ex/resource/"
        LogUtils.i(TAG, "创建的文件路径----" + com.evrelin.common.utils.FileUtils.createFileWithBytes(bytes, folderPath, fileName1))
        try {
            ZipUtils.ZipFolder(folderPath, zipFilePath, zipInsideFolder)
        } catch (e: Exception) {
            LogUtils.e(TAG, "思澈aigc表盘传输开始 unzip error")
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            installing = false
            return
        }
        val deviceService: DeviceManagerService = ServiceManager.getDeviceService()
        val mac2 = deviceService.currentDeviceMac
        startTransfer(zipFilePath, mac2, 3)
    }

    /**
     * 本地相册
     *
     * @param bitmap
     * @param fileName
     * @param callback
     */
    fun startPushGallery(bitmap: Bitmap, fileName: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈本地相册传输开始")
        mCallback = callback
        mHandler.post { mCallback?.callback(0, 0) }
        installing = true
        val mac = DeviceDao.getCurrentDeviceMac()
        val deviceType = DeviceLocalSupports.getType(mac)
        val isWatch = deviceType == 5
        val boardVersion = when (deviceType) {
            4 -> 1
            5 -> 2
            else -> 0
        }
        // Same as startPushAigcDial except that on type 5 the entry goes under dyn/album_photo/
        // instead of dyn/resource/.
        val bytes = sifliEzipUtil.pngToEzip(
            ImageUtils.convertBitMapPng(bitmap),
            "rgb888", 0, 1, boardVersion
        )
        // 第一步，生成信息对应的文件
        val resDir = AppPath.getAppOTACache()
        val fileName1 = "$fileName.bin"
        val zipFilePath = resDir + "ex/" + fileName1 + ".zip"
        // 添加到压缩文件的路径
        val zipInsideFolder = (if (isWatch) "dyn/album_photo/" else "ex/resource/") + fileName1

        val folderPath = AppPath.getAppOTACache() + "ex/resource/"
        LogUtils.i(TAG, "创建的文件路径----" + com.evrelin.common.utils.FileUtils.createFileWithBytes(bytes, folderPath, fileName1))
        try {
            ZipUtils.ZipFolder(folderPath, zipFilePath, zipInsideFolder)
        } catch (e: Exception) {
            LogUtils.e(TAG, "思澈aigc表盘传输开始 unzip error")
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            installing = false
            return
        }
        val deviceService: DeviceManagerService = ServiceManager.getDeviceService()
        val mac2 = deviceService.currentDeviceMac
        startTransfer(zipFilePath, mac2, 3)
    }

    /**
     * 推送自定义js应用
     *
     * @param path
     * @param callback
     */
    fun startPushApp(path: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈js app传输开始")
        mCallback = callback
        mHandler.post { mCallback?.callback(0, 0) }
        installing = true
        val deviceService: DeviceManagerService = ServiceManager.getDeviceService()
        val mac = deviceService.currentDeviceMac
        // The file at path is sent as is, with no zipping, using transfer type 5.
        startTransfer(path, mac, 5)
    }

    /**
     * 生成拍照预览图
     *
     * @param data
     * @param dirName
     * @param name
     * @return
     */
    fun startPushCameraPhoto(data: ByteArray?, dirName: String, name: String): String? {
        LogUtils.i(TAG, "思澈拍照预览图生成开始")
        // Builds a zip only: no callback, no receiver and no transfer are involved, and the caller
        // receives the zip path or null.
        val mac = DeviceDao.getCurrentDeviceMac()
        val isWatch = DeviceLocalSupports.getType(mac) == 5
        // Example: name "p1", dirName "cam" writes cam/p1.jpg under the cache's ex/ folder and
        // returns the ex/p1.zip path with entry dyn/take_pic/p1.jpg on type 5.
        val fileName1 = "$name.jpg"
        val zipFilePath = AppPath.getAppOTACache() + "ex/" + name + ".zip"
        val folderPath = AppPath.getAppOTACache() + "ex/" + dirName + "/"
        // 添加到压缩文件的路径
        var zipInsideFolder = if (isWatch) "dyn/take_pic/" else "ex/take_pic/"
        zipInsideFolder += fileName1
        LogUtils.i(TAG, "创建的文件路径----" + com.evrelin.common.utils.FileUtils.createFileWithBytes(data, folderPath, fileName1))
        try {
            ZipUtils.ZipFolder(folderPath, zipFilePath, zipInsideFolder)
        } catch (e: Exception) {
            LogUtils.e(TAG, "思澈拍照预览图生成失败 unzip error")
            return null
        }
        return zipFilePath
    }

    /**
     * 推送个性铃声文件
     *
     * @param path
     * @param callback
     */
    fun startPushRing(path: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈个性化铃声开始")
        val mac = DeviceDao.getCurrentDeviceMac()
        val isWatch = DeviceLocalSupports.getType(mac) == 5
        mCallback = callback
        mHandler.post { mCallback?.callback(0, 0) }
        installing = true
        installRinging = true
        val deviceService = ServiceManager.getDeviceService()
        // Both file names are fixed, so each ringtone push overwrites the previous copy and zip in
        // the ring cache folder.
        val zipFilePath = AppPath.getRingCacheDir() + "ringtone.zip"
        val outPutFilePath = AppPath.getRingCacheDir() + "ringtone.mp3"
        // The source is copied to ringtone.mp3 so the zip entry always carries that name, whatever
        // the original file was called.
        FileUtils.copy(path, outPutFilePath)
        val zipInsideFolder = (if (isWatch) "dyn/ringtone/" else "ex/ringtone/") + "ringtone.mp3"
        try {
            ZipUtils.ZipFolder(outPutFilePath, zipFilePath, zipInsideFolder)
        } catch (e: Exception) {
            LogUtils.e(TAG, "startPushRing zip error = " + e.message)
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            installing = false
            installRinging = false
            return
        }
        val mac2 = deviceService.currentDeviceMac
        startTransfer(zipFilePath, mac2, 3)
    }

    /**
     * 推送电子书文件
     *
     * @param path
     * @param callback
     */
    fun startPushEBook(path: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈电子书文件开始")
        mCallback = callback
        mHandler.post { mCallback?.callback(0, 0) }
        installing = true
        val mac = DeviceDao.getCurrentDeviceMac()
        val isWatch = DeviceLocalSupports.getType(mac) == 5
        val deviceService = ServiceManager.getDeviceService()
        val file = File(path)
        // Example: path "/x/book.txt" gives zip getEBookDir() + "book.zip" with entry
        // dyn/ebook/book.txt on type 5, ex/ebook/book.txt otherwise.
        val fileName = FileUtils.getFileNameNoExtension(path)
        val zipInsideFolder = file.name
        val zipFilePath = AppPath.getEBookDir() + fileName + ".zip"
        val targetFile = (if (isWatch) "dyn/ebook/" else "ex/ebook/") + zipInsideFolder
        try {
            ZipUtils.ZipFolder(path, zipFilePath, targetFile)
        } catch (e: Exception) {
            LogUtils.e(TAG, "startPushEBook zip error = " + e.message)
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            installing = false
            return
        }
        val mac2 = deviceService.currentDeviceMac
        startTransfer(zipFilePath, mac2, 3)
    }

    /**
     * 自定义表盘
     *
     * @param bean
     * @param callback
     */
    fun startPushCustomDial(bean: CustomDialBean, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈自定义表盘开始")
        // Wraps the caller's callback: each code first updates the device, then is forwarded with
        // the same values.
        mCallback = object : BaseCallback<Int>() {
            override fun callback(code: Int, obj: Int) {
                when (code) {
                    -1 -> sendTransferState(bean, false, false)
                    // Code 0 reports to the device as started.
                    0 -> sendTransferState(bean, true, true)
                    2 -> {
                        // On success, the finished state is sent first, then the style; the caller
                        // hears code 2 only after both sendData calls.
                        sendTransferState(bean, false, true)
                        setStyle(bean)
                    }
                    // Code 3 deletes the whole cache ex folder, including the resource files
                    // written by the dial helpers.
                    3 -> FileUtils.delete(AppPath.getAppOTACache() + "ex")
                    else -> {}
                }
                callback.callback(code, obj)
            }
        }
        // Registered here because both dial helpers call SifliWatchfaceService directly instead of
        // going through startTransfer.
        registerBroadcastReceiver()
        mHandler.post { mCallback?.callback(0, 0) }
        installing = true
        // AI album dials use every image in pathsList; other dials use only the first.
        if (bean.isAiAlbumType) {
            multipleCustomDial(bean)
        } else {
            // The first image is scaled to resolution[0] by resolution[1] before encoding.
            val clockBg = BitmapUtils.scale(
                BitmapUtils.getBitmap(bean.pathsList[0]),
                bean.resolution[0],
                bean.resolution[1]
            )
            siCheCustomDial(bean, clockBg)
        }
    }

    // AI相册表盘：多张图片一起打包传输
    private fun multipleCustomDial(bean: CustomDialBean) {
        val mac = DeviceDao.getCurrentDeviceMac()
        val deviceType = DeviceLocalSupports.getType(mac)
        val boardVersion = when (deviceType) {
            4 -> 1
            5 -> 2
            else -> 0
        }
        val deviceService: DeviceManagerService = ServiceManager.getDeviceService()
        val resDir = AppPath.getAppOTACache() + "ex/resource/"
        // Example: three paths produce ai_album_watch_0.bin, ai_album_watch_1.bin and
        // ai_album_watch_2.bin in resDir, each scaled and ezip-encoded like the single dial.
        for (i in 0 until bean.pathsList.size) {
            val clockBg = BitmapUtils.scale(
                BitmapUtils.getBitmap(bean.pathsList[i]),
                bean.resolution[0],
                bean.resolution[1]
            )
            val bytes: ByteArray = sifliEzipUtil.pngToEzip(
                ImageUtils.convertBitMapPng(clockBg),
                "rgb888", 0, 1, boardVersion
            )
            val fileName1 = "ai_album_watch_$i.bin"
            val clockBgPath =
                com.evrelin.common.utils.FileUtils.createFileWithBytes(bytes, resDir, fileName1)
            LogUtils.i(TAG, "创建的文件路径----$clockBgPath")
        }
        val zipFilePath = AppPath.getAppOTACache() + "ex/album_bg.zip"
        // 添加到压缩文件的路径
        val zipInsideFolder = "/dyn/resource/"
        try {
            ZipUtils.zipMoreFolder(resDir, zipFilePath, zipInsideFolder)
        } catch (e: Exception) {
            LogUtils.e(TAG, "siCheAvatar unzip error " + e)
            installing = false
            // The receiver was registered by startPushCustomDial, so it is removed here, since no
            // state broadcast will come.
            unregisterBroadcastReceiver()
            // -1 is posted here, followed by code 3 and its cache cleanup.
            val failedCallback = mCallback
            mHandler.post {
                failedCallback?.callback(-1, 0)
                failedCallback?.callback(3, 0)
                if (mCallback === failedCallback) {
                    mCallback = null
                }
            }
            return
        }
        // Transfer type 3 is passed directly; progress and the result still arrive through the
        // receiver registered earlier.
        SifliWatchfaceService.startActionWatchface(
            BaseApplication.getContext(),
            zipFilePath,
            deviceService.currentDeviceMac,
            3
        )
    }

    // 向设备发送传输状态
    internal fun sendTransferState(bean: CustomDialBean, isStart: Boolean, isSuccess: Boolean) {
        // isAiClassify is checked before isAiAlbumType; both paths send (isStart ? 0 : 1,
        // isSuccess ? 0 : 1) plus kind 1 or 2. Example: success gives (1, 0, 1) for AI classify.
        if (bean.isAiClassify) {
            ServiceManager.getDeviceService().sendData(
                TransferOrder.sendTransferState(if (!isStart) 1 else 0, if (!isSuccess) 1 else 0, 1)
            )
        } else if (bean.isAiAlbumType) {
            ServiceManager.getDeviceService().sendData(
                TransferOrder.sendTransferState(if (!isStart) 1 else 0, if (!isSuccess) 1 else 0, 2)
            )
        } else {
            // Plain dials encode the state as a single long: start is 0, success is 1, failure is
            // 2.
            ServiceManager.getDeviceService().sendData(
                TransferOrder.startSendPic(
                    0,
                    0,
                    0,
                    0,
                    if (isStart) 0L else if (isSuccess) 1L else 2L
                )
            )
        }
    }

    private fun siCheCustomDial(bean: CustomDialBean, clockBg: Bitmap) {
        val deviceService: DeviceManagerService = ServiceManager.getDeviceService()
        val mac = DeviceDao.getCurrentDeviceMac()
        val deviceType = DeviceLocalSupports.getType(mac)
        val isWatch = deviceType == 5
        val boardVersion = when (deviceType) {
            4 -> 1
            5 -> 2
            else -> 0
        }
        val bytes: ByteArray = sifliEzipUtil.pngToEzip(
            ImageUtils.convertBitMapPng(clockBg),
            "rgb888", 0, 1, boardVersion
        )
        val zipFilePath = AppPath.getAppOTACache() + "ex/clock_bg.zip"
        // 添加到压缩文件的路径
        var zipInsideFolder = if (isWatch) "dyn/resource/clock_bg.bin" else "ex/resource/clock_bg.bin"
        // AI-classify dials override the entry name on every device type, while the file on disk
        // keeps the name clock_bg.bin.
        if (bean.isAiClassify) {
            zipInsideFolder = "/dyn/resource/ai_clock_crop_bg.bin"
        }

        val resDir = AppPath.getAppOTACache() + "ex/resource/"
        val clockBgPath =
            com.evrelin.common.utils.FileUtils.createFileWithBytes(bytes, resDir, "clock_bg.bin")
        LogUtils.i(TAG, "创建的文件路径----$clockBgPath")
        try {
            ZipUtils.ZipFolder(resDir, zipFilePath, zipInsideFolder)
        } catch (e: Exception) {
            LogUtils.e(TAG, "siCheAvatar unzip error")
            installing = false
            unregisterBroadcastReceiver()
            val failedCallback = mCallback
            mHandler.post {
                failedCallback?.callback(-1, 0)
                failedCallback?.callback(3, 0)
                if (mCallback === failedCallback) {
                    mCallback = null
                }
            }
            return
        }
        SifliWatchfaceService.startActionWatchface(
            BaseApplication.getContext(),
            zipFilePath,
            deviceService.currentDeviceMac,
            3
        )
    }

    /**
     * 推送星历文件
     *
     * @param path
     * @param callback
     */
    fun startPushEphemeris(path: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈星历文件")
        mCallback = callback
        mHandler.post { mCallback?.callback(0, 0) }
        installing = true
        val deviceService = ServiceManager.getDeviceService()
        // The entry name is fixed at dyn/gps/agnss.bin whatever the source file is called or the
        // device type is.
        val zipFilePath = AppPath.getGpsDir() + "ephemeris.zip"
        try {
            ZipUtils.ZipFolder(path, zipFilePath, "dyn/gps/agnss.bin")
        } catch (e: Exception) {
            LogUtils.e(TAG, "startPushEphemeris zip error = " + e.message)
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            installing = false
            return
        }
        val mac = deviceService.currentDeviceMac
        startTransfer(zipFilePath, mac, 3)
    }

    private fun startTransfer(zipFilePath: String, mac: String, type: Int) {
        // Registered before the service starts, so an early progress or state broadcast is not
        // missed.
        registerBroadcastReceiver()
        SifliWatchfaceService.startActionWatchface(BaseApplication.getContext(), zipFilePath, mac, type)
    }

    private fun registerBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE")
        intentFilter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS")
        val localBroadcastManager = LocalBroadcastManager.getInstance(BaseApplication.getContext())
        localBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter)
    }

    internal fun setStyle(bean: CustomDialBean) {
        LogUtils.i(TAG, "发送样式：bean: $bean")
        // isNewStyle picks which TransferOrder encoding is sent; both go out through the same
        // sendData.
        val model = if (bean.isNewStyle) {
            TransferOrder.sendStyleNew(bean)
        } else {
            TransferOrder.sendStyle(bean)
        }
        ServiceManager.getDeviceService().sendData(model)
    }

    private fun unregisterBroadcastReceiver() {
        // Also stops the watchface service. Any exception, such as unregistering a receiver that
        // is not registered, is caught and only logged.
        try {
            val context = BaseApplication.getContext()
            val localBroadcastManager = LocalBroadcastManager.getInstance(context)
            localBroadcastManager.unregisterReceiver(mBroadcastReceiver)
            SifliWatchfaceService.stopActionWatchface(context)
        } catch (e: Exception) {
            LogUtils.i(TAG, "unregisterBroadcastReceiver error")
        }
    }

    /**
     * 传输实时图片
     *
     * @param data
     * @param filePath
     * @return
     */
    fun startPushPicture(data: ByteArray?, filePath: String): String? {
        LogUtils.i(TAG, "思澈传输实时图片开始")
        // Example: filePath "/dyn/x/pic.jpg" gives path2 "/dyn/x/". The file is written as pic.jpg
        // under the cache folder ex/dyn/x/, zipped to ex/pic.zip with filePath as its entry, and
        // that zip path is returned.
        val fileName = FileUtils.getFileNameNoExtension(filePath)
        val fileNameWithExt = FileUtils.getFileName(filePath)
        val path2 = filePath.replace(fileNameWithExt, "")
        val zipPath = AppPath.getAppOTACache() + "ex/" + fileName + ".zip"
        val folderPath = AppPath.getAppOTACache() + "ex" + path2
        LogUtils.i(TAG, "创建的文件路径----" + com.evrelin.common.utils.FileUtils.createFileWithBytes(data, folderPath, fileNameWithExt))
        try {
            ZipUtils.ZipFolder(folderPath, zipPath, filePath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "思澈传输实时图片失败 unzip error")
            return null
        }
        return zipPath
    }
}
