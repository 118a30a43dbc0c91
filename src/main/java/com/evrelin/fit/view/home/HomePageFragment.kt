/*
 * Runs the home tab of the fitness app, which shows health cards in a list, a step summary panel,
 * and a notice banner for the step permission or the keep-alive setting. A pull to refresh, or the
 * device connecting, starts a device sync. When the sync finishes, the fragment reloads data
 * through its view model. The view model's live data then fills the shared card list and adapter
 * held by HomeCardHelper. Listeners are registered with the device service, HomeCardManager and
 * HealthChangeManager in initViews, and they must be removed again in onDestroy.
 */
package com.evrelin.fit.view.home

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.HealthChangeManager
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.log.LogUtils
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceInfoDao
import com.evrelin.common.storage.HomeCardManager
import com.evrelin.common.storage.NotifyViewManager
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.utils.DrawTextUtils
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.view.CommonNotifyView
import com.evrelin.commonui.viewHolder.SpaceItemDecoration
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.commponent.module.device.DeviceManagerService
import com.evrelin.commponent.module.device.DeviceState
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.commponent.module.device.work.GetDeviceDataBiz
import com.evrelin.commponent.module.h5.KeepAliveUtils
import com.evrelin.commponent.module.health.StepHelp
import com.evrelin.feature.health.step.StepActivity
import com.evrelin.feature.sport.activity.SportListActivity
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.fit.R
import com.evrelin.fit.databinding.FragmentHomePageBinding
import com.evrelin.fit.view.MainUIActivity
import com.evrelin.fit.view.home.card.HealthMultiItemEntity
import com.evrelin.fit.view.home.viewmodel.HomePageViewModel
import kotlin.math.max

class HomePageFragment : BaseFragment<HomePageViewModel, FragmentHomePageBinding>() {

    /**
     * Created the first time initAdapter touches it. Its cardList and mAdapter are the single list
     * and adapter that every observer below reads and writes.
     */
    private val cardHelper: HomeCardHelper by lazy {
        HomeCardHelper(this)
    }

    private val service: DeviceManagerService = ServiceManager.getDeviceService()

    /**
     * This is registered as a field initializer so it runs while the fragment is constructed,
     * because Android only accepts result registrations before the fragment is created. Only
     * RESULT_OK from the card editor reloads the cards.
     */
    private var editCardLaunch: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            mViewModel.initCardData()
        }
    }

    /**
     * 首页卡片排序修改监听
     */
    private val mCardChangeListener = HomeCardManager.ChangeListener {
        mViewModel.initCardData()
    }

    /**
     * A connect event calls autoRefresh, which fires the refresh listener and so reaches syncData.
     * A sync-over event counts as success only when its code is 0.
     */
    private val mCallback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_STATE) {
                when (code) {
                    DeviceState.STATE_CONNECTED -> {
                        mBinding.refreshLayout.autoRefresh()
                    }
                }
            } else if (type == EventType.TYPE_SYNC_OVER) {
                syncOver(code == 0)
            }
        }
    }

    /**
     * Order matters here. The adapter must be attached before the observers added in addObserve
     * start pushing card lists into it.
     */
    override fun initViews() {
        service.registerListener(mCallback, EventType.TYPE_DEVICE_STATE, EventType.TYPE_SYNC_OVER)
        //首页卡片排序修改监听
        HomeCardManager.getInstance().registerListener(mCardChangeListener)
        registerHealthDataListener()
        initAdapter()
        initClickListener()
        mBinding.refreshLayout.setOnRefreshListener {
            syncData()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshKeepAliveNotifyView()
    }

    private fun refreshKeepAliveNotifyView() {
        // The step permission tip takes priority. It is checked only on Android 10 and later, only
        // while ACTIVITY_RECOGNITION is not granted, and only while the tip is enabled. The early
        // return means the keep-alive tip is never set up in the same pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PermissionsManager.checkPermission("android.permission.ACTIVITY_RECOGNITION") && NotifyViewManager.isOpenStepPermissionTip()) {
            NotifyViewManager.refreshStepPermissionTipLastTime()
            mBinding.notifyView.visibility = View.VISIBLE
            mBinding.notifyView.setTitle(getString(R.string.step_permission_title))
            mBinding.notifyView.setContentHint(getString(R.string.step_permission_content))
            mBinding.notifyView.setBtnClickListener(object : CommonNotifyView.BtnClickListener() {
                override fun onCloseClick() {
                    NotifyViewManager.closeStepPermissionTip()
                }

                override fun onConfirmClick() {
                    // After the permission request ends, whether granted or denied, the banner is
                    // hidden and this method runs again. That lets the keep-alive tip, or the step
                    // tip again, appear if it still applies.
                    requestStepPermission {
                        mBinding.notifyView.visibility = View.GONE
                        refreshKeepAliveNotifyView()
                    }
                }

            })
            return
        }
        // This path is reached only when the step tip was not shown. Showing the tip records its
        // last-shown time, which canShowKeepAliveTip can then weigh on later resumes.
        if (!NotifyViewManager.canShowKeepAliveTip()) return
        mBinding.notifyView.visibility = View.VISIBLE
        NotifyViewManager.refreshKeepAliveTipLastTime()
        mBinding.notifyView.setTitle(getString(R.string.keep_alive_setting_title))
        mBinding.notifyView.setContentHint(getString(R.string.keep_alive_setting_content))
        mBinding.notifyView.setBtnClickListener(object : CommonNotifyView.BtnClickListener() {
            override fun onCloseClick() {
                NotifyViewManager.setKeepAliveTip(false)
            }

            override fun onConfirmClick() {
                KeepAliveUtils.jumpPage(mContext)
            }

        })
    }

    private fun initAdapter() {
        val manager = LinearLayoutManager(mContext)
        mBinding.rvData.layoutManager = manager
        mBinding.rvData.addItemDecoration(SpaceItemDecoration(UIHelper.dp2px(6f)))
        mBinding.rvData.adapter = cardHelper.mAdapter
        // With animations turned off, the setData and notifyItemChanged calls below redraw cards
        // in place without animating.
        mBinding.rvData.itemAnimator = null
        cardHelper.initAdapter()
        //添加尾布局
        val footView =
            LayoutInflater.from(context).inflate(R.layout.item_home_edit_layout, null)
        footView.setOnClickListener {
            editCardLaunch.launch(Intent(activity, EditHomeCardActivity::class.java))
        }
        cardHelper.mAdapter.addFooterView(footView)
    }

    private fun syncData() {
        LogUtils.i(TAG, "syncData start")
        // With no device connected, the spinner is stopped at once and locally stored data is
        // still reloaded through deviceEventRefresh.
        if (!service.isConnected) {
            mBinding.refreshLayout.finishRefresh()
            deviceEventRefresh()
            Log.i(TAG, "设备未连接")
            return
        }
        val deviceInfoModel =  DeviceInfoDao.getDeviceInfoModel(service.currentDeviceMac)
        // When the device passes feature check 123 and its stored info reports OTA, the method
        // returns without sending anything.
        if (DeviceDao.isSupport(123) &&
            deviceInfoModel != null && deviceInfoModel.analyzeByte11().isOta
        ) {
            LogUtils.d(TAG, " 正在OTA 不进行数据同步")
            return
        }
        // Time and time zone are sent first, then weather, and then the sync is started. Its
        // completion comes back as TYPE_SYNC_OVER in mCallback.
        service.sendData(BleOrderManager.getWatchService().setTimeSync())
        service.sendData(BleOrderManager.getWatchService().setTimeZoneSync())
        //天气信息
        GetDeviceDataBiz.weatherOrder(deviceInfoModel)
        //同步数据
        service.syncData()
    }

    private fun syncOver(isSuccess: Boolean) {
        // Device events arrive independently of the fragment lifecycle, so a detached fragment
        // skips all view work.
        if(isDetached) return
        LogUtils.i(TAG, "设备回传, 数据已经接收完毕")
        mBinding.refreshLayout.finishRefresh()
        if (!isSuccess) return
        // The deviceRefreshData observer reacts to this value by calling deviceEventRefresh. A
        // failed sync only stops the spinner.
        mViewModel.deviceRefreshData.value = true
    }

    override fun lazyLoadData() {
        mBinding.refreshLayout.autoRefresh()
    }

    override fun addObserve() {
        mViewModel.dataLiveData.observe(this) {
            // The whole card list is replaced by the new one. The header text is hidden when the
            // list is empty.
            cardHelper.cardList.clear()
            cardHelper.cardList.addAll(it)
            cardHelper.mAdapter.setList(cardHelper.cardList)
            mBinding.tvData.visibility = if (cardHelper.cardList.size <= 0) View.GONE else View.VISIBLE
            // The card dataTypes are spread into a vararg, so one request covers every card
            // currently shown. For example, cards of types 1 and 5 produce getHealthData(1, 5).
            mViewModel.getHealthData(*(it.map { info -> info.dataType }.toIntArray()))
            //步数需要单独查数据
            mViewModel.getStepList()
        }
        mViewModel.stepLiveData.observe(this) {
            if (it != null) {
                showStepRecord(it)
            }
        }

        mViewModel.deviceRefreshData.observe(this){
            deviceEventRefresh()
        }
        //更新数据
        mViewModel.notifyDataLiveData.observe(this) { list ->
            for (info in list) {
                // Only cards already in the list are updated. A result whose dataType has no card
                // is dropped.
                val index = cardHelper.cardList.indexOfFirst {
                    it.dataType == info.dataType
                }
                if (index >= 0) {
                    cardHelper.mAdapter.setData(index, info)
                }
            }
        }
        //公制英制切换
        GlobalLiveDataManager.getInstance().unitLivedata.observe(this) {
            if (cardHelper.cardList.size > 0) {
                // Only cards whose dataType is 3 are redrawn here. Steps and type 0 health data
                // are then requested again.
                cardHelper.cardList.forEachIndexed { index: Int, healthMultiItemEntity: HealthMultiItemEntity ->
                    if (healthMultiItemEntity.dataType == 3) {
                        cardHelper.mAdapter.notifyItemChanged(index)
                    }
                }
            }
            mViewModel.getStepList()
            mViewModel.getHealthData(0)
        }
        //目标步数切换会触发数据变更
        GlobalLiveDataManager.getInstance().goalNumLivedata.observe(this) {
            mViewModel.getStepList()
        }
        GlobalLiveDataManager.getInstance().motionRecordLiveData.observe(this) {
            mViewModel.getHealthData(0)
        }
    }

    private fun showStepRecord(stepData: List<HealthData>) {
        // This requires a stored user. A null user throws at this point.
        val user = UserDao.getUser()!!
        // StepHelp returns a triple whose first value is used as the step count, the second as the
        // kcal text and the third as the distance input.
        val stepAllData = StepHelp.getStepAllData(stepData.toMutableList())
        val stepValue = stepAllData.first
        mBinding.llSport.tvStepValue.text = DrawTextUtils.formatTextSize(
            R.string.step_value, stepValue.toString(),
            user.goalNum.toString(),
            18, ContextCompat.getColor(mContext, R.color.color_333333), true
        )
        mBinding.llSport.tvStepTarget.text = DrawTextUtils.formatTextSize(
            R.string.step_view_target, max(0, (user.goalNum - stepValue)).toString(),
            14, ContextCompat.getColor(mContext, R.color.color_333333)
        )
        // A user unit of 1 selects the km label. Any other value selects the mile label.
        val unit: String = if (user.unit == 1) {
            getString(R.string.sport_km)
        } else {
            getString(R.string.mile)
        }
        mBinding.llSport.tvStepKcal.text = DrawTextUtils.formatTextSize(
            R.string.step_view_kcal, stepAllData.second.toString(),
            14, ContextCompat.getColor(mContext, R.color.color_333333)
        )
        // The distance is formatted to two decimal places and followed by the unit label chosen
        // above.
        mBinding.llSport.tvStepDistance.text =
            DrawTextUtils.formatTextSize(
                R.string.step_view_distance,
                NumberUtils.format(UnitConvertUtils.Km2Mile(stepAllData.third), 2), unit,
                14, ContextCompat.getColor(mContext, R.color.color_333333)
            )
        mBinding.llSport.viewStep.setCurrentCount(user.goalNum, stepValue)
    }

    private fun initClickListener() {
        mBinding.ivMenuMore.setOnClickListener {
            showMenu()
        }
        mBinding.llSport.root.setOnClickListener {
            startActivity(Intent(activity, StepActivity::class.java))
        }
        mBinding.tvSportRecord.setOnClickListener {
            // Opens the sport list with the integer extra "type" set to 0.
            Navigator.start(mContext,SportListActivity::class.java, Bundle().apply {
                putInt("type",0)
            })
        }
    }

    private fun showMenu() {
        // The menu opens only when the host is MainUIActivity. Any other host ignores the tap.
        if (activity is MainUIActivity) {
            (activity as MainUIActivity).showMenuDialog()
        }
    }

    private fun deviceEventRefresh() {
        // Reloads the data in the view model, then starts the upload of sport data for the current
        // device MAC.
        mViewModel.load()
        //上传运动数据
        HiDataManager.startUpload(service.currentDeviceMac)
        HiDataManager.execUploadDeviceSportData()
    }

    /**
     * These three managers are reached through static accessors and keep the listeners they are
     * given. Each registration made in initViews is undone here.
     */
    override fun onDestroy() {
        super.onDestroy()
        service.unregisterListener(mCallback)
        unregisterHealthDataListener()
        HomeCardManager.getInstance().unregisterListener()
    }

    /**
     * The same six codes must also appear in unregisterHealthDataListener. dataChangeListener is
     * declared further down, but it is already initialized by the time initViews runs, because
     * property initializers run during construction.
     */
    private fun registerHealthDataListener() {
        HealthChangeManager.getInstance()
            .registerListener(10000, dataChangeListener)
        HealthChangeManager.getInstance()
            .registerListener(10002, dataChangeListener)
        HealthChangeManager.getInstance()
            .registerListener(10004, dataChangeListener)
        HealthChangeManager.getInstance()
            .registerListener(10007, dataChangeListener)
        HealthChangeManager.getInstance()
            .registerListener(10011, dataChangeListener)
        HealthChangeManager.getInstance()
            .registerListener(30002, dataChangeListener)
    }

    private fun unregisterHealthDataListener() {
        HealthChangeManager.getInstance()
            .unregisterListener(10000, dataChangeListener)
        HealthChangeManager.getInstance()
            .unregisterListener(10002, dataChangeListener)
        HealthChangeManager.getInstance()
            .unregisterListener(10004, dataChangeListener)
        HealthChangeManager.getInstance()
            .unregisterListener(10007, dataChangeListener)
        HealthChangeManager.getInstance()
            .unregisterListener(10011, dataChangeListener)
        HealthChangeManager.getInstance()
            .unregisterListener(30002, dataChangeListener)
    }

    private val dataChangeListener = HealthChangeManager.OnHealthChangeListener {
        // Code 10000 takes the separate step path. Every other registered code is mapped to a card
        // type and reloads only that card's data.
        if (it == 10000) {
            mViewModel.getStepList()
        } else {
            mViewModel.getHealthData(mViewModel.datatypeToCardType(it))
        }
    }

    /**
     * android10 以上 步数需要Activity识别权限，未授权时申请授权
     */
    private fun requestStepPermission(run: () -> Unit) {
        // Below Android 10 no runtime permission is needed, so step tracking is started straight
        // away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // 小于10的版本不用申请
            GlobalLiveDataManager.getInstance().startStepLiveData.postValue(true)
            run()
            return
        }
        PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
            // A denial still runs the callback, so the banner is refreshed, but step tracking is
            // not started.
            override fun onDenied() {
                run()
            }

            override fun onGranted() {
                GlobalLiveDataManager.getInstance().startStepLiveData.postValue(true)
                run()
            }
        }, "android.permission.ACTIVITY_RECOGNITION")
    }
}
