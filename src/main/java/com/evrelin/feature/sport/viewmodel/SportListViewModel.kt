package com.evrelin.feature.sport.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.IBaseResponse
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.sport.SportTypeModel
import com.evrelin.common.network.entity.sport.SportTypeTotal
import com.evrelin.common.log.LogUtils
import com.evrelin.common.temp.ResponseThrowable
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.commponent.module.data.SportConfig
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.bean.SportListBean
import com.evrelin.feature.sport.bean.SportMultiItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * The sport history list (SportListActivity): the categories with records, the totals of the
 * chosen category (all categories: 0) as a header row, then one row per month, newest first, a
 * page at a time from the server; a month's records when it is opened, from the records the
 * server lists for it.
 */
class SportListViewModel : BaseViewModel() {

    companion object {
        private const val PAGE_SIZE = 12
    }

    /** The categories with records (the category choice). */
    val sportTypeListLiveData = MutableLiveData<List<SportTypeModel>>()

    /** (a next page, the rows): a first page comes with the header row first. */
    val sportStatisticsLiveData = MutableLiveData<Pair<Boolean, List<SportMultiItemEntity>>>()

    /** (the month row's position, its records, newest first). */
    val sportHistoryListLiveData = MutableLiveData<Pair<Int, MutableList<SportData>>>()

    private var pageNum = 1

    fun requestSportTypeList() {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiSport.getSportTypeList() },
            { sportTypeListLiveData.postValue(it.orEmpty()) },
            { LogUtils.e(TAG, "requestSportTypeList: ${it.errMsg}") },
            isShowDialog = true
        )
    }

    /**
     * The months of [categoryType] (0: all), from this month back: the first page ([loadMore]
     * false, with the header row of all-time totals) or the next one.
     */
    fun requestNetWorkStatistics(loadMore: Boolean, categoryType: Int) {
        val page = if (loadMore) pageNum + 1 else 1
        val category = categoryType.takeIf { it != 0 }
        launchGo({
            val api = RetrofitManager.getInstance().apiSport
            val rows = ArrayList<SportMultiItemEntity>()
            if (!loadMore) {
                val total = api.getSportTotal(category).result()
                val header = SportListBean(
                    totalDistance = (total?.totalDistance ?: 0).toFloat(),
                    totalTime = total?.totalTime ?: 0,
                    totalNumber = total?.count ?: 0,
                    totalKcal = (total?.totalKcal ?: 0).toFloat()
                )
                rows.add(SportMultiItemEntity(SportMultiItemEntity.TYPE_HEADER, header))
            }
            val months = api.getSportTypeList(page, PAGE_SIZE, category, currentMonth()).result()
            for (month in months?.data.orEmpty()) {
                if (month == null) continue
                val bean = SportListBean(
                    dayNo = month.dayNo,
                    totalDistance = month.totalDistance.toFloat(),
                    totalTime = month.totalTime,
                    totalNumber = month.count,
                    totalKcal = month.totalKcal.toFloat()
                )
                if (categoryType == 0) {
                    // the per-category grid, from the records kept on the phone
                    bean.statisticsList = typeTotals(queryMonth(categoryType, month.dayNo, emptyList()))
                }
                rows.add(SportMultiItemEntity(SportMultiItemEntity.TYPE_MONTH, bean))
            }
            if (!loadMore || months?.data.orEmpty().isNotEmpty()) {
                pageNum = page
            }
            sportStatisticsLiveData.postValue(Pair(loadMore, rows))
        }, {
            LogUtils.e(TAG, "requestNetWorkStatistics: ${it.errMsg}")
            // the list stops its refresh; a first page failing shows no data
            sportStatisticsLiveData.postValue(Pair(loadMore, emptyList()))
        }, isShowDialog = !loadMore)
    }

    /** The records of the month [dayNo] (yyyyMM) of [categoryType], for the row at [position]. */
    fun requestHistoryList(categoryType: Int, dayNo: Int, position: Int) {
        val category = categoryType.takeIf { it != 0 }
        launchGo({
            val files = RetrofitManager.getInstance().apiSport.getHistoryList(category, dayNo).result()
            val records = queryMonth(categoryType, dayNo, files.orEmpty().map { it.filePath }.filter { it.isNotEmpty() })
            sportHistoryListLiveData.postValue(Pair(position, records.toMutableList()))
        }, {
            LogUtils.e(TAG, "requestHistoryList: ${it.errMsg}")
            // what the phone has of that month
            sportHistoryListLiveData.postValue(Pair(position, queryMonth(categoryType, dayNo, emptyList()).toMutableList()))
        }, isShowDialog = true)
    }

    /** The envelope's data; a failed envelope throws (to the request's error branch). */
    private fun <T> IBaseResponse<T>.result(): T? {
        if (!isSuccess()) throw ResponseThrowable(this)
        return data()
    }

    /** This month as yyyyMM. */
    private fun currentMonth(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH) + 1
    }

    /**
     * The finished records of a month (yyyyMM) of a category (0: all), newest first: those on the
     * phone, and those in the server's files [ossPaths].
     */
    private suspend fun queryMonth(categoryType: Int, dayNo: Int, ossPaths: List<String>): List<SportData> {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(dayNo / 100, dayNo % 100 - 1, 1)
        val start = calendar.timeInMillis / 1000
        calendar.add(Calendar.MONTH, 1)
        val end = calendar.timeInMillis / 1000 - 1
        val types = if (categoryType == 0) emptyList() else SportTypeHelp.getSportIdFromCategoryID(categoryType)
        val config = SportConfig.Builder(types, start, end)
            .setIsDesc(true)
            .setQueryOss(ossPaths.isNotEmpty())
            .setOssPathList(ossPaths)
            .build()
        return withContext(Dispatchers.IO) { HiDataManager.querySportData(config) }
            .filter { (it.syncState and 0x40) == 0 }
            // "Other" has no types of its own and its empty list queries every type, so the
            // category is checked here.
            .filter { categoryType == 0 || SportTypeHelp.getSportCategoryID(it.type) == categoryType }
    }

    /** Totals per sport category of these records, the category with most records first. */
    private fun typeTotals(records: List<SportData>): List<SportTypeTotal> =
        records.groupBy { SportTypeHelp.getSportCategoryID(it.type) }
            .map { (category, list) ->
                SportTypeTotal(
                    sportCategory = category,
                    totalDistance = list.sumOf { it.distance.toDouble() }.toFloat(),
                    totalTime = list.sumOf { it.duration },
                    count = list.size
                )
            }
            .sortedByDescending { it.count }
}
