/*
 * Shows the route summary of one finished workout: the distance, start time, duration, calories
 * and pace or speed figures, plus an embedded map of the track. The host sets sportData before the
 * fragment initializes. initData then turns its location segments into list, and initViews fills
 * the text views through showData and adds a SportAMapFragment that draws list with kilometre
 * markers. Tapping the trail label parks sportData in CacheManager and opens the animated trail
 * screen. When sportData was never set, every step returns early and nothing is drawn.
 */
package com.evrelin.feature.sport.framgent

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.sport.LocationEntity
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.Constant
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.activity.SportDynamicTrailActivity
import com.evrelin.feature.sport.databinding.FragmentSportAmapBinding
import com.evrelin.feature.sport.databinding.FragmentSportTrailBinding
import com.evrelin.feature.sport.map.SportAMapFragment
import com.evrelin.feature.sport.map.SportMapFragment
import com.evrelin.feature.sport.utils.SportUtils

/**
 * 路线fragment
 */

class SportTrailFragment : BaseFragment<BaseViewModel, FragmentSportTrailBinding>() {

    /**
     * Must be assigned before initData and initViews run; every method checks isInitialized and
     * silently does nothing otherwise.
     */
    lateinit var sportData: SportData

    /**
     * Holds one point list per segment of sportData.mLocationList, in the same order, and is
     * handed to the map fragment.
     */
    var list: ArrayList<MutableList<LocationEntity>> = arrayListOf()

    override fun initData() {
        super.initData()

        if(!::sportData.isInitialized){
            return
        }

        // A segment with a single point is padded with a neighbouring point so it can be drawn as
        // a line: segment k > 0 gets the last point of segment k-1, and segment 0 gets the first
        // point of segment 1. For segments [A], [B, C] the result is [A, B], [B, C]. A lone
        // segment with one point stays as it is. The neighbour must be non-empty, since last() and
        // first() throw on an empty list.
        for ((index,locationEntity) in sportData.mLocationList.withIndex()){
            // locations is the same list object as statisticsList, so the padding also changes
            // sportData itself, which is what the trail button later caches.
            val locations = locationEntity.statisticsList
            if (locationEntity.statisticsList.size == 1) {
                if (index > 0 ) {
                    locations.add(sportData.mLocationList[index-1].statisticsList.last())
                }
                if (index == 0 && sportData.mLocationList.size > 1) {
                    locations.add(sportData.mLocationList[1].statisticsList.first())
                }
            }
            list.add(locations)
        }
    }

    override fun initViews() {
        super.initViews()

        if(!::sportData.isInitialized){
            return
        }

        // The workout reaches SportDynamicTrailActivity through CacheManager under
        // "CACHE_SPORT_DATA", and the bundle stays empty. Afterwards one trajectory page event is
        // logged for each of the three type codes below, and none for any other type.
        mBinding.tvTrail.setOnClickListener {
            val bundle = Bundle()
            CacheManager.saveData("CACHE_SPORT_DATA",sportData)
            Navigator.start(mContext,SportDynamicTrailActivity::class.java,bundle)
            //户外跑、骑行、步行
            when(sportData.type){
                256->{
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_SPORT_OUTDOOR_RUN_TRAJECTORY)
                }
                258->{
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_SPORT_CYCLE_TRAJECTORY)
                }
                259->{
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_SPORT_WALK_TRAJECTORY)
                }
            }
        }


        showData()
        // The map gets the sport type and the trail view mode before its locations. initLocations
        // receives list as filled by initData, so the points must already be prepared when this
        // runs.
        val sportMapFragment: SportMapFragment<BaseViewModel, FragmentSportAmapBinding> = SportAMapFragment()
        sportMapFragment.sportType = sportData.type
        sportMapFragment.initType(Constant.MAP_VIEW_TYPE_TRAIL)
        sportMapFragment.initLocations(list)

        // Kilometre markers are derived from the total distance through SportUtils.getKmList.
        val kmNumberList: List<Int> = SportUtils.getKmList(sportData.distance)
        sportMapFragment.kmNumberList = kmNumberList
        val fm = childFragmentManager
        val beginTransaction = fm.beginTransaction()
        beginTransaction.add(R.id.fl_container, sportMapFragment)
        // commitNow adds the map synchronously, so it is attached to fl_container by the time
        // initViews returns.
        beginTransaction.commitNow()
    }

    /**
     * Height of the map container in pixels; it reads 0 until the layout has been measured.
     */
    val mapHeight: Int
        get() = mBinding.flContainer.height

    private fun showData() {

        if(!::sportData.isInitialized){
            return
        }
        // Distance is divided by 1000 before conversion and shown with two decimals; a distance of
        // 5230 passes 5.23 to Km2Mile.
        mBinding.tvKm.text=NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(sportData.distance/1000f),2)
        // Unit setting 1 selects the unit_gongli label and any other value selects the mile label;
        // the same test picks km or mile values throughout this method.
        mBinding.tvUnit.text=getString(if(UnitConvertUtils.getUnit()==1) R.string.unit_gongli else R.string.mile)
        // startTime is multiplied by 1000 because DateUtils takes milliseconds. The three flags
        // are separate bits, so adding them equals or-ing them.
        mBinding.tvTime.text=DateUtils.formatDateTime(context,sportData.startTime*1000L,DateUtils.FORMAT_SHOW_TIME+DateUtils.FORMAT_SHOW_YEAR+DateUtils.FORMAT_SHOW_DATE)
        mBinding.tvSportTime.text=SportUtils.formatDate(sportData.duration)
        mBinding.tvSportKcal.text= NumberUtils.formatNumberToInt(sportData.kcal).toString()

        // The fastest and slowest rows appear only from a minimum distance that depends on the
        // unit: 2000 with unit 1, 3218 otherwise. A distance of 2500 shows them under unit 1 but
        // hides them under the other unit.
        val isHundredAbove=if(UnitConvertUtils.getUnit()==1) sportData.distance>= 2000 else sportData.distance>= 3218
        //骑行类显示速度
        if(SportTypeHelp.getSportCategoryID(sportData.type)== SportTypeHelp.CATEGORY_CYCLE){
            // Cycling shows average speed with a visible speed-unit label. The speeds for the two
            // extremes are derived from the stored paces through paceToSpeed and
            // kmSpeedConversion.
            mBinding.tvSportPaceUnit.visibility=View.VISIBLE
            mBinding.tvSportPaceUnit.text=getString(if(UnitConvertUtils.getUnit()==1) R.string.sport_gonglixiaoshi else R.string.sport_yinglixiaoshi)
            mBinding.tvSportPaceTitle.text=getString(R.string.sport_pingjunsudu)
            mBinding.tvSportPace.text= NumberUtils.formatNumberToStr(SportUtils.speedConversion(sportData.otherEntity.averageSpeed,UnitConvertUtils.getUnit()==1,true),2)
            mBinding.tvPaceSlowest.text=getString(R.string.sport_zuimanx)+ NumberUtils.formatNumberToStr(SportUtils.kmSpeedConversion(
                SportUtils.paceToSpeed(
                    if(UnitConvertUtils.getUnit()==1) sportData.otherEntity.rapidKmPace else sportData.otherEntity.rapidMilePace),true),2)+
                    getString(if(UnitConvertUtils.getUnit()==1) R.string.sport_gonglixiaoshi else R.string.sport_yinglixiaoshi)
            mBinding.tvPaceFastest.text=getString(R.string.sport_zuikuaix)+ NumberUtils.formatNumberToStr(SportUtils.kmSpeedConversion(
                SportUtils.paceToSpeed(
                    if(UnitConvertUtils.getUnit()==1) sportData.otherEntity.slowKmPace else sportData.otherEntity.slowMilePace),true),2)+
                    getString(if(UnitConvertUtils.getUnit()==1) R.string.sport_gonglixiaoshi else R.string.sport_yinglixiaoshi)
        }else{
            // Other categories show pace formatted by formatPace, so the separate unit label is
            // hidden.
            mBinding.tvSportPaceUnit.visibility=View.GONE
            mBinding.tvSportPace.text= SportUtils.formatPace(SportUtils.paceConversion(sportData.otherEntity.averagePace,UnitConvertUtils.getUnit()==1,false))
            mBinding.tvPaceSlowest.text=getString(R.string.sport_zuimanx)+ SportUtils.formatPace(SportUtils.paceConversion(if(UnitConvertUtils.getUnit()==1) sportData.otherEntity.rapidKmPace else sportData.otherEntity.rapidMilePace,false))
            mBinding.tvPaceFastest.text=getString(R.string.sport_zuikuaix)+ SportUtils.formatPace(SportUtils.paceConversion(if(UnitConvertUtils.getUnit()==1) sportData.otherEntity.slowKmPace else sportData.otherEntity.slowMilePace,false))
        }
        mBinding.tvPaceFastest.visibility=if(isHundredAbove) View.VISIBLE else View.GONE
        mBinding.tvPaceSlowest.visibility=if(isHundredAbove) View.VISIBLE else View.GONE
    }
}
