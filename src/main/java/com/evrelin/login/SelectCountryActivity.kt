/*
 * Shows a country list whose data comes from loadCountryData through countryLiveData into
 * CountryAdapter. Tapping a row marks it selected and stores its areaId and locale. The title-bar
 * menu returns these as "areId" and "country" extras with RESULT_OK, which RegisterActivity reads.
 * The side index bar scrolls the list to the first row whose groupName matches the touched index.
 */
package com.evrelin.login

import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.view.SideBarView
import com.evrelin.login.adapter.CountryAdapter
import com.evrelin.login.databinding.ActivitySelectCountryBinding
import com.evrelin.login.viewmodel.RegisterViewModel

class SelectCountryActivity : BaseActivity<RegisterViewModel, ActivitySelectCountryBinding>() {
    private val mAdapter by lazy { CountryAdapter() }
    /**
     * Stays empty until a row is tapped. While it is empty, the menu shows a toast and does not
     * finish.
     */
    private var areId = ""
    private var country = ""

    /**
     * The adapter is attached right after the load is requested. Rows appear once the
     * countryLiveData observer calls setList.
     */
    override fun loadData() {
        super.loadData()
        mViewModel.loadCountryData()
        mBinding.rvCountry.adapter = mAdapter
    }

    override fun initViews() {
        super.initViews()
        mBinding.viewAab.isShowMenu(true)
        mBinding.viewAab.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickMenu() {
                super.onClickMenu()
                if (TextUtils.isEmpty(areId)) {
                    ToastUtils.showShort(getString(R.string.login_select_country))
                    return
                }
                val data = Intent()
                data.putExtra("areId", areId)
                data.putExtra("country", country)
                setResult(RESULT_OK, data)
                finish()
            }

            // Finishing without setResult returns a cancelled result, so RegisterActivity keeps
            // its current values.
            override fun onClickBack() {
                finish()
            }
        })
        mBinding.viewSidebar.setOnSelectIndexItemListener(object : SideBarView.OnSelectIndexItemListener{
            override fun onSelectIndexItem(index: String?) {
                // indexOfFirst returns -1 when no row has that groupName, and then no scroll
                // happens. An offset of 0 puts the matching row at the top.
                val position = mAdapter.data.indexOfFirst {
                    it.groupName == index
                }
                if (position >= 0) {
                    (mBinding.rvCountry.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                }
            }
        })
        // Each tap overwrites the stored pair, so the last tapped row is the one returned. areaId
        // is converted to a String for the extra.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.setSelect(position)
            val model = mAdapter.data[position]
            areId = model.areaId.toString()
            country = model.locale
        }
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.countryLiveData.observe(this) {
            mAdapter.setList(it)
        }
    }
}
