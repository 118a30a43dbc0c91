/*
 * Loads the country list from the account API, sorts it by groupName and publishes it through
 * countryListData. If the request fails, it reads the bundled "country.json" asset instead.
 * findCountryModel then maps the caller's location and selection models to list positions by
 * areaId.
 */
package com.evrelin.fit.view.user.user

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.BasicRequest.CountryModel

class SelectCountryViewModel : BaseViewModel() {
    val countryListData = MutableLiveData<MutableList<CountryModel>>()

    fun reqCountry() {
        launchOnlyResult({
            RetrofitManager.instance.apiAccount.getCountry()
        },
            {
                sortData(it.toMutableList())
            },
            {
                LogUtils.e(TAG, "加载国家地区失败:code: ${it.code} errMsg:${it.errMsg}")
                loadLocal()
            }
        )
    }

    // Falls back to the bundled country list when the request fails
    private fun loadLocal() {
        launchIO {
            val json = ResourceUtils.readAssets2String("country.json")
            val gson = Gson()
            val typeToken = object : TypeToken<MutableList<CountryModel>>() {}
            val list = gson.fromJson<MutableList<CountryModel>>(json.toString(), typeToken.type)
            sortData(list)
        }
    }

    private fun sortData(list: MutableList<CountryModel>) {
        // Lists of zero or one item are posted unchanged. sortBy is stable, so countries keep
        // their relative order within a group.
        if (list.size > 1) {
            list.sortBy {
                it.groupName
            }
        }
        // postValue lets this run from the IO coroutine in loadLocal as well as from the request
        // callback.
        countryListData.postValue(list)
    }

    val locationModelIndex = MutableLiveData<Int>()
    val selectModelIndex = MutableLiveData<Int>()

    fun findCountryModel(locationCountry: CountryModel?, selectCountry: CountryModel?) {
        locationCountry?.let {
            // Requires the list to have been posted already, so it should be called only after
            // countryListData holds a value.
            val list = countryListData.value!!
            // indexOfFirst gives -1 when no entry has a matching areaId, and that -1 is posted
            // unchanged.
            val index = list.indexOfFirst {
                it.areaId == locationCountry.areaId
            }
            locationModelIndex.postValue(index)
        }
        selectCountry?.let {
            val list = countryListData.value!!
            val index = list.indexOfFirst {
                it.areaId == selectCountry.areaId
            }
            selectModelIndex.postValue(index)
        }
    }
}
