/*
 * Lets the user choose which apps' notifications go to the current device and, where supported,
 * set three push options that are sent to the device and stored. The view model loads the app list
 * behind a loading dialog. Each time the list arrives, init walks the user through
 * notification-listener access and then the runtime permissions. Switches and per-app toggles all
 * change and save one shared mDeviceModel, which refreshData reloads when the device service
 * reports a setting change.
 */
package com.evrelin.feature.device

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.event.MainNavigationClassify
import com.evrelin.common.event.MainNavigationEvent
import com.evrelin.common.permissions.PermissionGroup
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceSettingDao
import com.evrelin.common.storage.model.DeviceSettingModel
import com.evrelin.common.utils.NotificationsUtils
import com.evrelin.commonui.dialog.CommonBottomTipDialog
import com.evrelin.commonui.dialog.LoadingDialog
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.feature.device.adapter.DeviceNotifyAdapter
import com.evrelin.feature.device.databinding.ActivityDeviceNotifyBinding
import com.evrelin.feature.device.dialog.NotifyOpenTipDialog
import com.evrelin.feature.device.viewModel.DeviceNotifyViewModel

class DeviceNotifyActivity : BaseActivity<DeviceNotifyViewModel, ActivityDeviceNotifyBinding>() {

    /**
     * Read from the "isFirst" extra in initData, and initViews and onBackPressed depend on it, so
     * initData must run before initViews for the first-setup layout to apply.
     */
    private var isFirst: Boolean = false

    /**
     * Created in initViews, and the per-app listener and onDestroy both read adapter.data.
     */
    private lateinit var adapter: DeviceNotifyAdapter
    //是否来自设置
    private var isOpenSetting = false
    //提示框类型
    private var showTipDialogType = 0

    /**
     * Loaded for the MAC the device service reports as current when the activity object is built,
     * and later replaced by refreshData.
     */
    private var mDeviceModel: DeviceSettingModel =
        DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getCurrentDeviceMac())


    override fun initData() {
        super.initData()

        isFirst = intent.getBooleanExtra("isFirst", false)

        // A null cached flag counts as unsupported because of the explicit == true.
        if(CacheManager.getBoolean("notifySupport") == true && DeviceDao.isSupport(123)){
            mBinding.llPushSettings.visibility = View.VISIBLE

            refreshData()

            ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_SICHE_SETTING_CHANGE)

        }else{
            mBinding.llPushSettings.visibility = View.GONE
        }


    }

    /**
     * Only a stored value of 1 turns a switch on, so 0 or any other value leaves it off.
     */
    private fun refreshData(){
        mDeviceModel = DeviceSettingDao.getDeviceSettingModel(
            ServiceManager.getDeviceService().getCurrentDeviceMac()
        )

        mBinding.redDotSwitch.isChecked = mDeviceModel.redPointShowControl == 1
        mBinding.notificationSwitch.isChecked = mDeviceModel.notificationRemindControl == 1
        mBinding.hideNotificationSwitch.isChecked = mDeviceModel.hideNotificationContentControl == 1
    }

    /**
     * Ignores type, code and data and simply reloads from storage, and onDestroy unregisters it.
     */
    private val callback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            refreshData()
        }
    }

    override fun initViews() {
        super.initViews()
        if (isFirst) {
            mBinding.titleBar.ivBack.visibility = View.GONE
            mBinding.deviceNotifyConfirm.visibility = View.VISIBLE
        }
        mBinding.titleBar.setCallBack { finish() }
        adapter = DeviceNotifyAdapter(mCheckedChangeListener)
        mBinding.rvDeviceNotify.layoutManager = LinearLayoutManager(context)
        mBinding.rvDeviceNotify.adapter = adapter
        // Unlike the three push switches, this one has no isPressed check, so the isChecked
        // assignments in init and onResume also save the notice state.
        mBinding.deviceNotifySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            mDeviceModel.setNoticeControl(isChecked)
            DeviceSettingDao.save(mDeviceModel)
        }
        // Only shown on first setup: posts a device-connected navigation event to the main screen,
        // then closes.
        mBinding.deviceNotifyConfirm.setOnClickListener {
            GlobalLiveDataManager.getInstance().mainNavigationLiveData.postValue(
                MainNavigationEvent.createEvent(MainNavigationClassify.CLASSIFY_DEVICE_CONNECTED)
            )
            finish()
        }
        // Each emission dismisses the loading dialog from loadData and reruns init, so the
        // permission prompts can recur.
        mViewModel.msgModelList.observe(this) {
            LoadingDialog.dismissLoading()
            adapter.setList(it)
            init()
        }

        //设置监听
        mBinding.redDotSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView!!.isPressed) return@setOnCheckedChangeListener

            // The model is updated first, so the order carries all three push values (the other
            // two read from the model) and the saved copy matches what was sent.
            mDeviceModel.redPointShowControl = if (isChecked) 1 else 0

            // 重要！这个是该开关的作用：
            // 如果您想在代码中设置开关的选中状态，而不是通过用户操作来改变开关的状态。
            // 在某些版本的 Android 手机上，如果调用了 setChecked 方法，则回调函数也会被执行。
            // 这可能会导致不需要的操作被执行。因此，在这种情况下，需要避免触发回调函数。

            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().mesNotifyPush(
                    if(isChecked)1 else 0,
                    mDeviceModel.notificationRemindControl,
                    mDeviceModel.hideNotificationContentControl
                )
            )


            DeviceSettingDao.save(mDeviceModel)
        }

        mBinding.notificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->

            if (!buttonView!!.isPressed) return@setOnCheckedChangeListener

            // Example: turning this on while red dot is 1 and hide is 0 sends mesNotifyPush(1, 1,
            // 0) and then saves notificationRemindControl = 1.
            mDeviceModel.notificationRemindControl = if (isChecked) 1 else 0

            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().mesNotifyPush(
                    mDeviceModel.redPointShowControl,
                    if(isChecked)1 else 0,
                    mDeviceModel.hideNotificationContentControl
                )
            )


            DeviceSettingDao.save(mDeviceModel)
        }

        mBinding.hideNotificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView!!.isPressed) return@setOnCheckedChangeListener

            // Here the third argument is the new value and the first two come from the model.
            mDeviceModel.hideNotificationContentControl = if (isChecked) 1 else 0

            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().mesNotifyPush(
                    mDeviceModel.redPointShowControl,
                    mDeviceModel.notificationRemindControl,
                    if(isChecked)1 else 0,
                )
            )
            DeviceSettingDao.save(mDeviceModel)
        }



    }

    /**
     * Without listener access it starts the dialog chain, and otherwise it goes straight to the
     * runtime permissions. Either way the main switch is then set from the stored state.
     */
    fun init() {
        // 判断是否开启通知监听权限
        if (!NotificationsUtils.isNotificationListenersEnabled(context)) {
            showTipDialog()
        } else {
            queryPermissions()
        }
        mBinding.deviceNotifySwitch.isChecked = mDeviceModel.isNoticeControl()
    }

    override fun loadData() {
        super.loadData()
        LoadingDialog.showLoading(this, getString(R.string.tip63))
        mViewModel.loadAppList(context)

    }

    /**
     * 权限申请提示框
     */
    private fun showTipDialog() {
        val title = getString(R.string.device_notify_dialog_title)
        val content = getString(R.string.device_notify_dialog_desc1)
        val dialog = CommonBottomTipDialog(
            context,
            title,
            content,
            arrayOf<String>(
                getString(R.string.dialog_quxiao),
                getString(R.string.tip123)
            )
        )
        // onSuccess opens the listener settings tagged as type 1, and onFail skips to the runtime
        // permissions.
        dialog.setCallBack(object : CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {
            override fun onSuccess() {
                queryNotifyPermission(1)
            }
            override fun onFail() {
                queryPermissions()
            }
        })
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 二次提示框
     */
    private fun showAgainTipDialog() {
        val title = getString(R.string.device_notify_dialog_title)
        val content = getString(R.string.device_notify_dialog_desc2)
        val dialog = CommonBottomTipDialog(
            context,
            title,
            content,
            arrayOf<String>(
                getString(R.string.dialog_quxiao),
                getString(R.string.tip123)
            )
        )
        // Tagging this attempt as type 2 makes a second failed visit fall through to
        // queryPermissions in onResume instead of prompting again.
        dialog.setCallBack(object : CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {
            override fun onSuccess() {
                queryNotifyPermission(2)
            }
            override fun onFail() {
                queryPermissions()
            }
        })
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 开启成功提示层
     */
    private fun showOpenSuccessDialog() {
        // Its callback continues to the runtime permissions once listener access is confirmed.
        val dialog = NotifyOpenTipDialog(context) { queryPermissions() }
        dialog.show()
    }

    /**
     * 通话、通讯录、短信、后台定位权限
     */
    fun queryPermissions() {
        // Both outcomes are ignored, so the screen does not react to grants or denials.
        val callback: PermissionsManager.Callback = object : PermissionsManager.Callback() {
            override fun onGranted() {
            }
            override fun onDenied() {
            }
        }
        // Merges call, contacts, SMS and background location groups into one array for a single
        // request.
        val groups: Array<String> = PermissionGroup.MultipleBuild()
            .append(PermissionGroup.CALL_PERMISSIONS)
            .append(PermissionGroup.CONTACTS_PERMISSIONS)
            .append(PermissionGroup.SMS_PERMISSIONS)
            .append(PermissionGroup.BACK_LOCATION_PERMISSIONS)
            .build()
        PermissionsManager.queryPermission(callback, *groups)
    }

    /**
     * 开启权限
     */
    private fun queryNotifyPermission(type: Int) {
        // Remembers which prompt led here and marks a pending return so onResume can check the
        // result after the settings page.
        showTipDialogType = type
        isOpenSetting = true
        NotificationsUtils.requestNotifyListeners(this)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first so later resumes do nothing. Example: type 1 still denied
        // leads to the second dialog, then type 2 still denied leads to queryPermissions, so the
        // user is asked at most twice.
        if (isOpenSetting) {
            isOpenSetting = false
            if (NotificationsUtils.isNotificationListenersEnabled(context)) {
                // This also saves the notice state through the switch listener.
                mBinding.deviceNotifySwitch.isChecked = true
                showOpenSuccessDialog()
            } else {
                if (showTipDialogType == 1) {
                    showAgainTipDialog()
                } else if (showTipDialogType == 2) {
                    queryPermissions()
                }
            }
        }
    }


    /**
     * Changes the adapter's model in place, then saves the whole list with the device settings.
     */
    private val mCheckedChangeListener = DeviceNotifyAdapter.onAppMsgCheckedChangeListener { model, isChecked ->
        model.isOpen = isChecked
        mViewModel.saveSetting(mDeviceModel, adapter.data.toList())
        // The "ChatGpt" entry only updates its cached switch, and every other app gets an order
        // through the view model.
        if ("ChatGpt" == model.packageName) {
            //gpt设置了开关，直接存在缓存里
            CacheManager.saveBoolean("chat_gpt_notify_switch", isChecked)
        } else {
            mViewModel.sendOrder(model, isChecked)
        }
    }


    override fun onBackPressed() {
        // During first setup the back key does nothing, leaving the confirm button as the exit.
        if (isFirst) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves the app list once more before the setting listener is removed.
        mViewModel.saveSetting(mDeviceModel, adapter.data.toList())
        ServiceManager.getDeviceService().unregisterListener(callback)
        //清理一下内存
        System.gc()
    }
}
