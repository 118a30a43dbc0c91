/*
 * Runs a camera screen that captures a photo, caps its longer side at 4096 pixels, saves it as a
 * JPEG, shows it in place of the live preview and plays a looping scan animation while Luban
 * compresses the saved file into the app image cache. Two wheel pickers choose a language pair,
 * and their indices are kept in leftPosition and rightPosition. The views switch between preview
 * mode (cameraView, llTake) and result mode (ivContent, llRestart), and between the language bar
 * and the picker panel.
 */
package com.evrelin.feature.translate

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.View
import com.aigestudio.wheelpicker.WheelPicker
import com.blankj.utilcode.util.ThreadUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.base.SimpleCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.utils.AppPath
import com.evrelin.common.utils.BitmapUtils
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.feature.translate.databinding.ActivityTranslateCameraBinding
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class TranslateCameraActivity : BaseActivity<BaseViewModel, ActivityTranslateCameraBinding>() {

    /**
     * Index-to-code table in the same 0 to 4 order as list, so a wheel position maps straight to a
     * language code.
     */
    private val codeMap = mapOf(0 to "zh",1 to "en",2 to "ru",3 to "fra",4 to "pt")

    var anim: ValueAnimator? = null

    /**
     * Lazy because getString needs the activity's resources, which are not available while fields
     * are initialized; the order must stay aligned with codeMap.
     */
    private val list: List<String> by lazy {
        listOf(
            getString(R.string.language_zh),
            getString(R.string.language_en),
            getString(R.string.language_ru),
            getString(R.string.language_fr),
            getString(R.string.language_pt)
        )
    }

    /**
     * The default pair is index 0 on the left and index 1 on the right; only wheel selection
     * changes them, and they must stay within 0..4 because hideSelect indexes list with them.
     */
    private var leftPosition: Int = 0
    private var rightPosition: Int = 1


    override fun initViews() {
        super.initViews()

        getMBinding().ivBack.setOnClickListener {
            finish()
        }

        // Binding the camera to the activity lifecycle lets the view open and close the camera
        // along with the activity.
        getMBinding().cameraView.setLifecycleOwner(this)

        initTake()
        initSelect()
        // Called last so the labels show the default language names and preview mode is the
        // starting state.
        hideSelect()
    }

    private fun initTake() {

        getMBinding().llTake.setOnClickListener {
            getMBinding().cameraView.takePicture()
        }
        getMBinding().cameraView.addCameraListener(object : CameraListener(){
            override fun onPictureTaken(result: PictureResult) {
                LogUtils.i(getTAG(), "onPictureTaken size: ${result.size}")

                // toBitmap decodes asynchronously, so everything below runs only once its callback
                // delivers the decoded image.
                result.toBitmap { bitmap ->
                    val newBitmap = handlerBitmap(bitmap!!)
                    LogUtils.i(getTAG(), "newBitmap size: ${newBitmap.width} ${newBitmap.height}")
                    // The file name is the current time in milliseconds, so each capture gets a
                    // new name; the returned path is what Luban loads below.
                    val path = ImageUtils.saveBitMap(
                        newBitmap,
                        "${System.currentTimeMillis()}.jpg"
                    )

                    getMBinding().ivContent.setImageBitmap(newBitmap)

                    getMBinding().cameraView.setVisibility(View.GONE)
                    getMBinding().ivContent.setVisibility(View.VISIBLE)
                    getMBinding().llTake.setVisibility(View.GONE)
                    getMBinding().llRestart.setVisibility(View.VISIBLE)

                    startAnim()

                    // Compression starts after the UI has switched to result mode; onSuccess only
                    // logs, so the scan animation keeps running after a successful compression
                    // until endAnim runs.
                    Luban.with(getContext())
                        .load(path)
                        .setTargetDir(AppPath.getAppImageCache())
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                                LogUtils.i(getTAG(), "compress start")
                            }

                            override fun onSuccess(index: Int, compressFile: File) {
                                LogUtils.i(getTAG(), "compress onSuccess")
                            }

                            // A failed compression shows the translate-failure message and stops
                            // the scan animation.
                            override fun onError(index: Int, e: Throwable?) {
                                LogUtils.e(getTAG(), "compress fail: ${e?.message}")

                                ToastUtils.showToast(getString(R.string.language_speak_translate_fail))


                                endAnim()
                            }
                        }).launch()
                }
            }
        })

        // Goes back to preview mode without clearing ivContent; the next capture replaces its
        // image.
        getMBinding().llRestart.setOnClickListener {
            getMBinding().cameraView.setVisibility(View.VISIBLE)
            getMBinding().ivContent.setVisibility(View.GONE)
            getMBinding().llTake.setVisibility(View.VISIBLE)
            getMBinding().llRestart.setVisibility(View.GONE)
        }
    }

    /**
     * Every call first moves to the main thread before touching views, then stops the scan
     * animation; code 0 shows the returned bitmap, and any other code shows the failure toast.
     */
    private val callback = object : SimpleCallback<TranslateCameraActivity, Bitmap>(this){
        override fun onCallback(code: Int, bitmap: Bitmap?) {

            ThreadUtils.getMainHandler().post {

                endAnim()

                if (code == 0){

                    getMBinding().ivContent.setImageBitmap(bitmap)

                }else{
                    ToastUtils.showToast(getString(R.string.language_speak_translate_fail))
                }
            }


        }
    }

    private fun initSelect() {
        getMBinding().tvLeft.setOnClickListener {
            showSelect()
        }

        getMBinding().tvRight.setOnClickListener {
            showSelect()
        }

        getMBinding().ivUp.setOnClickListener {
            showSelect()
        }

        getMBinding().llConfirm.setOnClickListener {
            hideSelect()
        }

        getMBinding().ivDown.setOnClickListener {
            hideSelect()
        }


        // Both wheels use the same list, so the same index means the same language on either side.
        getMBinding().wpLeft.setData(list)
        getMBinding().wpRight.setData(list)

        getMBinding().wpLeft.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrolled(offset: Int) {

            }

            // Only a committed selection is stored; scrolling alone leaves leftPosition unchanged.
            override fun onWheelSelected(position: Int) {
                this@TranslateCameraActivity.leftPosition = position
            }

            override fun onWheelScrollStateChanged(state: Int) {
            }

        })

        getMBinding().wpRight.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {


            override fun onWheelScrolled(offset: Int) {

            }

            override fun onWheelSelected(position: Int) {
                this@TranslateCameraActivity.rightPosition = position
            }

            override fun onWheelScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Swaps the language bar and capture button for the picker panel and confirm button, then
     * restores each wheel to its stored position so reopening shows the last choice.
     */
    private fun showSelect() {
        getMBinding().clLanguage.setVisibility(View.GONE)
        getMBinding().clSelectLanguage.setVisibility(View.VISIBLE)
        getMBinding().llTake.setVisibility(View.GONE)
        getMBinding().llConfirm.setVisibility(View.VISIBLE)

        getMBinding().wpLeft.setSelectedItemPosition(leftPosition, false)
        getMBinding().wpRight.setSelectedItemPosition(rightPosition, false)
    }


    /**
     * Reverses showSelect, writes the selected names into both labels and forces preview mode,
     * which also hides any capture currently shown.
     */
    private fun hideSelect() {
        getMBinding().clLanguage.setVisibility(View.VISIBLE)
        getMBinding().clSelectLanguage.setVisibility(View.GONE)
        getMBinding().llTake.setVisibility(View.VISIBLE)
        getMBinding().llConfirm.setVisibility(View.GONE)

        getMBinding().tvLeft.setText(list[leftPosition])
        getMBinding().tvRight.setText(list[rightPosition])

        getMBinding().cameraView.setVisibility(View.VISIBLE)
        getMBinding().ivContent.setVisibility(View.GONE)
    }

    /**
     * Cancels any running animator first so repeated captures do not leave two animators moving
     * ivAnim.
     */
    private fun startAnim(){
        getMBinding().ivAnim.setVisibility(View.VISIBLE)
        anim?.cancel()
        // The animator runs toward the window height, moving ivAnim down the screen; INFINITE with
        // RESTART makes it jump back and repeat every 3000 ms.
        anim = ValueAnimator.ofInt(UIHelper.getWindowHeight(getContext()))
        anim?.addUpdateListener {
            val value: Int = it.animatedValue as Int
            getMBinding().ivAnim.setY(value.toFloat())
        }
        anim?.duration = 3000L
        anim?.repeatMode = ValueAnimator.RESTART
        anim?.repeatCount = ValueAnimator.INFINITE
        anim?.start()
    }

    /**
     * Cancelling stops the Y updates, and hiding ivAnim keeps it from staying frozen mid-screen;
     * when anim is null only the view calls take effect.
     */
    fun endAnim(){
        anim?.cancel()
        getMBinding().ivAnim.clearAnimation() //清除动画
        getMBinding().ivAnim.setVisibility(View.GONE)


    }

     /**
      * Scales down only when the longer side is at least 4096; for 6000 x 4000 the width is
      * longer, so w = 4096 and h = 4096 * 4000 / 6000 = 2730 after integer division.
      */
     private fun handlerBitmap(bitmap: Bitmap): Bitmap{

        val height = bitmap.height
        val width = bitmap.width

        val bitmapSize = width.coerceAtLeast(height)

        var w: Int
        var h: Int

        // Images under 4096 on both sides are returned as they are; one with a side of exactly
        // 4096 still goes through scale at the same size.
        if (bitmapSize < 4096) return bitmap

        // Scale so the longer side becomes 4096, keeping the aspect ratio
        if (height >= width){
            // Integer math truncates, e.g. 3000 x 5000 gives w = 4096 * 3000 / 5000 = 2457.
            w = 4096 * width / height
            h = 4096
        }else{
            w = 4096
            h = 4096 * height / width
        }

        return BitmapUtils.scale(bitmap,w,h)

    }

}
