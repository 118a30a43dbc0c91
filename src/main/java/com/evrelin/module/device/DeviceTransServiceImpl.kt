/*
 * Forwards each file and image push request to one of two transfer managers, SicheTransferMgr or
 * NormalTransferMgr, and reports their install state. The AIGC dial and custom dial pushes check
 * DeviceDao.isSupport(123) and fall back to NormalTransferMgr when it returns false. The gallery
 * push also checks that flag, and the remaining pushes go straight to SicheTransferMgr. The class
 * holds no state of its own, so every answer is read live from the managers.
 */
package com.evrelin.module.device

import android.content.Context
import android.graphics.Bitmap

import com.evrelin.common.base.BaseCallback
import com.evrelin.common.storage.DeviceDao
import com.evrelin.commponent.module.device.DeviceTransferService
import com.evrelin.commponent.module.device.work.CustomDialBean
import com.evrelin.module.device.trans.NormalTransferMgr
import com.evrelin.module.device.trans.SicheTransferMgr

class DeviceTransServiceImpl : DeviceTransferService {

    /**
     * Nothing is set up here and the context is not kept.
     */
    override fun init(context: Context?) { }

    override fun startPushMusic(path: String, callback: BaseCallback<Int>) {
        SicheTransferMgr.startPushMusic(path, callback)
    }

    override fun startPushMenuBg(bitmap: Bitmap, fileName: String, callback: BaseCallback<Int>) {
        SicheTransferMgr.startPushMenuBg(bitmap, fileName, callback)
    }

    override fun startPushApp(path: String, callback: BaseCallback<Int>) {
        SicheTransferMgr.startPushApp(path, callback)
    }

    /**
     * Devices that report support for flag 123 take the named-file path; on the other path
     * NormalTransferMgr receives only the bitmap, so fileName is not passed on.
     */
    override fun startPushAigcDial(bitmap: Bitmap, fileName: String, callback: BaseCallback<Int>) {
        if (DeviceDao.isSupport(123)) {
            SicheTransferMgr.startPushAigcDial(bitmap, fileName, callback)
        } else {
            NormalTransferMgr.startPushAigcDial(bitmap, callback)
        }
    }

    override fun startPushGallery(bitmap: Bitmap, fileName: String, callback: BaseCallback<Int>) {
        if (DeviceDao.isSupport(123)) {
            SicheTransferMgr.startPushGallery(bitmap, fileName, callback)
        }
    }

    /**
     * Returns whatever string SicheTransferMgr returns, which may be null; this push takes no
     * callback.
     */
    override fun startPushCameraPhoto(data: ByteArray, dirName: String, name: String): String? {
        return SicheTransferMgr.startPushCameraPhoto(data, dirName, name)
    }

    override fun startPushRing(path: String, callback: BaseCallback<Int>) {
        SicheTransferMgr.startPushRing(path, callback)
    }

    override fun startPushEBook(path: String, callback: BaseCallback<Int>) {
        SicheTransferMgr.startPushEBook(path, callback)
    }

    /**
     * True if either manager reports an install in progress, so callers see a busy state whichever
     * path started the transfer.
     */
    override val isInstalling: Boolean get() {
        return (SicheTransferMgr.getInstalling() || NormalTransferMgr.installing())
    }

    override fun isInstallRinging(): Boolean {
        return SicheTransferMgr.getInstallRinging()
    }

    /**
     * Same support check as the AIGC dial: the bean goes to SicheTransferMgr when flag 123 is
     * supported, otherwise to NormalTransferMgr.startPush.
     */
    override fun startPushCustomDial(bean: CustomDialBean, callback: BaseCallback<Int>) {
        if (DeviceDao.isSupport(123)) {
            SicheTransferMgr.startPushCustomDial(bean, callback)
        } else {
            NormalTransferMgr.startPush(bean, callback)
        }
    }

    override fun startPushPicture(data: ByteArray, filePath: String): String? {
        return SicheTransferMgr.startPushPicture(data, filePath)
    }
}
