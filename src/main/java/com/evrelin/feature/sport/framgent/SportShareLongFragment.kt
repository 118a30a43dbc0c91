/*
 * Builds a long shareable image of one finished workout from a SportData that the caller assigns
 * before the view is set up. initData turns the location segments into list and sets the cycling
 * and unit flags. initViews then embeds a map fragment sized by mapHeight when there are
 * locations, and fills in the user header, the summary line, the info grid, the charts and the
 * split list. Last, it requests a map snapshot. The snapshot takes the live map's place in ivMap
 * because share renders shareLayout into a bitmap, saves it as a JPEG and hands the path to
 * ShareUtils; share waits for that snapshot or requests it again.
 */
package com.evrelin.feature.sport.framgent

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ShadowUtils
import com.bumptech.glide.Glide
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.NumberUtils
import com.evrelin.common.utils.ShareUtils
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.ShareView
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commonui.viewHolder.GridSpacingItemDecoration
import com.evrelin.commonui.viewHolder.LinearItemDecoration
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.sport.SportPaceEntity
import com.evrelin.commponent.module.sport.LocationEntity
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.Constant
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.adapter.SportInfoAdapter
import com.evrelin.feature.sport.adapter.SportPaceAdapter
import com.evrelin.feature.sport.bean.SportInfoBean
import com.evrelin.feature.sport.databinding.FragmentSportShareLongBinding
import com.evrelin.feature.sport.manager.SportTrailManager
import com.evrelin.feature.sport.map.SportAMapFragment
import com.evrelin.feature.sport.map.SportMapFragment
import com.evrelin.feature.sport.utils.SportUtils
import com.evrelin.feature.sport.view.AltitudeChartView
import com.evrelin.feature.sport.view.HeartChartView
import com.evrelin.feature.sport.view.PaceChartView
import com.evrelin.feature.sport.view.SpeedChartView
import com.evrelin.feature.sport.view.StepFrequencyChartView

class SportShareLongFragment : BaseFragment<BaseViewModel, FragmentSportShareLongBinding>(), ShareView {

    /**
     * A single grid adapter kept for the fragment's life; initInfoView gives it the whole tile
     * list in one call.
     */
    private val adapter = SportInfoAdapter(true)
    /**
     * Overwritten in initData from the sport category, so a value set from outside before then is
     * lost; it switches pace displays to speed and hides the step-frequency chart.
     */
    var isRiding = false
    /**
     * True when UnitConvertUtils.getUnit() returns 1; it picks between metric and imperial values
     * and unit strings throughout the summary and info tiles.
     */
    var isKm = true

    /**
     * Stays null when the workout has no locations; initViews and share branch on this to skip or
     * wait for the map snapshot.
     */
    private var mapFragment: SportMapFragment<*, *>? = null
    /**
     * Must be assigned before initData runs, since a lateinit read before assignment throws.
     */
    lateinit var sportData: SportData
    /**
     * Applied to both the live map container and the snapshot image so the swap keeps the same
     * height; with the default 0 and locations present, the map area has zero height.
     */
    var mapHeight: Int = 0;
    /**
     * One inner list per location segment, handed to the map fragment; initData appends to it, so
     * each call adds the segments again.
     */
    var list = ArrayList<MutableList<LocationEntity>>()
    /**
     * Bound to the main looper so delayed map and share callbacks run on the UI thread, where the
     * binding views may be touched.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun initData() {
        super.initData()
        // Each segment contributes its statisticsList as one entry, keeping segment boundaries for
        // the map.
        sportData.getMLocationList().forEach {
            list.add(it.statisticsList)
        }
        // Only the cycling category counts as riding; every other category is treated as a
        // pace-based sport.
        isRiding = (SportTypeHelp.getSportCategoryID(sportData.type) == SportTypeHelp.CATEGORY_CYCLE)
        isKm = UnitConvertUtils.getUnit() == 1
    }

    override fun initViews() {
        super.initViews()
        // Without locations no map fragment is created; the container is shrunk to a 100dp spacer
        // instead.
        if (CollectionUtils.isNotEmpty(sportData.getMLocationList())) {
            initMapView()
        } else {
            UIHelper.setViewSize(mBinding.flContainer, ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dp2px(100f))
        }
        initUser()
        initDataView()
        initInfoView()
        initChartViews()
        initPaceView()
        // The snapshot is requested only after initMapView has attached the map fragment
        // synchronously.
        if (mapFragment != null) {
            getMapBitmap()
        }
    }

    /**
     * Waits 300 ms on the main handler to give the map time to draw, then asks it for a bitmap. If
     * the result code is not 1 and isRestart is true, it retries once with isRestart false. A
     * second non-1 result is not retried, and the callback goes on to load the bitmap it received.
     * On loading, ivMap shows the snapshot and the live map container becomes INVISIBLE, which
     * keeps its layout space so shareLayout's height does not change. share treats ivMap being
     * visible as its ready signal.
     */
    @SuppressLint("CheckResult")
    fun getMapBitmap(isRestart: Boolean = true) {
        handler.postDelayed({
            mapFragment!!.getMapBitmap(object : BaseCallback<Bitmap>() {
                override fun callback(code: Int, bitmap: Bitmap) {
                    // 首次获取失败时重试一次
                    if (code != 1 && isRestart) {
                        getMapBitmap(false)
                        return
                    }
                    // Glide is tied to this fragment's lifecycle, so the load is dropped if the
                    // fragment is destroyed first.
                    Glide.with(this@SportShareLongFragment).load(bitmap).into(
                        mBinding.ivMap
                    );
                    mBinding.ivMap.visibility = View.VISIBLE
                    mBinding.flContainer.visibility = View.INVISIBLE
                }
            })
        }, 300)
    }

    private fun initMapView() {
        // Both views get the same mapHeight so the snapshot lines up exactly over the space the
        // live map used.
        UIHelper.setViewSize(mBinding.flContainer, ViewGroup.LayoutParams.MATCH_PARENT, mapHeight)
        UIHelper.setViewSize(mBinding.ivMap, ViewGroup.LayoutParams.MATCH_PARENT, mapHeight)
        mapFragment = SportAMapFragment()
        mapFragment?.sportType = sportData.getType()
        // Configuration calls come before the fragment is added, so it has its type, locations and
        // kilometre markers when it first lays out.
        mapFragment?.initType(Constant.MAP_VIEW_TYPE_SHARE)
        mapFragment?.initLocations(list)
        // Kilometre marker positions are derived from the total distance in metres.
        mapFragment?.kmNumberList = SportUtils.getKmList(sportData.getDistance())
        mapFragment?.isShareLong = true
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.fl_container, mapFragment!!)
        // commitNow attaches the map fragment before initViews goes on; with an asynchronous
        // commit, getMapBitmap could run before the map exists.
        transaction.commitNow()
    }

    private fun initUser() {
        // With no stored user the header keeps whatever the layout defines, and no avatar, name or
        // shadow is applied.
        val user = UserDao.getUser()
        user?.let {
            ImageUtil.loadImageWithCircleCrop(mBinding.ivUserAvatar, user.avatar)
            mBinding.tvUserName.text = user.nickname
            // Draws a 2dp circular shadow in the accent colour around the cropped avatar.
            ShadowUtils.apply(
                mBinding.ivUserAvatar, ShadowUtils.Config().setShadowColor(
                    ContextCompat.getColor(
                        mContext, R.color.color_ff7300
                    )
                ).setCircle().setShadowSize(UIHelper.dp2px(2f))
            );
            // Map display type 1 gets dark text on a white pill; any other type gets white text on
            // a translucent dark pill, so the name stays readable over the map.
            if (SportTrailManager.showMapType == 1 || SportTrailManager.showMapType == 1) {
                mBinding.tvUserName.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.color_333333
                    )
                )
                mBinding.llUser.setBackgroundResource(R.drawable.shape_write_r20)
            } else {
                mBinding.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                mBinding.llUser.setBackgroundResource(R.drawable.shape_66000000_r20)
            }
        }
    }

    private fun initDataView() {
        mBinding.tvType.text = getString(SportTypeHelp.getSportIdName(sportData.type))
        // Distance is stored in metres; it is divided by 1000 and then passed through Km2Mile
        // before being shown with two decimals, e.g. 5230 m gives 5.23 before conversion.
        mBinding.tvKm.text = NumberUtils.formatNumberToStr(
            UnitConvertUtils.Km2Mile(sportData.distance / 1000.0f), 2
        )
        mBinding.tvUnit.text =
            if (isKm) getString(com.evrelin.feature.sport.R.string.unit_gongli) else getString(com.evrelin.feature.sport.R.string.mile)
        // startTime is in seconds and DateUtils expects milliseconds, hence the factor 1000.
        mBinding.tvTime.text =
            DateUtils.formatDateTime(context, sportData.startTime * 1000L, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE)
        // Fastest and slowest lines appear only for at least 2000 m in metric or 3218 m (about two
        // miles) in imperial, e.g. a 1500 m walk hides both.
        val longPace = if (isKm) sportData.distance >= 2000  else sportData.distance >= 3218
        // Riding shows these extremes as speeds by turning the stored pace into a speed with two
        // decimals and a km/h or mph unit; other sports show a formatted pace.
        if (isRiding) {
            mBinding.tvPaceSlowest.text =
                getString(com.evrelin.feature.sport.R.string.sport_zuimanx) + NumberUtils.formatNumberToStr(
                    SportUtils.kmSpeedConversion(
                        SportUtils.paceToSpeed(
                            if (isKm) sportData.getOtherEntity().rapidKmPace else sportData.getOtherEntity().rapidMilePace
                        ), true
                    ), 2
                ) + getString(
                    if (isKm) com.evrelin.feature.sport.R.string.sport_gonglixiaoshi else com.evrelin.feature.sport.R.string.sport_yinglixiaoshi
                )
            mBinding.tvPaceFastest.text =
                getString(com.evrelin.feature.sport.R.string.sport_zuikuaix) + NumberUtils.formatNumberToStr(
                    SportUtils.kmSpeedConversion(
                        SportUtils.paceToSpeed(
                            if (isKm) sportData.getOtherEntity().slowKmPace else sportData.getOtherEntity().slowMilePace
                        ), true
                    ), 2
                ) + getString(
                    if (isKm) com.evrelin.feature.sport.R.string.sport_gonglixiaoshi else com.evrelin.feature.sport.R.string.sport_yinglixiaoshi
                )
        } else {
            mBinding.tvPaceSlowest.text =
                getString(com.evrelin.feature.sport.R.string.sport_zuimanx) + SportUtils.formatPace(
                    SportUtils.paceConversion(
                        if (isKm) sportData.getOtherEntity().rapidKmPace else sportData.getOtherEntity().rapidMilePace, false
                    )
                )
            mBinding.tvPaceFastest.text =
                getString(com.evrelin.feature.sport.R.string.sport_zuikuaix) + SportUtils.formatPace(
                    SportUtils.paceConversion(
                        if (isKm) sportData.getOtherEntity().slowKmPace else sportData.getOtherEntity().slowMilePace, false
                    )
                )
        }
        // Both extreme lines share one visibility rule, so they are always shown or hidden
        // together.
        mBinding.tvPaceFastest.visibility =
            if (longPace) View.VISIBLE else View.GONE
        mBinding.tvPaceSlowest.visibility =
            if (longPace) View.VISIBLE else View.GONE
    }

    private fun initInfoView() {
        // Two-column grid, with 30dp and 12dp spacing passed to the decoration.
        mBinding.rvInfo.layoutManager = GridLayoutManager(context, 2)
        mBinding.rvInfo.addItemDecoration(
            GridSpacingItemDecoration(
                2, UIHelper.dp2px(30f), UIHelper.dp2px(12f)
            )
        )
        mBinding.rvInfo.adapter = adapter
        val info = ArrayList<SportInfoBean>()
        // Duration and calories are always the first two tiles; the rest depend on the sport type
        // and on non-zero values.
        info.add(SportInfoBean(SportInfoBean.TYPE_TIME, SportUtils.formatDate(sportData.getDuration())))
        // Calories are rounded to an integer, and zero or less shows as "--".
        val kcalInt = NumberUtils.formatNumberToInt(sportData.getKcal())
        info.add(
            SportInfoBean(
                SportInfoBean.TYPE_CALORIE,
                if (kcalInt > 0) kcalInt.toString() else "--",
                getString(com.evrelin.feature.sport.R.string.sport_card)
            )
        )
        val otherEntity = sportData.getOtherEntity()
        // The average pace tile is added only when the value is positive and the sport type
        // supports pace; the cadence, climb and decline tiles follow the same rule.
        if (otherEntity.getAveragePace() > 0 && SportTypeHelp.hasAvgPace(sportData.getType())) {
            info.add(
                SportInfoBean(
                    SportInfoBean.TYPE_AVG_PACE, if (otherEntity.getAveragePace() > 0) SportUtils.formatPace(
                        SportUtils.paceConversion(
                            otherEntity.getAveragePace(), isKm, isRiding
                        )
                    ) else "--",
                    getString(
                        if (isKm) com.evrelin.feature.sport.R.string.sport_gongli else com.evrelin.feature.sport.R.string.sport_yingli
                    )
                )
            )
        }

        if (otherEntity.getAverageSpeed() > 0 && SportTypeHelp.hasAvgSpeed(sportData.getType())) {
            info.add(
                SportInfoBean(
                    SportInfoBean.TYPE_AVG_SPEED, if (otherEntity.getAverageSpeed() > 0) NumberUtils.formatNumberToStr(
                        SportUtils.speedConversion(otherEntity.getAverageSpeed(), isKm, isRiding), 2
                    ) else "--",
                    getString(
                        if (isKm) com.evrelin.feature.sport.R.string.sport_gonglixiaoshi else com.evrelin.feature.sport.R.string.sport_yinglixiaoshi
                    )
                )
            )
        }

        // Cadence, stride and step tiles appear only for types that support cadence and stride and
        // only when the average cadence is positive.
        if (otherEntity.averageCadence > 0 && SportTypeHelp.hasAvgCadenceAndStride(sportData.getType())) {
            info.add(
                SportInfoBean(
                    SportInfoBean.TYPE_AVG_STEP_FREQUENCY, if (otherEntity.averageCadence > 0) otherEntity.averageCadence.toString() else "--",
                    getString(com.evrelin.feature.sport.R.string.sport_bufenzhong)
                )
            )
            // Stride in cm is distance × 100 / steps, e.g. 5000 m over 6000 steps gives about 83,
            // converted by CM2Inch for imperial. The step > 0 check prevents division by zero, and a result of 200 or
            // more shows as "--".
            var stride = 0
            if (sportData.step > 0) stride =
                (if (isKm) sportData.distance.times(100) / sportData.step else UnitConvertUtils.CM2Inch(sportData.distance.times(100) / sportData.step)).toInt()
            // Stride and step tiles are each skipped when their value is not positive, instead of
            // showing a "--" tile.
            if (stride > 0) {
                info.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_AVG_STRIDE, if (stride < 200 && stride > 0) stride.toString() else "--",
                        getString(if (isKm) com.evrelin.feature.sport.R.string.set_limi else com.evrelin.feature.sport.R.string.inch)
                    )
                )
            }
            if (sportData.step > 0) {
                info.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_STEP, if (sportData.step > 0) sportData.step.toString() else "--",
                        getString(com.evrelin.feature.sport.R.string.qinyou_bu)
                    )
                )
            }
        }

        // The average heart rate tile is always present, showing "--" when the average is zero.
        info.add(
            SportInfoBean(
                SportInfoBean.TYPE_AVG_HEART, if (otherEntity.getAverageHeartRate() > 0) otherEntity.getAverageHeartRate()
                    .toString() else "--", getString(com.evrelin.feature.sport.R.string.qinyou_cifenzhong)
            )
        )

        // Climb and decline are in metres; imperial units convert them to feet through Meter2Foot,
        // both with one decimal.
        if (otherEntity.getClimb() > 0 && SportTypeHelp.hasClimb(sportData.getType())) {
            info.add(
                SportInfoBean(
                    SportInfoBean.TYPE_CLIMB, NumberUtils.formatNumberToStr(
                        if (isKm) otherEntity.getClimb() else UnitConvertUtils.Meter2Foot(
                            otherEntity.getClimb().toFloat()
                        ).toDouble(), 1
                    ), getString(if (isKm) com.evrelin.feature.sport.R.string.sport_mi else com.evrelin.feature.sport.R.string.ft)
                )
            )
        }

        if (otherEntity.getDecline() > 0 && SportTypeHelp.hasDecline(sportData.getType())) {
            info.add(
                SportInfoBean(
                    SportInfoBean.TYPE_DECLINE, NumberUtils.formatNumberToStr(
                        if (isKm) otherEntity.getDecline() else UnitConvertUtils.Meter2Foot(
                            otherEntity.getDecline().toFloat()
                        ).toDouble(), 1
                    ), getString(if (isKm) com.evrelin.feature.sport.R.string.sport_mi else com.evrelin.feature.sport.R.string.ft)
                )
            )
        }
        // Replaces any previous tile list in the adapter with the one just built.
        adapter.setNewInstance(info)
    }

    private fun initChartViews() {
        // All charts share one set of x-axis labels derived from the duration, so their time axes
        // line up.
        val labels = SportUtils.getXLabel(sportData.getDuration())
        val padding = UIHelper.dp2px(12f)
        // 心率图
        if (sportData.getHeartRateList().isNotEmpty()) {
            val heartChartView = HeartChartView(mContext)
            heartChartView.setLabels(labels)
            heartChartView.setData(sportData.getOtherEntity(), sportData.getHeartRateList())
            heartChartView.setPadding(padding, 0, padding, 0)
            addChartView(heartChartView)
        }

        // 配速/速度图（根据运动类型）
        if (sportData.getSpeedList().isNotEmpty()) {
            // Speed samples drive a speed chart for riding and a pace chart for every other sport.
            if (isRiding) {
                // 车速图
                val speedChartView = SpeedChartView(mContext)
                speedChartView.setLabels(labels)
                speedChartView.setData(sportData.getOtherEntity(), sportData.getSpeedList())
                speedChartView.setPadding(padding, 0, padding, 0)
                addChartView(speedChartView)
            } else {
                // 配速图
                val paceChartView = PaceChartView(mContext)
                paceChartView.setLabels(labels)
                paceChartView.setData(sportData.getOtherEntity(), sportData.getSpeedList())
                paceChartView.setPadding(padding, 0, padding, 0)
                addChartView(paceChartView)
            }
        }

        // 步频图（骑行不显示）
        if (sportData.getStepFrequencyList().isNotEmpty() && !isRiding) {
            val stepFrequencyView = StepFrequencyChartView(mContext)
            stepFrequencyView.setLabels(labels)
            stepFrequencyView.setData(sportData.getOtherEntity(), sportData.getStepFrequencyList())
            stepFrequencyView.setPadding(padding, 0, padding, 0)
            addChartView(stepFrequencyView)
        }

        // 海拔图
        if (sportData.getAltitudeList().isNotEmpty()) {
            val altitudeChartView = AltitudeChartView(mContext)
            altitudeChartView.setLabels(labels)
            altitudeChartView.setData(sportData.getOtherEntity(), sportData.getAltitudeList())
            altitudeChartView.setPadding(padding, 0, padding, 0)
            addChartView(altitudeChartView)
        }
    }

    private fun addChartView(chartView: View) {
        // 创建CardView容器
        val cardView = CardView(mContext).apply {
            // 设置圆角半径（12dp）
            radius = UIHelper.dp2px(12f).toFloat()
            // 去掉阴影
            elevation = 0f
            // Both are zeroed because a view's drawn height is elevation plus translationZ, and
            // any non-zero sum would cast a shadow in the shared image.
            translationZ = 0f
        }
        // 将chartView添加到CardView中
        cardView.addView(
            chartView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
        )
        // 将CardView添加到容器中
        mBinding.llChartContainer.addView(
            cardView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
    }

    private fun initPaceView() {
        // The unit is read again here rather than taken from isKm; both come from the same
        // UnitConvertUtils.getUnit() check.
        val isKmPace = UnitConvertUtils.getUnit() == 1
        // Splits need at least one whole unit, 1000 m in metric or 1609 m in imperial, otherwise
        // the whole split section is hidden.
        val isPace = if (UnitConvertUtils.getUnit() == 1) sportData.distance >= 1000
        else sportData.distance >= 1609
        if (!isPace) {
            mBinding.paceLayout.visibility = View.GONE
            return
        }
        var paceList: ArrayList<SportPaceEntity> = ArrayList<SportPaceEntity>()
        val oneDistance: Float
        // 英制单位且有英里数据时用英里数据，否则用公里数据
        if (!isKmPace && sportData.milePaceList.isNotEmpty()) {
            paceList.addAll(sportData.milePaceList)
            // The split length in metres tells the adapter how long each row's distance is.
            oneDistance = 1609f
        } else {
            paceList.addAll(sportData.paceList)
            oneDistance = 1000f
        }

        // RecyclerView设置
        mBinding.rvPace.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvPace.addItemDecoration(LinearItemDecoration(UIHelper.dp2px(8f)))

        // 获取RecyclerView宽度，减去margin
        val recyclerViewWidth: Int = UIHelper.getWindowWidth(context) - UIHelper.dp2px(104f)


        val adapter = SportPaceAdapter()
        mBinding.rvPace.adapter = adapter
        // 设置数据
        adapter.setData(paceList, recyclerViewWidth, oneDistance, sportData.type)

        // Sport type 258 shows the section as speed rather than pace, with a speed title, speed
        // units and no fastest tile.
        if (sportData.getType() == 258) {
            mBinding.tvPaceType.text =
                getString(com.evrelin.feature.sport.R.string.sport_speed)
            mBinding.tvPaceTypeUnit.text = getString(
                if (isKmPace) com.evrelin.feature.sport.R.string.sport_gonglixiaoshi else com.evrelin.feature.sport.R.string.sport_yinglixiaoshi
            )
            mBinding.tvPaceAvgTitle.text =
                getString(com.evrelin.feature.sport.R.string.sport_pingjunsudu)
            mBinding.tvPaceAvg.text =
                NumberUtils.formatNumberToStr(sportData.getOtherEntity().getAverageSpeed() * if (isKmPace) 3.6f else 2.236936f,2)
            mBinding.tvPaceAvgUnit.text = getString(
                if (isKmPace) com.evrelin.feature.sport.R.string.sport_gonglixiaoshi else com.evrelin.feature.sport.R.string.sport_yinglixiaoshi
            )
            mBinding.tvPaceMaxLayout.visibility = View.GONE
            mBinding.tvPaceFlag.text = getString(
                if (UnitConvertUtils.getUnit() == 1) com.evrelin.feature.sport.R.string.sport_km_speed_km else com.evrelin.feature.sport.R.string.sport_mile_speed_mile
            )
        } else {
            // Every other type shows pace, with the average converted to the chosen unit and the
            // fastest split shown from the stored pace for that unit.
            mBinding.tvPaceType.text =
                getString(com.evrelin.feature.sport.R.string.sport_pace)
            mBinding.tvPaceTypeUnit.text = getString(
                if (isKmPace) com.evrelin.feature.sport.R.string.sport_gongli else com.evrelin.feature.sport.R.string.sport_yingli
            )
            mBinding.tvPaceAvg.text =
                SportUtils.formatPace(
                    SportUtils.paceConversion(sportData.getOtherEntity().averagePace, isKmPace, isRiding)
                )
            mBinding.tvPaceMax.text =
                SportUtils.formatPace(
                    if (isKmPace) sportData.getOtherEntity().slowKmPace else sportData.getOtherEntity().slowMilePace
                )
            mBinding.tvPaceFlag.text = getString(
                if (isKmPace) com.evrelin.feature.sport.R.string.sport_km_pace_km else com.evrelin.feature.sport.R.string.sport_mile_pace_mile
            )
            mBinding.tvPaceMaxTitle.text = getString(
                if (isKmPace) com.evrelin.feature.sport.R.string.sport_fastest_pace_km else com.evrelin.feature.sport.R.string.sport_fastest_pace_mile
            )
            mBinding.tvPaceAvgUnit.text = getString(
                if (isKmPace) com.evrelin.feature.sport.R.string.sport_gongli else com.evrelin.feature.sport.R.string.sport_yingli
            )
            mBinding.tvPaceMaxUnit.text = getString(
                if (isKmPace) com.evrelin.feature.sport.R.string.sport_gongli else com.evrelin.feature.sport.R.string.sport_yingli
            )
        }
    }

    /**
     * There are three paths. With no map, it shares at once. When the snapshot is already showing,
     * it waits 100 ms before rendering. Otherwise it shows a toast saying the map is not ready and
     * requests one snapshot without a retry, leaving the user to tap share again.
     */
    override fun share() {
        if (mapFragment == null) {
            startShare()
        } else if (mBinding.ivMap.visibility == View.VISIBLE) {
            handler.postDelayed({
                startShare()
            }, 100)
        } else {
            ToastUtils.showToast("地图未初始化完成")
            getMapBitmap(false)
        }
    }

    /**
     * Renders the whole shareLayout, snapshot included, into a bitmap and saves it under a
     * current-millisecond file name. It then hands the saved path to the system share flow.
     */
    private fun startShare() {
        val outputPath = ImageUtils.saveBitMap(
            ImageUtils.getBitmapFromView(mBinding.shareLayout), "${System.currentTimeMillis()}.jpg"
        )
        ShareUtils.shareImage(context, outputPath)
    }

}
