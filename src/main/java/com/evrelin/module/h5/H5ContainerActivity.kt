/*
 * Hosts a single web page described by an H5Config, which arrives as the serializable "config"
 * extra. initData reads that config and finishes the activity when it is missing. initViews then
 * reads mConfig, so it depends on initData having assigned it first: it sets up the title bar and
 * calls initWebView. initWebView applies settings, registers the JsApi bridges and loads either a
 * URL or inline HTML. The chrome client swaps a full-screen custom view into flVideo and forces
 * landscape, onConfigurationChanged sets window fullscreen flags to match, and onDestroy clears
 * and destroys the WebView.
 */
package com.evrelin.module.h5

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commponent.module.h5.H5Config
import com.evrelin.commponent.module.h5.JsApi
import com.evrelin.commponent.module.h5.api.CommonJsApi
import com.evrelin.module.h5.databinding.ActivityH5ContainerBinding

class H5ContainerActivity : BaseActivity<BaseViewModel, ActivityH5ContainerBinding>() {

    /**
     * Assigned only in initData; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mConfig: H5Config
    /**
     * These bridges are registered for every page, before any bridges that come from the config.
     */
    private val mCommonApiList = arrayListOf<JsApi>(
        CommonJsApi()
    )
    /**
     * Non-null only while a custom view is attached to flVideo; onShowCustomView checks it to turn
     * away a second request.
     */
    private var mCustomView: View? = null
    /**
     * The WebView's callback for the custom view now shown; it is invoked and cleared when the
     * view is hidden.
     */
    private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Used to defer the custom view swaps to a later message on the main thread.
     */
    private var mHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so it takes effect before any WebView in the process is
        // created. It lets the WebView draw the whole document, not only the visible part.
        WebView.enableSlowWholeDocumentDraw()
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // The cast to a nullable H5Config gives null when the extra is absent. The Elvis branch
        // then logs, finishes and returns, which leaves mConfig unassigned.
        mConfig = intent.getSerializableExtra("config") as H5Config? ?: run {
            LogUtils.e(TAG, "initData config is null")
            finish()
            return
        }
    }

    override fun initViews() {
        if (!TextUtils.isEmpty(mConfig.title)) {
            mBinding.titleBar.setTitle(mConfig.title)
        }
        // A zero resource id means no menu icon. A non-zero id also switches the bar to a white
        // background.
        if (mConfig.titleImg != 0) {
            mBinding.titleBar.setBackgroundColor(Color.WHITE)
            mBinding.titleBar.setIvMenu(mConfig.titleImg)
        }
        if (mConfig.expandImage != 0) {
            mBinding.titleBar.isShowMenuExpand(true)
            mBinding.titleBar.setMenuExpandImage(mConfig.expandImage)
        }
        // When the title bar is hidden, placeholderView is shown in its place.
        if (!mConfig.isShowTitle) {
            mBinding.titleBar.visibility = View.GONE
            mBinding.placeholderView.visibility = View.VISIBLE
        }
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                // With isFinish set, the activity closes at once. Otherwise the back click goes
                // through onBackPressed, which first steps back through WebView history.
                if (mConfig.isFinish) {
                    finish()
                } else {
                    onBackPressed()
                }
            }

            override fun onClickExpand() {
                super.onClickExpand()
                // The callback is optional; both menu actions pass it the WebView so it can act on
                // the page.
                if (mConfig.titleCallback != null) {
                    mConfig.titleCallback?.onClickExpand(context, mBinding.webView)
                }
            }

            override fun onClickMenu() {
                if (mConfig.titleCallback != null) {
                    mConfig.titleCallback?.onClickMenu(context, mBinding.webView)
                }
            }
        })
        initWebView()
    }

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    private fun initWebView() {
        val webSettings = mBinding.webView.settings
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.displayZoomControls = false
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // With multiple windows off, links that target a new window load in this same WebView.
        webSettings.setSupportMultipleWindows(false)
        if (mConfig.isSupportZoom) {
            setZoom(webSettings)
        } else {
            webSettings.builtInZoomControls = false
            webSettings.setSupportZoom(false)
        }

        mBinding.webView.webChromeClient = createWebChromeClient()
        mBinding.webView.webViewClient = createWebViewClient()
        // Each bridge is exposed to page scripts under its getName(). onMount runs right after
        // each registration, with the activity context and the config.
        mCommonApiList.forEach {
            mBinding.webView.addJavascriptInterface(it, it.getName())
            it.onMount(context, mConfig)
        }
        mConfig.apiList?.forEach {
            mBinding.webView.addJavascriptInterface(it, it.getName())
            it.onMount(context, mConfig)
        }
        // A URL takes precedence over inline content; when both are empty, nothing is loaded.
        if (!TextUtils.isEmpty(mConfig.url)) {
            LogUtils.i(TAG, "loadUrl: ${mConfig.url}")
            mBinding.webView.loadUrl(mConfig.url)
        } else if (!TextUtils.isEmpty(mConfig.content)) {
            LogUtils.i(TAG, "loadContent: ${mConfig.content}")
            mBinding.webView.loadDataWithBaseURL(
                null, mConfig.content, "text/html", "utf-8", null
            )
        }
    }

    private fun setZoom(webSettings: WebSettings) {
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Picks a default zoom from the screen density. For example, 160 dpi (MEDIUM) gets MEDIUM,
        // 120 dpi (LOW) gets CLOSE, and 213, 240 and 320 dpi get FAR. Any unlisted density, such
        // as 480 dpi, falls to MEDIUM.
        when (metrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE)
            }

            DisplayMetrics.DENSITY_MEDIUM -> {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM)
            }

            DisplayMetrics.DENSITY_TV -> {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR)
            }

            DisplayMetrics.DENSITY_HIGH -> {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR)
            }

            DisplayMetrics.DENSITY_XHIGH -> {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR)
            }

            else ->                 //默认设置为中等像素密度
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM)
        }
    }

    private fun createWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // The page title is used only when the config title is null; an empty config title
                // still blocks it, because only null is checked.
                if (mConfig.title == null && !TextUtils.isEmpty(title)) {
                    mBinding.titleBar.setTitle(title)
                }
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                super.onShowCustomView(view, callback)
                LogUtils.i(TAG, "onShowCustomView")
                // Only one custom view is allowed at a time, so a second request is dismissed at
                // once through its own callback.
                if (mCustomView != null) {
                    callback.onCustomViewHidden()
                    return
                }

                // The swap runs in a later main-thread message rather than inside this callback.
                mHandler.run {
                    post {
                        mCustomView = view
                        mCustomView!!.visibility = View.VISIBLE
                        mCustomViewCallback = callback
                        mBinding.flVideo.addView(mCustomView)
                        mBinding.flVideo.visibility = View.VISIBLE
                        mBinding.titleBar.visibility = View.GONE
                        mBinding.webView.visibility = View.GONE
                        mBinding.flVideo.bringToFront()
                        // Landscape goes with the fullscreen flags that onConfigurationChanged
                        // sets for that orientation.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    }
                }
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                LogUtils.i(TAG, "onHideCustomView")
                if (mCustomView == null) {
                    return
                }
                mHandler.run {
                    post {
                        mCustomView!!.visibility = View.GONE
                        mBinding.flVideo.removeView(mCustomView)
                        mCustomView = null
                        mBinding.flVideo.visibility = View.GONE
                        mBinding.titleBar.visibility = View.VISIBLE
                        mBinding.webView.visibility = View.VISIBLE
                        // Exceptions from the WebView's callback are swallowed so that the
                        // portrait request below still runs.
                        try {
                            if (mCustomViewCallback != null) {
                                mCustomViewCallback!!.onCustomViewHidden()
                            }
                            mCustomViewCallback = null
                        } catch (ignored: Exception) {
                        }
                        // Always returns to portrait, whatever the orientation was before the
                        // custom view was shown.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait drops fullscreen and forces it off, while landscape does the reverse. Any other
        // orientation value leaves the flags unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                if (url == null) return false
                try {
                    // http and https URLs stay in this WebView. Any other scheme, such as tel:, is
                    // handed to the system as ACTION_VIEW.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        return false
                    }
                    // 优先使用原生app打开链接,如果失败,可以进行其他操作
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    // Returning true tells the WebView the navigation was handled outside it. If
                    // startActivity throws, for example because no app matches, control falls to
                    // false and the WebView tries the URL itself.
                    return true
                } catch (ignored: java.lang.Exception) {
                }
                return false
            }
        }
    }

    override fun onBackPressed() {
        // Back first walks the WebView's own history; the activity's default back runs only when
        // no earlier page exists.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mBinding.webView != null) {
            // The cache, including disk files, and the history are cleared before destroy, which
            // comes last because the WebView cannot be used after it.
            mBinding.webView.clearCache(true)
            mBinding.webView.clearHistory()
            mBinding.webView.removeAllViews()
            mBinding.webView.destroy()
        }
    }
}
