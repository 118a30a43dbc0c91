/*
 * Streams camera preview frames to the current watch. Each frame passed to startPreviewPhoto first
 * makes sure the binder is connected. The frame is then turned into a JPEG rotated and cropped to
 * the device screen, compressed with Luban, and kept in bitmapArray. startSendFile pushes that
 * array through the transfer service and binder. The flags isDeviceConnecting, isDeviceConnect,
 * isCompress and isPushData keep frames from starting a new connection, compression or transfer
 * while one is pending. The owner must feed connection and send results back through
 * dealDeviceConnect and dealFileSendResult, and call onStopPreview to reset.
 */
package com.evrelin.feature.device.viewModel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ThreadUtils
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceInfoDao
import com.evrelin.common.utils.AppPath
import com.evrelin.common.utils.BitmapUtils
import com.evrelin.common.utils.FileUtils
import com.evrelin.commponent.ServiceManager
import com.evrelin.feature.device.camera.CameraPreviewBle
import com.otaliastudios.cameraview.frame.Frame
import com.sifli.watchfacelibrary.SifliWFService
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CameraViewModel : BaseViewModel() {
   /**
    * Photo slot used in cache names; checkPhotoIndex advances it before each push, so pushes use
    * 1, 2, 3, 0, 1 and so on.
    */
   private var sendPhotoIndex = 0
   /**
    * Set by startSendPhotoData and invoked later by dealFileSendResult or by the fallback in
    * startSendPhotoData.
    */
   private var mCallback: BaseCallback<String>? = null
   private var isDeviceConnecting = false
   private var isDeviceConnect = false
   private var isPushData = false
   private var isCompress = false
   /**
    * Latest compressed photo waiting to be pushed; null before the first compression and after
    * onStopPreview.
    */
   private var bitmapArray: ByteArray? = null

   companion object{
      private const val PHOTO_MAX_CACHE = 4
   }
   /**
    * The first frame without a connection only starts connectDevice and is dropped. Until
    * dealDeviceConnect clears isDeviceConnecting, every later frame also returns here.
    */
   fun startPreviewPhoto(context:Context, frame: Frame, mBinder: SifliWFService.WFBinder?) {
      if (isDeviceConnecting) return
      if (mBinder == null) return
      if (!isDeviceConnect) {
         isDeviceConnecting = true
         viewModelScope.launch(Dispatchers.IO) {
            mBinder.connectDevice(ServiceManager.getDeviceService().currentDeviceMac)
         }
         return
      }
      //连接成功
      startSendFile(mBinder)

      // Frames arriving while a compression is pending are dropped.
      if (isCompress) return
      val photoOriginal:ByteArray = this.covertFrameToData(frame) ?: return

      isCompress = true
      try {
         // A single fixed path is overwritten by each frame; compressFile deletes it after either
         // outcome.
         val path : String = AppPath.getAppImageCache() + "/original.png"
         FileIOUtils.writeFileFromBytesByStream(path,photoOriginal)
         // The result code is ignored; a null file is the only failure signal.
         compressFile(path, context, object:BaseCallback<File>(){
            override fun callback(code: Int, t: File?) {
               if (t == null) {
                  LogUtils.e(TAG, "compressFile is null")
                  isCompress = false
                  return
               }

               isCompress = false
               bitmapArray = FileIOUtils.readFile2BytesByChannel(t)
               // Does nothing if a push is still pending; the new bytes then wait for a later
               // frame.
               startSendFile(mBinder)
               //删除mid文件，不需要
               FileUtils.delete(t.path)
            }
         })
      }catch (ex: Exception){
         ex.printStackTrace()
         isCompress = false
         return
      }
   }


   /**
    * Needs stored bytes and no pending push. isPushData stays true until callback code 3 or
    * dealDeviceConnect/onStopPreview clears it.
    */
   private fun startSendFile(mBinder: SifliWFService.WFBinder) {
      if (bitmapArray != null && !isPushData) {
         //马上发送
         isPushData = true
         sendPhotoIndex = checkPhotoIndex(sendPhotoIndex)

         try {
            //开始发送图片
            viewModelScope.launch(Dispatchers.IO) {
               // bitmapArray is read when the coroutine runs, so a newer compression finished in
               // between is the one sent.
               startSendPhotoData(sendPhotoIndex, bitmapArray, mBinder)
            }
         } catch (ex: Exception) {
            ex.printStackTrace()
            isPushData = false
         }
      }
   }

   /**
    * 连接状态
    *
    * @param state 连接状态
    */
   fun dealDeviceConnect(state: Int) {
      isDeviceConnecting = false
      // Only state 0 counts as connected. Clearing isPushData lets a transfer cut off by a
      // reconnect start again.
      isDeviceConnect = state == 0
      isPushData = false
      if (isDeviceConnect) {
         //建立链接，发送响应
         ServiceManager.getDeviceService().sendData(CameraPreviewBle.sendCameraPreviewState(true))
      }
   }

   /**
    * 投射结果
    *
    * @param state 结果
    */
   fun dealFileSendResult(state: Int) {
      // Runs on the main thread. Maps state 0 to code 2 (success) and anything else to -1, then
      // sends code 3, which clears isPushData.
      ThreadUtils.getMainHandler().post {
         if (mCallback != null) {
            mCallback!!.callback(if (state == 0) 2 else -1, "")
         }
         //返回完成状态
         if (mCallback != null) {
            mCallback!!.callback(3, "")
         }
      }
   }

   fun onStopPreview() {
      isDeviceConnecting = false
      isDeviceConnect = false
      isPushData = false
      // isCompress is not reset here, so a pending compression can still store bitmapArray after
      // this clears it.
      ServiceManager.getDeviceService().sendData(CameraPreviewBle.sendCameraPreviewState(false))
      bitmapArray = null
   }

   /**
    * 开始传输数据
    *
    * @param num 图片序号
    */
   private fun startSendPhotoData(num : Int, bitmapData:ByteArray?, mBinder: SifliWFService.WFBinder?) {
      // Captures num so the success or failure reply to the device names the same slot as the
      // push.
      mCallback = object : BaseCallback<String>() {
         public override fun callback(code: Int, message: String) {
            when (code) {
               2 -> {
                  LogUtils.i(TAG, "sendSuccess")
                  //发送命令
                  ServiceManager.getDeviceService()
                     .sendData(CameraPreviewBle.sendCameraPhotoState(1, 0, num))
               }

               -1 -> {
                  LogUtils.i(TAG, "sendFail")
                  //发送命令
                  ServiceManager.getDeviceService()
                     .sendData(CameraPreviewBle.sendCameraPhotoState(1, 1, num))
               }

               3 -> {
                  LogUtils.i(TAG, "sendComplete")
                  //删除文件夹
                  FileUtils.delete(AppPath.getAppOTACache() + "ex")
                  isPushData = false
               }
            }
         }
      }

      val service = ServiceManager.getTransferService()
      // Null photo data is passed on as an empty array.
      val filePath: String? = service.startPushCameraPhoto(
         bitmapData ?: ByteArray(0), "take_pic_${num}", "pic_cache_${num}"
      )

      if (filePath != null) {
         // true once the file was handed to the binder or a send error was handled
         var handled = false
         try {
            LogUtils.i(TAG, "bin length = " + File(filePath).length())
            // Tells the device a photo for this slot is coming before the file is handed over.
            ServiceManager.getDeviceService().sendData(CameraPreviewBle.sendCameraPhotoState(0, 0, num))
            if (mBinder != null){
               // The outcome arrives later through dealFileSendResult.
               mBinder.sendFile(filePath , null ,3 , 0)
               handled = true
            }
         } catch (ex: Exception) {
            ex.printStackTrace()
            LogUtils.e(TAG, "send file error = " + ex.message)
            // A send error stops the whole preview, resetting flags and dropping bitmapArray.
            this@CameraViewModel.onStopPreview()
            handled = true
         }
         // Reached unhandled when filePath is null or mBinder is null. The fallback below then
         // reports failure and completion so isPushData is released.
         if (handled) return
      }

      //返回完成状态
      ThreadUtils.getMainHandler().post {
         if (mCallback != null) {
            mCallback!!.callback(-1, "")
         }
         //返回完成状态
         if (mCallback != null) {
            mCallback!!.callback(3, "")
         }
      }
   }

   /**
    * Pipeline: frame data to NV21, to a quality-100 JPEG, to a Bitmap, then device-specific
    * rotation and cropping, then back to JPEG bytes. Any failing step returns null and the frame
    * is skipped.
    */
   private fun covertFrameToData(frame: Frame): ByteArray? {
      val size = frame.size
      val format = frame.format
      val userRotation = frame.rotationToUser
      val viewRotation = frame.rotationToView
      LogUtils.d(
         TAG, "size" + size + " ; format = "
                 + format + " ; userRotation = "
                 + userRotation + " ; viewRotation = " + viewRotation
      )
      var data = ByteArray(0)
      // Byte-array frames are handed to YuvImage as NV21 without checking frame.format.
      if (frame.dataClass == ByteArray::class.java) {
         data = frame.getData<Any>() as ByteArray
      } else if (frame.dataClass == Image::class.java) {
         data = YUV_420_888toNV21(frame.getData<Any>() as Image) ?: byteArrayOf()
      }
      if (data.isEmpty()) {
         LogUtils.e(TAG, "data is empty")
         return null
      }


      val out = ByteArrayOutputStream()
      val image = YuvImage(data, ImageFormat.NV21, frame.size.width, frame.size.height, null)
      image.compressToJpeg(Rect(0, 0, frame.size.width, frame.size.height), 100, out)
      val imgByte = out.toByteArray()

      // 将 byte[] 转换为 Bitmap
      val bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.size)

      if ((bitmap == null) || (bitmap.width <= 0) || (bitmap.height <= 0)) {
         LogUtils.e(TAG, "bitmap error")
         return null
      }

      // 获取当前设备信息
      val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(DeviceDao.getCurrentDeviceMac()) ?: return null

      // 处理图片
      val generateBitmap = this.covertBitmap(
         bitmap,
         userRotation,
         deviceInfoModel.screenType == 0,
         deviceInfoModel.resolution
      )
      if (generateBitmap == null) {
         LogUtils.e(TAG, "matrix bitmap error")
         return null
      }
      val outputStream = ByteArrayOutputStream()
      generateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
      val generateData = outputStream.toByteArray()
      if (generateData.isEmpty()) {
         LogUtils.e(TAG, "generateData is empty")
         return null
      }
      return generateData
   }

   /**
    * Rotates first, then fits to resolution. Any exception, including a null bitmap, yields null.
    */
   private fun covertBitmap(
      bitmap: Bitmap?,
      viewRotation: Int,
      isCircle: Boolean,
      resolution: IntArray?
   ): Bitmap? {
      try {
         var matrixBitmap: Bitmap
         // 调整角度
         var matrix: Matrix? = Matrix()
         matrix!!.setRotate(viewRotation.toFloat())
         matrixBitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, false)
         matrix = null
         // 调整大小
         if (resolution == null || resolution.size < 2) return null
         if (isCircle) {
            // 调整大小
            matrixBitmap = BitmapUtils.scale(matrixBitmap, resolution[0], resolution[1])
            // 裁剪圆，透明底圆
            matrixBitmap = BitmapUtils.getCircleBitmap(matrixBitmap)
         } else {
            // These are the unrotated source dimensions, not matrixBitmap's. For example, with a
            // 1280x720 source and resolution 240x280, ratio is about 0.857 and crop is false, so
            // the requested crop is 617x720.
            val width = bitmap.width
            val height = bitmap.height
            val ratio = resolution[0] * 1.0f / resolution[1]
            val crop = width < height
            // 裁剪
            matrixBitmap = BitmapUtils.cropBitmap(
               matrixBitmap, if (crop) width else (height * ratio).toInt(),
               if (crop) (width / ratio).toInt() else height
            )

            // 调整大小
            matrixBitmap = BitmapUtils.scale(matrixBitmap, resolution[0], resolution[1])

            //裁剪区域2/3
            matrixBitmap = BitmapUtils.cropBitmap(
               matrixBitmap, resolution[0],
               resolution[1] * 2 / 3
            )
         }

         return matrixBitmap
      } catch (e: Exception) {
         return null
      }
   }

   /**
    * Both outcomes call back with code 0, success with the new file and error with null; the
    * source file is deleted after the callback returns.
    */
   private fun compressFile(path: String, context: Context, callback: BaseCallback<File>) {
      Luban.with(context)
         .load(path)
         .setTargetDir(AppPath.getAppImageCache())
         .ignoreBy(20)
         .setCompressListener(object : OnCompressListener {
            override fun onStart() {
            }

            override fun onSuccess(index: Int, compressFile: File) {
               callback.callback(0, compressFile)
               FileUtils.delete(path)
            }

            override fun onError(index: Int, e: Throwable?) {
               LogUtils.e(TAG, "compress fail: " + e?.message)
               callback.callback(0, null)
               FileUtils.delete(path)
            }
         })
         .launch()
   }

   /**
    * Copies the whole Y buffer, then V, then U, into one array sized to their remaining bytes. If
    * a copy throws, the partly filled array is still returned.
    */
   private fun YUV_420_888toNV21(image: Image): ByteArray? {
      var nv21: ByteArray? = null
      try {
         val yBuffer = image.planes[0].buffer
         val uBuffer = image.planes[1].buffer
         val vBuffer = image.planes[2].buffer

         val ySize = yBuffer.remaining()
         val uSize = uBuffer.remaining()
         val vSize = vBuffer.remaining()

         nv21 = ByteArray(ySize + uSize + vSize)

         //U and V are swapped
         yBuffer[nv21, 0, ySize]
         vBuffer[nv21, ySize, vSize]
         uBuffer[nv21, ySize + vSize, uSize]
      } catch (ex: Exception) {
         ex.printStackTrace()
      }
      return nv21
   }

   private fun checkPhotoIndex(current: Int): Int {
      // With PHOTO_MAX_CACHE 4, 3 wraps to 0 and 1 becomes 2.
      return if (current >= PHOTO_MAX_CACHE-1) 0 else current + 1
   }
}
