/*
 * Builds the market home page: a horizontal row of dial categories above a vertical list of dial
 * groups, both fed by DialMarketViewModel LiveData. loadData requests both lists, and the
 * observers render each emission with a new adapter. Clicking a category or a group's "more" link
 * opens DialMoreListActivity. Clicking a dial opens DialInfoDetailActivity through resultLaunch,
 * and a RESULT_OK answer reloads only the market groups. Before the groups are shown, every dial
 * is marked type 1 when the current device is a free-dial device.
 */
package com.evrelin.feature.device.dial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.CollectionUtils
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.network.entity.device.DialModel
import com.evrelin.common.network.entity.device.dial.DialMarketGroupModel
import com.evrelin.common.network.entity.device.dial.DialTypeModel
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.FreeDeviceDao
import com.evrelin.commonui.R
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.ServiceManager
import com.evrelin.feature.device.adapter.dial.MarketTypeDialListAdapter
import com.evrelin.feature.device.databinding.FragmentDialMarketHomeBinding
import com.evrelin.feature.device.dial.adpater.DialTypeAdapter
import com.evrelin.feature.device.viewModel.DialMarketViewModel

/**
 * 表盘市场
 */
class DialMarketFragment : BaseFragment<DialMarketViewModel, FragmentDialMarketHomeBinding>() {

    /**
     * Registered as a field initializer because a result launcher has to be registered before the
     * fragment is started; only dial-detail launches go through it.
     */
    private var resultLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only the group list is refetched; the category row is left as it is.
                mViewModel.getDialMarketList()
            }
        }

    /**
     * The two requests are independent; each one fills its own LiveData observed in addObserve.
     */
    override fun loadData() {
        mViewModel.getDialMarketList()
        mViewModel.getAllTypeList()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.dialTypeLiveData.observe(this) { models ->
            showDialType(models.toMutableList())
        }
        //市场列表
        mViewModel.dialMarketLiveData.observe(this) { models ->
            showDialList(toUpData(models))
        }
    }

    /**
     * 显示表盘列表数据
     */
    private fun showDialList(models: List<DialMarketGroupModel>) {
        // A null or empty list hides the whole dial list.
        if (CollectionUtils.isEmpty(models)) {
            mBinding.rvDial.visibility = View.GONE
        } else {
            mBinding.rvDial.visibility = View.VISIBLE
            // Groups whose dialList is empty are dropped, so a group never renders with no dials.
            val filter = models.filter {
                CollectionUtils.isNotEmpty(it.dialList)
            }
            // A fresh adapter is built for every emission, replacing the previous one and its
            // click listener.
            val adapter = MarketTypeDialListAdapter(filter.toMutableList())
            adapter.listener = object : MarketTypeDialListAdapter.MyClickListener {
                override fun onClickMore(title: String, typeId: String) {
                    // The mac is read when the click happens, not when the list was built.
                    val currentDeviceMac = ServiceManager.getDeviceService().currentDeviceMac
                    jumpToDialMoreListActivity(title, typeId,currentDeviceMac)
                }

                override fun onClickItem(dialId: String) {
                    val currentDeviceMac = ServiceManager.getDeviceService().currentDeviceMac
                    jumpToDialInfoDetailActivity(dialId,currentDeviceMac)
                }
            }
            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = RecyclerView.VERTICAL
            mBinding.rvDial.layoutManager = layoutManager
            mBinding.rvDial.adapter = adapter
        }
    }

    /**
     * Changes the dial models in place and returns the same list it was given.
     */
    private fun toUpData(models: List<DialMarketGroupModel>): List<DialMarketGroupModel> {
        models.forEach {
            refreshType(it.dialList)
        }
        return models
    }

    /**
     * 显示表盘类型
     */
    private fun showDialType(typeModels: MutableList<DialTypeModel>) {
        //新增免费表盘，动态插入
        if (DeviceDao.isSupport(149)) {
            // Added before the empty check, so on these devices the category row is always shown.
            // Clicking a type passes typeId.toString() as the type extra, and DialMoreListActivity
            // loads the free list instead of a type list when that extra is "-10".
            typeModels.add(
                DialTypeModel(
                    -1,
                    -10,
                    getString(R.string.dial_new_free),
                    "",
                    "",
                    "",
                    R.drawable.icon_dial_free,
                    0,
                    0
                )
            )
        }

        if (CollectionUtils.isEmpty(typeModels)) {
            mBinding.rvCategory.visibility = View.GONE
        } else {
            mBinding.rvCategory.visibility = View.VISIBLE
            val adapter = DialTypeAdapter(typeModels)
            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            mBinding.rvCategory.layoutManager = layoutManager
            mBinding.rvCategory.adapter = adapter
            adapter.setOnItemClickListener { adapter, view, position ->
                val typeModel: DialTypeModel = adapter.data[position] as DialTypeModel
                val typeName: String = typeModel.name
                val typeId: String = typeModel.typeId.toString()
                val currentDeviceMac = ServiceManager.getDeviceService().currentDeviceMac
                jumpToDialMoreListActivity(typeName, typeId, currentDeviceMac)
            }
        }
    }

    fun jumpToDialMoreListActivity(name: String, typeId: String, mac: String) {
        var bundle =  Bundle()
        bundle.putString("title", name)
        bundle.putString("type", typeId)
        bundle.putString("mac", mac)
        // Started without a result callback, so returning from the more-list does not reload this
        // page.
        Navigator.start(mContext, DialMoreListActivity::class.java, bundle)
    }

    fun jumpToDialInfoDetailActivity(dialId: String, mac: String) {
        val bundle = Bundle()
        bundle.putString("id", dialId)
        bundle.putString("mac", mac)

        val intent = Intent(context, DialInfoDetailActivity::class.java)
        intent.putExtras(bundle)
        // Goes through resultLaunch so that a RESULT_OK from the detail page refreshes the market
        // list.
        resultLaunch.launch(intent)
    }

    /**
     * 刷新表盘类型
     */
    private fun refreshType(dialModelList: List<DialModel>) {
        val currentDeviceMac = ServiceManager.getDeviceService().currentDeviceMac
        // The !! throws if there is no current device mac. The free check is done once and then
        // applied to every dial.
        val freeDial = FreeDeviceDao.isFreeDial(currentDeviceMac!!)
        for (dialModel in dialModelList) {
            if (freeDial) {
                // Only ever sets type 1; a device that is not free-dial leaves each dial's
                // existing type unchanged.
                dialModel.type = 1
            }
        }
    }
}
