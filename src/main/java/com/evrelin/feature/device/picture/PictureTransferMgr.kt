/*
 * Prepares bitmaps for a connected watch and pushes them through a bound SifliWFService, reporting
 * per-image and overall state to the device over the device service. onStartTransfer works in
 * stages across repeated calls. The first call starts and binds the service, and
 * onServiceConnected registers a listener and begins the device connection. onConnectionState
 * reports the result, and later calls send the bytes an earlier call compressed while converting
 * the new bitmap. All shared flags live in this singleton and are driven on the main thread
 * through mHandler, which also owns both timeouts; initImgParams must set the image count and path
 * before any file is sent, and onStopTransfer resets every field.
 */
package com.evrelin.feature.device.picture

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils

import com.blankj.utilcode.util.FileIOUtils
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceInfoDao
import com.evrelin.common.utils.AppPath
import com.evrelin.common.utils.BitmapUtils
import com.evrelin.common.utils.FileUtils
import com.evrelin.commponent.ServiceManager
import com.sifli.watchfacelibrary.OnWFListener
import com.sifli.watchfacelibrary.SifliWFService

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object PictureTransferMgr{

    private val TAG = PictureTransferMgr::class.java.simpleName
    var mBinder: SifliWFService.WFBinder? = null
    private var onWFListener: OnWFListener? = null
    private var transferFilePath: String = ""
    private var transferImgIndex = 0
    private var transferImgNum = 0
    var isDeviceConnecting = false
    var isDeviceConnect = false
    /**
     * Main-looper handler; the connect and state timeouts and every mCallback dispatch run here,
     * so send results change the shared flags on the main thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * True from the moment a send is launched until callback code 3 or a connection change;
     * startSendFile refuses to start another while it is set.
     */
    private var isTransferring = false
    /**
     * Set for up to 10 s after the overall state is announced; sending is held back during that
     * window.
     */
    private var transferStating = false
    private var isCompressing = false
    private var isPauseTransfer = false
    /**
     * Compressed JPEG bytes from the last finished compression, reused for every send until
     * replaced or cleared by onStopTransfer.
     */
    private var transferArray: ByteArray? = null
    private var isBound = false

    /**
     * Turns a result code into a device message: -1 reports the current image as failed (error
     * flag 1), 2 as succeeded (error flag 0), and 3 ends the send by deleting the cache file and
     * clearing isTransferring; other codes do nothing. Callers post a result and then 3 so a later
     * onStartTransfer can send again.
     */
    private var mCallback: BaseCallback<String>? = object : BaseCallback<String>() {
        override fun callback(code: Int, t: String) {
            when (code) {
                -1 -> {
                    // 失败
                    LogUtils.i(TAG, "sendFail")
                    ServiceManager.getDeviceService().sendData(PictureTransferOrder.sendState(1, 1, transferImgIndex))
                }
                2 -> {
                    // 成功
                    LogUtils.i(TAG, "sendSuccess")
                    ServiceManager.getDeviceService().sendData(PictureTransferOrder.sendState(1, 0, transferImgIndex))
                }
                3 -> {
                    // 传输完成
                    LogUtils.i(TAG, "sendComplete")
                    FileUtils.delete(AppPath.getAppOTACache() + "ex")
                    isTransferring = false
                }
            }
        }
    }

    private val mConnection: ServiceConnection = object : ServiceConnection {
        /**连接服务*/
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            LogUtils.e(TAG, "onServiceConnected")
            mBinder = service as SifliWFService.WFBinder
            // A binder without a service leaves the listener unset and skips connecting, so
            // mBinder stays non-null while nothing further happens until onStopTransfer resets it.
            if (mBinder?.service == null) return
            onWFListener = object : OnWFListener {
                /**连接状态*/
                override fun onConnectionState(state: Int) {
                    LogUtils.e(TAG, "onConnectionState = $state")
                    if (mBinder == null || !mBinder!!.isBinderAlive) {
                        LogUtils.i(TAG, "mBinder is null or isBinderAlive")
                        return
                    }
                    // A state arrived, so the 15 s connect timeout is cancelled and connecting
                    // ends; state 0 means connected, any other value disconnected. A fresh
                    // connection announces the overall state, which opens the 10 s window that
                    // holds back sending.
                    mHandler.removeCallbacks(mConnectDeviceRunnable)
                    isDeviceConnecting = false
                    isDeviceConnect = state == 0
                    isTransferring = false
                    if (isDeviceConnect) {
                        sendTransferState()
                    }
                }

                /**文件发送状态*/
                override fun onFileSend(state: Int) {
                    LogUtils.d(TAG, "onFileSend = " + (state == 0))
                    if (mBinder == null || !mBinder!!.isBinderAlive) {
                        LogUtils.i(TAG, "mBinder is null or isBinderAlive")
                        return
                    }
                    // Posted so mCallback runs on the main thread; state 0 maps to success code 2
                    // and anything else to failure -1, always followed by 3 to release
                    // isTransferring.
                    mHandler.post {
                        mCallback?.callback(if (state == 0) 2 else -1, "")
                        mCallback?.callback(3, "")
                    }
                }
            }
            mBinder?.service?.setOnWFListener(onWFListener)
            startConnectDevice()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            LogUtils.e(TAG, "onServiceDisconnected = $name")
            onStopTransfer()
        }

        override fun onBindingDied(name: ComponentName) {
            super.onBindingDied(name)
            LogUtils.e(TAG, "onBindingDied = $name")
        }

        override fun onNullBinding(name: ComponentName) {
            super.onNullBinding(name)
            LogUtils.e(TAG, "onNullBinding = $name")
        }
    }

    /**开始传输*/
    @JvmStatic
    fun onStartTransfer(context: Context, bitmap: Bitmap?) {
        if (bitmap == null) {
            LogUtils.d(TAG, "bitmap is null")
            return
        }
        if (isPauseTransfer) {
            LogUtils.d(TAG, "isPauseTransfer...")
            return
        }
        // On the first call the bitmap is dropped: the service is started and bound, and the
        // caller must call again once the device connection is up.
        if (mBinder == null) {
            LogUtils.d(TAG, "start SifliWFService")
            Intent(BaseApplication.getContext(),SifliWFService::class.java).also { intent ->
                BaseApplication.getContext().startService(intent)
                BaseApplication.getContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
                isBound = true
            }
            return
        }
        if (isDeviceConnecting) {
            LogUtils.d(TAG, "device isDeviceConnecting...")
            return
        }
        // Not connected yet, so connecting begins and this bitmap is dropped.
        if (!isDeviceConnect) {
            startConnectDevice()
            return
        }
        // Sends the bytes left by an earlier call; the bitmap passed now only becomes
        // transferArray when its compression finishes, for a later call.
        startSendFile()
        // Only one compression runs at a time; a bitmap arriving meanwhile is ignored.
        if (isCompressing) return
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(DeviceDao.getCurrentDeviceMac()) ?: return
        // screenType 0 selects the circular path; a missing or short resolution yields null and
        // ends the call.
        val generateData = covertBitmap(
            bitmap,
            deviceInfoModel.screenType == 0,
            deviceInfoModel.resolution
        )
        if (generateData == null) return
        isCompressing = true
        try {
            //写入SD卡
            val path = AppPath.getAppImageCache() + "original.png"
            FileIOUtils.writeFileFromBytesByStream(path, generateData)
            compressFile(path, context,object: BaseCallback<File>(){
                override fun callback(code: Int, file: File?) {
                    // Cleared before the null check so a failed compression does not block later
                    // calls.
                    isCompressing = false
                    if (file == null) {
                        LogUtils.e(TAG, "compressFile is null")
                        return
                    }
                    // The compressed file is read into memory and then deleted; these bytes are
                    // what every later send uses until replaced.
                    transferArray = FileIOUtils.readFile2BytesByChannel(file)
                    FileUtils.delete(file.path)
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
            isCompressing = false
        }
    }

    /**停止传输*/
    @JvmStatic
    fun onStopTransfer() {
        // isBound is set once bindService is called, so it gates unbinding. Unbinding a connection
        // that was never bound throws.
        if (isBound) {
            // The overall state 0 reaches the device only when a binder was obtained; after that
            // the watch link, the binding and the service are torn down.
            if (mBinder != null) ServiceManager.getDeviceService().sendData(PictureTransferOrder.sendTransferOverState(0))
            mBinder?.disconnectDevice()
            BaseApplication.getContext().unbindService(mConnection)
            BaseApplication.getContext().stopService(Intent(BaseApplication.getContext(), SifliWFService::class.java))
        }
        // Drops both pending timeouts and any queued callback dispatches before the flags are
        // cleared.
        mHandler.removeCallbacksAndMessages(null)
        isTransferring = false
        isCompressing = false
        isDeviceConnect = false
        isDeviceConnecting = false
        transferStating = false
        isPauseTransfer = false
        transferArray = null
        transferFilePath = ""
        transferImgNum = 0
        transferImgIndex = 0
        mBinder = null
        onWFListener = null
        isBound = false
    }

    @JvmStatic
    fun onPauseTransfer() {
        // Only sets the flag; a send already under way continues, but onStartTransfer returns
        // early until initImgParams clears it.
        isPauseTransfer = true
    }

    @JvmStatic
    fun onDisTransfer() {
        onStopTransfer()
        // Set after the reset because onStopTransfer clears isPauseTransfer.
        isPauseTransfer = true
    }

    @JvmStatic
    fun initImgParams(imgNum: Int, filePath: String) {
        // Cancels the overall-state window so the next onStartTransfer can send at once; filePath
        // is a prefix to which the image index and ".jpg" are appended.
        mHandler.removeCallbacks(mTransferStateRunnable)
        transferStating = false
        isPauseTransfer = false
        transferImgNum = imgNum
        transferFilePath = filePath
    }

    /**开始连接设备*/
    private fun startConnectDevice() {
        val mac = ServiceManager.getDeviceService().currentDeviceMac
        LogUtils.d(TAG, "mBinder connectDevice = $mac")
        // Without a current device MAC nothing is attempted and isDeviceConnecting stays false.
        if (TextUtils.isEmpty(mac)) {
            return
        }
        isDeviceConnecting = true
        // connectDevice runs on an IO thread; its outcome arrives later through onConnectionState.
        GlobalScope.launch(Dispatchers.IO) {
            mBinder?.connectDevice(mac)
        }
        // If no state arrives within 15 s, isDeviceConnecting is cleared so a later
        // onStartTransfer can retry.
        mHandler.postDelayed(mConnectDeviceRunnable, 15000)
    }

    /**开始发送文件*/
    private fun startSendFile() {
        if (transferArray == null || isTransferring || transferStating) {
            LogUtils.i(
                TAG,
                "transferArray is null or isTransferring = $isTransferring or transferStating = $transferStating"
            )
            return
        }
        // With no image count or path there is nothing to name the file, so the overall state is
        // re-announced instead.
        if (transferImgNum <= 0 || TextUtils.isEmpty(transferFilePath)) {
            LogUtils.i(TAG, "transferImgNum = $transferImgNum ; transferFilePath = $transferFilePath")
            //发送后台图传总状态
            sendTransferState()
            return
        }
        isTransferring = true
        // Indices rotate through 0 to transferImgNum - 1, starting at 1: with transferImgNum 3 and
        // index 0, sends use 1, 2, then 0, giving names ending in 1.jpg, 2.jpg and 0.jpg.
        transferImgIndex = if (transferImgIndex >= transferImgNum - 1) 0 else transferImgIndex + 1
        try {
            GlobalScope.launch(Dispatchers.IO) {
                // The picture push runs on an IO thread; if it returns a path, the device is told
                // that frame transferImgIndex is starting (state 0) and the file goes to the
                // binder, whose onFileSend reports the result later.
                val filePath = ServiceManager.getTransferService().startPushPicture(
                    transferArray ?: ByteArray(0),
                    "$transferFilePath$transferImgIndex.jpg"
                )
                if (filePath != null) {
                    try {
                        val file = File(filePath)
                        LogUtils.i(TAG, "data length = " + file.length())
                        ServiceManager.getDeviceService().sendData(PictureTransferOrder.sendState(0, 0, transferImgIndex))

                        // 发送成功后由 onFileSend 回调处理结果
                        if (mBinder?.sendFile(filePath, null, 3, 0) != null) return@launch

                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtils.e(TAG, "send file error = " + e.message)
                        // A thrown error reports failure, releases the send and stops the whole
                        // transfer.
                        mHandler.post {
                            mCallback?.callback(-1, "")
                            mCallback?.callback(3, "")
                            onStopTransfer()
                        }
                        return@launch
                    }
                }
                // Reached when no path was produced or there was no binder to send with: the image
                // is reported failed and the send released, without stopping the transfer.
                mHandler.post {
                    mCallback?.callback(-1, "")
                    mCallback?.callback(3, "")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            isTransferring = false
        }
    }

    /**发送后台图传总状态*/
    fun sendTransferState() {
        // Announces overall state 1 and blocks sending for 10 s, or until initImgParams cancels
        // the window.
        ServiceManager.getDeviceService().sendData(PictureTransferOrder.sendTransferOverState(1))
        transferStating = true
        mHandler.postDelayed(mTransferStateRunnable, 10000)
    }

    private val mTransferStateRunnable = Runnable {
        LogUtils.d(TAG, "transferState timeout")
        transferStating = false
    }

    private val mConnectDeviceRunnable = Runnable {
        LogUtils.d(TAG, "connectDevice timeout")
        isDeviceConnecting = false
    }

    /**转换成图片*/
    private fun covertBitmap(bitmap: Bitmap, isCircle: Boolean, resolution: IntArray?): ByteArray? {
        var bmp: Bitmap? = null
        try {
            // resolution holds width then height; fewer than two entries gives null.
            if (resolution == null || resolution.size < 2) {
                return null
            }
            bmp = if (isCircle) {
                val scaleBitmap = BitmapUtils.scale(bitmap, resolution[0], resolution[1])
                BitmapUtils.getCircleBitmap(scaleBitmap)
            } else {
                val width = bitmap.width
                val height = bitmap.height
                // Rectangular screens are first cropped to the target aspect ratio, then scaled.
                // For example, a 1000x800 bitmap for 240x280 has a ratio of about 0.857. Because
                // 1000 > 800 * 0.857 ≈ 685.7, the crop size is 685x800, which is then scaled to
                // 240x280. A 400x800 bitmap keeps width 400 and gets height 400 / 0.857 ≈ 466.
                val ratio = resolution[0] * 1.0f / resolution[1]
                val cropBitmap1 = BitmapUtils.cropBitmap(
                    bitmap,
                    if (width > height * ratio) (height * ratio).toInt() else width,
                    if (width > height * ratio) height else (width / ratio).toInt()
                )
                val scaleBitmap = BitmapUtils.scale(cropBitmap1, resolution[0], resolution[1])
                BitmapUtils.cropBitmap(scaleBitmap, resolution[0], resolution[1])
            }
        } catch (e: Exception) {
            bmp = null
        }
        if (bmp == null) {
            return null
        }
        val baos = ByteArrayOutputStream()
        val format = Bitmap.CompressFormat.JPEG
        // Encoded as JPEG at quality 100 before Luban shrinks it.
        bmp.compress(format, 100, baos)
        val generateData = baos.toByteArray()
        if (generateData.isEmpty()) {
            LogUtils.e(TAG, "generateData is empty")
            return null
        }
        return generateData
    }

    private fun compressFile(path: String,context: Context,callback : BaseCallback<File>){
        // Luban writes into the image cache, and ignoreBy(20) passes files of 20 KB or less
        // through without compressing. Both outcomes report code 0, with a null file on error, and
        // the original is deleted after the callback either way.
        Luban.with(context)
            .load(path)
            .setTargetDir(AppPath.getAppImageCache())
            .ignoreBy(20)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(index: Int, file: File) {
                    callback.callback(0,file)
                    FileUtils.delete(path)

                }
                override fun onError(index: Int, e: Throwable?) {
                    LogUtils.e(TAG, "compress fail: " + e?.message)
                    callback.callback(0,null)
                    FileUtils.delete(path)
                }
            }).launch()
    }
}
