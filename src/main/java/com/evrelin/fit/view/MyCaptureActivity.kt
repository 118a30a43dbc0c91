/*
 * Shows a camera scanner limited to a centred square, with buttons to decode a gallery image and
 * to toggle the flashlight, and returns the first decoded value to the caller. initViews builds
 * the RemoteView, adds it to the layout and wires the buttons, and each lifecycle callback is then
 * forwarded to it. Both the live camera callback and the gallery decode end in handHmsScanResult.
 * It either shows a toast and keeps the scanner open, or sets RESULT_OK with a SCAN_RESULT extra
 * and finishes.
 */
package com.evrelin.fit.view

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.utils.ToastUtils
import com.evrelin.fit.R
import com.evrelin.fit.databinding.ActivityScanCaptureBinding
import java.io.IOException

class MyCaptureActivity : BaseActivity<BaseViewModel, ActivityScanCaptureBinding>() {
    private var remoteView: RemoteView? = null
    /**
     * The size is in dp, and initViews scales it by screen density before building the scan
     * rectangle.
     */
    private val SCAN_FRAME_SIZE = 240 // 扫描框尺寸
    private var mScreenWidth = 0
    private var mScreenHeight = 0

    // 灯光控制对应的图片
    private val img = intArrayOf(
        R.drawable.flashlight_on,
        R.drawable.flashlight_off
    )

    override fun initViews(savedInstanceState: Bundle?) {
        // 添加标题
        getMBinding().tvTitle.text = getIntent().getStringExtra("title")
        // 获取屏幕大小
        val metrics = this.resources.displayMetrics
        val density = this.resources.displayMetrics.density
        mScreenWidth = metrics.widthPixels
        mScreenHeight = metrics.heightPixels
        // 扫描框变成与dp对应的像素
        val scanFrameSize = (SCAN_FRAME_SIZE * density).toInt()

        // 设置扫描区域
        val mScanFrameRect = Rect()
        // The rectangle is centred on the screen: with a 1080x2400 screen and a 720 px frame it
        // spans 180 to 900 horizontally and 840 to 1560 vertically.
        mScanFrameRect.left = mScreenWidth / 2 - scanFrameSize / 2
        mScanFrameRect.right = mScreenWidth / 2 + scanFrameSize / 2
        mScanFrameRect.top = mScreenHeight / 2 - scanFrameSize / 2
        mScanFrameRect.bottom = mScreenHeight / 2 + scanFrameSize / 2

        // 初始化RemoteView
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(mScanFrameRect)
            .setFormat(HmsScan.ALL_SCAN_TYPE).build()
        remoteView?.let {
            // This callback only ever makes the button visible, and nothing in this class hides it
            // again.
            it.setOnLightVisibleCallback { visible ->
                // 只有在光线足够暗的情况下，flush按钮才是可见的
                if (visible) {
                    getMBinding().flushBtn.visibility = View.VISIBLE
                }
            }
        }
        remoteView?.let {
            it.setOnResultCallback { result ->
                // 回调的结果，不为空则返回结果页面
                handHmsScanResult(result);
            }
        }
        // 加载布局
        remoteView?.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        getMBinding().rim.addView(remoteView, params)


        initAnimation();
        setBackOperation();
        setPictureScanOperation();
        // 灯光开关事件
        setFlashOperation();
    }

    /**
     * 移动扫描线
     */
    private fun initAnimation() {
        // The line stays fixed horizontally and moves from the top to the full height of its
        // parent. A repeat count of INFINITE makes it restart every second indefinitely.
        val mAnimation = TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            1f
        )
        mAnimation.setDuration(1000)
        mAnimation.setRepeatCount(Animation.INFINITE)
        mAnimation.setRepeatMode(Animation.RESTART)
        // The linear interpolator keeps the line moving at a constant speed across the frame.
        mAnimation.setInterpolator(LinearInterpolator())
        getMBinding().ivLine.setAnimation(mAnimation)
    }

    /**
     * 打开相册
     */
    private fun setPictureScanOperation() {
        getMBinding().imgBtn.setOnClickListener {
            try {
                val intent = Intent(
                    Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
                )
                // The picked image comes back through the launch launcher declared below. The try
                // only catches a failure to start the picker, which is just logged.
                launch.launch(intent)
            } catch (e: Exception) {
                LogUtils.i(TAG, "setPictureScanOperation error" )
            }
        }
    }

    /**
     * 返回
     */
    private fun setBackOperation() {
        getMBinding().backImg.setOnClickListener {
            finish()
        }
    }

    /**
     * 手电筒，控制灯光开关
     */
    private fun setFlashOperation() {
        getMBinding().flushBtn.setOnClickListener {
            // lightStatus is read before the switch, so the icon set afterwards shows the new
            // state of the light.
            if (remoteView!!.lightStatus) {
                remoteView!!.switchLight()
                getMBinding().flushBtn.setImageResource(img[1]);
            } else {
                remoteView!!.switchLight()
                getMBinding().flushBtn.setImageResource(img[0]);
            }
        }
    }

    /**
     * RemoteView needs these forwarded calls to run the camera, and ?. skips them while the view
     * has not been built.
     */
    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    /**
     * Only the first result is used. A null or empty array, or an empty value, shows a toast and
     * keeps the scanner open.
     */
    private fun handHmsScanResult(hmsScans: Array<HmsScan>?) {
        if (hmsScans == null || hmsScans.isEmpty() || TextUtils.isEmpty(hmsScans.get(0)
                .originalValue)
        ) {
            ToastUtils.showToast("扫码页面的未找到二维码")
        } else {
            LogUtils.i( TAG, "扫描结果： ${hmsScans[0].originalValue}")
            val intent = Intent()
            intent.putExtra("SCAN_RESULT", hmsScans[0].originalValue)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Registered in a property initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires. Results other than RESULT_OK, such as a cancelled pick,
     * are ignored.
     */
    private val launch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == RESULT_OK) {
                try {
                    // Loads the picked image as a bitmap and decodes it in photo mode. Only
                    // IOException is caught, and it shows the same not-found toast.
                    val photo = MediaStore.Images.Media.getBitmap(
                        contentResolver, res.data
                            ?.getData()
                    );
                    //开始扫码，解析手机相册拿到的二维码图片
                    val options =
                        HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create();
                    val result =
                        ScanUtil.decodeWithBitmap(
                            this,  //上下文
                            photo,  //解析的图片bitmap
                            options
                        ) //解析类型
                    handHmsScanResult(result);
                } catch (e: IOException) {
                    e.printStackTrace();
                    ToastUtils.showToast("扫码页面的未找到二维码")
                }
            }
        }
}
