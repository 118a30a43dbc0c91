/*
 * Shows the connected device's alarm clocks in a list and lets the user add, edit, delete or
 * toggle them through ClockDetailActivity. Every change is written back to storage and sent to the
 * device. refreshData fills the adapter from the clock JSON in the stored setting model. saveData
 * serializes the adapter's current list on the main thread, then stores it and sends it to the
 * device on a single background thread. A listener registered in loadData closes the screen on
 * disconnect and reloads the list after setting changes; onDestroy unregisters it and closes the
 * save thread.
 */
package com.evrelin.feature.device.setting.clock

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.storage.DeviceInfoDao
import com.evrelin.common.storage.DeviceSettingDao
import com.evrelin.common.storage.model.DeviceSettingModel
import com.evrelin.common.temp.model.ClockModel
import com.evrelin.common.utils.RxTimerUtil
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager
import com.evrelin.commponent.module.device.DeviceState
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.commponent.module.device.work.GetDeviceDataBiz
import com.evrelin.feature.device.R
import com.evrelin.feature.device.adapter.ClockAdapter
import com.evrelin.feature.device.databinding.ActivityClockBinding
import java.io.Serializable
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ClockActivity : BaseActivity<BaseViewModel, ActivityClockBinding>() {
    private var adapter = ClockAdapter()
    /**
     * A single-thread dispatcher runs saves in the order they were launched, so an older list
     * cannot land in storage or on the device after a newer one.
     */
    private val saveDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    override fun initViews() {
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_ALARM)
        // With no stored device info for the connecting MAC, a tip is shown and the activity
        // finishes, but the rest of initViews still runs because finish() does not return early.
        if (DeviceInfoDao.getDeviceInfoModel(ServiceManager.getDeviceService().getConnectingMac()) == null) {
            ToastUtils.showToast(getString(R.string.tip18))
            finish()
        }
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                // Position -1 marks the request as a new clock, so the result handler appends the
                // returned clock instead of replacing a row.
                detailActivityLauncher.launch(
                    Intent(
                        context,
                        ClockDetailActivity::class.java
                    ).putExtra("position", -1)
                )
            }
        })
        val callBack = object : ClockAdapter.OnClockAdapterCallBack {
            override fun onClickItem(position: Int, clockModel: ClockModel?) {
                detailActivityLauncher?.launch(
                    Intent(
                        context,
                        ClockDetailActivity::class.java
                    ).putExtra("position", position).putExtra("clockModel", clockModel as Serializable?)
                )
            }

            override fun onChangeSwitch(model: ClockModel?) {
                // The flag is flipped on the adapter's own item, so saveData reads the new state
                // straight from adapter.data.
                model!!.isOpen = !model.isOpen
                saveData()
            }

        }
        adapter!!.setCallBack(callBack)
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * Registered in a property initializer so registration happens before the activity starts. A
     * returned position of -1 appends the clock. Any other position replaces that row when a clock
     * comes back and removes it when none does. For example, position 2 with no "clockModel" extra
     * removes the third row.
     */
    private val detailActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val position =
                result.data!!.getIntExtra("position", 0)
            if (position == -1) {

                val clockModel = result.data!!.getSerializableExtra("clockModel") as ClockModel
                adapter!!.addData(clockModel)

            } else {
                if (result.data!!.hasExtra("clockModel")) {
                    val clockModel =
                        result.data!!.getSerializableExtra("clockModel") as ClockModel
                    adapter!!.setData(position, clockModel)
                } else {
                    adapter!!.removeAt(position)
                }
            }
            // The empty view and menu are updated before saving, so the add button reflects the
            // new count at once.
            updateEmptyView()
            saveData()
        }
    }


    private var deviceSettingModel: DeviceSettingModel? = null
    override fun loadData() {
        refreshData()
        ServiceManager.getDeviceService().registerListener(
            callback,
            EventType.TYPE_DEVICE_STATE,
            EventType.TYPE_SICHE_SETTING_CHANGE
        )
    }

    private fun refreshData() {
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(
            ServiceManager.getDeviceService()
                .getConnectingMac()
        )
        val gson = Gson()
        val datas =
            gson.fromJson<MutableList<ClockModel>>(
                deviceSettingModel?.clockJson,
                object : TypeToken<MutableList<ClockModel>?>() {}.type
            )
        adapter!!.setList(datas)
        updateEmptyView()
    }

    private fun saveData() {
        val model = deviceSettingModel
        // The JSON is built here on the main thread, so the saved string matches the list at this
        // moment. The Gson round trip gives the device call its own copies of the clocks, so later
        // toggles on adapter items do not change what is sent.
        val json = Gson().toJson(adapter!!.data)
        val clocks = Gson().fromJson<MutableList<ClockModel>>(
            json,
            object : TypeToken<MutableList<ClockModel>?>() {}.type
        )
        GlobalScope.launch(saveDispatcher) {
            model!!.clockJson = json
            DeviceSettingDao.save(model)
            GetDeviceDataBiz.setClock(clocks)
        }
    }

    private fun updateEmptyView() {
        if (adapter!!.data.isEmpty()) {
            mBinding.ivEmptyData.visibility = View.VISIBLE
            mBinding.llData.visibility = View.GONE
        } else {
            mBinding.ivEmptyData.visibility = View.GONE
            mBinding.llData.visibility = View.VISIBLE
        }
        // The add menu is shown only while fewer than 8 clocks exist. With 8 clocks it is hidden,
        // and deleting one brings it back.
        mBinding.mTopBar.isShowMenu(adapter!!.data.size < 8)
    }

    private val rxTimerUtil = RxTimerUtil()
    private val callback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_STATE) {
                if (code != DeviceState.STATE_CONNECTED) {
                    finish()
                }

            } else {
                // Cancelling the pending timer before starting a new one means a burst of
                // setting-change events leads to one refresh, 200 ms after the last event.
                rxTimerUtil.cancel()
                rxTimerUtil.timer(200L) {
                    LogUtils.i(TAG, "refreshData")
                    refreshData()
                }

            }

        }
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_ALARM)
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(callback)
        saveDispatcher.close()
    }
}
