/*
 * Lets the user choose a start and an end point, shows up to three riding or walking route plans
 * on the map, and then opens turn-by-turn guidance. Location fixes seed the start point, while
 * typing in either address field runs a POI or suggestion search. Tapping a result sets startNode
 * or endNode, and startSearch then plans routes whose callbacks fill three route tabs. Pressing
 * start first asks the connected device for its navigation status. Then initNaviEngine,
 * engineInitSuccess, startNaviRoute, onRoutePlanSuccess and goToMapNavi run in turn, ending in
 * MapNaviGuideActivity. isTurnNormal records whether the two fields are swapped, so every
 * field-to-node mapping depends on it.
 */
package com.evrelin.feature.device.navi

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts

import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.bikenavi.BikeNavigateHelper
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam
import com.baidu.mapapi.bikenavi.params.BikeRouteNodeInfo
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapLanguage
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.RouteLine
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.BikingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRoutePlanOption
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.baidu.mapapi.walknavi.WalkNavigateHelper
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam
import com.baidu.mapapi.walknavi.params.WalkRouteNodeInfo
import com.blankj.utilcode.util.AppUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.location.ILocationListener
import com.evrelin.common.location.LocationBean
import com.evrelin.common.location.LocationManager
import com.evrelin.common.location.LocationUtils
import com.evrelin.common.log.LogUtils
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.utils.SystemUtils
import com.evrelin.commonui.bean.TabEntity
import com.evrelin.commonui.dialog.CommonBottomTipDialog
import com.evrelin.commonui.dialog.LoadingDialog
import com.evrelin.commonui.utils.StringUtils
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.baidu.BaiduMapToolManager
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.feature.device.R
import com.evrelin.feature.device.adapter.BMapNaviResultAdapter
import com.evrelin.feature.device.bean.NaviSearchBean
import com.evrelin.feature.device.databinding.ActivityBaiduMapNaviBinding
import com.evrelin.feature.device.databinding.ItemBaiduNaviFooterViewBinding
import com.evrelin.feature.device.navi.overlayUtil.OverlayManager
import com.evrelin.feature.device.viewModel.BMapNavigationViewModel

/**
 * The activity is itself the listener for location, suggestion, POI, route-plan and
 * navigation-engine callbacks, so every SDK result comes back into one of the override methods
 * below. The search listeners are attached in initListener, and the engine listeners are passed as
 * this to each helper call.
 */
class BMapNavigationActivity :
    BaseActivity<BMapNavigationViewModel, ActivityBaiduMapNaviBinding>(),
    ILocationListener, OnGetSuggestionResultListener, OnGetRoutePlanResultListener, IWEngineInitListener, IBEngineInitListener,
    IWRoutePlanListener, IBRoutePlanListener, OnGetPoiSearchResultListener {
    /**
     * Created only inside the permission callback in initData, with continuous updates.
     * goToMapNavi stops it, and initData builds a new one when the guide screen returns RESULT_OK.
     */
    private var mLocationManager: LocationManager? = null
    /**
     * Route end points. startSearch and startNaviRoute do nothing useful unless both are non-null.
     * Emptying a field nulls one of them, and the swap button exchanges them.
     */
    var startNode: PlanNode? = null
    var endNode: PlanNode? = null
    /**
     * The latest fix as a PlanNode. startNaviRoute may put it in place of the chosen start.
     */
    private var mCurrentNode: PlanNode? = null
    private var mBaiduMap: BaiduMap? = null
    /**
     * Null until the first fix arrives. That first fix seeds startNode and moves the camera, and
     * the null check also decides between a nearby POI search and a suggestion search.
     */
    private var mCurrentLatLng: LatLng? = null
    /**
     * Main-looper handler that carries the 10 s status timeout and the delayed guide launch. All
     * of its callbacks are removed in onDestroy.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val mSuggestionSearch = SuggestionSearch.newInstance()
    private val mPoiSearch = PoiSearch.newInstance()//POI搜索
    private val mRouteSearch = RoutePlanSearch.newInstance()// 路径规划
    private val mAdapter = BMapNaviResultAdapter()
    /**
     * City passed to suggestion searches. Each fix overwrites it with that fix's city, falling
     * back to the same literal when the city is null.
     */
    private var searchCity = "北京"
    /**
     * Last typed keyword. onGetPoiResult reuses it to chain a suggestion request after the nearby
     * results.
     */
    private var searchKeyWord = ""
    /**
     * Address of the latest fix. startNaviRoute compares it with startAddress to decide whether to
     * replace the start.
     */
    private var mCurrentAddress = ""
    var startAddress = ""
    var endAddress = ""
    /**
     * False means the start field holds the start point. Each press of the swap button flips it,
     * and while it is true the start field edits endNode and the end field edits startNode.
     */
    var isTurnNormal = false
    /** 是否同步设备导航 **/
    private var isSyncDevice = false
    /**
     * True only when startNaviRoute replaced the chosen start with the current position. It is
     * passed to the guide screen as param_3.
     */
    private var isCurrentStart = false
    /**
     * Gate set by checkDeviceNaviStatus so that only a status reply following a start press leads
     * to navigation. The reply or the 10 s timeout clears it.
     */
    private var isClickStartNavi = false
    /**
     * Holds the selected tab index directly, so the TYPE_ values must match the tab order built in
     * initViews: electric 0, bicycle 1, walk 2.
     */
    var selectNaviType = TYPE_RIDE
    /**
     * Which node a tapped search result sets. closeSearch resets it to TYPE_NONE, so a click in
     * that state sets neither node.
     */
    var selectPositionType = TYPE_NONE
    /**
     * Field that receives the tapped result's name. closeSearch clears it.
     */
    var mSelectEditText: EditText? = null

    /**
     * MODE_ values are stored through BaiduMapMgr and sent to the device. TYPE_ELECTRIC_RIDE to
     * TYPE_WALK are tab indices, and TYPE_NONE to TYPE_END use a separate range so they never
     * collide with them.
     */
    companion object{
        const val MODE_TEXT = 0
        const val MODE_MAP = 1

        const val TYPE_ELECTRIC_RIDE = 0
        const val TYPE_RIDE = 1
        const val TYPE_WALK = 2

        const val TYPE_NONE = 1001
        const val TYPE_START = 1002
        const val TYPE_END = 1003
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.i("BMapNavigationActivity", "Baidu sdk is init = " + SDKInitializer.isInitialized())
        // SDK initialisation is attempted before super.onCreate. Every later lifecycle method
        // checks isInitialized again and skips all map work if it is still false.
        if (!SDKInitializer.isInitialized()) {
            BaiduMapToolManager.initBuiDuMapAndNav()
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * When the SDK is not initialised, mBaiduMap stays null and initListener is never called, so
     * the screen shows no working controls. The map mode is reset to MODE_TEXT every time in
     * either case.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        if (SDKInitializer.isInitialized()) {
            mBinding.mapView.onCreate(this, savedInstanceState)
            mBaiduMap = mBinding.mapView.map
            //规划面板到状态栏的位置
            (mBinding.routeLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                UIHelper.getStatusBarHeight() + UIHelper.dp2px(12f)
            //设置地图语言
            mBaiduMap?.setMapLanguage(if (SystemUtils.getLanguage().language.contains("zh")){
                MapLanguage.CHINESE
            }else{
                MapLanguage.ENGLISH
            })
            val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
            mTabEntities.add(TabEntity(getString(R.string.navi_electric_vehicle), R.drawable.ic_map_tab_electric_ride_sel, R.drawable.ic_map_tab_electric_ride_normal))
            mTabEntities.add(TabEntity(getString(R.string.navi_bicycle), R.drawable.ic_map_tab_ride_sel, R.drawable.ic_map_tab_ride_normal))
            mTabEntities.add(TabEntity(getString(R.string.sport_buxing), R.drawable.ic_map_tab_walk_sel, R.drawable.ic_map_tab_walk_normal))
            mBinding.tabLayout.let {
                it.setTabData(mTabEntities)
                // Selects index 1, the bicycle tab, to match selectNaviType set just below.
                it.currentTab = TYPE_RIDE
            }

            mBinding.recyclerView.adapter = mAdapter
            selectNaviType = TYPE_RIDE
            initListener()
        }
        BaiduMapMgr.getInstance().saveMapMode(MODE_TEXT)
    }

    override fun initData() {
        super.initData()
        if (SDKInitializer.isInitialized()) {
            // Each call builds a fresh continuous LocationManager with Baidu location and
            // registers this activity for its updates. The callback does not read the boolean
            // result.
            checkGpsAndLocationPermission(object : BaseCallback<Boolean>() {
                override fun callback(code: Int, t: Boolean) {
                    mLocationManager = LocationManager.Builder().apply {
                        setOnceLocation(false)
                        setBaiduLocation(true)
                    }.build()
                    mLocationManager?.startLocation(this@BMapNavigationActivity)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        if (SDKInitializer.isInitialized()) {
            mBinding.mapView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (SDKInitializer.isInitialized()) {
            mBinding.mapView.onPause()
        }
    }

    /**
     * Teardown order is map view, overlays, the three search objects, location, device listener,
     * then both navigation helpers. The helper calls sit in a try block so that an exception there
     * still lets the handler cleanup at the end run.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (SDKInitializer.isInitialized()) {
            mBinding.mapView.onDestroy()
            mBaiduMap?.clear()
            OverlayManager.removeFromMap(mBaiduMap)
        }
        mSuggestionSearch.destroy()
        mPoiSearch.destroy()
        mRouteSearch.destroy()
        mLocationManager?.removeListener(this)
        mLocationManager?.destroyLocation()
        ServiceManager.getDeviceService().unregisterListener(mapStatusCallBack)
        try {
            WalkNavigateHelper.getInstance().quit()
            WalkNavigateHelper.getInstance().unInitNaviEngine()
            WalkNavigateHelper.getInstance().onDestroy(true)

            BikeNavigateHelper.getInstance().quit()
            BikeNavigateHelper.getInstance().unInitNaviEngine()
            BikeNavigateHelper.getInstance().onDestroy(true)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(TAG, "error = " + e.message)
        }
        // Cancels any pending status timeout or delayed guide launch so neither runs after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (SDKInitializer.isInitialized()) {
            mBinding.mapView.onSaveInstanceState(outState)
        }
    }

    override fun showLoading() {
        super.showLoading()
        LoadingDialog.showLoading(this@BMapNavigationActivity)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

    override fun addObserve() {
        super.addObserve()
        // Adds a single "clear history" footer only when none exists and the history has entries,
        // and removes it once the list is empty. For example, 3 entries and no footer add the
        // footer, and a later update with 0 entries removes it.
        mViewModel.planNodeHistoryLiveData.observe(this){
            if (!mAdapter.hasFooterLayout() && it.size > 0) {
                //添加清除历史数据view
                val footerBinding = ItemBaiduNaviFooterViewBinding.inflate(LayoutInflater.from(this))
                mAdapter.addFooterView(footerBinding.root)
                footerBinding.clear.setOnClickListener { v ->
                    mViewModel.clearSuggestionInfoList()
                }
            } else if (it.size <= 0) {
                mAdapter.removeAllFooterView()
            }
            mAdapter.setList(it)
        }

        // Nearby POI results replace the whole list, and the history footer is removed so it never
        // trails search results.
        mViewModel.searchPoiResultLiveData.observe(this){
            //如果是请求sug数据则去除footer
            if (mAdapter.footerLayoutCount > 0) {
                mAdapter.removeAllFooterView()
            }
            mAdapter.setList(it)
        }
        // Status replies from the device arrive in mapStatusCallBack. The listener is unregistered
        // in onDestroy.
        ServiceManager.getDeviceService().registerListener(mapStatusCallBack, EventType.TYPE_DEVICE_MAP_NAVI_STATUS)
    }

    /**
     * Runs on the UI thread because it updates views and the map. Only the first fix
     * (mCurrentLatLng still null) seeds startNode, labels the start field and zooms to level 18.
     * Every fix refreshes the current node, address and the location dot.
     */
    override fun onLocationChanged(locationBean: LocationBean?) {
        locationBean?.run {
            runOnUiThread {
                searchCity = city ?: "北京"
                val currentLatLng = LatLng(lat, lon)
                if (mCurrentLatLng == null) {
                    startNode = PlanNode.withLocation(currentLatLng)
                    startAddress = address ?: ""
                    // setText fires the start field's TextWatcher, which calls startPoiSearch with
                    // this label. Because mCurrentLatLng is still null at this point, that search
                    // takes the suggestion path.
                    mBinding.routeStartEdt.setText(getString(R.string.navi_my_location))
                    mBaiduMap?.let {
                        it.isMyLocationEnabled = true
                        //移动地图到地点中央店
                        val mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(currentLatLng, 18f)
                        it.animateMapStatus(mapStatusUpdate)
                    }
                }
                mCurrentLatLng = currentLatLng
                mCurrentNode = PlanNode.withLocation(currentLatLng)
                // A null address becomes an empty string, which startNaviRoute then compares
                // against startAddress.
                mCurrentAddress = address ?: ""
                mBaiduMap?.let {
                    // Null accuracy and speed are reported to the map as 0.
                    val locationData = MyLocationData.Builder()
                        .latitude(currentLatLng.latitude)
                        .longitude(currentLatLng.longitude)
                        .accuracy(accuracy ?: 0f)
                        .speed(speed ?: 0f)
                        .build()
                    //更新地图的定位位置
                    it.setMyLocationData(locationData)
                }
            }
        }
    }

    /**
     * Handles the device's navigation status reply. Any non-null reply hides the loading dialog
     * and cancels the timeout, but only a reply that follows a start press (isClickStartNavi)
     * continues. Status 0 starts a synced engine at once. The values 1, 2, 4 and 8 each pick their
     * own tip string, any other value picks the generic error tip, and the tip dialog is opened
     * with isSync true.
     */
    private val mapStatusCallBack = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type === EventType.TYPE_DEVICE_MAP_NAVI_STATUS && data != null) {
                LogUtils.d(TAG, "receive map status = $data ; isClickStartNavi = $isClickStartNavi")
                dismissLoading()
                mHandler.removeCallbacks(syncDeviceDelayTip)
                if (!isClickStartNavi) {
                    return
                }
                isClickStartNavi = false
                // data is typed Any?, so this matches only a boxed Int equal to 0; for example, a
                // Long 0 would take the tip branch.
                if (data == 0) {
                    initNaviEngine(true)
                } else {
                    val dialogContent = if (data == 1) {
                        getString(R.string.navi_sync_tip_phone)
                    } else if (data == 2) {
                        getString(R.string.navi_sync_tip_sport)
                    } else if (data == 4) {
                        getString(R.string.navi_sync_tip_electricity)
                    } else if (data == 8) {
                        getString(R.string.navi_sync_tip_unlock)
                    } else {
                        getString(R.string.navi_sync_tip_error)
                    }
                    showSyncDeviceTip(dialogContent, true)
                }
            }
        }
    }

    /**
     * Maps result index 0, 1 or 2 to the first, second or third tab; any higher index is ignored,
     * and the callers stop at 3. Index 0 is highlighted and drawn immediately. The other tabs are
     * drawn only when tapped, and each click listener captures its own route line, so tapping a
     * tab redraws exactly that route.
     */
    private fun showRouteView(i: Int, mRouteLine: RouteLine<*>) {
        mBinding.routeListLayout.visibility = View.VISIBLE
        if (i == 0) {
            mBinding.routeTabLayout1.container.visibility = View.VISIBLE
            //第一个显示为推荐规划
            mBinding.routeTabLayout1.container.setBackgroundColor(Color.WHITE)
            mBinding.routeTabLayout2.container.setBackgroundColor(Color.TRANSPARENT)
            mBinding.routeTabLayout3.container.setBackgroundColor(Color.TRANSPARENT)
            showRouteDetailView(
                mBinding.routeTabLayout1.detailTitle, mRouteLine.title,
                mBinding.routeTabLayout1.detailDuration, mRouteLine.duration, mBinding.routeTabLayout1.detailDistance, mRouteLine.distance
            )
            //默认选定推荐
            showRouteOverlay(mRouteLine)
            mBinding.routeTabLayout1.container.setOnClickListener {
                mBinding.routeTabLayout1.container.setBackgroundColor(Color.WHITE)
                mBinding.routeTabLayout2.container.setBackgroundColor(Color.TRANSPARENT)
                mBinding.routeTabLayout3.container.setBackgroundColor(Color.TRANSPARENT)
                showRouteOverlay(mRouteLine)
            }
        } else if (i == 1) {
            mBinding.routeTabLayout2.container.visibility = View.VISIBLE
            showRouteDetailView(
                mBinding.routeTabLayout2.detailTitle, mRouteLine.title,
                mBinding.routeTabLayout2.detailDuration, mRouteLine.duration, mBinding.routeTabLayout2.detailDistance, mRouteLine.distance
            )
            mBinding.routeTabLayout2.container.setOnClickListener {
                mBinding.routeTabLayout2.container.setBackgroundColor(Color.WHITE)
                mBinding.routeTabLayout1.container.setBackgroundColor(Color.TRANSPARENT)
                mBinding.routeTabLayout3.container.setBackgroundColor(Color.TRANSPARENT)
                showRouteOverlay(mRouteLine)
            }
        } else if (i == 2) {
            mBinding.routeTabLayout3.container.visibility = View.VISIBLE
            showRouteDetailView(
                mBinding.routeTabLayout3.detailTitle, mRouteLine.title,
                mBinding.routeTabLayout3.detailDuration, mRouteLine.duration, mBinding.routeTabLayout3.detailDistance, mRouteLine.distance
            )
            mBinding.routeTabLayout3.container.setOnClickListener {
                mBinding.routeTabLayout3.container.setBackgroundColor(Color.WHITE)
                mBinding.routeTabLayout1.container.setBackgroundColor(Color.TRANSPARENT)
                mBinding.routeTabLayout2.container.setBackgroundColor(Color.TRANSPARENT)
                showRouteOverlay(mRouteLine)
            }
        }
    }


    /**
     * textView 设置文案
     */
    private fun showRouteDetailView(
        titleTextView: TextView, title: String?, durationTextView: TextView, duration: Int, distanceTextView: TextView, distance: Int
    ) {
        // A null route title falls back to the "recommended" string. Duration and distance are
        // formatted by the shared StringUtils helpers.
        titleTextView.text = title ?: getString(R.string.activity_tuijian)
        durationTextView.text = StringUtils.time2String(duration, context)
        distanceTextView.text = StringUtils.meter2String(distance, context)
    }

    /**
     * Appends rather than replaces, so suggestions follow the nearby POIs that onGetPoiResult
     * placed just before requesting them. Entries without a key or a point are dropped, because
     * the item click builds a PlanNode from latLng.
     */
    override fun onGetSuggestionResult(result: SuggestionResult?) {
        if (result != null) {
            LogUtils.d(TAG, "onGetSuggestionResult status = ${result.status}")
            if (result.allSuggestions == null || result.allSuggestions.size <= 0) {
                LogUtils.i(TAG, "onGetSuggestionResult empty")
                return
            }
            LogUtils.d(TAG, "onGetSuggestionResult size = ${result.allSuggestions.size}")
            mAdapter.addData(result.allSuggestions.filter { (!it.key.isNullOrEmpty() && it.pt != null) }.map { info ->
                NaviSearchBean(
                    latLng = info.pt,
                    name = info.key,
                    address = info.address,
                    poiId = info.uid
                )
            })
            if (mAdapter.footerLayoutCount > 0) {
                mAdapter.removeAllFooterView()
            }
        } else {
            LogUtils.i(TAG, "onGetSuggestionResult result null")
        }
    }

    private fun initListener() {
        mBinding.back.setOnClickListener {
            // Back closes the search overlay first if it is open, and only finishes the activity
            // otherwise.
            if (mBinding.recyclerViewLayout.visibility == View.VISIBLE) {
                closeSearch()
            } else {
                finish()
            }
        }
        mPoiSearch.setOnGetPoiSearchResultListener(this)
        mSuggestionSearch.setOnGetSuggestionResultListener(this)
        mRouteSearch.setOnGetRoutePlanResultListener(this)
        // Runs only after the GPS, network and permission checks all pass. It then asks the device
        // for its navigation status instead of starting navigation directly.
        mBinding.startNavi.setOnClickListener {
            checkGpsAndLocationPermission(object : BaseCallback<Boolean>() {
                override fun callback(code: Int, t: Boolean) {
                    if (!t) return
                    checkDeviceNaviStatus()
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_NAVI_SEARCH_START_NAVI)
                }
            })
        }
        // Exchanges both the addresses and the nodes, rewrites both fields and moves the start and
        // end styling to follow the flipped isTurnNormal. It then re-plans if both nodes are set.
        // The setText calls fire the TextWatchers while isTurnNormal still holds its old value.
        mBinding.turnIv.setOnClickListener {
            checkGpsAndLocationPermission(object : BaseCallback<Boolean>() {
                override fun callback(code: Int, t: Boolean) {
                    val currentStartAddress = startAddress
                    val currentStartNode = startNode
                    startAddress = endAddress
                    startNode = endNode
                    endAddress = currentStartAddress
                    endNode = currentStartNode
                    mBinding.routeStartEdt.setText(startAddress)
                    mBinding.routeStartEdt.setSelection(startAddress.length)
                    mBinding.routeEndEdt.setText(endAddress)
                    mBinding.routeEndEdt.setSelection(endAddress.length)
                    isTurnNormal = !isTurnNormal
                    if (isTurnNormal) {
                        mBinding.routeStartEdt.setBackgroundResource(R.drawable.hp_bg_navi_my_position)
                        mBinding.routeAddIv.setBackgroundResource(R.drawable.ic_navi_my_position)
                        mBinding.routeEndEdt.setBackgroundResource(R.drawable.hp_bg_navi_end_position)
                        mBinding.routeEndIv.setBackgroundResource(R.drawable.ic_navi_end_position)
                    } else {
                        mBinding.routeEndEdt.setBackgroundResource(R.drawable.hp_bg_navi_my_position)
                        mBinding.routeEndIv.setBackgroundResource(R.drawable.ic_navi_my_position)
                        mBinding.routeStartEdt.setBackgroundResource(R.drawable.hp_bg_navi_end_position)
                        mBinding.routeAddIv.setBackgroundResource(R.drawable.ic_navi_end_position)
                    }
                    startSearch()
                }
            })
        }
        // Which node this field edits depends on the swap state: normally TYPE_START, and TYPE_END
        // after an odd number of swaps. The permission check runs on every focus gain.
        mBinding.routeStartEdt.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> //获取焦点
            if (hasFocus) {
                checkGpsAndLocationPermission(object : BaseCallback<Boolean>() {
                    override fun callback(code: Int, t: Boolean) {
                        selectPositionType = if (isTurnNormal) {
                            TYPE_END
                        } else {
                            TYPE_START
                        }
                        mSelectEditText = mBinding.routeStartEdt
                        openSearch(mBinding.routeStartEdt)
                    }
                })
            }
        }
        // The mirror of the start field: normally TYPE_END, and TYPE_START while swapped.
        mBinding.routeEndEdt.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> //获取焦点
            if (hasFocus) {
                checkGpsAndLocationPermission(object : BaseCallback<Boolean>() {
                    override fun callback(code: Int, t: Boolean) {
                        selectPositionType = if (isTurnNormal) {
                            TYPE_START
                        } else {
                            TYPE_END
                        }
                        mSelectEditText = mBinding.routeEndEdt
                        openSearch(mBinding.routeEndEdt)
                    }
                })
            }
        }
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The tab position becomes the navigation type unchanged and triggers a new plan.
                // Position 0 falls to the else branch and logs the electric-ride event.
                selectNaviType = position
                startSearch()
                PageEventManager.get().onEventMessage(
                    when (selectNaviType) {
                        TYPE_RIDE -> PageEventConstants.EVENT_NAVI_BIKE_TAB
                        TYPE_WALK -> PageEventConstants.EVENT_NAVI_WALK_TAB
                        else -> PageEventConstants.EVENT_NAVI_ELECTRIC_RIDE_TAB
                    }
                )
            }

            override fun onTabReselect(position: Int) {}
        })
        mBinding.routeStartEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Emptying this field nulls the node it currently represents; for example, while
            // swapped, clearing the start field nulls endNode. Any non-empty text starts a search.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length == 0) {
                    if (isTurnNormal) {
                        endNode = null
                    } else {
                        startNode = null
                    }
                    return
                }
                startPoiSearch(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.routeEndEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length == 0) {
                    if (isTurnNormal) {
                        startNode = null
                    } else {
                        endNode = null
                    }
                    return
                }
                startPoiSearch(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // setText here fires the TextWatcher, and with it another search. The node keeps both the
        // location and the POI id. If the opposite node is still null, the search is reopened on
        // the field that holds it; for example, in normal mode picking a start with no end opens
        // the end field. startSearch then returns early until both nodes exist, and the picked
        // entry is saved to history either way.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as NaviSearchBean
            mSelectEditText?.setText(bean.name)
            if (selectPositionType == TYPE_START) {
                startNode = PlanNode.withLocationAndPoiId(bean.latLng, bean.poiId)
                startAddress = bean.name.toString()
                if (endNode == null) {
                    openSearch(
                        if(isTurnNormal){
                            mBinding.routeStartEdt
                        }else{
                            mBinding.routeEndEdt
                        }
                    )
                }
            } else if (selectPositionType == TYPE_END) {
                endNode = PlanNode.withLocationAndPoiId(bean.latLng, bean.poiId)
                endAddress = bean.name.toString()
                if (startNode == null) {
                    openSearch(if (isTurnNormal) {
                        mBinding.routeEndEdt
                    }else{
                        mBinding.routeStartEdt
                    })
                }
            }
            startSearch()
            mViewModel.saveSuggestionInfoHistory(bean)
        }
    }

    override fun onGetWalkingRouteResult(walkingRouteResult: WalkingRouteResult) {
        LogUtils.d(TAG, "onGetWalkingRouteResult")
        // A null or empty line list goes to the error toast. Otherwise at most three lines are
        // shown; for example, 5 lines show indices 0 to 2.
        if (walkingRouteResult.routeLines == null || walkingRouteResult.routeLines.isEmpty()) {
            LogUtils.d(TAG, "onGetWalkingRouteResult empty = " + walkingRouteResult.status + " ; " + walkingRouteResult.error)
            dealRouteResult(walkingRouteResult.error)
            return
        }
        LogUtils.d(TAG, "onGetWalkingRouteResult size = " + walkingRouteResult.routeLines.size)
        val size = if (walkingRouteResult.routeLines.size > 3) 3 else walkingRouteResult.routeLines.size
        //只显示三条路由规划
        for (i in 0 until size) {
            val mRouteLine = walkingRouteResult.routeLines[i]
            showRouteView(i, mRouteLine)
        }
    }

    override fun onGetBikingRouteResult(bikingRouteResult: BikingRouteResult) {
        LogUtils.d(TAG, "onGetBikingRouteResult")
        // Same handling as the walking result. Both the bicycle and the electric ride types arrive
        // here because both use bikingSearch.
        if (bikingRouteResult.routeLines == null || bikingRouteResult.routeLines.isEmpty()) {
            LogUtils.d(TAG, "onGetBikingRouteResult empty = " + bikingRouteResult.status + " ; " + bikingRouteResult.error)
            dealRouteResult(bikingRouteResult.error)
            return
        }
        LogUtils.d(TAG, "onGetBikingRouteResult size = " + bikingRouteResult.routeLines.size)
        val size = if (bikingRouteResult.routeLines.size > 3) 3 else bikingRouteResult.routeLines.size
        //只显示三条路由规划
        for (i in 0 until size) {
            val mRouteLine = bikingRouteResult.routeLines[i]
            showRouteView(i, mRouteLine)
        }
    }

    /**
     * Hides the route list. ST_EN_TOO_NEAR gets its own message, and every other error code gets
     * the generic one.
     */
    private fun dealRouteResult(error: SearchResult.ERRORNO) {
        mBinding.routeListLayout.visibility = View.GONE
        val errorStr = when (error) {
            SearchResult.ERRORNO.ST_EN_TOO_NEAR -> {
                getString(R.string.navi_route_result_error_near)
            }
            else -> {
                getString(R.string.navi_route_result_error)
            }
        }
        Toast.makeText(this, errorStr, Toast.LENGTH_SHORT).show()
    }

    /**
     * Transit, driving and indoor searches are never requested here, so these callbacks only log.
     */
    override fun onGetTransitRouteResult(result: TransitRouteResult?) {
        LogUtils.e(TAG, "onGetTransitRouteResult = $result")
    }

    override fun onGetMassTransitRouteResult(result: MassTransitRouteResult?) {
        LogUtils.e(TAG, "onGetMassTransitRouteResult = $result")
    }

    override fun onGetDrivingRouteResult(result: DrivingRouteResult?) {
        LogUtils.e(TAG, "onGetDrivingRouteResult = $result")
    }

    override fun onGetIndoorRouteResult(result: IndoorRouteResult?) {
        LogUtils.e(TAG, "onGetIndoorRouteResult = $result")
    }

    /**
     * Clears the list first, then shows POIs that have a non-empty name. It always chains a
     * suggestion request for the same keyword and city, whose results onGetSuggestionResult
     * appends after the POIs.
     */
    override fun onGetPoiResult(result: PoiResult?) {
        //展示poi数据
        mAdapter.setList(ArrayList())
        if (result != null) {
            LogUtils.d(TAG, "totalPageNum = ${result.totalPageNum} ; currentPageNum = ${result.currentPageNum} ; status = ${result.status}")
            if (result.allPoi == null || result.allPoi.size <= 0) {
                LogUtils.i(TAG, "onGetPoiResult empty")
            } else {
                val dataList = result.allPoi.filter {
                    it.name?.isNotEmpty() == true
                }.map {
                    NaviSearchBean(latLng = it.location, name = it.name, address = it.address, poiId = it.uid)
                }
                LogUtils.d(TAG, "poi dataList = ${dataList.size}")
                mAdapter.setList(dataList)
            }
        } else {
            LogUtils.i(TAG, "onGetPoiResult result null")
        }
        if (mAdapter.footerLayoutCount > 0) {
            mAdapter.removeAllFooterView()
        }
        mSuggestionSearch.requestSuggestion(SuggestionSearchOption().keyword(searchKeyWord).citylimit(false).city(searchCity))
    }

    override fun onGetPoiDetailResult(result: PoiDetailResult?) {}

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {}

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {}

    private fun startPoiSearch(keyWord: String) {
        searchKeyWord = keyWord
        if (mCurrentLatLng != null) {
            LogUtils.d(TAG, "start searchNearby = $keyWord")
            // With a fix, searches within 10000 m of the current position and requests page 0 with
            // 10 results; suggestions follow through onGetPoiResult.
            mPoiSearch.searchNearby(PoiNearbySearchOption().keyword(keyWord).pageNum(0).pageCapacity(10).radius(10000).location(mCurrentLatLng))
        } else {
            LogUtils.d(TAG, "start requestSuggestion = $keyWord")
            // Without a fix only suggestions are requested, and the list is cleared so that the
            // appended suggestions arrive into an empty list.
            mSuggestionSearch.requestSuggestion(SuggestionSearchOption().keyword(keyWord).citylimit(false).city(searchCity))
            mAdapter.setList(ArrayList())
        }
    }

    fun startSearch() {
        // A no-op until both end points exist, so partial selections never trigger planning.
        if (startNode == null || endNode == null) {
            return
        }
        when (selectNaviType) {
            // ridingType 0 is used for the bicycle tab and 1 for the electric tab; walking uses
            // its own search.
            TYPE_RIDE->mRouteSearch.bikingSearch(
                BikingRoutePlanOption()
                    .ridingType(0)
                    .from(startNode)
                    .to(endNode))
            TYPE_ELECTRIC_RIDE-> mRouteSearch.bikingSearch(
                BikingRoutePlanOption()
                    .ridingType(1)
                    .from(startNode)
                    .to(endNode))
            TYPE_WALK->mRouteSearch.walkingSearch(WalkingRoutePlanOption().from(startNode).to(endNode))
        }

        // Closes the search overlay and hides all three tabs. Only the tabs for the new result's
        // lines reappear when the callback fires.
        closeSearch()
        mBinding.routeTabLayout1.container.visibility = View.GONE
        mBinding.routeTabLayout2.container.visibility = View.GONE
        mBinding.routeTabLayout3.container.visibility = View.GONE
    }

    /**
     * Stores the sync flag for goToMapNavi and shows loading. The walk tab uses the walk helper,
     * and both riding tabs use the bike helper. Success continues in engineInitSuccess; an
     * exception thrown by the init call hides loading and shows a retry toast.
     */
    fun initNaviEngine(isSync: Boolean) {
        isSyncDevice = isSync
        showLoading()
        if (selectNaviType == TYPE_WALK) {
            LogUtils.d(TAG, "startWalkNavi")
            //步行导航
            try {
                WalkNavigateHelper.getInstance().initNaviEngine(this, this)
            } catch (e: Exception) {
                LogUtils.d(TAG, "startWalkNavi Exception = " + e.message)
                e.printStackTrace()
                dismissLoading()
                Toast.makeText(this, getString(R.string.navi_fail_route_again), Toast.LENGTH_SHORT).show()
            }
        } else {
            LogUtils.d(TAG, "startBikeNavi")
            //骑行导航
            try {
                BikeNavigateHelper.getInstance().initNaviEngine(this, this)
            } catch (e: Exception) {
                LogUtils.d(TAG, "startBikeNavi Exception = " + e.message)
                e.printStackTrace()
                dismissLoading()
                Toast.makeText(this, getString(R.string.navi_fail_route_again), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Needs both nodes. If a fix exists and its address differs from startAddress, the start
     * becomes the current position. The field holding the start (chosen by isTurnNormal) is
     * relabeled, the route list is re-planned and isCurrentStart is set. For example, a start
     * picked as "A" while the fix reports "B" is replaced by the fix. Only coordinates go to the
     * navigation helpers, not POI ids.
     */
    private fun startNaviRoute() {
        if (startNode == null || endNode == null) {
            Toast.makeText(this, getString(R.string.navi_route_fail_again), Toast.LENGTH_SHORT).show()
            dismissLoading()
            return
        }
        isCurrentStart = false
        var startLatLng = startNode?.location
        if (mCurrentLatLng != null && mCurrentNode != null && mCurrentAddress != startAddress) {
            startNode = mCurrentNode
            startLatLng = mCurrentLatLng
            startAddress = mCurrentAddress
            if (isTurnNormal){
                mBinding.routeEndEdt.setText(getString(R.string.navi_my_location))
            }else{
                mBinding.routeStartEdt.setText(getString(R.string.navi_my_location))
            }
            startSearch()
            isCurrentStart = true
        }
        val endLatLng = endNode?.location
        if (selectNaviType == TYPE_WALK) {
            //导航设置起终点
            val startNode: WalkRouteNodeInfo? = WalkRouteNodeInfo().apply { location = startLatLng }
            val endNode: WalkRouteNodeInfo? = WalkRouteNodeInfo().apply { location = endLatLng }
            WalkNavigateHelper.getInstance().routePlanWithRouteNode(WalkNaviLaunchParam().startNodeInfo(startNode).endNodeInfo(endNode), this)
        } else {
            //导航设置起终点
            val startNode: BikeRouteNodeInfo = BikeRouteNodeInfo().apply { location = startLatLng }
            val endNode: BikeRouteNodeInfo = BikeRouteNodeInfo().apply { location = endLatLng }
            // vehicle is 1 for the electric tab and 0 for the bicycle tab, matching the ridingType
            // used in startSearch.
            BikeNavigateHelper.getInstance().routePlanWithRouteNode(BikeNaviLaunchParam().startNodeInfo(startNode)
                .endNodeInfo(endNode).vehicle(if (selectNaviType == TYPE_ELECTRIC_RIDE) { 1 } else { 0 }), this)
        }
    }

    /**
     * 引擎初始化成功回调
     */
    override fun engineInitSuccess() {
        LogUtils.d(TAG, "engineInitSuccess")
        // Moves on to route planning once the engine for the current type is ready.
        startNaviRoute()
    }

    /**
     * 引擎初始化失败回调
     */
    override fun engineInitFail() {
        LogUtils.d(TAG, "engineInitFail")
        dismissLoading()
        // Un-initialises only the helper that matches the current tab, since that is the one
        // initNaviEngine started.
        if (selectNaviType == TYPE_WALK){
            WalkNavigateHelper.getInstance().unInitNaviEngine()
        }else {
            BikeNavigateHelper.getInstance().unInitNaviEngine()
        }
        Toast.makeText(this, getString(R.string.navi_fail_route_again), Toast.LENGTH_SHORT).show()
    }

    override fun onRoutePlanStart() {
        LogUtils.d(TAG, "onRoutePlanStart")
    }

    override fun onRoutePlanSuccess() {
        LogUtils.d(TAG, "onRoutePlanSuccess = $isSyncDevice")
        // Shared by the walk and bike plan listeners, so both paths end in goToMapNavi.
        goToMapNavi()
    }

    /**
     * When syncing, sends the saved map mode and a navigation status to the device first. That
     * status is 0 for walk and 1 for both riding types, a constant 1 and the end address. The
     * guide launch then waits 2000 ms; without sync it is posted with 0 delay. Location updates
     * stop here and restart through the result launcher.
     */
    private fun goToMapNavi() {
        LogUtils.d(TAG, "goToMapNavi = $isSyncDevice ; chooseMode = ${BaiduMapMgr.getInstance().getMapMode()}")
        var delayTime = 0L
        if (isSyncDevice) {
            delayTime = 2000
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendMapMode(BaiduMapMgr.getInstance().getMapMode()))
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().sendMapNaviStatus(
                    if (selectNaviType == TYPE_WALK){
                        0
                    }else{
                        1
                    }, 1, endAddress))
        }
        mHandler.postDelayed({
            dismissLoading()
            startNaviResultLauncher.launch(
                Intent(this@BMapNavigationActivity, MapNaviGuideActivity::class.java)
                    .putExtra("type", selectNaviType)
                    .putExtra("param_1", isSyncDevice)
                    .putExtra("param_2", endAddress)
                    .putExtra("param_3", isCurrentStart)
                    .putExtra("param_4", BaiduMapMgr.getInstance().getMapMode())
            )
        }, delayTime)
        mLocationManager?.stopLocation()
    }

    /**
     * Bike planning failure, for both riding types: releases the bike engine so the next start
     * press initialises it again.
     */
    override fun onRoutePlanFail(error: BikeRoutePlanError?) {
        LogUtils.d(TAG, "BikeNavi onRoutePlanFail = $error")
        dismissLoading()
        BikeNavigateHelper.getInstance().unInitNaviEngine()
        Toast.makeText(this, getString(R.string.navi_route_fail_cycle), Toast.LENGTH_SHORT).show()
    }

    /**
     * Walk planning failure: releases the walk engine for the same reason.
     */
    override fun onRoutePlanFail(error: WalkRoutePlanError?) {
        LogUtils.d(TAG, "WalkNavi onRoutePlanFail = $error")
        dismissLoading()
        WalkNavigateHelper.getInstance().unInitNaviEngine()
        Toast.makeText(this, getString(R.string.navi_route_fail_walk), Toast.LENGTH_SHORT).show()
    }

    /**
     * Registered as a property initializer so the registration happens before the activity starts.
     * A RESULT_OK return calls initData, which rebuilds and restarts location updates.
     */
    private val startNaviResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            initData()
        }
    }

    /**
     * Stores the mode chosen in the dialog, then repeats the device status check with that mode
     * saved.
     */
    fun showChooseModelTip() {
        MapNaviSynDialog(this) { t ->
            LogUtils.i(TAG, "t = $t")
            BaiduMapMgr.getInstance().saveMapMode(t)
            checkDeviceNaviStatus()
        }.show()
    }

    /**
     * With isSync true, the dialog's success callback starts a synced engine. Otherwise it first
     * opens the search on whichever field holds an unset node, mapped through isTurnNormal. Only
     * when both nodes exist does it log the event and start an unsynced engine.
     */
    fun showSyncDeviceTip(tip: String, isSync: Boolean) {
        val mSelectDialog = CommonBottomTipDialog(
            this, getString(R.string.tip144), tip,
            arrayOf(getString(R.string.navi_without_end), getString(R.string.dataadmin_tongbu))
        )
        mSelectDialog.setCallBack(object : CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {
            override fun onSuccess() {
                if (isSync) {
                    initNaviEngine(true)
                    return
                }
                if (startNode == null) {
                    if (isTurnNormal) {
                        selectPositionType = TYPE_START
                        mBinding.routeEndEdt.requestFocus()
                        mSelectEditText = mBinding.routeEndEdt
                        openSearch(mBinding.routeEndEdt)
                    } else {
                        selectPositionType = TYPE_START
                        mBinding.routeStartEdt.requestFocus()
                        mSelectEditText = mBinding.routeStartEdt
                        openSearch(mBinding.routeStartEdt)
                    }
                    return
                }
                if (endNode == null) {
                    if (isTurnNormal) {
                        selectPositionType = TYPE_END
                        mBinding.routeStartEdt.requestFocus()
                        mSelectEditText = mBinding.routeStartEdt
                        openSearch(mBinding.routeStartEdt)
                    } else {
                        selectPositionType = TYPE_END
                        mBinding.routeEndEdt.requestFocus()
                        mSelectEditText = mBinding.routeEndEdt
                        openSearch(mBinding.routeEndEdt)
                    }
                    return
                }
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_NAVI_CLICK_START_NAVI)
                initNaviEngine(false)
            }
        })
        mSelectDialog.show()
    }

    /**
     * Sends the status query, arms the isClickStartNavi gate and schedules the 10000 ms timeout. A
     * reply handled by mapStatusCallBack cancels that timeout.
     */
    fun checkDeviceNaviStatus() {
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().checkDeviceNaviStatus())
        isClickStartNavi = true
        showLoading()
        mHandler.postDelayed(syncDeviceDelayTip, 10000)
    }

    /**
     * Runs if no reply arrives within 10 s: hides loading and clears the gate so that a late reply
     * is ignored. No navigation starts from here.
     */
    private val syncDeviceDelayTip = Runnable {
        dismissLoading()
        isClickStartNavi = false
    }

    /**
     * Passes two 50 dp values plus the current heights of the route panel and the start bar to the
     * overlay drawer. Those heights are 0 if the views have not been laid out yet.
     */
    private fun showRouteOverlay(mRouteLine: RouteLine<*>) {
        OverlayManager.addMapOverlay(mBaiduMap, mRouteLine, UIHelper.dp2px(50f), mBinding.routeLayout.height, UIHelper.dp2px(50f), mBinding.startNaviLayout.height)
    }

    /**
     * Loads the saved history, which fills the list through the history observer. It also raises
     * the keyboard, shows the result overlay and hides the tabs.
     */
    fun openSearch(et: EditText) {
        mViewModel.getSuggestionInfoList()
        openSoftKeyboard(et)
        mBinding.recyclerViewLayout.visibility = View.VISIBLE
        mBinding.grayBg.visibility = View.VISIBLE
        mBinding.tabLayout.visibility = View.GONE
    }

    /**
     * Clearing focus on both fields matters because the focus listeners react only to focus gain;
     * a field left focused would not reopen the search when tapped again. If either node is null,
     * all route panels are hidden.
     */
    private fun closeSearch() {
        closeSoftKeyboard(this)
        selectPositionType = TYPE_NONE
        mSelectEditText = null
        mBinding.routeStartEdt.clearFocus()
        mBinding.routeEndEdt.clearFocus()
        mBinding.recyclerViewLayout.visibility = View.GONE
        mBinding.grayBg.visibility = View.GONE
        mBinding.tabLayout.visibility = View.VISIBLE
        if (startNode == null || endNode == null) {
            mBinding.routeListLayout.visibility = View.GONE
            mBinding.routeTabLayout1.container.visibility = View.GONE
            mBinding.routeTabLayout2.container.visibility = View.GONE
            mBinding.routeTabLayout3.container.visibility = View.GONE
        }
    }

    private fun openSoftKeyboard(et: EditText?) {
        if (et != null) {
            et.isFocusable = true
            et.isFocusableInTouchMode = true
            // Select-all on focus lets typing replace the current address instead of appending to
            // it.
            et.setSelectAllOnFocus(true)
            et.requestFocus()
            val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(et, 0)
        }
    }

    /**
     * Acts only when given an Activity. It clears focus on the focused view and hides the keyboard
     * using that view's window token. Exceptions are printed and swallowed.
     */
    fun closeSoftKeyboard(context: Context?) {
        if (context is Activity) {
            try {
                if (context.currentFocus != null) {
                    val v = context.currentFocus
                    val imm = v!!.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    v.clearFocus()
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Checks run in a fixed order: GPS, then network, then coarse and fine location, then
     * background location. Each failed step reports false and stops. A true result only ever comes
     * from checkBackgroundLocationPermission.
     */
    private fun checkGpsAndLocationPermission(callback: BaseCallback<Boolean>) {
        if (!LocationUtils.isGpsEnabled()) {
            val mSelectDialog = CommonBottomTipDialog(
                this, getString(R.string.tip32),
                getString(R.string.tip31), arrayOf(getString(R.string.tip40), getString(R.string.tip33))
            )
            // The dialog's callback only opens the GPS settings. The caller has already received
            // false, so the action must be retried after GPS is enabled.
            mSelectDialog.setCallBack { LocationUtils.openGpsSettings() }
            mSelectDialog.show()
            callback.callback(0, false)
            return
        }
        if (!SystemUtils.hasNetwork()) {
            Toast.makeText(this, getString(R.string.navi_network_tip), Toast.LENGTH_SHORT).show()
            callback.callback(0, false)
            return
        }
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        if (PermissionsManager.checkPermission(*permissions)) {
            checkBackgroundLocationPermission(callback)
        } else {
            PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                override fun onGranted() {
                    checkBackgroundLocationPermission(callback)
                }

                override fun onDenied() {
                    showPermissionTip(getString(R.string.navi_permission_tip))
                    callback.callback(0, false)
                }
            }, *permissions)
        }
    }

    private fun checkBackgroundLocationPermission(callback: BaseCallback<Boolean>) {
        // Before Android 10 there is no separate background location permission, so the check
        // passes straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PermissionsManager.checkPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                callback.callback(0, true)
            } else {
                PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                    override fun onGranted() {
                        callback.callback(0, true)
                    }

                    override fun onDenied() {
                        showPermissionTip(getString(R.string.navi_background_location_setting_tip))
                        callback.callback(0, false)
                    }
                }, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        } else {
            callback.callback(0, true)
        }
    }

    fun showPermissionTip(content: String) {
        val mSelectDialog = CommonBottomTipDialog(this, getString(R.string.tip144), content,
            arrayOf(getString(R.string.navi_permission_tip_cancel), getString(R.string.btn_setting)))
        // The dialog's callback opens this app's system settings page, where denied permissions
        // can be granted.
        mSelectDialog.setCallBack { AppUtils.launchAppDetailsSettings() }
        mSelectDialog.show()
    }
}
