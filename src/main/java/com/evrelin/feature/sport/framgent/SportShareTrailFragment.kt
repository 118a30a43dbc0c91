/*
 * Builds a shareable summary card of a finished sport session: the user's avatar and name, a route
 * map, and distance, time, calories and pace or speed figures. initData flattens the session's
 * location groups into list, then initViews fills the header, attaches a live map child fragment
 * sized to mapHeight, fills the stats and asks the map for a snapshot. Once the snapshot arrives
 * it replaces the live map in ivMap, and share() renders shareLayout into an image file for
 * sharing. sportData and mapHeight must be set before the fragment's views are initialised.
 */
package com.evrelin.feature.sport.framgent

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.ShadowUtils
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
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.sport.LocationEntity
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.Constant
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.FragmentSportShareTrailBinding
import com.evrelin.feature.sport.manager.SportTrailManager
import com.evrelin.feature.sport.map.SportAMapFragment
import com.evrelin.feature.sport.map.SportMapFragment
import com.evrelin.feature.sport.utils.SportUtils

class SportShareTrailFragment : BaseFragment<BaseViewModel, FragmentSportShareTrailBinding>(), ShareView {
    lateinit var sportData: SportData
    /**
     * Created and attached in initMapView; getMapBitmap and share rely on it already being
     * attached.
     */
    private lateinit var mapFragment: SportMapFragment<*, *>
    /**
     * One inner list per entry of sportData.mLocationList, in the same order, handed to the map as
     * separate track segments.
     */
    var list = ArrayList<MutableList<LocationEntity>>()
    /**
     * Used as the pixel height of both the live map container and the snapshot image; left at 0,
     * both views get zero height.
     */
    var mapHeight = 0

    /**
     * Bound to the main looper, so the delayed snapshot and share work run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Must run before initViews, because initMapView passes this list to the map.
     */
    override fun initData() {
        super.initData()
        sportData.mLocationList.forEach {
            list.add(it.statisticsList)
        }
    }

    override fun initViews() {
        super.initViews()
        initUser()
        initMapView()
        initDataView()
        // Runs last, after commitNow in initMapView has attached the map fragment.
        getMapBitmap()
    }

    /**
     * Each call waits 300 ms before requesting a snapshot. With isRestart true, only a code-1
     * result is accepted and any other code triggers one more call with false. With false, any
     * returned bitmap is accepted, so the chain ends after at most two requests.
     */
    fun getMapBitmap(isRestart: Boolean = true) {
        handler.postDelayed({
            mapFragment.getMapBitmap(object : BaseCallback<Bitmap>() {
                override fun callback(code: Int, bitmap: Bitmap) {
                    if (code == 1 || !isRestart) {
                        Glide.with(this@SportShareTrailFragment)
                            .load(bitmap)
                            .into(mBinding.ivMap)
                        // Showing the snapshot and making the live map INVISIBLE rather than GONE
                        // keeps the layout height unchanged; share() checks ivMap's visibility to
                        // know that this step has happened.
                        mBinding.ivMap.visibility = View.VISIBLE
                        mBinding.flContainer.visibility = View.INVISIBLE
                    } else {
                        getMapBitmap(false)
                    }
                }

            })
        }, 300)
    }

    private fun initMapView() {
        UIHelper.setViewSize(mBinding.flContainer, ViewGroup.LayoutParams.MATCH_PARENT, mapHeight)
        UIHelper.setViewSize(mBinding.ivMap, ViewGroup.LayoutParams.MATCH_PARENT, mapHeight)

        // kmNumberList comes from the total distance, and type, view type and locations are all
        // set before the fragment is attached.
        mapFragment = SportAMapFragment()
        mapFragment.sportType = sportData.type
        mapFragment.initType(Constant.MAP_VIEW_TYPE_SHARE)
        mapFragment.initLocations(list)
        // This local list shadows the field; the field was already passed to initLocations on the
        // previous line.
        val list = SportUtils.getKmList(sportData.distance)
        mapFragment.kmNumberList = list
        // commitNow attaches the map synchronously, so it exists before getMapBitmap's delayed
        // request runs.
        childFragmentManager.beginTransaction().add(R.id.fl_container, mapFragment).commitNow()
    }

    private fun initUser() {
        val user = UserDao.getUser()
        // With no stored user, the avatar, name and header styling are left as the layout defines
        // them.
        if (user != null) {
            ImageUtil.loadImageWithCircleCrop(mBinding.ivUserAvatar, user.avatar)
            mBinding.tvUserName.text = user.nickname
            ShadowUtils.apply(mBinding.ivUserAvatar, ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(mContext, R.color.color_ff7300))
                .setCircle().setShadowSize(UIHelper.dp2px(2.0F)))
            // The dark text on the light background is picked by showMapType; every other value
            // gets white text on the dark translucent background.
            if (SportTrailManager.showMapType == 1 || SportTrailManager.showMapType == 1) {
                mBinding.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                mBinding.llUser.setBackgroundResource(R.drawable.shape_write_r20)
            } else {
                mBinding.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                mBinding.llUser.setBackgroundResource(R.drawable.shape_66000000_r20)
            }
        }
    }

    private fun initDataView() {
        // Distance is divided by 1000 to get kilometres, then passed through Km2Mile and shown
        // with two decimals; for example, 5230 becomes 5.23 before conversion.
        mBinding.tvKm.text = NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(sportData.distance / 1000f), 2)
        mBinding.tvUnit.text =
            getString(if (UnitConvertUtils.getUnit() == 1) R.string.unit_gongli else R.string.mile)
        mBinding.tvType.text = getString(SportTypeHelp.getSportIdName(sportData.type))
        // Show time, year and date in 24-hour format
        mBinding.tvTime.text = DateUtils.formatDateTime(
            context,
            sportData.startTime * 1000L,
            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_24HOUR
        )
        mBinding.tvSportTime.text = SportUtils.formatDate(sportData.duration)
        mBinding.tvSportKcal.text = NumberUtils.formatNumberToInt(sportData.kcal).toString()
        val unit = UnitConvertUtils.getUnit()
        // The fastest and slowest lines are shown only at or above a unit-specific distance. For
        // example, a distance of 2500 passes with unit 1 but is hidden under the other unit, whose
        // threshold is 3218.
        val isMax = if (unit == 1) {
            sportData.distance >= 2000
        } else {
            sportData.distance >= 3218
        }
        // Cycling shows speeds with a unit label, while every other category shows formatted paces
        // and hides the unit label.
        if (SportTypeHelp.getSportCategoryID(sportData.type) == SportTypeHelp.CATEGORY_CYCLE) {
            mBinding.tvSportPaceUnit.visibility = View.VISIBLE
            mBinding.tvSportPaceUnit.text =
                getString(if (unit == 1) R.string.sport_gonglixiaoshi else R.string.sport_yinglixiaoshi)
            mBinding.tvSportPaceTitle.text = getString(R.string.sport_pingjunsudu)
            mBinding.tvSportPace.text =
                NumberUtils.formatNumberToStr(
                    SportUtils.speedConversion(
                        sportData.otherEntity.averageSpeed,
                        unit == 1,
                        true
                    ), 2
                )
            // Each pace is turned into a speed with paceToSpeed and then converted for display, so
            // this line shows a speed value followed by the matching unit string.
            mBinding.tvPaceSlowest.text = ("${getString(R.string.sport_zuimanx)}${
                NumberUtils.formatNumberToStr(
                    SportUtils.kmSpeedConversion(
                        SportUtils.paceToSpeed(
                            if (unit == 1) sportData.otherEntity.rapidKmPace else sportData.otherEntity.rapidMilePace
                        ), true
                    ), 2
                )
            }${
                getString(if (unit == 1) R.string.sport_gonglixiaoshi else R.string.sport_yinglixiaoshi)
            }")
            mBinding.tvPaceFastest.text = ("${getString(R.string.sport_zuikuaix)}${
                NumberUtils.formatNumberToStr(
                    SportUtils.kmSpeedConversion(
                        SportUtils.paceToSpeed(
                            if (unit == 1) sportData.otherEntity.slowKmPace else sportData.otherEntity.slowMilePace
                        ), true
                    ), 2
                )
            }${
                getString(if (unit == 1) R.string.sport_gonglixiaoshi else R.string.sport_yinglixiaoshi)
            }")
        } else {
            mBinding.tvSportPaceUnit.visibility = View.GONE
            mBinding.tvSportPace.text = SportUtils.formatPace(
                SportUtils.paceConversion(
                    sportData.otherEntity.averagePace,
                    unit == 1,
                    false
                )
            )
            mBinding.tvPaceSlowest.text = "${getString(R.string.sport_zuimanx)}${
                SportUtils.formatPace(
                    SportUtils.paceConversion(
                        if (unit == 1) sportData.otherEntity.rapidKmPace else sportData.otherEntity.rapidMilePace,
                        false
                    )
                )
            }"
            mBinding.tvPaceFastest.text = "${getString(R.string.sport_zuikuaix)}${
                SportUtils.formatPace(
                    SportUtils.paceConversion(
                        if (unit == 1) sportData.otherEntity.slowKmPace else sportData.otherEntity.slowMilePace,
                        false
                    )
                )
            }"
        }
        // These visibility rules apply to both branches, so short sessions hide both lines
        // whatever the category.
        mBinding.tvPaceFastest.visibility = if (isMax) View.VISIBLE else View.GONE
        mBinding.tvPaceSlowest.visibility = if (isMax) View.VISIBLE else View.GONE

    }

    /**
     * If the snapshot is not yet in ivMap, this shows a toast, requests a single snapshot with no
     * retry and returns; the user has to share again later.
     */
    override fun share() {
        if (mBinding.ivMap.visibility != View.VISIBLE) {
            ToastUtils.showToast("地图未初始化完成")
            getMapBitmap(false)
            return
        }
        // The 100 ms delay comes before rendering shareLayout to a bitmap. The file is named after
        // the current epoch milliseconds, so repeated shares write separate files.
        handler.postDelayed({
            val filePath = ImageUtils.saveBitMap(
                ImageUtils.getBitmapFromView(mBinding.shareLayout),
                System.currentTimeMillis().toString() + ".jpg"
            )
            ShareUtils.shareImage(context, filePath)
        }, 100)
    }
}
