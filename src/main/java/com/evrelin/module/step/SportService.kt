/*
 * Runs a foreground, bound workout-recording service. It merges step-sensor counts, GCJ-02
 * location fixes and heart values passed in over the binder into one SportData, and reports that
 * record once per second to a client-registered listener. A client binds, then calls startStep or
 * startLocation. Either call resumes a stored record or creates one through HiDataManager, and
 * startSport then registers the step sensor, starts location updates and schedules a ticker on a
 * private HandlerThread. Pause and continue arrive from the binder or from the notification
 * button's broadcast; both flip isRunning, which the ticker reads. stopSport persists the record
 * only above a distance threshold, and onUnbind tears everything down.
 */
package com.evrelin.module.step

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.PowerManager
import android.os.RemoteException
import android.os.SystemClock
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.location.CoordinateUtils
import com.evrelin.common.location.ILocationListener
import com.evrelin.common.location.LocationManager
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.UserDao
import com.evrelin.common.storage.model.UserModel
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.utils.CommonUtil
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.commponent.module.data.SportConfig
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.sport.LocationEntity

class SportService : Service() {
    companion object {
        private const val TAG = "SportService"
    }

    /**
     * 通知栏id
     */
    private val notifyId = 1000

    //定位管理
    private val mLocationManager by lazy {
        // Built lazily on first use with continuous updates. onUnbind also touches it, so it is
        // created there even if no workout ever started.
        LocationManager.Builder().setOnceLocation(false).build()
    }

    /**
     * Used only on API 26 and above, where a notification must belong to a channel.
     */
    private val channelId = "sportChannelId"
    private val channelName = "sport_channel_name"

    /**
     * Both are set in onCreate. The handler's looper is this thread, so every tick runs off the
     * main thread.
     */
    private lateinit var mHandlerThread: HandlerThread
    private lateinit var mHandler: Handler

    private var mSportListener: ISportListener? = null
    private var mSportStatusListener: ISportStatusListener? = null

    /**
     * Replaced with a fresh instance each time startStepDetector runs, so code must read the field
     * rather than keep a reference.
     */
    private var mStepCounter = StepCounter()

    private var mSensorManager: SensorManager? = null

    //sportData
    private var mSportData = SportData()

    //location data (converted to gcj02)
    private var mLocationEntity: LocationEntity? = null

    //运动是否结束
    @Volatile
    private var isFinish = false

    //运动是否正在进行
    @Volatile
    private var isRunning = false

    private var notificationManager: NotificationManager? = null
    private var notification: Notification? = null
    private var notificationBuild: Notification.Builder? = null
    private var remoteView: RemoteViews? = null
    /**
     * Stamped by updateRemoteView as well, so the 60-second rebuild check in updateNotification
     * measures time since the last text refresh.
     */
    private var notifyUpdateTime: Long = 0

    override fun onCreate() {
        super.onCreate()
        LogUtils.i(TAG, "onCreate")
        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        mHandlerThread = HandlerThread("count_sport")
        mHandlerThread.start()
        mHandler = Handler(mHandlerThread.getLooper())
        mSportData = SportData()
    }

    /**
     * Builds the foreground notification and registers the button receiver. It is reached from
     * forceForeground, so it runs once per forceForeground call, each time registering
     * receiveBroadcast and calling startForeground.
     */
    @Synchronized
    private fun initNotification() {
        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("aifit://aifit.com/def"))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // FLAG_IMMUTABLE is needed because newer Android versions require every PendingIntent to
        // declare its mutability.
        val pendingIntent: PendingIntent? = PendingIntent.getActivity(
            this,
            100,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        createRemoteView()

        // Matches the action-only intent that the notification button broadcasts from
        // createRemoteView. onUnbind unregisters it and tolerates the case where it was never
        // registered.
        val filter: IntentFilter = IntentFilter();
        filter.addAction(pauseOrContinueClick)
        registerReceiver(receiveBroadcast, filter)

        // Fills in the current values before the notification is built, so its first display is
        // not blank.
        updateRemoteView()
        notifyUpdateTime = System.currentTimeMillis()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel: NotificationChannel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(false)
            notificationChannel.enableVibration(false)
            notificationChannel.setSound(null, null)
            // Importance is lowered before createNotificationChannel runs, so the channel is
            // registered at low importance with no lights, vibration or sound.
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_LOW)
            notificationManager?.createNotificationChannel(notificationChannel)

            notificationBuild = Notification.Builder(this, channelId)
                .setSmallIcon(R.mipmap.icon_logo)
                .setCustomContentView(remoteView)
                .setPriority(Notification.PRIORITY_LOW)
                .setContentText(getString(R.string.content_notification_bar))
                .setContentTitle(getString(R.string.title_notification_bar))

            notification = notificationBuild!!.setContentIntent(pendingIntent).build()
        } else {
            // Before API 26 there are no channels, and the custom layout is attached with
            // setContent instead.
            notificationBuild = Notification.Builder(Utils.getApp())
                .setSmallIcon(R.mipmap.icon_logo)
                .setContent(remoteView)
                .setPriority(Notification.PRIORITY_LOW)
                .setContentText(getString(R.string.content_notification_bar))
                .setContentTitle(getString(R.string.title_notification_bar))

            notification = notificationBuild!!.setContentIntent(pendingIntent).build()
        }
        // A service started through startForegroundService is expected to call startForeground
        // soon afterwards, which forceForeground relies on.
        startForeground(notifyId, notification)
    }

    /**
     * Action string shared by the button's PendingIntent and the receiver's IntentFilter; both
     * must stay equal.
     */
    private val pauseOrContinueClick = "pauseOrContinueClick"

    // toggles pause/continue when the notification button is clicked
    private val receiveBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        // Runs on the main thread while the ticker runs on the handler thread, which is why
        // isRunning is volatile.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == pauseOrContinueClick) {
                if (isRunning) {
                    onPauseSport()
                } else {
                    onContinueSport()
                }
            }
        }
    }

    /**
     * Creates a new RemoteViews from the layout each time. Anything set on the previous instance,
     * such as the button image, is lost, and only the texts are restored by the updateRemoteView
     * call that follows.
     */
    private fun createRemoteView() {
        remoteView = null
        val romInfo: RomUtils.RomInfo = RomUtils.getRomInfo()
        if (romInfo.name.lowercase() == "huawei" || romInfo.name.lowercase() == "honor") {
            remoteView = RemoteViews(packageName, R.layout.layout_notification_view)
            remoteView!!.setViewPadding(com.evrelin.commonui.R.id.rl_step_notify_root, 0, 0, 0, 0)
        } else {
            remoteView = RemoteViews(
                packageName,
                R.layout.layout_notification_view
            )
            val bottomPadding: Int = if (RomUtils.isXiaomi()) {
                UIHelper.dp2px(6f)
            } else {
                UIHelper.dp2px(12f)
            }
            val leftPadding: Int = UIHelper.dp2px(16f)
            val rightPadding: Int = UIHelper.dp2px(16f)
            remoteView!!.setViewPadding(com.evrelin.commonui.R.id.rl_step_notify_root, 0, 0, 0, 0)
        }

        // A unit setting of 2 shows the mile label; every other value shows the kilometre label.
        remoteView?.setTextViewText(
            R.id.distance_unit,
            getString(if (UserDao.getUnit() == 2) R.string.mile else R.string.unit_gongli)
        );
        // Request code 0 with an action-only intent, caught by receiveBroadcast through its action
        // filter.
        val btnIntent: PendingIntent = PendingIntent.getBroadcast(
            this, 0,
            Intent(pauseOrContinueClick), PendingIntent.FLAG_IMMUTABLE
        )
        remoteView?.setOnClickPendingIntent(
            R.id.btn,
            btnIntent
        )
    }

    /**
     * 更新到通知栏
     */
    private fun updateNotification() {
        var powerManager: PowerManager =
            BaseApplication.getContext().getSystemService(Context.POWER_SERVICE) as PowerManager;
        var wakeLock: PowerManager.WakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "MyApp::MyWakelockTag"
        );
        // The timeout is 10 ms, so the lock covers at most the notify call below. Not counted, so a
        // release after the timeout has already let it go is no error.
        wakeLock.setReferenceCounted(false)
        wakeLock.acquire(10L)
        // The RemoteViews and notification are rebuilt only when the builder exists and more than
        // 60,000 ms have passed since the last stamp. Before forceForeground has run,
        // notificationBuild is null and this step is skipped.
        if (notificationBuild != null && System.currentTimeMillis() - notifyUpdateTime > 60 * 1000) {
            createRemoteView()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = notificationBuild!!.setCustomContentView(remoteView).build();
            } else {
                notification = notificationBuild!!.setContent(remoteView).build();
            }
        }
        // Refreshes the texts and restamps notifyUpdateTime before posting under the same
        // notifyId, which replaces the existing notification.
        updateRemoteView()
        notificationManager?.notify(notifyId, notification)
        // the timed lock may already have expired
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
    }

    private fun updateRemoteView() {
        // The distance is divided by 1000 before Km2Mile; for example, 2500 becomes 2.5, and the
        // result is shown with two decimals.
        remoteView?.setTextViewText(
            R.id.distance,
            NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(mSportData.distance / 1000F), 2)
        )
        remoteView?.setTextViewText(R.id.duration, CommonUtil.convertSecond(mSportData.duration))
        remoteView?.setTextViewText(R.id.kcal, NumberUtils.formatNumberToStr(mSportData.kcal, 2))
        notifyUpdateTime = System.currentTimeMillis()
    }

    override fun onBind(intent: Intent): IBinder? {
        LogUtils.i(TAG, "onBind")
        return mIBinder.asBinder()
    }

    /**
     * Stops the workout and releases its resources. Callbacks are removed before quitSafely so no
     * queued tick runs, listeners are nulled so nothing calls the client, and isFinish = true
     * turns any later stopSport into a no-op.
     */
    override fun onUnbind(intent: Intent): Boolean {
        LogUtils.i(TAG, "onUnbind")
        WakeLockUtils.getLock(this).release()
        mStepCounter.resetData()
        mSensorManager?.unregisterListener(mStepCounter)
        mLocationManager.stopLocation()
        mLocationManager.removeListener(mListener)

        mHandler.removeCallbacksAndMessages(null)
        mHandlerThread.quitSafely()
        mSportStatusListener = null
        mSportListener = null
        isRunning = false
        isFinish = true
        try { unregisterReceiver(receiveBroadcast) } catch (e: IllegalArgumentException) { LogUtils.e(TAG, "unregisterReceiver: ${e.message}") }
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        LogUtils.i(TAG, "onDestroy")
        cleanNotification();
        super.onDestroy()
    }

    /**
     * stopForeground(true) also removes the notification from the status bar.
     */
    @Synchronized
    private fun cleanNotification() {
        stopForeground(true)
    }

    /**
     * Without a step-counter sensor the method returns early and the workout runs with no step
     * source. Otherwise the old listener is dropped and a new counter is registered and handed the
     * stored step count, so a resumed record with step 1200 passes 1200 to the new counter.
     */
    private fun startStepDetector() {
        val countSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        if (null == countSensor) {
            LogUtils.e(TAG, "startStepDetector countSensor is null")
            return
        }
        mSensorManager!!.unregisterListener(mStepCounter)
        mStepCounter = StepCounter()
        val isSuccess =
            mSensorManager!!.registerListener(mStepCounter, countSensor, SensorManager.SENSOR_DELAY_FASTEST)
        mStepCounter.setCounterStep(mSportData.step)
        LogUtils.i(TAG, "startStepDetector registerListener isSuccess: $isSuccess")
    }

    /**
     * With a positive timeStamp, it queries records of the given type whose start and end bounds
     * both equal that timestamp. It resumes the first flagged match, or creates a new record when
     * none matches. With timeStamp ≤ 0, it resumes the first uncompleted record using that
     * record's own type, or creates a new record. In both branches the temporary data is processed
     * before startSport and the status listener is told last.
     */
    private fun judgeSportData(type: Int, timeStamp: Long) {
        LogUtils.e(TAG, "judgeSportData type = $type ; timeStamp = $timeStamp")
        //timeStamp>0 continueSport
        if (timeStamp > 0) {
            val config = SportConfig.Builder(
                arrayListOf<Int>(type),
                timeStamp, timeStamp
            ).build()

            HiDataManager.querySportData(config, object : BaseCallback<List<SportData>>() {
                override fun callback(code: Int, t: List<SportData>) {
                    // first record with sync flag 0x40 set
                    val sportData = t.find {
                        (it.syncState and 0x40) == 0x40;
                    }
                    // initSportData assigns mSportData itself, so both sides of the elvis leave
                    // the field set.
                    mSportData = sportData ?: initSportData(type)
                    SportDataTool.dealTemporaryData(mSportData)
                    startSport(type)
                    sportData?.let {
                        SportDataTool.saveTemporaryData(it)
                    }
                    mSportStatusListener?.onSportDataCreate(mSportData)
                }
            })
        } else {
            HiDataManager.requestUncompletedData(object : BaseCallback<List<SportData>>() {
                override fun callback(code: Int, t: List<SportData>) {
                    LogUtils.i(TAG, "UncompletedData size = ${t.size}")
                    if (t.isNotEmpty()) {
                        mSportData = t[0]
                        SportDataTool.dealTemporaryData(mSportData)
                        startSport(mSportData.type)
                    } else {
                        // The return value is unused because initSportData already replaced
                        // mSportData.
                        initSportData(type)
                        startSport(type)
                        SportDataTool.saveTemporaryData(mSportData)
                    }
                    mSportStatusListener?.onSportDataCreate(mSportData)
                }
            })
        }
    }

    /**
     * Sets the running flags before registering sensors and the ticker, so the first tick already
     * sees isRunning. Type 257 stops location instead of starting it.
     */
    private fun startSport(type: Int) {
        WakeLockUtils.getLock(this)
        isRunning = true;
        isFinish = false;

        startStepDetector()
        if (type != 257) {
            mLocationManager.startLocation(mListener)
        } else {
            mLocationManager.stopLocation()
        }

        val runnable = object : TickerRunnable(mHandler) {
            override fun run() {
                // super.run schedules the next tick first, so the ticker keeps running while
                // paused and only skips its work below.
                super.run()
                if (!isRunning) {
                    return
                }
                mLocationEntity?.let {
                    // Reads the most recent fix, which may be old: accuracy 8 gives 1, 25 gives 0
                    // and 45 gives -1. Without any fix, gpsAccuracy keeps its previous value.
                    mSportData.gpsAccuracy = when {
                        it.accuracy <= 10 -> 1
                        it.accuracy > 10 && it.accuracy <= 30 -> 0
                        else -> -1
                    }
                }
                SportDataTool.dealLocationEntity(
                    mLocationEntity,
                    mSportData,
                    mStepCounter.currentStep
                )

                try {
                    if (null != mSportListener) {
                        mSportListener?.onSportDataChange(mSportData)
                    }
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    LogUtils.e(TAG, "startStep RemoteException: ${e.message}")
                }

                // Runs once per second while active; the notification's layout itself is rebuilt
                // at most once a minute.
                updateNotification()
            }
        }
        startTimer(runnable)
    }

    /**
     * Stub methods run on binder threads and share mSportData with the ticker and the receiver
     * without locking.
     */
    private val mIBinder: ISportInterface.Stub = object : ISportInterface.Stub() {

        override fun getSportData(): SportData {
            return mSportData
        }

        override fun isRunning(): Boolean {
            return this@SportService.isRunning
        }

        override fun startStep(type: Int, timestamp: Long) {
            // isRunning is false while paused too, so a start call during a pause runs
            // judgeSportData again.
            if (isRunning()) return
            judgeSportData(type, timestamp)
        }

        override fun registerSport(listener: ISportListener) {
            mSportListener = listener
        }

        override fun registerSportStatus(listener: ISportStatusListener) {
            mSportStatusListener = listener
            try {
                // The status listener is notified immediately on registration.
                mSportStatusListener!!.onSportCreate()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        override fun onReceiveHeart(heart: Int) {
            SportDataTool.dealSportHeart(heart, mSportData)
        }

        override fun onBindDeviceMac(mac: String) {
            mSportData.otherEntity.bindDeviceMac = mac
            // Binding a device clears any recorded disconnect time; a later onRecordDisConnectTime
            // sets it again.
            mSportData.otherEntity.unBindDeviceTime = 0
        }

        override fun onRecordDisConnectTime(time: Long) {
            mSportData.otherEntity.unBindDeviceTime = time
        }

        override fun startLocation(type: Int, timestamp: Long) {
            if (isRunning()) return
            judgeSportData(type, timestamp)
        }

        override fun pauseSport() {
            onPauseSport()
        }

        override fun continueSport() {
            onContinueSport()
        }

        override fun stopSport() {
            // isFinish is set only when a valid record is finished. A too-short workout leaves it
            // false, so the client may still delete it with stopUnreasonableSport or call
            // stopSport again.
            if (isFinish) return
            this@SportService.isRunning = false;
            mStepCounter.setRunning(false)
            // For example, type 258 at 250 m is reported as unreasonable, while any other type at
            // 250 m is finished and stored.
            val minDistance = if (mSportData.type == 258) 300 else 100
            if (mSportData.distance > minDistance) {//大于100米 超过300米才是有效数据
                isFinish = true;
                try {
                    SportDataTool.finishSportOperation(mSportData)
                    SportDataTool.dealKmPaceLocation(mSportData)
                    SportDataTool.finishSportData(
                        mSportData,
                        mLocationEntity,
                        mStepCounter.getCurrentStep()
                    )
                    // Persists the record only after every SportDataTool finishing step has run on
                    // it, then tells the client.
                    HiDataManager.replaceSportData(mSportData)
                    mSportStatusListener?.onFinishData(mSportData)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    LogUtils.e(TAG, "onFinishData RemoteException: ${e.message}")
                }
            } else {
                try {
                    mSportStatusListener?.onUnreasonableData()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    LogUtils.e(TAG, "onUnreasonableData RemoteException: ${e.message}")
                }
            }
        }

        override fun stopUnreasonableSport() {
            // Removes only the stored record; the in-memory mSportData and flags stay as they are.
            HiDataManager.deleteSportData(arrayListOf(mSportData))
        }

        override fun forceForeground() {
            val intent = Intent(
                this@SportService,
                SportService::class.java
            )
            // The service starts itself as a foreground service so that initNotification's
            // startForeground call applies to a started service.
            ContextCompat.startForegroundService(
                this@SportService,
                intent
            )
            initNotification()
        }
    }

    /**
     * Clears isRunning first so the next tick skips its work. It then processes the pause,
     * switches the button to the continue icon and posts the notification at once.
     */
    private fun onPauseSport() {
        isRunning = false;
        mStepCounter.setRunning(isRunning)
        SportDataTool.dealPauseLocation(mSportData)
        SportDataTool.dealPauseOperation(mSportData)
        try {
            mSportStatusListener?.onSportPause()
        } catch (e: RemoteException) {
            e.printStackTrace()
            LogUtils.e(TAG, "pauseSport RemoteException: ${e.message}")
        }
        remoteView?.setImageViewResource(
            R.id.btn,
            if (isRunning) R.drawable.ic_sport_pause else R.drawable.ic_sport_continue
        )
        updateNotification()
    }

    /**
     * Unlike onPauseSport, it does not post the notification; the new icon and texts appear on the
     * next tick's updateNotification.
     */
    private fun onContinueSport() {
        isRunning = true;
        mStepCounter.setRunning(isRunning);
        SportDataTool.dealContinueOperation(mSportData)
        try {
            mSportStatusListener?.onSportContinue()
        } catch (e: RemoteException) {
            e.printStackTrace()
            LogUtils.e(TAG, "continueSport RemoteException: ${e.message}")
        }
        remoteView?.setImageViewResource(
            R.id.btn,
            if (isRunning) R.drawable.ic_sport_pause else R.drawable.ic_sport_continue
        )
        updateRemoteView()
    }

    /**
     * Each run reschedules itself on the next whole second of uptime. For example, uptime 12,345
     * gives 13,000, and an exact 13,000 gives 14,000, so ticks stay aligned and do not drift.
     * Subclasses must call super.run to keep the chain going.
     */
    private open class TickerRunnable(private val mHandler: Handler) : Runnable {
        override fun run() {
            val now = SystemClock.uptimeMillis()
            val next = now + (1000 - now % 1000)
            mHandler.postAtTime(this, next)
        }
    }

    private fun startTimer(runnable: TickerRunnable) {
        // Clearing the queue first ensures that only one ticker chain exists, even after repeated
        // startSport calls.
        mHandler.removeCallbacksAndMessages(null)
        // An uptime of 1000 ms is already past on a running device, so the first tick runs as soon
        // as the looper is free.
        mHandler.postAtTime(runnable, 1000)
    }

    /**
     * wgs84 to gcj02
     */
    private val mListener: ILocationListener = ILocationListener { locationBean ->
        LogUtils.e(TAG, "ILocationListener = $locationBean")
        // Converts each fix from WGS-84 to GCJ-02 coordinates, passing longitude first.
        val latLng: DoubleArray = CoordinateUtils.wgs84ToGcj02(
            locationBean.lon,
            locationBean.lat
        )
        // Only the latest fix is kept for the ticker. Time is turned from milliseconds into
        // seconds (5123 becomes 5), null speed, altitude and accuracy become 0, and altitude is
        // rounded to one decimal.
        mLocationEntity =
            LocationEntity(
                latLng[1],
                latLng[0],
                locationBean.time / 1000,
                locationBean.speed ?: 0f,
                NumberUtils.formatNumber(locationBean.altitude ?: 0.toDouble(), 1),
                locationBean.accuracy ?: 0f
            )
    }

    /**
     * Replaces mSportData with a new phone-sourced record and also returns it. startTime is in
     * epoch seconds, and uid falls back to "0" when no user is stored.
     */
    private fun initSportData(type: Int): SportData {
        mSportData = SportData()
        mSportData.startTime = System.currentTimeMillis() / 1000
        val user: UserModel? = UserDao.getUser()
        mSportData.uid = user?.uid ?: "0"
        mSportData.mac = "Phone"
        mSportData.otherEntity.name = "Phone"
        mSportData.otherEntity.sourceType = 1 //手机
        mSportData.type = type
        return mSportData

    }
}
