/*
 * Plays back a finished workout as an animated trail on a map while recording the screen, then
 * muxes the recording with an optional music track and shares the result. initData loads the
 * cached SportData and splits its locations into per-segment lists. initViews fills the summary
 * header, attaches the map fragment and preloads the trail zoom. Tapping the play row asks for
 * screen-capture permission; on success, HBRecorder and the music start, and HBRecorderOnStart
 * runs startAnim, which finds the peak speed, heart and step entries and hands them to the
 * fragment's dynamic animation. Fragment callbacks drive the distance counter, chart and label
 * pop-ups, and onAnimEnd stops recording. Completion feeds mux, whose result is saved and shared,
 * while onPause aborts a running recording and sets isClearRecord so completion skips muxing.
 */
package com.evrelin.feature.sport.activity

import android.animation.ValueAnimator
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.Entry
import com.evrelin.common.ProxyVideoCacheManager
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.NumberUtils
import com.evrelin.common.utils.ShareUtils
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.dialog.LoadingDialog
import com.evrelin.commonui.dialog.PermissionsDialog
import com.evrelin.commonui.expand.SimpleAnimationListener
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commonui.viewHolder.HorizontalItemDecoration
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.commponent.module.sport.util.LocationUtil
import com.evrelin.commponent.module.sport.LocationEntity
import com.evrelin.commponent.module.sport.SportHeartEntity
import com.evrelin.commponent.module.sport.SportSpeedEntity
import com.evrelin.commponent.module.sport.SportStepFrequencyEntity
import com.evrelin.commponent.module.data.SportData
import com.evrelin.feature.sport.Constant
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.adapter.CustomAdapter
import com.evrelin.feature.sport.bean.CustomItem
import com.evrelin.feature.sport.databinding.ActivitySportDynamicTrailBinding
import com.evrelin.feature.sport.map.SportAMapFragment
import com.evrelin.feature.sport.map.SportMapFragment
import com.evrelin.feature.sport.trail.DynamicCallback
import com.evrelin.feature.sport.trail.TrailUtils
import com.evrelin.feature.sport.utils.CustomTrailManager
import com.evrelin.feature.sport.utils.SportUtils
import com.evrelin.feature.sport.viewmodel.SportTrailViewModel
import com.evrelin.module.record.HBRecorder
import com.evrelin.module.record.HBRecorderListener

class SportDynamicTrailActivity : BaseActivity<SportTrailViewModel, ActivitySportDynamicTrailBinding>() {
    /**
     * Assigned in initData from the cache and read by initViews, initMapFragment, startAnim and
     * onPause, so any use before initData throws.
     */
    private lateinit var sportData: SportData
    /**
     * One inner list per entry of sportData.mLocationList, holding that entry's statisticsList. It
     * is passed whole to the map fragment and flattened in startAnim to anchor the peak entries.
     */
    private val list = ArrayList<MutableList<LocationEntity>>()

    /**
     * The map-style, trail-style and music lists of the customisation panel; ivCommit reads their
     * current selections.
     */
    private val customMapAdapter by lazy { CustomAdapter() }
    private val customTrailAdapter by lazy { CustomAdapter() }
    private val customMusicAdapter by lazy { CustomAdapter() }

    /**
     * Set in initMapFragment to a SportAMapFragment; every later call on it assumes that has
     * happened.
     */
    private lateinit var fragment: SportMapFragment<*, *>

    /**
     * Created anew by each startRecord call and null before the first one, which is why onPause
     * and onDestroy check it.
     */
    private var hbRecorder: HBRecorder? = null
    private var isKm: Boolean = true
    /**
     * Set from muxerResult; once non-empty, the play row shares this file instead of starting a
     * new capture.
     */
    private var shareFilePath: String? = null
    /**
     * The widest text width measured so far for tvKm. The counter only ever widens the view to it,
     * so the layout does not shrink as digits change.
     */
    private var maxKmWidth = 0F

    /**
     * The distance count-up started in onStartMove; it is paused during label pop-ups and
     * cancelled in onPause.
     */
    private var valueAnim: ValueAnimator? = null

    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * isRecording blocks the back key while a capture runs; it is cleared on completion or in
     * onPause.
     */
    private var isRecording = false
    /**
     * Set only when onPause aborts a capture, telling HBRecorderOnComplete to skip showing, muxing
     * and sharing the partial file.
     */
    private var isClearRecord = false

    /**
     * Handles the screen-capture consent result: RESULT_CANCELED shows a dialog explaining the
     * permission, and any other code starts the trail 100 ms later with the returned Intent.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_CANCELED) {
            val title = getString(R.string.sport_trail_permission_title)
            val content = getString(R.string.sport_trail_permission_content)
            val tip = getString(R.string.tip38)
            PermissionsDialog.create(title, content, tip).showNow(supportFragmentManager, TAG)
        } else {
            mHandler.postDelayed({
                startDynamicTrail(result.resultCode, result.data!!)
            }, 100)
        }
    }

    override fun initData() {
        super.initData()
        isRecording = false
        // Precondition: the cache must hold a SportData under this key, since a null result makes
        // the non-null cast throw.
        sportData = CacheManager.getData("CACHE_SPORT_DATA", SportData::class.java) as SportData
        for (locationEntity in sportData.mLocationList) {
            list.add(locationEntity.statisticsList)
        }
        // isKm is true only when the stored unit setting equals 1; unit labels and the pace and
        // speed conversions branch on it.
        isKm = UnitConvertUtils.getUnit() == 1
    }

    override fun initViews() {
        super.initViews()
        UIHelper.setViewSize(mBinding.statusBarLayout.statusBar, ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.getStatusBarHeight())
        UIHelper.hideBottomUIMenu(this)
        mBinding.ivBack.setOnClickListener {
            // The back arrow closes the style panel first and only leaves the screen when the
            // panel is hidden, matching onBackPressed.
            if (isShowStyle()) {
                hidStyle()
            } else {
                finish()
            }
        }

        val user = UserDao.getUser()
        Glide.with(this).load(user.avatar).into(mBinding.ivAvatar)
        mBinding.tvName.text = user.nickname

        mBinding.tvKmUnit.text = getString(if (isKm) R.string.unit_gongli else R.string.mile)
        mBinding.tvPaceUnit.text = getString(if (isKm) R.string.sport_gongli else R.string.sport_yingli)
        mBinding.tvKcalUnit.text = getString(R.string.sport_kcal)

        mBinding.ivType.setImageResource(TrailUtils.getSportTypeTrailImg(sportData.type))
        // startTime is multiplied by 1000 before formatting because DateUtils takes milliseconds.
        mBinding.tvDesc.text = DateUtils.formatDateTime(this, sportData.startTime * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
        // sportData.distance is divided by 1000 before Km2Mile, so a distance of 5230 becomes 5.23
        // and is shown with two decimals.
        val kmStr = NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(sportData.distance / 1000f), 2)
        mBinding.tvKm.text = kmStr
        // Seeds maxKmWidth with the final total's width, so the count-up only widens tvKm when a
        // value needs more room than that.
        maxKmWidth = mBinding.tvKm.paint.measureText(kmStr)
        mBinding.tvTime.text = SportUtils.formatDate(sportData.duration)
        // The average pace is converted with the unit flag and with whether the sport type is in
        // the cycling category, then formatted.
        mBinding.tvPace.text = SportUtils.formatPace(SportUtils.paceConversion(sportData.otherEntity.averagePace, isKm, SportTypeHelp.getSportCategoryID(sportData.type) == SportTypeHelp.CATEGORY_CYCLE))
        mBinding.tvKcal.text = NumberUtils.formatNumberToInt(sportData.kcal).toString()

        mBinding.llPlay.setOnClickListener {
            // After a first successful mux the row shares the saved file again, and
            // hideBottomUIMenu is re-applied 500 ms later.
            if (!TextUtils.isEmpty(shareFilePath)) {
                ShareUtils.shareFile(this, shareFilePath)
                mHandler.postDelayed({
                    UIHelper.hideBottomUIMenu(this)
                }, 500)
            } else {
                val manager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                activityResultLauncher.launch(manager.createScreenCaptureIntent())
            }
        }
        mBinding.ivCommit.setOnClickListener {
            val customEntity = CustomTrailManager.getCustomEntity()
            val musicPos = customMusicAdapter.getSelectPosition()
            val musicList = mViewModel.trailMusicList.value
            // Music position 0 is the "no music" item, so tracks are offset by one: position 2
            // maps to musicList[1]. The size check keeps musicPos - 1 in range.
            if (musicPos != 0 && musicList != null && musicList.size >= musicPos) {
                customEntity.musicUrl = musicList[musicPos - 1].filePath
            } else {
                // The literal "null" is stored as the no-music marker that startPlay and the
                // trailMusicList observer both test for.
                customEntity.musicUrl = "null"
            }
            customEntity.trailType = customTrailAdapter.getSelect().type
            customEntity.mapType = customMapAdapter.getSelect().type
            // The map is refreshed with the chosen type before saving, then the trail is reset and
            // text colours are recomputed for the new map style.
            fragment.refreshCustomMap(customMapAdapter.getSelect().type)
            CustomTrailManager.saveCustomEntity(customEntity)
            fragment.resetTrail()
            refreshTextColor()
            hidStyle()
        }
        mBinding.tvCustom.setOnClickListener {
            mBinding.llBottom.visibility = View.VISIBLE
            mBinding.ivCommit.visibility = View.VISIBLE
            // Re-reads the saved entity so map and trail choices left unsaved from an earlier
            // opening are discarded.
            showCustomData()
            val anim = AnimationUtils.loadAnimation(this, R.anim.custom_trail_in_anim)
            mBinding.llBottom.startAnimation(anim)
        }
        initMapFragment()
        initCustomView()
        refreshTextColor()
        // A loading dialog covers the screen until preLoadTrailZoom calls back, which then resets
        // the map location and removes maskView2.
        LoadingDialog.showLoading(this)
        mHandler.postDelayed({
            fragment.preLoadTrailZoom(object : BaseCallback<Boolean>() {
                override fun callback(code: Int, t: Boolean) {
                    LoadingDialog.dismissLoading()
                    fragment.resetLocation()
                    mBinding.maskView2.visibility = View.GONE
                }
            })
        }, 300)
    }

    /**
     * Sets up the three horizontal lists with 6 dp spacing, binds their adapters and fills map and
     * trail choices from the saved entity.
     */
    private fun initCustomView() {
        mBinding.rvMapStyle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvTrailStyle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvMusic.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val spacing = UIHelper.dp2px(6F)
        mBinding.rvMapStyle.addItemDecoration(HorizontalItemDecoration(spacing))
        mBinding.rvTrailStyle.addItemDecoration(HorizontalItemDecoration(spacing))
        mBinding.rvMusic.addItemDecoration(HorizontalItemDecoration(spacing))
        mBinding.rvMapStyle.adapter = customMapAdapter
        mBinding.rvTrailStyle.adapter = customTrailAdapter
        mBinding.rvMusic.adapter = customMusicAdapter
        showCustomData()
    }

    /**
     * Each item's fourth argument is the type that ivCommit later reads through getSelect().type;
     * the checked flag marks the saved choice, so map type 2 checks the third item.
     */
    private fun showCustomData() {
        val customEntity = CustomTrailManager.getCustomEntity()
        val customItems = mutableListOf(
            CustomItem(null, R.drawable.ic_map_type_0, getString(R.string.sport_map_standard), 0, customEntity.mapType == 0),
            CustomItem(null, R.drawable.ic_map_type_1, getString(R.string.sport_map_satellite), 1, customEntity.mapType == 1),
            CustomItem(null, R.drawable.ic_map_type_2, getString(R.string.sport_map_autumn), 2, customEntity.mapType == 2),
            CustomItem(null, R.drawable.ic_map_type_3, getString(R.string.sport_map_summer), 3, customEntity.mapType == 3)
        )
        customMapAdapter.setNewInstance(customItems)

        val trailItems = mutableListOf(
            CustomItem(null, R.drawable.img_tracksharing_1, null, 0, customEntity.trailType == 0),
            CustomItem(null, R.drawable.img_tracksharing_2, null, 1, customEntity.trailType == 1),
            CustomItem(null, R.drawable.img_tracksharing_3, null, 2, customEntity.trailType == 2),
            CustomItem(null, R.drawable.img_tracksharing_4, null, 3, customEntity.trailType == 3)
        )
        customTrailAdapter.setNewInstance(trailItems)
    }

    /**
     * All fragment fields are set before the synchronous commitNow, so the fragment is attached
     * with its data in place before initViews posts preLoadTrailZoom.
     */
    private fun initMapFragment() {
        fragment = SportAMapFragment()
        fragment.sportType = sportData.type
        fragment.initType(Constant.MAP_VIEW_TYPE_DYNAMIC)
        fragment.initLocations(list)
        val kmNumberList = SportUtils.getKmList(sportData.distance)
        fragment.kmNumberList = kmNumberList
        val customEntity = CustomTrailManager.getCustomEntity()
        fragment.customType = customEntity.mapType
        supportFragmentManager.beginTransaction().add(R.id.fl_container, fragment).commitNow()
    }

    /**
     * A second call within 500 ms under this key is ignored. Controls are hidden, recording and
     * music start, and the animation itself waits for HBRecorderOnStart.
     */
    private fun startDynamicTrail(resultCode: Int, data: Intent) {
        if (!DebouncingUtils.isValid("SportDynamicTrailActivity", 500)) {
            return
        }
        preHideView()
        startRecord(resultCode, data)
        startPlay()
    }

    /**
     * Finds the peak entry of the charted series and of heart rate, fills the chart and labels,
     * anchors each peak at a distance along the route, then starts the fragment's animation with
     * those peaks.
     */
    private fun startAnim() {
        var maxSpeed = Float.MIN_VALUE
        var timeSpeed: SportSpeedEntity? = null
        var maxHeart = Int.MIN_VALUE
        var timeHeart: SportHeartEntity? = null
        var maxStep = Int.MIN_VALUE
        var timeStep: SportStepFrequencyEntity? = null
        // Sport type 259 charts step frequency; every other type charts speed.
        if (sportData.type == 259) {
            //步频
            val stepList = sportData.stepFrequencyList
            val entryList: MutableList<Entry> = ArrayList()
            for ((index, stepFrequencyEntity: SportStepFrequencyEntity) in stepList.withIndex()) {
                // The >= comparison lets a later equal value win, so for 170, 172, 172 the second
                // 172 entry becomes timeStep.
                if (stepFrequencyEntity.stepFrequency >= maxStep) {
                    maxStep = stepFrequencyEntity.stepFrequency
                    timeStep = stepFrequencyEntity
                }
                entryList.add(Entry(index.toFloat(), stepFrequencyEntity.stepFrequency.toFloat()))
            }
            // With an empty step list maxStep would stay at Int.MIN_VALUE, so it is reset to 0 for
            // the label and range.
            if (timeStep == null) maxStep = 0
            mBinding.tvLabelStep.text = maxStep.toString()
            mBinding.chartView.setColor(Color.parseColor("#DFBF43"))
            // The chart range runs from the negated peak to 1.5 times the peak, so a peak of 180
            // gives -180 to 270.
            mBinding.chartView.setValueRange(-maxStep.toFloat(), maxStep.toFloat() * 1.5F)
            mBinding.chartView.setData(entryList)
            mBinding.tvChartDescribe.text = getString(R.string.step_frequency_curve)
        } else {
            // Sport type 258 caps speeds at the ride threshold, and every other type at the
            // general threshold.
            val speedMax = if (sportData.type == 258) Constant.RIDE_SPEED_THRESHOLD else Constant.OTHER_SPEED_THRESHOLD
            val speedList = sportData.speedList
            val entryList: MutableList<Entry> = ArrayList()
            for ((index, speedArrayEntity) in speedList.withIndex()) {
                // Speed per segment is distance over duration, and the factor 3.6 scales
                // per-second to per-hour with metres to kilometres: 50 over 10 gives 5, then 18. A
                // zero duration with nonzero distance gives Infinity, which the cap clamps to
                // speedMax.
                val speed = speedArrayEntity.distance.toFloat() / speedArrayEntity.duration.toFloat()
                val kmSpeed = speed * 3.6f
                var showSpeed = kmSpeed
                if (showSpeed > speedMax) showSpeed = speedMax
                entryList.add(Entry(index.toFloat(), showSpeed))
                // Unlike the step and heart loops, the strict > keeps the first of equal peaks.
                if (showSpeed > maxSpeed) {
                    maxSpeed = showSpeed
                    timeSpeed = speedArrayEntity
                }
            }
            mBinding.tvLabelSpeed.text = NumberUtils.formatNumber(UnitConvertUtils.Km2Mile(maxSpeed), 1).toString()
            mBinding.tvLabelSpeedUnit.text = getString(if (isKm) R.string.sport_gonglixiaoshi else R.string.sport_yinglixiaoshi)
            mBinding.chartView.setColor(Color.parseColor("#1EC972"))
            // The chart range spans from the negated peak speed to the peak plus 2.
            mBinding.chartView.setValueRange(-maxSpeed, maxSpeed + 2)
            mBinding.chartView.setData(entryList)
            mBinding.tvChartDescribe.text = getString(R.string.velocity_curve)
        }
        // The heart label is only set when heart data exists; otherwise timeHeart stays null and
        // no heart peak is passed on.
        if (CollectionUtils.isNotEmpty(sportData.heartRateList)) {
            val heartList = sportData.heartRateList
            for (heartEntity: SportHeartEntity in heartList) {
                if (heartEntity.heart >= maxHeart) {
                    maxHeart = heartEntity.heart
                    timeHeart = heartEntity
                }
            }
            mBinding.tvLabelHeart.text = maxHeart.toString()
        }
        // Anchor each peak entity at the distance covered up to its timestamp
        val allPoint = ArrayList<LocationEntity>()
        // Flattens the segments, in order, into one list of points.
        for (arrayLocationEntities in list) {
            for (locationEntity in arrayLocationEntities) {
                allPoint.add(locationEntity)
            }
        }
        // For each consecutive pair of points, a peak whose timestamp lies in the inclusive range
        // gets the route distance of points 0 through i. With timestamps 10, 20, 30 and a peak at
        // 20, both pairs match and the later one, covering two points, wins. Fewer than two points
        // means no anchoring.
        for (i in 0 until allPoint.size - 1) {
            val startTime = allPoint[i].timeStamp
            val endTime = allPoint[i + 1].timeStamp
            if (timeSpeed != null) {
                val entityTime = timeSpeed.timeStamp
                if (startTime <= entityTime && entityTime <= endTime) {
                    val positionPoint = allPoint.subList(0, i + 1)
                    timeSpeed.anchorDistance = LocationUtil.getDistance(positionPoint)
                }
            }
            if (timeHeart != null) {
                val entityTime = timeHeart.timeStamp
                if (startTime <= entityTime && entityTime <= endTime) {
                    val positionPoint = allPoint.subList(0, i + 1)
                    timeHeart.anchorDistance = LocationUtil.getDistance(positionPoint)
                }
            }
            if (timeStep != null) {
                val entityTime = timeStep.timeStamp
                if (startTime <= entityTime && entityTime <= endTime) {
                    val positionPoint = allPoint.subList(0, i + 1)
                    timeStep.anchorDistance = LocationUtil.getDistance(positionPoint)
                }
            }
        }
        // The three peaks, some possibly null, go to the fragment together with callbacks for
        // movement start, label stops and the end.
        fragment.startDynamicAnim(object : DynamicCallback {
            override fun onStartMove() {
                mBinding.tvKm.visibility = View.VISIBLE
                mBinding.tvKmUnit.visibility = View.VISIBLE
                mBinding.ivType.visibility = View.VISIBLE

                // Counts the distance label up to sportData.distance linearly over 12 000 ms, in
                // step with the chart's own animation.
                valueAnim = ValueAnimator.ofInt(sportData.distance.toInt())
                valueAnim!!.interpolator = LinearInterpolator()
                val maxDuration = 12000L
                valueAnim!!.duration = maxDuration
                valueAnim!!.start()
                valueAnim!!.addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Int
                    val kmStr = NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(value / 1000f), 2)
                    val newWidth =  mBinding.tvKm.paint.measureText(kmStr)
                    // The view is only widened, never narrowed, so the unit label beside it stays
                    // put during the count.
                    if (newWidth > maxKmWidth) {
                        maxKmWidth = newWidth
                        UIHelper.setViewSize(mBinding.tvKm, maxKmWidth.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                    mBinding.tvKm.text = kmStr
                }
                mBinding.chartView.startAnim()
            }

            override fun onAnimEnd() {
                // End sequence: the map resets after 500 ms, and the summary and back arrow return
                // after 600 ms. Recording stops at 1700 ms, so the restored summary stays on
                // screen for about a second of video.
                mHandler.postDelayed({ fragment.resetLocation(true) }, 500)
                mHandler.postDelayed({
                    mBinding.maskView.visibility = View.GONE
                    mBinding.ivBack.visibility = View.VISIBLE
                    mBinding.tvTime.visibility = View.VISIBLE
                    mBinding.clPace.visibility = View.VISIBLE
                    mBinding.clKcal.visibility = View.VISIBLE
                }, 600)
                mHandler.postDelayed({ hbRecorder!!.stopScreenRecording() }, 1700)
            }

            override fun onStartLabelAnim(type: Int) {
                // The chart pauses at each label stop. Types 1, 2 and 3 show the speed, heart and
                // step labels, whose end resumes everything through showLabelAnim.
                mBinding.chartView.pauseAnim()
                when (type) {
                    1 -> {
                        showLabelAnim(mBinding.llLabelSpeed)
                    }
                    2 -> {
                        showLabelAnim(mBinding.llLabelHeart)
                    }
                    3 -> {
                        showLabelAnim(mBinding.llLabelStep)
                    }
                }
            }
        }, timeSpeed, timeHeart, timeStep)
    }

    /**
     * Hides the controls and shows maskView right after consent, before the recorder reports it
     * has started.
     */
    private fun preHideView() {
        UIHelper.hideBottomUIMenu(this)
        mBinding.tvCustom.visibility = View.INVISIBLE
        mBinding.llPlay.visibility = View.GONE
        mBinding.maskView.visibility = View.VISIBLE
        mBinding.ivBack.visibility = View.GONE
    }

    /**
     * Run from HBRecorderOnStart, so the video opens on the chart with the summary hidden and the
     * distance reset to 0.00.
     */
    private fun hideOtherView() {
        mBinding.tvCustom.visibility = View.INVISIBLE
        mBinding.chartView.visibility = View.VISIBLE
        mBinding.tvChartDescribe.visibility = View.VISIBLE
        mBinding.tvTime.visibility = View.GONE
        mBinding.clPace.visibility = View.GONE
        mBinding.clKcal.visibility = View.GONE
        mBinding.tvKm.visibility = View.GONE
        mBinding.tvKmUnit.visibility = View.GONE
        mBinding.ivType.visibility = View.GONE
        mBinding.tvKm.text = "0.00"
    }

    /**
     * Shows a label pop-up and pauses the distance counter. When the pop-up ends, the chart,
     * counter and fragment animation are resumed together.
     */
    private fun showLabelAnim(view: View) {
        view.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(this, R.anim.trail_label_anim)
        view.startAnimation(anim)
        valueAnim?.let {
            it.pause()
        }
        anim.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation?) {
                mBinding.chartView.resumeAnim()
                valueAnim?.resume()
                fragment.resumeDynamicAnim()
            }
        })
    }

    /**
     * Configures HEVC without audio, since music is added later by mux, at 45 fps. The bitrate is
     * width × height × 3, so a 1080 × 2400 window gives 7 776 000. Output goes to a new trail
     * folder named by epoch seconds.
     */
    private fun startRecord(resultCode: Int, data: Intent) {
        hbRecorder = HBRecorder(this, hbRecorderListener)
        hbRecorder!!.setVideoEncoder("HEVC")
        hbRecorder!!.recordHDVideo(false)
        hbRecorder!!.isAudioEnabled(false)
        hbRecorder!!.enableCustomSettings()
        hbRecorder!!.setVideoFrameRate(45)
        val w = UIHelper.getWindowWidth(this)
        val h = UIHelper.getWindowHeight(this)
        hbRecorder!!.setVideoBitrate(w * h * 3)
        val path = PathUtils.getExternalAppCachePath() + "/trail/" + System.currentTimeMillis() / 1000
        FileUtils.createOrExistsDir(path)
        hbRecorder!!.setOutputPath(path)
        hbRecorder!!.startScreenRecording(data, resultCode)
        isRecording = true
        isClearRecord = false
    }

    /**
     * The recorder's start posts the chart setup and animation 100 ms later. Its completion muxes
     * the file with the saved music setting unless the run was aborted or the activity is
     * finishing. Errors are only logged.
     */
    private val hbRecorderListener: HBRecorderListener = object : HBRecorderListener {
        override fun HBRecorderOnStart() {
            LogUtils.i(TAG, "HBRecorder Start")
            mHandler.postDelayed({
                hideOtherView()
                startAnim()
            }, 100)
        }

        override fun HBRecorderOnComplete() {
            LogUtils.i(TAG, "HBRecorder Complete")
            if (isClearRecord) {
                LogUtils.i(TAG, "HBRecorder Complete isClearRecord")
            } else {
                if (!isFinishing) {
                    LogUtils.i(TAG, "filePath：" + hbRecorder!!.filePath)
                    mBinding.llPlay.visibility = View.VISIBLE
                    mBinding.tvPlay.text = getString(R.string.share_dynamic_trajectory)
                    val customEntity = CustomTrailManager.getCustomEntity()
                    ToastUtils.showToast(getString(R.string.tracks_saved_album))
                    // The saved musicUrl is passed as-is, including the "null" marker when no
                    // music was chosen.
                    mViewModel.mux(hbRecorder!!.filePath, customEntity.musicUrl)
                    isRecording = false
                }
            }
        }

        override fun HBRecorderOnError(errorCode: Int, reason: String) {
            LogUtils.e(TAG, "HBRecorder Error errorCode" + errorCode + "reason:" + reason)
        }
    }

    /**
     * The style panel counts as open exactly when llBottom is visible.
     */
    fun isShowStyle(): Boolean {
        return mBinding.llBottom.visibility == View.VISIBLE
    }

    /**
     * Visibility is set to GONE before the exit animation starts on the same view.
     */
    private fun hidStyle() {
        mBinding.ivCommit.visibility = View.GONE
        mBinding.llBottom.visibility = View.GONE
        val anim = AnimationUtils.loadAnimation(this, R.anim.custom_trail_out_anim)
        mBinding.llBottom.startAnimation(anim)
    }

    override fun loadData() {
        super.loadData()
        // The result arrives through the trailMusicList observer in addObserve.
        mViewModel.getTrailMusic()
    }

    /**
     * At most one player is kept; each startPlay releases the previous one first.
     */
    private var mediaPlayer: MediaPlayer? = null
    private fun startPlay() {
        mediaPlayer?.release()
        val customEntity = CustomTrailManager.getCustomEntity()
        val musicUrl = customEntity.musicUrl
        // Playback happens only for a non-empty musicUrl other than the "null" marker.
        if (!TextUtils.isEmpty(musicUrl) && "null" != musicUrl) {
            mediaPlayer = MediaPlayer()
            val player = mediaPlayer!!
            val isCached = ProxyVideoCacheManager.getMusicProxy().isCached(musicUrl)
            val url = ProxyVideoCacheManager.getMusicProxy().getProxyUrl(musicUrl)
            player.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
            player.setAudioStreamType(AudioManager.STREAM_MUSIC)
            player.setOnPreparedListener { mp -> mp.start() }
            try {
                // A cached track is opened through a parsed Uri with the context; otherwise the
                // proxy URL string is passed directly. Playback starts in the prepared listener.
                if (isCached) {
                    val uri = Uri.parse(url)
                    player.setDataSource(context, uri)
                } else {
                    player.setDataSource(url)
                }
                player.prepareAsync()
            } catch (e: Exception) {
                LogUtils.e(TAG, "setMedPlay error")
            }
        }
    }

    override fun addObserve() {
        super.addObserve()
        // Keeps the muxed path for later re-sharing from the play row, saves it to the album,
        // shares it and re-hides the system bars 500 ms later.
        mViewModel.muxerResult.observe(this) { file: String? ->
            shareFilePath = file
            mViewModel.saveToAlbum(context, file!!)
            ShareUtils.shareFile(this, file)
            mHandler.postDelayed({ UIHelper.hideBottomUIMenu(this) }, 500)
        }
        // Builds the music list with a leading "no music" item, and on first load defaults an
        // empty musicUrl to the first track and saves it.
        mViewModel.trailMusicList.observe(this) { trailMusicList ->
            val musicItems = ArrayList<CustomItem>()
            for (item in trailMusicList) {
                musicItems.add(CustomItem(item.cover, 0, item.musicName))
            }
            val customEntity = CustomTrailManager.getCustomEntity()
            if (TextUtils.isEmpty(customEntity.musicUrl) && trailMusicList.isNotEmpty()) {
                customEntity.musicUrl =trailMusicList[0].filePath
                CustomTrailManager.saveCustomEntity(customEntity)
            }
            musicItems.add(0, CustomItem(null, R.drawable.ic_no_music, getString(R.string.no_music)))
            // The "null" marker checks position 0 (no music); otherwise, when no track matches
            // musicUrl, position 1 (the first track) is checked.
            var currPosition = if ("null" == customEntity.musicUrl) 0 else 1
            // The last track whose filePath equals musicUrl sets the position: a match at index 2
            // gives position 3.
            for ((i, music) in trailMusicList.withIndex()) {
                if (customEntity.musicUrl == music.filePath) {
                    currPosition = i + 1
                }
            }
            // When the list holds only the "no music" item, that item is checked even if
            // currPosition is 1, which keeps the index in range.
            if (musicItems.size > 1) {
                musicItems[currPosition].isCheck = true
            } else {
                musicItems[0].isCheck = true
            }
            customMusicAdapter.setNewInstance(musicItems)
        }
    }

    /**
     * Back first closes the style panel and is ignored while recording.
     */
    override fun onBackPressed() {
        if (isShowStyle()) {
            hidStyle()
            return
        }
        if (isRecording) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released and any recorder is told to stop when the activity is destroyed.
        mediaPlayer?.release()
        if (hbRecorder != null) {
            hbRecorder!!.stopScreenRecording()
        }
    }

    /**
     * When a capture is running, onPause aborts it. isClearRecord makes completion skip muxing,
     * the static summary is restored with the full distance, the animations stop and the play row
     * returns so the user can start again.
     */
    override fun onPause() {
        super.onPause()
        if (hbRecorder != null) {
            if (hbRecorder!!.isBusyRecording) {
                isClearRecord = true
                isRecording = false
                hbRecorder!!.stopScreenRecording()
                mediaPlayer?.release()
                mBinding.chartView.clear()
                mBinding.tvCustom.visibility =View.VISIBLE
                mBinding.chartView.visibility = View.GONE
                mBinding.tvChartDescribe.visibility = View.GONE
                mBinding.tvTime.visibility = View.VISIBLE
                mBinding.clPace.visibility = View.VISIBLE
                mBinding.clKcal.visibility = View.VISIBLE
                mBinding.tvKm.visibility = View.VISIBLE
                mBinding.tvKmUnit.visibility = View.VISIBLE
                mBinding.ivType.visibility = View.VISIBLE
                mBinding.llPlay.visibility = View.VISIBLE
                mBinding.maskView.visibility = View.GONE
                mBinding.ivBack.visibility = View.VISIBLE
                mBinding.llLabelSpeed.visibility = View.GONE
                mBinding.llLabelHeart.visibility = View.GONE
                mBinding.llLabelStep.visibility = View.GONE
                valueAnim?.cancel()
                val kmStr = NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(sportData.distance / 1000f), 2)
                mBinding.tvKm.text = kmStr
                fragment.stopDynamicAnim()
            }
        }
    }

    /**
     * Map type 1 gets white text with the top and bottom masks. Every other type gets dark text, a
     * black tint on the sport icon and hidden masks.
     */
    private fun refreshTextColor() {
        val customMapType = CustomTrailManager.getCustomEntity().mapType

        val isWhiteStyle = customMapType == 1
        val colorText = ContextCompat.getColor(this, if (isWhiteStyle) R.color.white else R.color.textBlack)
        mBinding.ivMasksTop.visibility = if (isWhiteStyle) View.VISIBLE else View.GONE
        mBinding.ivMasksBottom.visibility = if (isWhiteStyle) View.VISIBLE else View.GONE
        mBinding.tvName.setTextColor(colorText)
        mBinding.tvDesc.setTextColor(colorText)
        mBinding.tvKm.setTextColor(colorText)
        mBinding.tvKmUnit.setTextColor(colorText)

        mBinding.tvTime.setTextColor(colorText)
        mBinding.tvPace.setTextColor(colorText)
        mBinding.tvPaceUnit.setTextColor(colorText)
        mBinding.tvKcal.setTextColor(colorText)
        mBinding.tvKcalUnit.setTextColor(colorText)

        mBinding.tvLabelSpeed.setTextColor(colorText)
        mBinding.tvLabelSpeedUnit.setTextColor(colorText)
        mBinding.tvLabelHeart.setTextColor(colorText)
        mBinding.tvLabelHeartUnit.setTextColor(colorText)
        mBinding.ivLogo.setImageResource(R.mipmap.icon_logo)
        mBinding.tvChartDescribe.setTextColor(colorText)
        if (isWhiteStyle) {
            mBinding.ivType.colorFilter = null
        } else {
            mBinding.ivType.setColorFilter(ContextCompat.getColor(this, R.color.black))
        }
    }
}
