/*
 * Declares an ARouter provider contract for pushing files and images to a device. Most push
 * methods report through a BaseCallback of Int. The picture and camera-photo methods instead take
 * raw bytes and return a nullable String directly.
 */
package com.evrelin.commponent.module.device

import android.graphics.Bitmap
import com.alibaba.android.arouter.facade.template.IProvider
import com.evrelin.common.base.BaseCallback
import com.evrelin.commponent.module.device.work.CustomDialBean

interface DeviceTransferService : IProvider {

    fun startPushRing(path: String, callback: BaseCallback<Int>)

    /**
     * Returns its result synchronously, and that result may be null.
     */
    fun startPushPicture(
        data: ByteArray,
        filePath:String
    ): String?

    fun startPushGallery(bitmap: Bitmap,fileName:String,callback: BaseCallback<Int>)

    fun startPushCameraPhoto(data: ByteArray, dirName:String, name: String): String?

    fun startPushMusic(path: String, callback: BaseCallback<Int>)

    fun startPushEBook(path: String, callback: BaseCallback<Int>)

    fun startPushApp(path: String, callback: BaseCallback<Int>)

    fun startPushMenuBg(bitmap: Bitmap,fileName:String, callback: BaseCallback<Int>)

    fun startPushCustomDial(bean: CustomDialBean, callback: BaseCallback<Int>)

    fun startPushAigcDial(bitmap: Bitmap,fileName:String, callback: BaseCallback<Int>)

    /**
     * Exposed as a property, while the ringtone check below is a function.
     */
    val isInstalling: Boolean

    fun isInstallRinging():Boolean
}
