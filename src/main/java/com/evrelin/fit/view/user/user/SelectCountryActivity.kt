/*
 * Lets the user pick a country from a list sorted by letter group, and returns the choice to the
 * caller. It takes two optional CountryModel extras: "param_1" is the current location and
 * "param_2" is the existing selection. When the view model posts the list, the adapter receives it
 * and the view model looks up both models by areaId. The selection index it posts then highlights
 * and scrolls to that row. Tapping next returns the highlighted item with RESULT_OK.
 */
package com.evrelin.fit.view.user.user

import android.content.Intent
import android.view.View
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.fit.R
import com.evrelin.fit.databinding.ActivitySelectcountryBinding
import com.evrelin.fit.view.adapter.SelectCountryAdapter
import androidx.recyclerview.widget.LinearLayoutManager

class SelectCountryActivity : BaseActivity<SelectCountryViewModel, ActivitySelectcountryBinding>() {
    private var locationCountryModel: BasicRequest.CountryModel? = null
    private var selectCountryModel: BasicRequest.CountryModel? = null

    override fun initViews() {
        // Either extra may be absent; without "param_1" the current-location row stays hidden.
        if (intent.hasExtra("param_1")) {
            locationCountryModel = intent.getSerializableExtra("param_1") as BasicRequest.CountryModel
        }
        if (intent.hasExtra("param_2")) {
            selectCountryModel = intent.getSerializableExtra("param_2") as BasicRequest.CountryModel
        }
        showCurrentView()
        mBinding.mTopBar.setCallBack {
            finish()
        }
        mBinding.btnNext.setOnClickListener {
            callBack()
        }
        mBinding.llCurrent.setOnClickListener {
            // This index is set only after the list loads and only when a location extra was
            // given, so an earlier tap just logs.
            val index = mViewModel.locationModelIndex.value
            if (index != null) {
                onSelected(index)
            } else {
                LogUtils.i("SelectCountryActivity", "locationModelIndex is null")
            }
        }

        // Item taps only move the highlight; the result is returned only from btnNext.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.setSelect(position)
            showCurrentView()
        }
        mBinding.waveSideBar.setOnSelectIndexItemListener {
            scrollTo(it)
        }
    }

    // Scrolls the list to the first country of the given letter group
    private fun scrollTo(letter: String) {
        // The list is sorted by groupName, so the first match starts the group. For example,
        // letter "C" over groups A, A, C, C gives index 2. With no match, t is null, indexOf gives
        // -1 and nothing scrolls.
        val data = mAdapter.data
        val t = data.firstOrNull {
            it.groupName.contentEquals(letter)
        }
        val indexOf = data.indexOf(t)
        if (indexOf!=-1){
            val layoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(indexOf, 0)
        }
    }

    private val mAdapter = SelectCountryAdapter()

    override fun initData() {
        // Results arrive through countryListData, which addObserve handles.
        mViewModel.reqCountry()
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun addObserve() {
        mViewModel.countryListData.observe(this) {
            mAdapter.setNewInstance(it)
            // The index lookup runs here because findCountryModel reads countryListData.value,
            // which has been set by the time this observer fires.
            mViewModel.findCountryModel(locationCountryModel, selectCountryModel)
        }
        mViewModel.selectModelIndex.observe(this) {
            onSelected(it)
        }
    }

    private fun onSelected(index: Int) {
        mAdapter.setSelect(index)
        val layoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(index, 0)
        showCurrentView()
    }

    private fun showCurrentView() {
        // The current-location row is shown only when a location extra was passed.
        mBinding.llCurrent.visibility = if (locationCountryModel != null) View.VISIBLE else View.GONE
        locationCountryModel?.let { model ->
            val areaId = model.areaId
            mAdapter.getNationalFlag(areaId, mBinding.ivImage)
            mBinding.tvName.text = model.locale

            // The check icon shows when the highlighted item has the location's areaId. With no
            // selection, where the index is negative, the icon is left as it was.
            if (mAdapter.selectedIndex >= 0) {
                ImageUtil.load(mBinding.ivSelect, if (mAdapter.getItem(mAdapter.selectedIndex).areaId == model.areaId) R.drawable.ic_select_show else R.drawable.ic_select_hide)
            }
        }
    }

    private fun callBack() {
        // Next does nothing until some item is highlighted.
        if (mAdapter.selectedIndex < 0) {
            return
        }
        val item = mAdapter.getItem(mAdapter.selectedIndex)
        // Returns the chosen model under the same "param_2" key the screen reads as input.
        setResult(RESULT_OK, Intent().putExtra("param_2", item))
        finish()
    }
}
