/*
 * Queries a Baidu place-search endpoint for points of interest and keeps a per-user history of
 * chosen points in the cache. requestSearchResult builds an ordered query string, signs it with an
 * MD5 "sn" value computed by getSNMd5, and posts the parsed results to searchPoiResultLiveData.
 * The three history methods share planNodeHistoryLiveData and a cache key made from the current
 * uid. Saving reads, prepends and rewrites the whole stored JSON list; loading reuses the
 * in-memory value when there is one.
 */
package com.evrelin.feature.device.viewModel

import androidx.lifecycle.MutableLiveData
import com.baidu.mapapi.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.host.Host
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.UserDao
import com.evrelin.feature.device.bean.NaviSearchBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.internal.and
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class BMapNavigationViewModel : BaseViewModel() {
    /**
     * Most-recent-first history of chosen points; it stays null until one of the history methods
     * posts to it.
     */
    val planNodeHistoryLiveData: MutableLiveData<List<NaviSearchBean>> = MutableLiveData()
    /**
     * Receives a fresh list on each search, empty when nothing parsed or the request threw.
     */
    val searchPoiResultLiveData: MutableLiveData<List<NaviSearchBean>> = MutableLiveData()
    private val searchAk = "YOUR_BAIDU_AK"
    private val searchSk = "YOUR_BAIDU_SK"
    private val uri = "/place_abroad/v1/search?"
    /**
     * A getter rather than a stored value, so Host.mapSearchHost is read again on every search.
     */
    private val searchHost get() = Host.mapSearchHost
    fun requestSearchResult(keyWord: String, latLng: LatLng?) {
        // LinkedHashMap keeps insertion order, so the string that is hashed and the string that is
        // sent list the parameters in the same order.
        val paramsHashMap = LinkedHashMap<String, String>()
        paramsHashMap["query"] = keyWord
        latLng?.let {
            paramsHashMap["location"] = "${it.latitude},${it.longitude}"
            // Only with a location is the search limited by a radius; with a null latLng just
            // query, output and ak are sent.
            paramsHashMap["radius"] = "10000"
        }
        paramsHashMap["output"] = "json"
        paramsHashMap["ak"] = searchAk

        GlobalScope.launch(Dispatchers.IO) {
            val paramsStr = StringBuffer()
            var temp: String
            for ((key, value) in paramsHashMap) {
                paramsStr.append(key).append("=")
                temp = URLEncoder.encode(value, "UTF-8")
                paramsStr.append(temp).append("&")
            }
            // Drops the trailing "&", so a=1&b=2& becomes a=1&b=2.
            if (paramsStr.isNotEmpty()) {
                paramsStr.deleteCharAt(paramsStr.length - 1)
            }
            // The signing input is the path, the already encoded parameters and searchSk joined
            // directly; searchSk itself is never added to the sent query.
            val wholeStr = uri + paramsStr.toString() + searchSk
            val tempParams = URLEncoder.encode(wholeStr, "UTF-8")
            // sn is appended after hashing, so it is not part of its own signature.
            paramsStr.append("&sn=" + getSNMd5(tempParams))
            val list = mutableListOf<NaviSearchBean>()
            try {
                val result = RetrofitManager.getInstance().apiWake.requestSearch(searchHost + uri + paramsStr.toString())
                // Results without a location are skipped, so the posted list can be shorter than
                // the response.
                result.results.takeIf { it.isNotEmpty() }?.run {
                    onEach {
                        it.location?.let { location ->
                            list.add(
                                NaviSearchBean(
                                    LatLng(location.lat, location.lng), it.name, it.address, it.uid
                                )
                            )
                        }
                    }
                }
                LogUtils.i(TAG, "result = $result")
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "error = ${e.message}")
            }
            // Runs after both success and a caught failure, so observers get an empty list instead
            // of no update.
            searchPoiResultLiveData.postValue(list)
        }
    }

    /**
     * Lowercase hex MD5 digest of the given string, used as the request signature.
     */
    private fun getSNMd5(text: String): String {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            val result = digest.digest(text.toByteArray(Charsets.UTF_8))
            val sb = StringBuffer()
            for (b in result) {
                // Setting bit 8 forces three hex digits, then the first is cut: byte -1 gives
                // 0x1ff and "ff", byte 5 gives 0x105 and "05".
                val hexString = Integer.toHexString((b and 0xFF) or 0x100)
                sb.append(hexString.substring(1, 3))
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            // On failure the signature is an empty string and the request is still sent.
            e.printStackTrace()
            ""
        }
    }

    fun saveSuggestionInfoHistory(poiInfo: NaviSearchBean) {
        launchIO {
            val listKey = UserDao.getUid() + "_BaiduNavi_search_history"
            val cacheJson = CacheManager.getString(listKey)
            val infoList = if (cacheJson.isNullOrEmpty()) {
                mutableListOf()
            } else {
                Gson().fromJson<List<NaviSearchBean>>(cacheJson, object : TypeToken<List<NaviSearchBean>>() {}.type).toMutableList()
            }
            // A point counts as a duplicate if any one of name, latLng or address matches, not all
            // three.
            val alreadySearched = infoList.any {
                it.name == poiInfo.name || it.latLng == poiInfo.latLng || it.address == poiInfo.address
            }
            if (!alreadySearched) {
                // Newest entries go to index 0; nothing trims the list, and the whole list is
                // rewritten on each save.
                infoList.add(0, poiInfo)
                CacheManager.saveData(listKey, infoList)
                planNodeHistoryLiveData.postValue(infoList)
            }
        }
    }

    /**
     * 获取搜索出的路线规划选点列表
     */
    fun getSuggestionInfoList() {
        launchIO {
            // Once the history has a value, the cache is not read again; the current list is
            // simply re-posted.
            val planNodeCurrentList = planNodeHistoryLiveData.value
            if (planNodeCurrentList != null) {
                planNodeHistoryLiveData.postValue(planNodeCurrentList)
            } else {
                val cacheKey = UserDao.getUid() + "_BaiduNavi_search_history"
                val cacheJson = CacheManager.getString(cacheKey)
                if (cacheJson.isNullOrEmpty()) {
                    planNodeHistoryLiveData.postValue(mutableListOf())
                } else {
                    val infoList = Gson().fromJson<List<NaviSearchBean>>(cacheJson, object : TypeToken<List<NaviSearchBean>>() {}.type)
                    planNodeHistoryLiveData.postValue(infoList.toMutableList())
                }
            }
        }
    }

    /**
     * Removes the stored history for the current uid and resets observers to an empty list.
     */
    fun clearSuggestionInfoList() {
        launchIO {
            val cacheKey = UserDao.getUid() + "_BaiduNavi_search_history"
            CacheManager.remove(cacheKey)
            planNodeHistoryLiveData.postValue(mutableListOf())
        }
    }
}
