/*
 * Gathers sport records for observers through three LiveData fields: uncompleted records, the most
 * recent record of one type, and a distance total. Results come from HiDataManager callbacks or
 * from the BaseViewModel launch helpers. Each result is published with postValue, which LiveData
 * allows from background threads.
 */
package com.evrelin.fit.view.sport

import androidx.lifecycle.MutableLiveData
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.commponent.module.data.SportConfig
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.sport.SportTypeHelp

class HomeSportViewModel : BaseViewModel() {
    /**
     * The Pair puts the caller's isFromApp flag next to the records, so observers can tell which
     * request produced the list.
     */
    val hasUncompletedSportLiveData = MutableLiveData<Pair<Boolean, List<SportData>>>()
    val lastSportDataLiveData = MutableLiveData<SportData?>()
    val totalStatisticsLiveData = MutableLiveData<Int>() //总记录统计


    /**
     * 不使用 viewmodel 的 launch，采用 HiDataManager 回调 + liveData 方式
     */
    fun hasUncompletedSport(isFromApp: Boolean) {
        HiDataManager.requestUncompletedData(object : BaseCallback<List<SportData>>() {
            // The result code is ignored, and the list is posted as it arrives, even when it is
            // empty.
            override fun callback(code: Int, t: List<SportData>) {
                hasUncompletedSportLiveData.postValue(Pair(isFromApp, t))
            }
        })
    }

    fun requestLastSportData() {
        launchGo({
            // The query covers the span from 0 to the current time in seconds and asks for at most
            // one record in descending order, so value[0] is the only item taken.
            val config = SportConfig.Builder(
                type = SportTypeHelp.getSportIdFromCategoryID(1001),
                startDate = 0,
                endDate = System.currentTimeMillis() / 1000
            ).setLimit(1).setQueryOss(false)
                .setIsDesc(true)
                .build()

            val value = HiDataManager.querySportData(config)
            if (value.isNotEmpty()) {
                lastSportDataLiveData.postValue(value[0])
            } else {
                lastSportDataLiveData.postValue(null)
            }
        }, {
            // The second block also posts null, so observers see the same value here as for an
            // empty query.
            lastSportDataLiveData.postValue(null)
        })
    }

    fun requestTotalData(sportType: Int) {
        launchOnlyResult({
            RetrofitManager.instance.apiSport.getSportTotal(SportTypeHelp.getSportCategoryID(sportType))
        }, {
            totalStatisticsLiveData.postValue(it.totalDistance)
        }, {
            // This block totals distance from local records. It maps sportType to a category and
            // back, so it queries the same category that was sent to getSportTotal.
            HiDataManager.querySportData(SportConfig.Builder
                (
                type = SportTypeHelp.getSportIdFromCategoryID(SportTypeHelp.getSportCategoryID(sportType)),
                startDate = 0,
                endDate = System.currentTimeMillis() / 1000
            ).setQueryOss(false).setIsDesc(true).build(), object : BaseCallback<List<SportData>>() {
                override fun callback(code: Int, t: List<SportData>) {
                    // Records whose unusually is not 0 are dropped. For example, distances 1200.5
                    // and 800.4 sum to 2000.9, and toInt truncates that to 2000.
                    totalStatisticsLiveData.postValue(t.filter { it.otherEntity.unusually == 0 }
                        .map { it.distance }.sum().toInt())
                }
            })
        })
    }
}
