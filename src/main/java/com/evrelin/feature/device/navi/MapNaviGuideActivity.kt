/*
 * Runs a walk or bike turn-by-turn navigation session with the map SDK on this screen. It swaps
 * the SDK's own guidance panels for the binding's views and mirrors guidance to a connected
 * device. initViews picks the walk or bike helper from the intent "type", attaches the SDK view,
 * starts navigation and starts a 1-second location feed that onLocationChanged passes back into
 * the engine. Guidance callbacks translate their text asynchronously and update the top and bottom
 * panels; when the direction number or description changes, sendNaviData sends them to the device.
 * In MODE_MAP with sync on, a handler loop takes map snapshots for PictureTransferMgr, and
 * finishNavi ends the session.
 */
package com.evrelin.feature.device.navi

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import com.baidu.mapapi.bikenavi.BikeNavigateHelper
import com.baidu.mapapi.bikenavi.adapter.IBRouteGuidanceListener
import com.baidu.mapapi.bikenavi.model.BikeNaviDisplayOption
import com.baidu.mapapi.bikenavi.model.BikeRouteDetailInfo
import com.baidu.mapapi.bikenavi.model.IBRouteIconInfo
import com.baidu.mapapi.map.BaiduMap.OnMapLoadedCallback
import com.baidu.mapapi.map.BaiduMap.SnapshotReadyCallback
import com.baidu.mapapi.map.MapLanguage
import com.baidu.mapapi.tts.WNTTSManager
import com.baidu.mapapi.tts.WNTTSManager.IWNOuterTTSPlayerCallback
import com.baidu.mapapi.walknavi.WalkNavigateHelper
import com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener
import com.baidu.mapapi.walknavi.model.IWRouteIconInfo
import com.baidu.mapapi.walknavi.model.RouteGuideKind
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption
import com.baidu.platform.comapi.wnplatform.model.datastruct.WLocData
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.location.ILocationListener
import com.evrelin.common.location.LocationBean
import com.evrelin.common.location.LocationManager
import com.evrelin.common.log.LogUtils
import com.evrelin.common.utils.SystemUtils
import com.evrelin.commonui.dialog.CommonTipDialog
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.baidu.BaiduMapToolManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.DeviceState
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.ActivityBaiduNaviGuideBinding
import com.evrelin.feature.device.picture.PictureTransferMgr

/**
 * Implements the bike and walk guidance, TTS player, location, snapshot and map-load callbacks, so
 * every SDK event lands on this one instance.
 */
class MapNaviGuideActivity : BaseActivity<BaseViewModel, ActivityBaiduNaviGuideBinding>(),
    IBRouteGuidanceListener, IWRouteGuidanceListener, IWNOuterTTSPlayerCallback,
    ILocationListener, SnapshotReadyCallback, OnMapLoadedCallback {

    /**
     * Continuous updates, not one-shot, every 1000 ms; built lazily on first use in initViews and
     * stopped in onDestroy, with each fix delivered to onLocationChanged.
     */
    private val mLocationManager by lazy {
        LocationManager.Builder().apply {
            setOnceLocation(false)
            setLocationInterval(1000L)
            setBaiduLocation(true)
        }.build()
    }

    /**
     * Set only by onArriveDest and onFinalEnd; when true, finishNavi reports endAddress to the
     * device, otherwise an empty string.
     */
    private var isArriveDest = false
    /**
     * Main-looper handler that runs the snapshot loop and the delayed finish; onDestroy clears all
     * its callbacks so neither runs after teardown.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Compared only against BMapNavigationActivity.TYPE_WALK; any other value takes the bike path
     * everywhere in this class.
     */
    private var mNaviType = 1         //1:骑行导航,2:步行导航
    /**
     * Toggled by the overview button; while true, updateBottomDisAndTime does not re-show the
     * distance and time panel.
     */
    private var isOverView = false

    //总览的条目
    private var mOverView: View? = null

    /**
     * Buttons inside the SDK's own view that the binding's buttons forward clicks to with
     * callOnClick; they stay null if the SDK returned no view or lacks those ids, and forwarding
     * then does nothing.
     */
    private var mLocationView: View? = null

    /**
     * Only decides which icon btnLocation shows; it starts false and flips on every click.
     */
    private var isSwitchLocation = false
    private var isSyncData = false
    /**
     * Bike-only view that the overview button hides; stays null in walk mode.
     */
    private var mNoView: View? = null
    /**
     * -1 means no direction yet, and sendNaviData sends nothing while it is negative; icon
     * callbacks compare against it so only changes are sent.
     */
    private var naviDirection = -1
    /**
     * Last description; an empty value also blocks sendNaviData.
     */
    private var naviDesc: String = ""
    private var endAddress: String = ""
    private var chooseMode = 0
    /**
     * Diagonal directions; a match at index i becomes device direction 2i+1 in
     * checkInducedDirection, so 东北 1, 东南 3, 西南 5, 西北 7.
     */
    private var directionFirstArray = arrayOf("东北", "东南", "西南", "西北")
    /**
     * Cardinal directions; index i becomes 2i, so 北 0, 东 2, 南 4, 西 6, giving with the diagonals a
     * clockwise 0 to 7 scale from north.
     */
    private var directionSecondArray = arrayOf("北", "东", "南", "西")

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The screen stays on for the whole session; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Missing extras fall back to type 1, no device sync, an empty destination name and mode
        // 0.
        mNaviType = intent.getIntExtra("type", 1)
        isSyncData = intent.getBooleanExtra("param_1", false)
        endAddress = intent.getStringExtra("param_2") ?: ""
        chooseMode = intent.getIntExtra("param_4", 0)
        // Places the custom top guide panel below the status bar plus 10 dp.
        val layoutParams = mBinding.rlBikeTopGuide.layoutParams as MarginLayoutParams
        layoutParams.topMargin = UIHelper.getStatusBarHeight() + UIHelper.dp2px(10f)
        // TTS is initialised with this activity as the outer player, so spoken prompts arrive in
        // playTTSText.
        WNTTSManager.getInstance().initTTS(this)
        if (mNaviType == BMapNavigationActivity.TYPE_WALK) {
            // Turns off the SDK's own guide panels and extras so this screen's views carry the
            // guidance instead.
            WalkNavigateHelper.getInstance().setWalkNaviDisplayOption(
                WalkNaviDisplayOption().showImageToAr_2(false).showCalorieLayoutEnable_2(false)
                    .showLocationImage_2(false).showTopGuideLayout_2(false)
                    .showBottomGuideLayout_2(false)
            )
            // Any exception during setup is only logged; the screen stays open with whatever steps
            // had succeeded.
            try {
                val view = WalkNavigateHelper.getInstance().onCreate(this)
                if (view != null) {
                    mBinding.container.addView(view)
                    // Walk view only: hides the RelativeLayout panels at the SDK view's root.
                    setViewMargin(view)
                    mLocationView = view.findViewById(R.id.bnav_rg_btn_location)
                    mOverView = view.findViewById(R.id.bottom_bar_ly)
                } else {
                    LogUtils.d(TAG, "start walkNavi view is null")
                }
                // The guidance listener and map-load callback are registered even when starting
                // returns false; only the map language depends on the result, Chinese when the
                // system language contains "zh", else English.
                val startWalkNavi = WalkNavigateHelper.getInstance().startWalkNavi(this)
                LogUtils.e(TAG, "startWalkNavi result : $startWalkNavi")
                WalkNavigateHelper.getInstance().setRouteGuidanceListener(this, this)
                if (startWalkNavi) {
                    WalkNavigateHelper.getInstance().naviMap.map.setMapLanguage(
                        if (SystemUtils.getLanguage().language.contains("zh")) MapLanguage.CHINESE
                        else MapLanguage.ENGLISH
                    )
                }
                // onMapLoaded may start the snapshot loop once the map is ready.
                WalkNavigateHelper.getInstance().naviMap.map.setOnMapLoadedCallback(this)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "start walkNavi error = ${e.message}")
            }
        } else {
            // Same sequence as walk with bike options and ids; setViewMargin is not applied to the
            // bike view.
            BikeNavigateHelper.getInstance().setBikeNaviDisplayOption(
                BikeNaviDisplayOption().showLocationImage_2(false).showDialogEnable_2(false)
                    .showSpeedLayout_2(false).showTopGuideLayout_2(false)
                    .showBottomGuideLayout_2(false)
            )
            try {
                val view = BikeNavigateHelper.getInstance().onCreate(this)
                if (view != null) {
                    mBinding.container.addView(view)
                    mLocationView = view.findViewById(R.id.bikenavi_btn_location)
                    mOverView = view.findViewById(R.id.bikenavi_btn_lookover)
                    mNoView = view.findViewById(R.id.vw_scroll)
                } else {
                    LogUtils.d(TAG, "start bikeNavi view is null")
                }
                val startBikeNavi = BikeNavigateHelper.getInstance().startBikeNavi(this)
                LogUtils.e(TAG, "startBikeNavi result : $startBikeNavi")
                BikeNavigateHelper.getInstance().setRouteGuidanceListener(this, this)
                if (startBikeNavi) {
                    BikeNavigateHelper.getInstance().naviMap.map.setMapLanguage(
                        if (SystemUtils.getLanguage().language.contains("zh")) MapLanguage.CHINESE
                        else MapLanguage.ENGLISH
                    )
                }
                BikeNavigateHelper.getInstance().naviMap.map.setOnMapLoadedCallback(this)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "start bikeNavi error = ${e.message}")
            }
        }
        // param_3 only controls this start toast.
        if (intent.getBooleanExtra("param_3", false)) {
            Toast.makeText(this, getString(R.string.navi_start_current_navi), Toast.LENGTH_SHORT)
                .show()
        }

        // Started after the helper is set up, since onLocationChanged passes each fix straight to
        // it.
        mLocationManager.startLocation(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the helper matching mNaviType in the order quit, uninit engine, destroy.
        if (mNaviType == BMapNavigationActivity.TYPE_WALK) {
            WalkNavigateHelper.getInstance().quit()
            WalkNavigateHelper.getInstance().unInitNaviEngine()
            WalkNavigateHelper.getInstance().onDestroy(true)
        } else {
            BikeNavigateHelper.getInstance().quit()
            BikeNavigateHelper.getInstance().unInitNaviEngine()
            BikeNavigateHelper.getInstance().onDestroy(true)
        }
        // Cancels the snapshot loop and any pending delayed finish posted by finishNavi.
        mHandler.removeCallbacksAndMessages(null)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Undoes the device listener from addObserve and the TTS and location callbacks from
        // initViews.
        ServiceManager.getDeviceService().unregisterListener(mapNaviStatusCallBack)

        WNTTSManager.getInstance().removeOutTTSPlayerListener(this)
        mLocationManager.removeListener(this)
        mLocationManager.stopLocation()
        // Picture transfer runs only in chooseMode MODE_MAP, so it is stopped only then.
        if (chooseMode == BMapNavigationActivity.MODE_MAP) {
            PictureTransferMgr.onStopTransfer()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the helper matching the session type.
        if (mNaviType == BMapNavigationActivity.TYPE_WALK) {
            WalkNavigateHelper.getInstance().resume()
        } else {
            BikeNavigateHelper.getInstance().resume()
        }
    }

    /**
     * Reports a fixed 0 to the TTS manager on every query.
     */
    override fun getTTSState(): Int {
        return 0
    }


    override fun addObserve() {
        super.addObserve()
        // Device navigation-end and connection-state events are handled in mapNaviStatusCallBack.
        ServiceManager.getDeviceService().registerListener(
            mapNaviStatusCallBack,
            EventType.TYPE_DEVICE_MAP_NAVI_END,
            EventType.TYPE_DEVICE_STATE
        )

        // Back asks for confirmation; confirming quits and sends status to the device, with an
        // empty address unless arrival was already flagged.
        mBinding.btnBack.setOnClickListener {
            CommonTipDialog(
                this,
                getString(R.string.tip89),
                getString(R.string.navi_stop_tip),
                arrayOf(
                    getString(R.string.btn_cancel), getString(R.string.btn_confirm)
                )
            ).apply {
                setCallBack {
                    finishNavi(true)
                }
            }.show()
        }

        mBinding.btnLocation.setOnClickListener {
            // Forwards the click to the SDK's location button, then swaps the icon between the
            // north-up 2D and 3D images.
            mLocationView?.callOnClick()
            isSwitchLocation = !isSwitchLocation
            mBinding.btnLocation.setImageResource(
                if (isSwitchLocation) R.drawable.wsdk_drawable_rg_ic_north2d else R.drawable.wsdk_drawable_rg_ic_car3d
            )
        }

        //路线总览
        mBinding.bikenaviBtnOverview.setOnClickListener {
            // Also hides the bike SDK's scroll view; the distance and time panel is hidden while
            // overview is on and shown again when it is turned off.
            mOverView?.callOnClick()
            mNoView?.visibility = View.GONE
            isOverView = !isOverView
            if (isOverView) {
                mBinding.totalDistanceTime.visibility = View.GONE
                mBinding.bikenaviBtnLookover.text = getString(R.string.navi_continue_navi)
            } else {
                mBinding.totalDistanceTime.visibility = View.VISIBLE
                mBinding.bikenaviBtnLookover.text = getString(R.string.navi_view_overview)
            }
        }
    }

    /**
     * Device-side navigation end closes the screen without sending status back. On connect, the
     * current guidance is resent, and in MODE_MAP with sync the snapshot loop restarts 1 s later,
     * removing first so only one loop runs. On disconnect or a failed connect, the transfer is
     * paused and the loop stopped.
     */
    private val mapNaviStatusCallBack = OnEventListener { type, code, data ->
        if (type == EventType.TYPE_DEVICE_MAP_NAVI_END) {
            LogUtils.i(TAG, "receive map navi end")
            finishNavi()
        } else if (type == EventType.TYPE_DEVICE_STATE) {
            if (code == DeviceState.STATE_CONNECTED) {
                sendNaviData()
                if (chooseMode == BMapNavigationActivity.MODE_MAP && isSyncData) {
                    mHandler.removeCallbacks(mSnapRunnable)
                    mHandler.postDelayed(mSnapRunnable, 1000)
                }
            } else if (code == DeviceState.STATE_NO_CONNECTION || code == DeviceState.STATE_CONNECT_FAIL) {
                PictureTransferMgr.onDisTransfer()
                mHandler.removeCallbacks(mSnapRunnable)
            }
        }
    }

    /**
     * Changes no margins: it hides each RelativeLayout that is a direct child of a FrameLayout
     * root and leaves other views and roots as they are.
     */
    private fun setViewMargin(view: View) {
        if (view is FrameLayout) {
            if (view.childCount > 0) {
                val childCount: Int = view.childCount
                for (i in 0 until childCount) {
                    if (view.getChildAt(i) is RelativeLayout) {
                        view.getChildAt(i).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Shows the walk icon, and the null bottom text hides the bottom guide line; guidance is sent
     * only when the mapped direction number changes.
     */
    override fun onRouteGuideIconInfoUpdate(iWRouteIconInfo: IWRouteIconInfo) {
        LogUtils.d(
            TAG,
            "onRoadGuideTextUpdate walk Drawable = ${iWRouteIconInfo.iconDrawable} Name = ${iWRouteIconInfo.iconName}"
        )
        updateTopGuide(iWRouteIconInfo.iconDrawable, null, null)
        val num = RouteGuideTypeHelper.getNumberFromRouteType(iWRouteIconInfo.iconName)
        if (num != naviDirection) {
            naviDirection = num
            sendNaviData()
        }
    }

    /**
     * Bike counterpart of the walk icon update, with the same check on the direction number.
     */
    override fun onRouteGuideIconInfoUpdate(iBRouteIconInfo: IBRouteIconInfo) {
        LogUtils.d(
            TAG,
            "onRoadGuideTextUpdate bike Drawable = ${iBRouteIconInfo.iconDrawable} Name = ${iBRouteIconInfo.iconName}  type = " +
                    "${RouteGuideTypeHelper.getNumberFromRouteType(iBRouteIconInfo.iconName)}"
        )
        updateTopGuide(iBRouteIconInfo.iconDrawable, null, null)
        val num = RouteGuideTypeHelper.getNumberFromRouteType(iBRouteIconInfo.iconName)
        if (num != naviDirection) {
            naviDirection = num
            sendNaviData()
        }
    }

    /**
     * Only logged; icons are taken from onRouteGuideIconInfoUpdate instead.
     */
    override fun onRouteGuideIconUpdate(icon: Drawable) {
        LogUtils.d(TAG, "onRouteGuideIconUpdate  Drawable= $icon")
    }

    override fun onRouteGuideKind(routeGuideKind: RouteGuideKind) {
        LogUtils.d(TAG, "onRouteGuideKind: ${routeGuideKind.name} ; ${routeGuideKind.ordinal}")
    }

    /**
     * Both text parts go to the top guide, are scanned for a start phrase, and are joined into one
     * description, so "a" and "b" give "ab", sent only if it differs from the last.
     */
    override fun onRoadGuideTextUpdate(charSequence: CharSequence, charSequence1: CharSequence) {
        LogUtils.d(
            TAG,
            "onRoadGuideTextUpdate   charSequence=$charSequence   charSequence1 = $charSequence1"
        )
        updateTopGuide(null, charSequence.toString(), charSequence1.toString())
        // The direction found here goes out separately via sendMapNaviDirection on every matching
        // update, without a change check.
        checkInducedDirection(charSequence.toString(), charSequence1.toString())
        val desc = "$charSequence$charSequence1"
        if (desc != naviDesc) {
            naviDesc = desc
            sendNaviData()
        }
    }


    /**
     * Distance and time arrive in separate callbacks, so each passes an empty string for the
     * other, which leaves that text unchanged.
     */
    override fun onRemainDistanceUpdate(charSequence: CharSequence) {
        LogUtils.d(TAG, "onRemainDistanceUpdate: charSequence = :$charSequence")
        updateBottomDisAndTime("$charSequence", "")
    }


    override fun onRemainTimeUpdate(charSequence: CharSequence) {
        LogUtils.d(TAG, "onRemainTimeUpdate: charSequence = :$charSequence")
        updateBottomDisAndTime("", "$charSequence")
    }

    /**
     * GPS status only updates the top panel; the empty bottom text hides the bottom line, and
     * nothing is sent to the device.
     */
    override fun onGpsStatusChange(charSequence: CharSequence, drawable: Drawable) {
        LogUtils.d(TAG, "onGpsStatusChange: charSequence = :$charSequence")
        updateTopGuide(drawable, "$charSequence", "")
    }

    /**
     * Off route: a non-empty message replaces the description and takes its direction from the
     * fixed yaw icon name, then is sent without the change check; null or empty text only updates
     * the panel.
     */
    override fun onRouteFarAway(charSequence: CharSequence?, drawable: Drawable?) {
        LogUtils.d(TAG, "onRouteFarAway: charSequence = :$charSequence")
        updateTopGuide(drawable, charSequence?.toString(), "")
        if (charSequence != null) {
            if (!TextUtils.isEmpty(charSequence.toString())) {
                naviDirection = RouteGuideTypeHelper.getNumberFromRouteType("wn_yaw.png")
                naviDesc = charSequence.toString()
                sendNaviData()
            }
        }
    }

    /**
     * Same handling as onRouteFarAway for replanning, using the planning icon name.
     */
    override fun onRoutePlanYawing(charSequence: CharSequence, drawable: Drawable) {
        LogUtils.d(TAG, "onRoutePlanYawing: charSequence = :$charSequence")
        updateTopGuide(drawable, "$charSequence", "")
        if (!TextUtils.isEmpty(charSequence.toString())) {
            naviDirection = RouteGuideTypeHelper.getNumberFromRouteType("wn_yaw_planning.png")
            naviDesc = charSequence.toString()
            sendNaviData()
        }
    }

    /**
     * Sets a fixed description and the recalculated icon's direction and sends them, subject to
     * sendNaviData's conditions.
     */
    override fun onReRouteComplete() {
        LogUtils.d(TAG, "onReRouteComplete")
        naviDirection = RouteGuideTypeHelper.getNumberFromRouteType("wn_recalculated_successfully.png")
        naviDesc = "重新规划路线成功"
        sendNaviData()
    }

    /**
     * Sets isArriveDest before finishNavi so the status includes endAddress; the screen closes 3 s
     * later.
     */
    override fun onArriveDest() {
        LogUtils.d(TAG, "onArriveDest")
        isArriveDest = true
        finishNavi(true, true)
    }

    override fun onIndoorEnd(message: Message) {
        LogUtils.d(TAG, "onIndoorEnd = $message")
    }

    /**
     * Handled exactly like arrival, while onIndoorEnd is only logged.
     */
    override fun onFinalEnd(message: Message) {
        LogUtils.d(TAG, "onArriveDest = $message")
        isArriveDest = true
        finishNavi(true, true)
    }

    override fun onVibrate() {
        LogUtils.d(TAG, "onVibrate")
    }

    /**
     * Each prompt is translated, then played in Chinese or English by system language; null text
     * plays nothing, and 0 is returned either way.
     */
    override fun playTTSText(text: String?, i: Int, i2: Int): Int {
        LogUtils.i(TAG, "playTTSText = $text")
        if (text != null) {
            BaiduMapToolManager.getTransText(text, object : BaseCallback<String>() {
                override fun callback(code: Int, t: String) {
                    BaiduMapToolManager.startTtsPlay(
                        t,
                        if (SystemUtils.getLanguage().language.contains("zh")) "zh"
                        else "en"
                    )
                }
            })
        }
        return 0
    }

    /**
     * Quits the active helper, optionally sends status with 0 for walk or 1 for bike, then 0, then
     * the address only after arrival. It sets RESULT_OK and finishes 3000 ms later when delayed,
     * else on the next handler turn.
     */
    private fun finishNavi(isNeedNaviData: Boolean = false, delayed: Boolean = false) {
        if (mNaviType == BMapNavigationActivity.TYPE_WALK) {
            WalkNavigateHelper.getInstance().quit()
        } else {
            BikeNavigateHelper.getInstance().quit()
        }
        if (isNeedNaviData) {
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().sendMapNaviStatus(
                    if (mNaviType == BMapNavigationActivity.TYPE_WALK) 0 else 1, 0,
                    if (this.isArriveDest) endAddress else ""
                )
            )
        }
        mHandler.postDelayed({
            setResult(RESULT_OK)
            finish()
        }, if (delayed) 3000 else 0)
    }

    //获取完整的数据进行发送
    private fun sendNaviData() {
        LogUtils.i(
            TAG,
            "sendNaviData naviDesc = $naviDesc ; naviDirection = $naviDirection ; isSyncData = $isSyncData"
        )
        // Sends only with a description, a non-negative direction and sync on; the text is
        // translated first, and naviDirection is read when the callback runs, so it is the value
        // at that moment.
        if (!TextUtils.isEmpty(naviDesc) && naviDirection >= 0 && isSyncData) {
            BaiduMapToolManager.getTransText(naviDesc, object : BaseCallback<String>() {
                override fun callback(code: Int, t: String) {
                    ServiceManager.getDeviceService().sendData(
                        BleOrderManager.getWatchService().sendMapNaviData(naviDirection, t)
                    )
                }
            })
        }
    }

    private fun updateTopGuide(
        drawable: Drawable?,
        topText: String?,
        bottomText: String?,
    ) {
        // Reveals the top panel on first use. A null drawable keeps the current icon and null or
        // empty top text keeps the current top text, but empty bottom text hides the bottom line.
        if (mBinding.rlBikeTopGuide.visibility == View.GONE) mBinding.rlBikeTopGuide.visibility =
            View.VISIBLE
        if (drawable != null) {
            mBinding.guidanceIcon.visibility = View.VISIBLE
            mBinding.guidanceIcon.setImageDrawable(drawable)
        }
        if (!TextUtils.isEmpty(topText) && topText != null) {
            // Translation is asynchronous, so the text views are set inside the callbacks rather
            // than here.
            BaiduMapToolManager.getTransText(topText, object : BaseCallback<String>() {
                override fun callback(code: Int, t: String) {
                    mBinding.guidanceTopTv.text = t
                    mBinding.guidanceTopTv.onFocusChangeListener
                }
            })
        }
        if (!TextUtils.isEmpty(bottomText) && bottomText != null) {
            mBinding.guidanceBottomTv.visibility = View.VISIBLE
            BaiduMapToolManager.getTransText(bottomText, object : BaseCallback<String>() {
                override fun callback(code: Int, t: String) {
                    mBinding.guidanceBottomTv.text = t
                }
            })
        } else {
            mBinding.guidanceBottomTv.visibility = View.GONE
        }
    }

    private fun updateBottomDisAndTime(
        distance: String,
        duration: String,
    ) { //避免重写代理的概览然后mBinding.totalDistanceTime又被隐藏掉了
        // An empty distance or duration leaves that text view as it is.
        if (mBinding.totalDistanceTime.visibility == View.GONE && !isOverView) mBinding.totalDistanceTime.visibility =
            View.VISIBLE
        if (!TextUtils.isEmpty(distance)) {
            BaiduMapToolManager.getTransText(distance, object : BaseCallback<String>() {
                override fun callback(code: Int, t: String) {
                    mBinding.totalDistance.text = t
                }
            })
        }
        if (!TextUtils.isEmpty(duration)) {
            BaiduMapToolManager.getTransText(duration, object : BaseCallback<String>() {
                override fun callback(code: Int, t: String) {
                    mBinding.totalDuration.text = t
                }
            })
        }
    }

    override fun onGetRouteDetailInfo(bikeRouteDetailInfo: BikeRouteDetailInfo?) {
    }

    /**
     * Converts each fix into the SDK's WLocData and injects it into the active helper; null fixes
     * are ignored and missing accuracy or speed become 0.
     */
    override fun onLocationChanged(locationBean: LocationBean?) {
        if (locationBean != null) {
            val wLocData = WLocData()
            wLocData.latitude = locationBean.lat
            wLocData.longitude = locationBean.lon
            wLocData.accuracy = locationBean.accuracy ?: 0f
            wLocData.speed = locationBean.speed ?: 0f
            // Known coordinate type strings map to 1, 2 or 3; any other string, or null, becomes
            // 0.
            wLocData.coordType = when (locationBean.coorType) {
                "bd09mc" -> 1
                "bd09ll" -> 2
                "gcj02" -> 3
                else -> 0
            }
            LogUtils.d(TAG, "wLocData = $wLocData")
            if (mNaviType == BMapNavigationActivity.TYPE_WALK) {
                WalkNavigateHelper.getInstance().triggerLocation(wLocData)
            } else {
                BikeNavigateHelper.getInstance().triggerLocation(wLocData)
            }
        }
    }

    //检测引导方向
    private fun checkInducedDirection(first: String?, second: String?) {
        // -1 means no match and the first match wins. Diagonals are checked first, and cardinals
        // only when none match: "向东南出发" hits index 1, giving 1*2+1 = 3, while "向西出发" hits index 3
        // of the second array, giving 6.
        var index = -1
        val value = StringBuilder().append(first ?: "").append(second ?: "").toString()
        LogUtils.d(TAG, "checkInducedDirection value = $value")
        if (!TextUtils.isEmpty(value)) {
            for (i in directionFirstArray.indices) {
                if (value.contains("向${directionFirstArray[i]}出发")) {
                    index = i
                    break
                }
            }
            LogUtils.d(TAG, "first contains = $index")
            if (index >= 0) index = index * 2 + 1
            if (index < 0) {
                for (i in directionSecondArray.indices) {
                    if (value.contains("向${directionSecondArray[i]}出发")) {
                        index = i
                        break
                    }
                }
                LogUtils.d(TAG, "second contains = $index")
                if (index >= 0) index *= 2
            }
        }
        LogUtils.d(TAG, "checkInducedDirection index = $index")
        // Sent on every update that contains a start phrase, even if the direction is unchanged.
        if (index >= 0) {
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().sendMapNaviDirection(index))
        }
    }

    /**
     * The back key does nothing; leaving goes through btnBack's dialog or finishNavi.
     */
    override fun onBackPressed() {
    }

    /**
     * Requests one snapshot of the active navigation map. onSnapshotReady schedules the next,
     * forming the loop, and a missing map skips the request, which ends the loop.
     */
    private val mSnapRunnable = Runnable {
        val map = (if (mNaviType == BMapNavigationActivity.TYPE_WALK) {
            WalkNavigateHelper.getInstance().naviMap
        } else {
            BikeNavigateHelper.getInstance().naviMap
        })
        if (map != null && map.map != null) map.map.snapshot(this@MapNaviGuideActivity)
    }

    override fun onSnapshotReady(snapshot: Bitmap?) {
        // Schedules the next snapshot 500 ms ahead, removing any pending one first, then hands the
        // bitmap, which may be null, to PictureTransferMgr.
        mHandler.removeCallbacks(mSnapRunnable)
        mHandler.postDelayed(mSnapRunnable, 500)
        PictureTransferMgr.onStartTransfer(this, snapshot)
    }

    /**
     * Snapshot streaming starts here only when chooseMode is MODE_MAP and data sync is on. The
     * transfer tip layout is shown with it.
     */
    override fun onMapLoaded() {
        if (chooseMode == BMapNavigationActivity.MODE_MAP && isSyncData) {
            // Only the first snapshot is scheduled here; onSnapshotReady keeps the loop going.
            mHandler.postDelayed(mSnapRunnable, 500)
            mBinding.mapTranTipLayout.visibility = View.VISIBLE
        }
    }
}
