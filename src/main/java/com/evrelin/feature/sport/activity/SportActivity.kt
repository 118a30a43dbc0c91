/*
 * Runs the live workout screen. It binds the sport service, receives SportData updates through an
 * AIDL listener, formats each metric into string fields and paints them into a top slot and six
 * data slots, with a map and GPS icon for every type except 257. Pause, continue, lock and stop
 * call the service binder and, when isResponseSendData is set, also send the state to the
 * connected watch. The watch's own state changes and replies arrive through GlobalLiveDataManager
 * observers and feed the same methods. Each end path shown calls stopService and finishSport, and
 * onDestroy undoes every registration.
 */
package com.evrelin.feature.sport.activity

import android.animation.Animator
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.dialog.CommonBottomTipDialog
import com.evrelin.commonui.dialog.LoadingDialog
import com.evrelin.commonui.utils.CommonUtil
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commonui.view.SlideUnlockView
import com.evrelin.commonui.view.SportStopView
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.ble.DeviceSportStatus
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.device.DeviceState
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.commponent.module.sport.LocationEntity
import com.evrelin.feature.sport.Constant
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.ActivitySportBinding
import com.evrelin.feature.sport.dialog.MotionCalibrationDialog
import com.evrelin.feature.sport.manager.BroadcastManager
import com.evrelin.feature.sport.manager.SportServiceManger
import com.evrelin.feature.sport.map.SportAMapFragment
import com.evrelin.feature.sport.map.SportMapFragment
import com.evrelin.feature.sport.utils.SportUtils
import com.evrelin.feature.sport.viewmodel.SportViewModel
import com.evrelin.module.step.ISportListener
import com.evrelin.module.step.ISportStatusListener

/**
 * 运动界面
 */
class SportActivity : BaseActivity<SportViewModel, ActivitySportBinding>() {

    /**
     * Metric shown in the large top slot. It is a Constant.SPORT_SHOW_TYPE_* id that showSportData
     * reads, and it is rewritten when the slot gets a new type.
     */
    private var topShowType = Constant.SPORT_SHOW_TYPE_DISTANCE
    /**
     * Slot types for the six smaller views. initViewLayout overwrites data2 to data6 by connection
     * and sport type, so their initial values only last until then; data1 keeps its default.
     */
    private var data1ShowType = Constant.SPORT_SHOW_TYPE_TIME_COST
    private var data2ShowType = Constant.SPORT_SHOW_TYPE_HEART_RATE
    private var data3ShowType = Constant.SPORT_SHOW_TYPE_REAL_TIME_PACE
    private var data4ShowType = Constant.SPORT_SHOW_TYPE_CALORIES
    private var data5ShowType = Constant.SPORT_SHOW_TYPE_STEP_COUNT
    private var data6ShowType = Constant.SPORT_SHOW_TYPE_CUMULATIVE_CLIMBING
    /**
     * Sport type id from the intent, 256 when absent. 257 takes the step-based indoor path and 258
     * the cycling thresholds and slots; any other value takes the map path.
     */
    private var type = 256 //运动类型

    //语音播报
    private var broadcastType = 0
    /**
     * Voice broadcast settings loaded in initData and replaced by sportSetObserver.
     */
    private var broadcastData = 0.0f
    private var broadcastSwitch = false
    private var broadcastTypeName = ""
    /**
     * Reset to 0 by sportSetObserver whenever the broadcast type or interval changes.
     */
    private var broadcastDistance = 0

    /**
     * Created by initMapView on the non-257 path; every use goes through a safe call, so a session
     * that never built it skips map work.
     */
    private var mapFragment: SportMapFragment<*, *>? = null
    /**
     * Set to 43dp in initViews. When pausing or resuming, the stop and continue buttons slide by
     * this amount and the lock button by half of it.
     */
    private var moveValue = 0f //暂停运动、结束运动按钮移动的距离
    /**
     * Whether state changes are sent to the watch. It turns true when the device answers a bind
     * (pair code 3) and false when the connection fails or drops.
     */
    private var isResponseSendData = false

    /**
     * True when UnitConvertUtils.getUnit() returns 1; showSportData uses it to pick the distance
     * unit label.
     */
    private var isKm = true

    /**
     * Set by onLockSport and cleared by onUnLockSport, together with disabling or enabling sheet
     * touch.
     */
    private var isLockScreen = false //是否锁屏

    /**
     * Lets pause run only from the running state and continue only from the paused state, so
     * repeated UI, service or watch events don't stack button animations.
     */
    private var isSportPause = false

    /**
     * Main-looper handler used for the delayed sheet-state updates; each state change clears all
     * of its pending posts before posting a new one.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Formatted metric strings. They stay "--" until the first onSportDataChange, and whenever a
     * value is zero or outside its threshold; showSportData only reads them.
     */
    private var mDuration: String = "--"
    /**
     * Distance in kilometres: SportData's metres divided by 1000. It is formatted only at display
     * time.
     */
    private var mDistance = 0f
    private var mPace: String = "--"
    private var mSpeed: String = "--"
    private var mCalories: String = "--"
    private var mHeartRate: String = "--"
    private var mCumulativeClimb: String = "--"
    private var mCumulativeDecline: String = "--"
    private var mAltitude: String = "--"
    private var mStride: String = "--"
    private var mCadence: String = "--"
    private var mStepCount: String = "--"
    /**
     * Display cut-offs that initViewLayout replaces. Speeds in km/h above speedThreshold and paces
     * below paceThreshold show "--"; type 258 uses the RIDE_ constants and every other type the
     * OTHER_ ones.
     */
    private var speedThreshold: Float = 999f
    private var paceThreshold: Float = 1f
    /**
     * Set when the device reconnects. It suppresses the START_SPORT resend in the non-1 branch of
     * sportDisConnectStatusObserver, which clears it after each status it handles.
     */
    private var isReConnectDevice = false

    /**
     * Routes a tap on a slot's value or unit view to startSelectDataType with that slot's current
     * type and index: 0 for the top slot, 1 to 6 for the data slots. These are the same positions
     * showSportData expects.
     */
    private fun onClick(v: View?) {
        when {
            v === mBinding.topTv || v === mBinding.topUnitTv -> {
                startSelectDataType(topShowType, 0)
            }
            v === mBinding.data1Tv || v === mBinding.data1UnitTv -> {
                startSelectDataType(data1ShowType, 1)
            }
            v === mBinding.data2Tv || v === mBinding.data2UnitTv -> {
                startSelectDataType(data2ShowType, 2)
            }
            v === mBinding.data3Tv || v === mBinding.data3UnitTv -> {
                startSelectDataType(data3ShowType, 3)
            }
            v === mBinding.data4Tv || v === mBinding.data4UnitTv -> {
                startSelectDataType(data4ShowType, 4)
            }
            v === mBinding.data5Tv || v === mBinding.data5UnitTv -> {
                startSelectDataType(data5ShowType, 5)
            }
            v === mBinding.data6Tv || v === mBinding.data6UnitTv -> {
                startSelectDataType(data6ShowType, 6)
            }
        }
    }

    /**
     * Reads the launch extras, binds the sport service, then registers the AIDL sport and status
     * listeners and the device-state callback. They are registered here so that onSportCreate,
     * which starts tracking, has a listener to reach.
     */
    override fun initData() {
        super.initData()
        type = intent.getIntExtra("type", 256)
        // Start time passed to startStep or startLocation once the service reports onSportCreate;
        // 0 if the extra is missing.
        startTimeStamp = intent.getLongExtra("timeStamp", 0)
        // With param_1 true, the default, the session starts with sending to the watch turned off
        // until a bind reply arrives.
        val param_1 = intent.getBooleanExtra("param_1", true)
        isResponseSendData = !param_1
        startService()
        setCurrentSportTitle()
        SportServiceManger.getInstance().registerSportListener(mSportListener)
        SportServiceManger.getInstance().registerSportStatusListener(mISportStatusListener)
        ServiceManager.getDeviceService().registerListener(mCallback,EventType.TYPE_DEVICE_STATE)
        broadcastType = BroadcastManager.getInstance().broadcastFrequencyType
        broadcastData = BroadcastManager.getInstance().broadcastFrequencyData
        // A stored interval of 0 or less counts as unset. It falls back to 5 when broadcastType is
        // 1 and to 0.5 otherwise.
        if (broadcastData <= 0) {
            broadcastData = if (broadcastType == 1) 5f else 0.5f
        }
        broadcastSwitch = BroadcastManager.getInstance().broadcastFrequencySwitch

        isKm = UnitConvertUtils.getUnit() == 1
    }

    /**
     * Handles device connection events. On connect it asks the watch for its sport disconnect
     * status and marks the reconnect for the status observer. On failure or loss it stops sending
     * to the watch and records the disconnect time on the service as milliseconds divided by 1000,
     * that is, whole seconds.
     */
    private val mCallback =object : OnEventListener{
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            when (type) {
                EventType.TYPE_DEVICE_STATE -> {
                    when (code) {
                        DeviceState.STATE_CONNECTED -> {
                            ServiceManager.getDeviceService().sendData(
                                BleOrderManager.getWatchService().checkSportDisConnectStatus())
                            isReConnectDevice = true
                        }
                        DeviceState.STATE_CONNECT_FAIL, DeviceState.STATE_NO_CONNECTION -> {
                            // Commands stay off until a bind reply (pair code 3) in
                            // mReceiveHeartObserver sets this back to true.
                            isResponseSendData = false
                            try {
                                SportServiceManger.getInstance().serviceBinder?.onRecordDisConnectTime(System.currentTimeMillis() / 1000)
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * Wires the pause, continue, lock, unlock and stop controls and the sheet-state listener, then
     * builds the type-dependent layout. moveValue has to be set before any pause or continue
     * animation uses it.
     */
    override fun initViews() {
        mBinding.statusBarLayout.statusBar.layoutParams.height = UIHelper.getStatusBarHeight()
        moveValue=UIHelper.dp2px(43f).toFloat()
        //手动暂停
        mBinding.ivPause.setOnClickListener {
            onPauseSport(true)
        }

        //继续运动
        mBinding.ivContinue.setOnClickListener {
            onContinueSport(true)
        }

        //锁屏屏幕
        mBinding.ivLock.setOnClickListener {
            // Lock is ignored while the sheet is in state 1, the state that shows the folded data
            // layout with a 50dp map offset.
            if (mBinding.sheetLayout.state == 1) {
                return@setOnClickListener
            }
            onLockSport()
        }
        //解锁
        mBinding.unlockLayout.setCallback(object : SlideUnlockView.UnlockCallback {
            override fun onUnlock() {
                onUnLockSport()
            }
        })
        //结束运动
        mBinding.ivStop.setCallback(object : SportStopView.FinishCallback {
            override fun onFinish() {
                onStopSport()
            }
        })
        //底部布局状态监听
        mBinding.sheetLayout.setListener { status ->
            when (status) {
                // Each sheet state cancels any pending update and posts its own 200 ms later, so
                // only the last state in a quick series is applied. States 0 and 2 both restore a
                // 160dp map offset and the full data layout and differ only in the flag icon;
                // state 1 uses 50dp and the folded layout.
                0 -> {
                    mHandler.removeCallbacksAndMessages(null)
                    mHandler.postDelayed({
                        mapFragment?.resetOffset(UIHelper.dp2px(160f))
                        mBinding.ivSheetFlag.setImageResource(R.drawable.ic_sheet_normal)
                        bottomLayoutAnim(false)
                    }, 200)
                }
                1 -> {
                    mHandler.removeCallbacksAndMessages(null)
                    mHandler.postDelayed({
                        mapFragment?.resetOffset(UIHelper.dp2px(50f))
                        mBinding.ivSheetFlag.setImageResource(R.drawable.ic_sheet_up)
                        bottomLayoutAnim(true)
                    }, 200)
                }
                2 -> {
                    mHandler.removeCallbacksAndMessages(null)
                    mHandler.postDelayed({
                        mapFragment?.resetOffset(UIHelper.dp2px(160f))
                        mBinding.ivSheetFlag.setImageResource(R.drawable.ic_sheet_down)
                        bottomLayoutAnim(false)
                    }, 200)
                }
            }
        }

        // Runs last, so the sport type, thresholds and slot assignments are set before the first
        // data update paints the slots.
        initViewLayout()
    }

    /**
     * Sets the thresholds and slot types, and switches the screen between the map layout and the
     * indoor layout for the current type. It runs from initViews and again from onSportDataCreate
     * when the service reports a different type. For that reason each branch sets visibility,
     * touch and heights explicitly.
     */
    private fun initViewLayout() {
        speedThreshold = if (type == 258) Constant.RIDE_SPEED_THRESHOLD else Constant.OTHER_SPEED_THRESHOLD
        paceThreshold = if (type == 258) Constant.RIDE_PACE_THRESHOLD else Constant.OTHER_PACE_THRESHOLD

        //屏幕总高度
        val screenHeight = UIHelper.getWindowHeight(this) + UIHelper.getStatusBarHeight()
        // Every type except 257: stop and hide the indoor animation, show GPS, allow sheet
        // dragging at 400dp and attach the map.
        if (type != 257) {
            mBinding.indoorRunBg.visibility = View.GONE
            indoorBgAnim = mBinding.indoorRunBg.drawable as AnimationDrawable
            if (indoorBgAnim != null) {
                indoorBgAnim!!.stop()
            }
            mBinding.indoorRunDesc.visibility = View.GONE
            mBinding.ivSheetFlag.visibility = View.VISIBLE
            mBinding.gpsLayout.visibility = View.VISIBLE
            mBinding.sheetLayout.setTouch(true)
            mBinding.pauseContinueLayout.layoutParams.height = UIHelper.dp2px(120f)
            mBinding.pauseContinueLayout.setPadding(0, 0, 0, 0)
            mBinding.sheetLayout.layoutParams.height = UIHelper.dp2px(400f)
            //地图
            initMapView();
        } else {
            // Indoor path. The connection block below assigns these two slot types again.
            data5ShowType = Constant.SPORT_SHOW_TYPE_CADENCE
            data6ShowType = Constant.SPORT_SHOW_TYPE_STEP_COUNT

            mBinding.gpsLayout.visibility = View.GONE

            //室内跑动画启动
            mBinding.indoorRunBg.visibility = View.VISIBLE
            indoorBgAnim = mBinding.indoorRunBg.drawable as AnimationDrawable
            if (indoorBgAnim != null) {
                indoorBgAnim!!.start()
            }
            mBinding.indoorRunDesc.visibility = View.VISIBLE
            mBinding.pauseContinueLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mBinding.pauseContinueLayout.setPadding(0, UIHelper.dp2px(12f), 0, UIHelper.dp2px(12f))
            mBinding.ivSheetFlag.visibility = View.GONE
            mBinding.sheetLayout.setTouch(false)
            // The sheet takes the whole screen height and cannot be dragged, because there is no
            // map to reveal.
            mBinding.sheetLayout.layoutParams.height = screenHeight

            //移除地图
            val fragment = mapFragment
            if (fragment != null) {
                supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }

        // Slot assignments depend on whether a watch is connected. Phone-only sessions show pace,
        // calories, steps, climb and cadence; device sessions lead with heart rate. Type 258 swaps
        // in speed and altitude in both branches; for example, phone cycling ends up with speed,
        // calories, altitude, climb and decline in slots 2 to 6.
        if(!ServiceManager.getDeviceService().isConnected()){ //手机运动
            data2ShowType=Constant.SPORT_SHOW_TYPE_REAL_TIME_PACE
            data3ShowType=Constant.SPORT_SHOW_TYPE_CALORIES
            data4ShowType=Constant.SPORT_SHOW_TYPE_STEP_COUNT
            data5ShowType=Constant.SPORT_SHOW_TYPE_CUMULATIVE_CLIMBING
            data6ShowType=Constant.SPORT_SHOW_TYPE_CADENCE

            if (type==257){ //手机室内跑
                data5ShowType=Constant.SPORT_SHOW_TYPE_CADENCE
                data6ShowType=Constant.SPORT_SHOW_TYPE_STRIDE
            }else if (type==258){ //手机骑行
                data2ShowType=Constant.SPORT_SHOW_TYPE_REAL_TIME_SPEED
                data4ShowType=Constant.SPORT_SHOW_TYPE_ALTITUDE
                data5ShowType=Constant.SPORT_SHOW_TYPE_CUMULATIVE_CLIMBING
                data6ShowType=Constant.SPORT_SHOW_TYPE_CUMULATIVE_DECLINE
            }
        }else{//设备运动
            data2ShowType=Constant.SPORT_SHOW_TYPE_HEART_RATE
            data3ShowType=Constant.SPORT_SHOW_TYPE_REAL_TIME_PACE
            data4ShowType=Constant.SPORT_SHOW_TYPE_CALORIES
            data5ShowType=Constant.SPORT_SHOW_TYPE_STEP_COUNT
            data6ShowType=Constant.SPORT_SHOW_TYPE_CUMULATIVE_CLIMBING

            if (type==257){ //设备室内跑
                data5ShowType=Constant.SPORT_SHOW_TYPE_CADENCE
                data6ShowType=Constant.SPORT_SHOW_TYPE_STEP_COUNT
            }else if (type==258){ //设备骑行
                data3ShowType=Constant.SPORT_SHOW_TYPE_REAL_TIME_SPEED
                data5ShowType=Constant.SPORT_SHOW_TYPE_ALTITUDE
            }
        }

        // Posted so that measured view heights are available. Indoor runs place the data block
        // below the top layout plus 16dp; other types give the sheet its collapsed height, its map
        // height and its drag start point.
        mBinding.sheetLayout.post {
            if (type == 257) {
                val layoutParams: ViewGroup.MarginLayoutParams = mBinding.dataTopLayout.getLayoutParams() as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = mBinding.topLayout.height + UIHelper.dp2px(16f)
                mBinding.dataTopLayout.layoutParams = layoutParams
            } else {
                // Example: a screenHeight of 2400 px and a 200 px topLayout put the drag start at
                // 2300 px.
                val startDragHeight = (screenHeight - mBinding.topLayout.height / 2f).toInt()
                val topLayoutHeight = mBinding.bottomLayout.height + UIHelper.dp2px(35f)
                // Leaves room for the bottom bar, the top data row, two rows of data slots and a
                // 44dp margin.
                val topMapLayoutHeight = mBinding.bottomLayout.height + mBinding.dataTopLayout.height + mBinding.data1Layout.height * 2 + UIHelper.dp2px(44f)
                val layoutParams:ViewGroup.MarginLayoutParams =mBinding.dataTopLayout.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin=UIHelper.dp2px(44f)
                mBinding.sheetLayout.initHeight(topLayoutHeight, topMapLayoutHeight, startDragHeight)
            }

        }

    }

    /**
     * Indoor background animation. It is started on the 257 path, and stopped on the other path
     * and in onDestroy.
     */
    private var indoorBgAnim: AnimationDrawable? = null

    /**
     * 底部数据布局切换，isVisible为true时显示折叠数据布局
     */
    private fun bottomLayoutAnim(isVisible: Boolean) {
        // Restoring the full layout is skipped when the folded one is not on screen, so repeated
        // state 0 or 2 events don't replay the fade.
        if (!isVisible && mBinding.foldDataLayout.visibility != View.VISIBLE) {
            return
        }
        mBinding.dataLayout.visibility = if (isVisible) View.GONE else View.VISIBLE
        mBinding.foldDataLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Fades the bottom bar out over 200 ms when folding and back in otherwise; the listener
        // callbacks do nothing.
        mBinding.bottomLayout.animate().alpha(if (isVisible) 0f else 1f).setDuration(200)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }).start()
    }

    /**
     * 地图
     */
    private fun initMapView() {
        // Sets the sport type on a new map fragment before adding it to fl_map_container.
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved.
        mapFragment = SportAMapFragment()
        mapFragment!!.sportType = type
        mapFragment!!.initType(Constant.MAP_VIEW_TYPE_SPORT)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fl_map_container, mapFragment!!)
        transaction.commitAllowingStateLoss()
    }

    /**
     * 显示数据
     */
    private fun showSportData(showType: Int, textViewPosition: Int) {
        // Picks the value and unit strings for showType from the formatted fields, writes them
        // into the slot at textViewPosition and stores showType on that slot, so later refreshes
        // keep it. An unknown showType writes empty text, and positions other than 0 to 5 go to
        // slot 6.
        var data: String = ""
        var unit: String = ""
        when (showType) {
            Constant.SPORT_SHOW_TYPE_DISTANCE -> { //实时距离
                unit = getString(if (isKm) R.string.unit_gongli else R.string.mile)
                data = NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(mDistance), 2)
            }
            Constant.SPORT_SHOW_TYPE_TIME_COST -> { //用时
                unit = getString(R.string.sport_yongshi)
                data = mDuration
            }
            Constant.SPORT_SHOW_TYPE_REAL_TIME_PACE -> { //实时配速
                unit = getString(R.string.sport_real_time_pace)
                data = mPace
            }
            Constant.SPORT_SHOW_TYPE_REAL_TIME_SPEED -> { //实时速度
                unit = getString(R.string.sport_real_time_speed)
                data = mSpeed
            }
            Constant.SPORT_SHOW_TYPE_CALORIES -> { //热量
                unit = getString(R.string.home_reliang)
                data = mCalories
            }
            Constant.SPORT_SHOW_TYPE_HEART_RATE -> { //心率
                unit = getString(R.string.heart_rate)
                data = mHeartRate
            }
            Constant.SPORT_SHOW_TYPE_CUMULATIVE_CLIMBING -> { //累计爬升
                unit = getString(R.string.sport_leijipasheng)
                data = mCumulativeClimb
            }
            Constant.SPORT_SHOW_TYPE_CUMULATIVE_DECLINE -> { //累计下降
                unit = getString(R.string.sport_cumulative_decline)
                data = mCumulativeDecline
            }
            Constant.SPORT_SHOW_TYPE_ALTITUDE -> { //海拔
                unit = getString(R.string.sport_altitude)
                data = mAltitude
            }
            Constant.SPORT_SHOW_TYPE_STRIDE -> { //步幅
                unit = getString(R.string.sport_stride)
                data = mStride
            }
            Constant.SPORT_SHOW_TYPE_CADENCE -> { //步频
                unit = getString(R.string.sport_pingjunbuping)
                data = mCadence
            }
            Constant.SPORT_SHOW_TYPE_STEP_COUNT -> { //步数
                unit = getString(R.string.tip_21_0113_2)
                data = mStepCount
            }
        }

        val tv: TextView
        val unitTv: TextView
        when (textViewPosition) {
            0 -> {
                tv = mBinding.topTv
                unitTv = mBinding.topUnitTv
                topShowType = showType
            }
            1 -> {
                tv = mBinding.data1Tv
                unitTv = mBinding.data1UnitTv
                data1ShowType = showType
            }
            2 -> {
                tv = mBinding.data2Tv
                unitTv = mBinding.data2UnitTv
                data2ShowType = showType
            }
            3 -> {
                tv = mBinding.data3Tv
                unitTv = mBinding.data3UnitTv
                data3ShowType = showType
            }
            4 -> {
                tv = mBinding.data4Tv
                unitTv = mBinding.data4UnitTv
                data4ShowType = showType
            }
            5 -> {
                tv = mBinding.data5Tv
                unitTv = mBinding.data5UnitTv
                data5ShowType = showType
            }
            else -> {
                tv = mBinding.data6Tv
                unitTv = mBinding.data6UnitTv
                data6ShowType = showType
            }
        }
        tv.text = data
        unitTv.text = unit
    }

    private var startTimeStamp: Long = 0 // 开始运动的时间戳

    /**
     * 开始运动
     */
    private fun onStartSport() {
        // Starts tracking in the service from the launch timestamp: indoor runs (257) use step
        // counting and every other type uses location.
        setCurrentSportTitle()
        if (type == 257) {
            SportServiceManger.getInstance().serviceBinder?.startStep(type, startTimeStamp)
        } else {
            SportServiceManger.getInstance().serviceBinder?.startLocation(type, startTimeStamp)
        }
    }

    /**
     * 锁屏
     */
    private fun onLockSport() {
        // The control row is hidden and slides off to the left by a full window width, while the
        // unlock slider makes a 50 ms move left. When that move ends and the slider is still GONE,
        // it is shown and slides back right over 200 ms, so its net translation returns to zero.
        // The sheet ignores touches until unlock.
        val widthPixels = UIHelper.getWindowWidth(this)
        mBinding.pauseContinueLayout.visibility = View.INVISIBLE
        mBinding.pauseContinueLayout.animate().translationXBy(-1 * widthPixels.toFloat()).start()
        mBinding.unlockLayout.animate().translationXBy(-1 * widthPixels.toFloat()).setDuration(50).setUpdateListener {
            if (it.animatedValue == 1f) {
                if (mBinding.unlockLayout.visibility == View.GONE) {
                    mBinding.unlockLayout.visibility = View.VISIBLE
                    mBinding.unlockLayout.animate().translationXBy(widthPixels.toFloat()).setDuration(200).start()
                }
            }
        }
                .start()

        //锁屏后 禁止触摸事件
        isLockScreen = true
        mBinding.sheetLayout.setTouch(false)
    }

    /**
     * 解锁
     */
    private fun onUnLockSport() {
        // Reverses onLockSport. The slider moves right over 200 ms, then is hidden and shifted
        // back left so its translation returns to where it started, and the control row slides
        // back into view. Sheet touch comes back only for types other than 257, as in
        // initViewLayout.
        val widthPixels = UIHelper.getWindowWidth(this)
        mBinding.unlockLayout.animate().translationXBy(widthPixels.toFloat()).setDuration(200).setUpdateListener {
            val value = it.animatedValue
            if (value == 1f) {
                if (mBinding.unlockLayout.visibility == View.VISIBLE) {
                    mBinding.unlockLayout.visibility = View.GONE
                    mBinding.unlockLayout.animate().translationXBy(-1 * widthPixels.toFloat()).start()
                }
            }
        }.start()

        mBinding.pauseContinueLayout.visibility = View.VISIBLE
        mBinding.pauseContinueLayout.animate().translationXBy(widthPixels.toFloat()).setDuration(200).start()

        //解锁后 允许触摸事件
        isLockScreen = false
        if (type != 257) {
            mBinding.sheetLayout.setTouch(true)
        }
    }

    /**
     * 暂停运动
     *
     * @param isNeedSendData 是否需要发送指令给手环
     */
    private fun onPauseSport(isNeedSendData: Boolean) {
        // Calls within 600 ms of the previous one, keyed on ivPause, are ignored. Pauses from the
        // watch and the service share this window with button taps.
        if (!DebouncingUtils.isValid(mBinding.ivPause, 600)) {
            return
        }
        if (!isSportPause) {
            // With no bound binder nothing changes, so the UI does not switch to paused when the
            // service cannot be told.
            if (SportServiceManger.getInstance().serviceBinder == null) {
                //Service=null时不进行以下逻辑
                return
            }
            isSportPause = true
            mBinding.ivPause.visibility = View.GONE
            mBinding.ivStop.visibility = View.VISIBLE
            mBinding.ivContinue.visibility = View.VISIBLE
            // Over 200 ms, stop moves right and continue moves left by moveValue, and the lock
            // button moves left by half of it.
            startSportContinueOrPauseAnimate(mBinding.ivStop, moveValue, true, true)
            startSportContinueOrPauseAnimate(mBinding.ivContinue, -1 * moveValue, true, true)
            startSportContinueOrPauseAnimate(mBinding.ivLock, -1 * moveValue / 2, false, false)
            try {
                SportServiceManger.getInstance().serviceBinder?.pauseSport()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }

            // 暂停时才发送命令
            if (isNeedSendData && isResponseSendData) {
                ServiceManager.getDeviceService().sendData(
                        BleOrderManager.getWatchService().sendSportStatus(
                                DeviceSportStatus.PAUSE_SPORT, type))
            }
        }
    }

    /**
     * 继续运动
     *
     * @param isNeedSendData 是否需要发送指令给手环
     */
    fun onContinueSport(isNeedSendData: Boolean) {
        // Mirrors onPauseSport without the debounce. It reverses the button moves, resumes the
        // service and, for UI or service triggers, tells the watch.
        if (isSportPause) {
            if (SportServiceManger.getInstance().serviceBinder == null) {
                //Service=null时不进行以下逻辑
                return
            }
            isSportPause = false
            startSportContinueOrPauseAnimate(mBinding.ivStop, -1 * moveValue, true, false)
            startSportContinueOrPauseAnimate(mBinding.ivContinue, moveValue, true, false)
            startSportContinueOrPauseAnimate(mBinding.ivLock, moveValue / 2, false, false)

            try {
                SportServiceManger.getInstance().serviceBinder?.continueSport()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }

            // 继续时才发送命令
            if (isNeedSendData && isResponseSendData) {
                ServiceManager.getDeviceService().sendData(
                        BleOrderManager.getWatchService().sendSportStatus(
                                DeviceSportStatus.CONTINUE_SPORT, type)
                )
            }
        }
    }

    /**
     * @param value             移动的距离
     * @param isUpdateListener  是否需要监听动画更新
     * @param isVisibility      监听动画更新状态下，false为进入动画，true为退出动画
     */
    private fun startSportContinueOrPauseAnimate(view: View, value: Float, isUpdateListener: Boolean, isVisibility: Boolean) {
        // Animates a translation over 200 ms. When the update listener sees animatedValue 1f and
        // isUpdateListener is set, it sets all three button visibilities at once. isVisibility
        // true shows stop and continue and removes pause; false makes stop and continue INVISIBLE
        // and shows pause. The lock button passes false and only moves.
        val animate = view.animate()
                .translationXBy(value)
                .setDuration(200)
        animate.setUpdateListener {
            if (it.animatedValue == 1f && isUpdateListener) {
                mBinding.ivStop.visibility = if (isVisibility) View.VISIBLE else View.INVISIBLE
                mBinding.ivContinue.visibility = if (isVisibility) View.VISIBLE else View.INVISIBLE
                mBinding.ivPause.visibility = if (isVisibility) View.GONE else View.VISIBLE
            }
        }
        animate.start()
    }

    private var mPop: PopupWindow? = null
    private var mSportDuration = 0

    /**
     * 结束运动
     */
    private fun onStopSport() {
        // mSportDuration is in seconds, so 1500, for example, shows the loading dialog.
        // onFinishData and onUnreasonableData both dismiss it.
        if (mSportDuration > 1200) {
            //运动大于20分钟，显示loadingDialog
            LoadingDialog.showLoading(context)
        }
        try {
            SportServiceManger.getInstance().serviceBinder?.stopSport()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * 运动数据不合理时结束运动
     */
    private fun onStopUnreasonableSport() {
        // Asks the service to end a session judged unreasonable. Each caller shown then calls
        // stopService and finishSport.
        try {
            SportServiceManger.getInstance().serviceBinder?.stopUnreasonableSport()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Lets startService bind only once and stopService unbind only once. stopService is reached
     * from several end paths and from onDestroy.
     */
    private var isBindService = false
    /**
     * Dialog shown by onUnreasonableData. It is kept in a field so onSportContinue and onDestroy
     * can dismiss it.
     */
    private var mUnreasonableDialog: CommonBottomTipDialog? = null

    /**
     * 设置当前运动标题
     */
    private fun setCurrentSportTitle() {
        // Only the broadcast name is set: the cycling name for 258 and the generic sport name
        // otherwise.
        val sportTypeName = if (type == 258) getString(R.string.cycling) else getString(R.string.main_yundong)
        broadcastTypeName = sportTypeName
    }

    private fun startService() {
        if (!isBindService) {
            isBindService = true
            SportServiceManger.getInstance().bindSportService()
        }
    }

    fun stopService() {
        if (isBindService) {
            isBindService = false
            SportServiceManger.getInstance().unBindSportService()
        }
    }

    /**
     * Tells the watch the sport has stopped when sending is on, then closes the screen.
     */
    fun finishSport() {
        if (isResponseSendData) {
            ServiceManager.getDeviceService().sendData(
                    BleOrderManager.getWatchService()
                            .sendSportStatus(DeviceSportStatus.STOP_SPORT, type))
        }
        finish()
    }

    private fun startSelectDataType(currentType : Int, position: Int) {
    }

    /**
     * Registered as a field initializer, which meets the rule that result launchers must be
     * registered before the activity starts. The result's showType goes to the slot named by
     * dataType, defaulting to real-time pace and the top slot; a result without data is ignored.
     */
    private val selectTypeResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (data != null) {
            showSportData(data.getIntExtra("showType", Constant.SPORT_SHOW_TYPE_REAL_TIME_PACE), data.getIntExtra("dataType", 0))
        }
    }

    //地图的弹框
    private fun showGpsPopupWindow() {
        // The popup is created once and reused. It is shown 20 px below the GPS bar only when not
        // already visible, and it neither takes focus nor closes on outside taps, so
        // refreshGpsView decides when it is dismissed.
        if (mPop != null) {
            if (!mPop!!.isShowing)
                mPop!!.showAsDropDown(mBinding.gpsLayout, 0, 20)
        } else {
            val view = layoutInflater.inflate(R.layout.layout_gps_pop, null)
            mPop = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mPop!!.isOutsideTouchable = false
            mPop?.isFocusable = false
            mPop?.showAsDropDown(mBinding.gpsLayout, 0, 20)
        }
    }

    /**
     * observeForever is not tied to the lifecycle, so onDestroy removes each observer registered
     * here by hand.
     */
    override fun addObserve() {
        super.addObserve()
        //设备响应数据（心率、绑定）
        GlobalLiveDataManager.getInstance().sportResponseLiveData.observeForever(mReceiveHeartObserver)
        //播报设置改变
        GlobalLiveDataManager.getInstance().sportSetLiveData.observeForever(sportSetObserver)
        //运动状态监听(设备端)
        GlobalLiveDataManager.getInstance().sportStatusLiveData.observeForever(sportStatusObserver)
        //运动断连状态监听
        GlobalLiveDataManager.getInstance().sportDisConnectStatusLiveData.observeForever(sportDisConnectStatusObserver)
    }

    /**
     * Releases everything initData and addObserve set up: it unbinds the service, unregisters both
     * AIDL listeners and the device callback, closes the popup and dialog, stops the indoor
     * animation and removes the four forever-observers.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopService()
        SportServiceManger.getInstance().unregisterSportListener(mSportListener)
        SportServiceManger.getInstance().unregisterSportStatusListener(mISportStatusListener)
        ServiceManager.getDeviceService().unregisterListener(mCallback)
        if (mPop != null) {
            mPop!!.dismiss()
        }
        if (mUnreasonableDialog != null) {
            mUnreasonableDialog!!.dismiss()
        }
        if (indoorBgAnim != null) {
            indoorBgAnim!!.stop()
        }
        GlobalLiveDataManager.getInstance().sportResponseLiveData.removeObserver(mReceiveHeartObserver)
        GlobalLiveDataManager.getInstance().sportSetLiveData.removeObserver(sportSetObserver)
        GlobalLiveDataManager.getInstance().sportStatusLiveData.removeObserver(sportStatusObserver)
        GlobalLiveDataManager.getInstance().sportDisConnectStatusLiveData.removeObserver(sportDisConnectStatusObserver)
    }

    /**
     * Back presses do nothing, so the screen closes only through finishSport.
     */
    override fun onBackPressed() {

    }


    /**
     * Handles state changes started on the watch, but only after the watch has answered a bind.
     * Continue and pause pass false so the command is not sent back to the watch. Stop sets
     * isFromDeviceStop first, so the later finish or unreasonable-data callback skips its dialog.
     */
    private val sportStatusObserver: Observer<Int?> = Observer { integer ->
        if (!isResponseSendData) return@Observer
        when (integer) {
            DeviceSportStatus.CONTINUE_SPORT.status -> {
                onContinueSport(false)
            }
            DeviceSportStatus.STOP_SPORT.status -> {
                isFromDeviceStop = true
                onStopSport()
            }
            DeviceSportStatus.PAUSE_SPORT.status -> {
                onPauseSport(false)
            }
        }
    }
    /**
     * Set when the stop came from the watch. onUnreasonableData then ends the session at once, and
     * onFinishData skips the indoor calibration dialog.
     */
    private var isFromDeviceStop = false

    /**
     * Reacts to the disconnect status the watch reports, and does nothing until the service has
     * sport data. For status 1, a recorded bound MAC equal to the current device's MAC sends
     * START_SPORT; an empty or different MAC sends STOP_SPORT. For any other status, START_SPORT
     * is sent only when no MAC was recorded and the event did not follow a reconnect.
     */
    private val sportDisConnectStatusObserver: Observer<Int?> = Observer { integer ->
        var isNeedStopService: Boolean
        val data = SportServiceManger.getInstance().sportData ?: return@Observer
        when (integer) {
            1 -> {
                isNeedStopService = !(TextUtils.isEmpty(data.otherEntity.bindDeviceMac)
                        || data.otherEntity.bindDeviceMac != ServiceManager.getDeviceService().currentDeviceMac)
                if (data.otherEntity.unBindDeviceTime <= 0 || System.currentTimeMillis() / 1000 - data.otherEntity.unBindDeviceTime >= 60) {
                    data.otherEntity.unBindDeviceTime.compareTo(0)
                }
                if (isNeedStopService) {
                    ServiceManager.getDeviceService()
                            .sendData(
                                    BleOrderManager.getWatchService()
                                            .sendSportStatus(DeviceSportStatus.START_SPORT, type))
                } else {
                    ServiceManager.getDeviceService().sendData(
                            BleOrderManager.getWatchService()
                                    .sendSportStatus(DeviceSportStatus.STOP_SPORT, type))
                }
            }
            else -> if (TextUtils.isEmpty(data.otherEntity.bindDeviceMac) && !isReConnectDevice) {
                ServiceManager.getDeviceService().sendData(
                        BleOrderManager.getWatchService()
                                .sendSportStatus(DeviceSportStatus.START_SPORT, type))
            }
        }
        isReConnectDevice = false
    }


    /**
     * Device replies, keyed by pair.first. Code 2 is acknowledged with APP_ANSWER, and its heart
     * rate goes to the service only when positive; null counts as 0. Code 3 turns on sending to
     * the watch and records the connecting MAC on the service.
     */
    private val mReceiveHeartObserver: Observer<Pair<Int, Int?>> = Observer { pair ->
        when (pair.first) {
            2 -> {
                ServiceManager.getDeviceService().sendData(
                        BleOrderManager.getWatchService()
                                .sendSportStatus(DeviceSportStatus.APP_ANSWER, type))
                val heart = pair.second ?: 0
                if (heart > 0) {
                    try {
                        SportServiceManger.getInstance().serviceBinder?.onReceiveHeart(heart)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
            3 -> {
                isResponseSendData = true
                try {
                    SportServiceManger.getInstance().serviceBinder
                            ?.onBindDeviceMac(ServiceManager.getDeviceService().connectingMac)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Always applies the new switch state. A change to the type or the interval restarts the
     * broadcast distance count from 0 before both are stored.
     */
    private val sportSetObserver = Observer<Triple<Int, Float, Boolean>> {
        broadcastSwitch = it.third
        if (it.first != broadcastType || it.second != broadcastData) {
            broadcastDistance = 0
        }
        broadcastType = it.first
        broadcastData = it.second
    }

    /**
     * 运动界面mSportListener
     *
     */
    private val mSportListener: ISportListener = object : ISportListener.Stub() {
        // Receives each data update from the service. mSportDuration is stored at once, while
        // formatting and view updates run on the UI thread; nothing happens once the activity is
        // finishing or destroyed.
        @Throws(RemoteException::class)
        override fun onSportDataChange(sportData: SportData) {
            if (isFinishing || isDestroyed) return
            mSportDuration = sportData.duration
            runOnUiThread {
                mDuration = CommonUtil.convertSecond(sportData.duration)
                mDistance = sportData.distance / 1000f

                // A pace of 0, or below paceThreshold, shows "--".
                mPace = if (sportData.pace == 0 || sportData.pace < paceThreshold) "--" else SportUtils.formatPace(sportData.pace)

                // Multiplying by 3.6 converts m/s to km/h, so 2.5 becomes 9.0. Zero, or anything
                // above speedThreshold, shows "--".
                mSpeed = if (sportData.speed == 0f || (sportData.speed * 3.6f) > speedThreshold) "--" else NumberUtils.formatNumberToStr(sportData.speed * 3.6f, 2)

                mCalories = if (sportData.kcal == 0f) "--" else NumberUtils.formatNumberToStr(sportData.kcal, 2)

                mHeartRate = if (sportData.heart == 0) "--" else sportData.heart.toString()

                mCumulativeClimb = if (sportData.otherEntity.climb == 0.0) "--" else NumberUtils.formatNumberToStr(sportData.otherEntity.climb, 2)

                mCumulativeDecline = if (sportData.otherEntity.decline == 0.0) "--" else NumberUtils.formatNumberToStr(sportData.otherEntity.decline, 2)

                mAltitude = if (sportData.currentAltitude == 0.0) "--" else NumberUtils.formatNumberToStr(sportData.currentAltitude, 2)

                // Stride in centimetres from metres per step: 1500 m over 2000 steps gives 150000
                // / 2000 = 75. No steps, or a result of 200 or more, shows "--".
                mStride = if (sportData.step > 0 && sportData.distance * 100 / sportData.step < 200) (sportData.distance * 100 / sportData.step).toInt().toString() else "--"

                // Steps per minute: 3000 steps in 1200 s gives 3000 / 20 = 150. Zero steps yield 0
                // and "--", including at duration 0, where 0/0 is NaN and toInt turns it into 0.
                val cadence = (sportData.step / ((sportData.duration / 60f))).toInt()

                mCadence = if (cadence <= 0) "--" else cadence.toString()

                mStepCount = if (sportData.step == 0) "--" else sportData.step.toString()

                // Repaints every slot from the fresh fields, using the type each slot currently
                // holds.
                showSportData(topShowType, 0)
                showSportData(data1ShowType, 1)
                showSportData(data2ShowType, 2)
                showSportData(data3ShowType, 3)
                showSportData(data4ShowType, 4)
                showSportData(data5ShowType, 5)
                showSportData(data6ShowType, 6)

                //底部显示距离和用时
                mBinding.distanceBottom.text = NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(mDistance), 2)
                mBinding.durationBottom.text = mDuration

                //不是室内跑
                if (sportData.type != 257) {
                    //刷新Gps、刷新地图
                    refreshGpsView(sportData.gpsAccuracy)
                    refreshMap(sportData)
                }

                //接收运动时发送给手环数据
                if (isResponseSendData && ServiceManager.getDeviceService().isConnected()) {
                    // Each update goes to the watch only while sending is on and the device is
                    // still connected.
                    ServiceManager.getDeviceService().sendData(
                            BleOrderManager.getWatchService()
                                    .sendSportData(sportData)
                    )
                }

            }
        }
    }


    /**
     * mISportStatusListener
     */
    private val mISportStatusListener: ISportStatusListener = object : ISportStatusListener.Stub() {
        // The service is ready, so tracking starts from the launch timestamp.
        @Throws(RemoteException::class)
        override fun onSportCreate() {
            //准备工作完毕，开始运动
            onStartSport()
        }

        @Throws(RemoteException::class)
        override fun onSportDataCreate(sportData: SportData) {
            // Runs on the UI thread because a type mismatch rebuilds the layout. With a connected
            // watch that is already answering, its MAC is recorded on the service; otherwise the
            // watch is asked for its disconnect status, as mCallback does on reconnect.
            runOnUiThread {
                if (type != sportData.type) {
                    type = sportData.type
                    setCurrentSportTitle()
                    initViewLayout()
                }
                if (ServiceManager.getDeviceService().isConnected()) {
                    if (isResponseSendData) {
                        try {
                            SportServiceManger.getInstance().serviceBinder
                                    ?.onBindDeviceMac(ServiceManager.getDeviceService().connectingMac)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                    } else {
                        ServiceManager.getDeviceService().sendData(
                                BleOrderManager.getWatchService().checkSportDisConnectStatus())
                    }
                }
            }
        }

        // Called when the session data is judged unreasonable. It closes the loading dialog from
        // onStopSport. A watch-started stop ends the session at once; otherwise a dialog lets the
        // user either resume, which tells the watch, or end the session.
        @Throws(RemoteException::class)
        override fun onUnreasonableData() {
            //不合理运动数据
            LoadingDialog.dismissLoading()
            if (isFromDeviceStop) {
                //如果来自设备  直接结束运动，不弹框
                onStopUnreasonableSport()
                stopService()
                finishSport()
                return
            }

            mUnreasonableDialog = CommonBottomTipDialog(context, "", getString(R.string.string_sport_too_short_tip), arrayOf(getString(R.string.string_end), getString(R.string.string_continue)))
            mUnreasonableDialog?.setCallBack(object : CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {
                override fun onSuccess() {
                    onContinueSport(true)
                }

                override fun onFail() {
                    onStopUnreasonableSport()
                    stopService()
                    finishSport()
                }
            })
            mUnreasonableDialog?.show()
        }

        // Indoor runs stopped from the phone first go through MotionCalibrationDialog so the user
        // can correct the step-based distance. Everything else opens the detail screen, then
        // unbinds and finishes, in that order.
        @Throws(RemoteException::class)
        override fun onFinishData(sportData: SportData) {
            runOnUiThread {
                LoadingDialog.dismissLoading()
                if (sportData.type == 257 && !isFromDeviceStop) {
                    //室内跑且不是设备结束时，先校准距离
                    showMotionCalibrationDialog(sportData)
                } else {
                    SportDetailsActivity.startSportDetailActivity(this@SportActivity, true, sportData)
                    stopService()
                    finishSport()
                }
            }
        }

        @Throws(RemoteException::class)
        override fun onSportContinue() {
            mUnreasonableDialog?.dismiss()
            runOnUiThread { onContinueSport(true) }
        }

        // Pause and resume from the service run on the UI thread and still tell the watch, since
        // they pass true.
        @Throws(RemoteException::class)
        override fun onSportPause() {
            runOnUiThread { onPauseSport(true) }
        }
    }

    /**
     * The dialog starts from the recorded distance cut to an Int. On a change it replaces the
     * session distance with the calibrated value before opening the detail screen, then unbinds
     * and finishes as onFinishData does.
     */
    private fun showMotionCalibrationDialog(sportData: SportData) {
        MotionCalibrationDialog(context, sportData.distance.toInt(), object : MotionCalibrationDialog.OnMotionCalibrationChange {
            override fun onChange(calibrationDistance: Int) {
                sportData.distance = calibrationDistance.toFloat()
                SportDetailsActivity.startSportDetailActivity(this@SportActivity, true, sportData)
                stopService()
                finishSport()
            }
        }).show()
    }

    /**
     * Maps gpsAccuracy -1, 0 and 1 to three GPS icons. -1 also opens the warning popup, 0 and 1
     * close it, and any other value leaves the icon unchanged.
     */
    private fun refreshGpsView(gpsAccuracy: Int) {
        if (isDestroyed || isFinishing) return
        when (gpsAccuracy) {
            -1 -> {
                mBinding.gpsStatus.setImageResource(R.drawable.img_gps_1)
                showGpsPopupWindow()
            }
            0 -> {
                mBinding.gpsStatus.setImageResource(R.drawable.img_gps_2)
                if (mPop != null)
                    mPop!!.dismiss()
            }
            1 -> {
                mBinding.gpsStatus.setImageResource(R.drawable.img_gps_3)
                if (mPop != null) mPop!!.dismiss()
            }
        }

    }

    /**
     * Collects each recorded location segment's statisticsList into one list and passes it to the
     * map fragment, first to initSportTrail and then to refreshMap. Nothing is drawn until the
     * fragment is added and at least one segment exists.
     */
    private fun refreshMap(sportData: SportData) {
        if (isDestroyed || isFinishing) return
        //坐标
        val listMap = ArrayList<MutableList<LocationEntity>>()
        for (locationData in sportData.mLocationList) {
            listMap.add(locationData.statisticsList)

        }
        mapFragment?.let {
            if (it.isAdded && CollectionUtils.isNotEmpty(listMap)) {
                it.initSportTrail(listMap)//刷新运动轨迹
                it.refreshMap(listMap)
            }
        }

    }
}
