/*
 * Runs the pick-and-prepare step for the gallery screen on an IO coroutine. The picker callback is
 * turned into a suspending call. The chosen image is saved again as a PNG, with a circle mask for
 * round screens, and its path is stored in newFilePath for the activity to read. Finally it shows
 * the loading dialog and asks the device for free memory, whose reply continues the flow in the
 * activity.
 */
package com.evrelin.feature.device.gallery

import android.app.Activity
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.utils.BitmapUtils
import com.evrelin.common.utils.FileUtils
import com.evrelin.commonui.utils.ActivityUtils
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commonui.utils.pictureselector.PictureSelectorUtil
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GalleryViewModel : BaseViewModel() {

    /**
     * Shared with the activity's memory check and transfer; each selection overwrites it.
     */
    var newFilePath = ""

    fun operatePicture(activity: Activity, resolution: IntArray, screenType: Int) {
        viewModelScope.launch(Dispatchers.IO) {

            // A cancelled pick or an unusable activity yields null and ends the job without saving
            // anything.
            val selectPath = selectPicture(activity, resolution, screenType == 0) ?: return@launch
            val selectFile = selectPath.compressPath

            newFilePath = if (screenType == 0) {
                val bitmap = BitmapFactory.decodeFile(selectFile)
                val circleBitmap = BitmapUtils.getCircleBitmap(bitmap)
                ImageUtils.saveBitMap(
                    circleBitmap,
                    "album_photo_${System.currentTimeMillis()}.png"
                )
            } else {
                val bitmap = BitmapFactory.decodeFile(selectFile)
                ImageUtils.saveBitMap(
                    bitmap,
                    "album_photo_${System.currentTimeMillis()}.png"
                )
            }
            // The picker's compressed copy is deleted once decoded, since only the re-saved file
            // is used afterwards.
            FileUtils.delete(selectFile)
            if (TextUtils.isEmpty(newFilePath)) {
                LogUtils.i(TAG, "operatePicture newFilePath isEmpty")
                return@launch
            }

            // Skips the dialog and the memory request when the activity is no longer usable.
            if (!ActivityUtils.assertValidRequest(activity)) return@launch
            LogUtils.i(TAG, "filePath, " + File(newFilePath).length())
            // postValue is used because this runs on an IO thread rather than the main thread.
            defUI.showDialog.postValue("")
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService()
                    .getAvailableMemory(1)
            )
        }
    }

    /**
     * Suspends until the picker returns; the crop ratio comes from the device width and height,
     * and isRound asks for a round crop.
     */
    private suspend fun selectPicture(
        activity: Activity,
        resolution: IntArray,
        isRound: Boolean
    ): LocalMedia? {
        if (!ActivityUtils.assertValidRequest(activity)) return null

        return suspendCoroutine { continuation ->
            PictureSelectorUtil.selectPicSingleWithCropRatio(activity,
                isRound, resolution[0], resolution[1], object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Only the first selected item is used, matching the single-pick mode.
                        continuation.resume(result[0])
                    }

                    override fun onCancel() {
                        LogUtils.i(TAG, "selectPicture onCancel")
                        continuation.resume(null)
                    }

                })

        }
    }

}
