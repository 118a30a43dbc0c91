/*
 * Shows one dial's detail page, fills it from the view model's description and recommendation
 * data, and drives installing that dial on the connected watch. An install tap passes debounce,
 * running-install and permission checks and reaches startInstall. startInstall either asks the
 * watch for free memory, with the reply arriving in mListener, or requests the download URL at
 * once. The URL observer enqueues the dial with AutoInstallBiz, and later DownLoadEvent and
 * OTAEvent messages update the shared dialModel and redraw the button through refreshBtn and
 * setProgress. Listeners registered in initData are removed again in onDestroy.
 */
package com.evrelin.feature.device.dial

import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.entity.device.DialModel
import com.evrelin.common.network.entity.device.dial.DialRecommendedModel
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.temp.event.DownLoadEvent
import com.evrelin.common.temp.event.OTAEvent
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.dialog.CommonBottomTipDialog
import com.evrelin.commonui.dialog.CommonTipDialog
import com.evrelin.commonui.dialog.LoadingDialog
import com.evrelin.commonui.utils.CommonUtil
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.DeviceState
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.commponent.module.device.work.DialUtil
import com.evrelin.commponent.module.temp.AutoInstallBiz
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.ActivityDialInfoDetailLayoutBinding
import com.evrelin.feature.device.dial.adpater.DialRecommendAdapter
import com.evrelin.feature.device.viewModel.DialMarketViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DialInfoDetailActivity :
    BaseActivity<DialMarketViewModel, ActivityDialInfoDetailLayoutBinding>() {
    /**
     * Id of the dial being shown, sent with mac on every view-model request; a tapped
     * recommendation replaces it.
     */
    private var id: String? = null
    private var mac: String? = null
    /**
     * Shared by the install path, the event handlers and refreshBtn; it stays null until
     * dialDescData first emits, so earlier install taps do nothing.
     */
    private var dialModel: DialModel? = null
    override fun initData() {
        super.initData()
        // Pairs with the unregister in onDestroy; without this the two @Subscribe handlers never
        // receive events.
        EventBus.getDefault().register(this)
        ServiceManager.getDeviceService()
            .registerListener(mListener, EventType.TYPE_DEVICE_STATE, EventType.TYPE_AVAILABLE_MEMORY)
        // The same isSupport(123) check guards the unregister in onDestroy, so registration and
        // removal stay paired.
        if (DeviceDao.isSupport(123)) {
            DialUtil.getInstance().registerLocalBroadCastReceiver(this)
        }
        this.id = intent.getStringExtra("id")
        this.mac = intent.getStringExtra("mac")
    }

    override fun initViews() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding.mTopBar.setCallBack { onBackPressed() }
        mBinding.btnInstall.setOnClickListener(View.OnClickListener { view: View? ->
            LogUtils.i(TAG, "点击安装表盘")
            // Any failed guard makes the tap a no-op: a repeat tap inside the debounce window, an
            // install already running in DialUtil, or a description not loaded yet.
            if (!DebouncingUtils.isValid(mBinding.btnInstall)) {
                return@OnClickListener
            }
            if (DialUtil.getInstance().isStart) {
                return@OnClickListener
            }
            if (dialModel == null) {
                return@OnClickListener
            }
            // startInstall runs only after file permission is granted; a denial shows the
            // permission tip dialog instead.
            PermissionsManager.queryFilePermission(object : PermissionsManager.Callback() {
                override fun onGranted() {
                    startInstall()
                }

                override fun onDenied() {
                    LogUtils.w(TAG, "btnInstall no permissions")
                    CommonTipDialog.showPermissionsTip(this@DialInfoDetailActivity.context, null)
                }
            })
        })
    }

    fun startInstall() {
        // With isSupport(161) the download waits for the memory reply in mListener; otherwise the
        // URL is requested at once and the bar starts at 0%.
        if (DeviceDao.isSupport(161)) {
            // Check free watch memory first; the result arrives in mListener
            LoadingDialog.showLoading(context)
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().getAvailableMemory(0))
        } else {
            mViewModel.getDialUrl(id, mac)
            setProgress(getString(R.string.tip85), 0)
        }
    }

    override fun loadData() {
        // Also called after a recommended dial is tapped, which refetches both the list and the
        // description for the new id.
        mViewModel.getRecommendList()
        mViewModel.getDialDescById(id, mac)
    }

    override fun addObserve() {
        mViewModel.dialRecommendLiveData.observe(this) { dialRecommendedModels: List<DialRecommendedModel> ->
            showRecommendDial(
                dialRecommendedModels
            )
        }
        mViewModel.dialDescData.observe(this) { dialModel: DialModel? ->
            this.dialModel = dialModel
            // Copies the intent's mac onto the model, so the later enqueue carries it.
            this.dialModel!!.mac = mac
            showDialDesc()
        }
        mViewModel.dialUrlData.observe(this) { url: String ->
            if (TextUtils.isEmpty(url)) {
                refreshBtn()
                ToastUtils.showToast(getString(R.string.deviceupdata_xiazaishibai))
            } else {
                // The type and URL are written into the shared model before enqueueing, so
                // AutoInstallBiz receives a model that carries its download URL.
                dialModel!!.type = 1
                dialModel!!.fileUrl = url
                refreshBtn()
                setProgress(getString(R.string.tip85), 0)
                AutoInstallBiz.getInstance().enqueueDial(dialModel)
            }
        }
    }

    private fun showDialDesc() {
        if (dialModel == null) {
            return
        }
        ImageUtil.load(this, dialModel!!.imgUrl, mBinding.ivImage)
        mBinding.tvDialName.text = dialModel!!.name
        mBinding.tvDialPrice.text = getString(R.string.tip82)
        // The memory check in mListener compares this same fileSize with the watch's reported
        // value.
        mBinding.tvDialSizes.text = CommonUtil.Kb2Mb(dialModel!!.fileSize)
        mBinding.tvDialInstallNum.text =
            String.format("%s%s", dialModel!!.downNum, getString(R.string.tip88))
        refreshBtn()
    }

    private fun showRecommendDial(list: List<DialRecommendedModel>) {
        if (CollectionUtils.isEmpty(list)) {
            mBinding.tvGuessLike.visibility = View.GONE
            return
        }
        mBinding.tvGuessLike.visibility = View.VISIBLE
        // Each emission builds a new adapter and layout manager, which replace the previous ones.
        val adapter = DialRecommendAdapter(list.toMutableList())
        mBinding.rvDial.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        mBinding.rvDial.adapter = adapter
        adapter.setOnItemClickListener(OnItemClickListener { adapter1: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (DialUtil.getInstance().isStart) {
                return@OnItemClickListener
            }
            id = adapter.data[position].id.toString()
            loadData()
        })
    }


    private fun refreshBtn() {
        if (dialModel == null) {
            return
        }
        // A progress of -1 means no transfer, and the OTA failure and success handlers reset it to
        // that. Any other value, for example 40, shows "…40%" and leaves the button untouched.
        if (dialModel!!.progress != -1) {
            setProgress(getString(R.string.tip85), dialModel!!.progress)
            return
        }
        mBinding.progressBar.visibility = View.GONE
        mBinding.tvProgress.visibility = View.GONE
        mBinding.btnInstall.text = getString(R.string.tip56)
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_primary_btn_r6)
        // isStep 1, set on OTA success, disables the button and switches it to the tip77 text on a
        // grey background.
        if (dialModel!!.isStep == 1) {
            mBinding.btnInstall.isEnabled = false
            mBinding.btnInstall.text = getString(R.string.tip77)
            mBinding.btnInstall.setBackgroundResource(R.drawable.shape_e3e3e3_r6)
        }
    }

    /**
     * For example, text "X" with progress 45 shows a visible bar at 45 and the label "X...45%".
     */
    fun setProgress(text: String, progress: Int) {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.tvProgress.visibility = View.VISIBLE
        mBinding.progressBar.progress = progress
        mBinding.tvProgress.text = "$text...$progress%"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownLoadEvent(downLoadEvent: DownLoadEvent) {
        // Events for other dials are dropped by comparing ids. Only the download-progress type
        // stores a new progress, while every matching event redraws the button.
        if (dialModel != null && downLoadEvent.dialModel != null) {
            if (downLoadEvent.dialModel!!.id == dialModel!!.id) {
                if (downLoadEvent.type == "下载进度") {
                    dialModel!!.progress = downLoadEvent.progress
                }
                refreshBtn()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOTAEvent(otaEvent: OTAEvent) {
        if (dialModel == null) {
            return
        }
        val `object` = otaEvent.`object`
        // Only OTA events whose payload is a DialModel with the same id are handled; others are
        // logged or ignored.
        if (`object` is DialModel) {
            if (dialModel!!.id != `object`.id) {
                LogUtils.w(TAG, "dialModel.id != model.id")
                return
            }
            // On start the button is disabled. Progress values only move the bar and are not
            // stored in dialModel. Failure re-enables the button and resets progress to -1.
            // Success also sets isStep 1 and RESULT_OK.
            when (otaEvent.type) {
                "开始OTA" -> {
                    mBinding.btnInstall.isEnabled = false
                    setProgress(getString(R.string.tip75), 0)
                }

                "正在OTA" -> setProgress(
                    getString(R.string.tip75),
                    otaEvent.progress
                )

                "OTA失败" -> {
                    mBinding.btnInstall.isEnabled = true
                    dialModel!!.progress = -1
                    refreshBtn()
                }

                "OTA成功" -> {
                    dialModel!!.progress = -1
                    dialModel!!.isStep = 1
                    mBinding.btnInstall.isEnabled = false
                    // Lets the launching screen see through the activity result that the dial was
                    // installed.
                    setResult(RESULT_OK)
                    refreshBtn()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws the button from dialModel's current progress and isStep whenever the page
        // returns to the foreground.
        refreshBtn()
    }

    override fun onPause() {
        super.onPause()
        // Closes a loading dialog that startInstall may have left open when the memory reply has
        // not arrived yet.
        LoadingDialog.dismissLoading()
    }

    override fun onBackPressed() {
        // Back navigation, including the top-bar callback, is refused with a toast while DialUtil
        // reports an install in progress.
        if (DialUtil.getInstance().isStart) {
            ToastUtils.showToast(getString(R.string.tip_1102_1))
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ServiceManager.getDeviceService().unregisterListener(mListener)
        if (DeviceDao.isSupport(123)) {
            DialUtil.getInstance().unRegisterLocalBroadCastReceiver(this)
        }
        DialUtil.getInstance().setStart()
    }

    private val mListener = OnEventListener { eventType: EventType, code: Int, obj: Any? ->
        if (eventType == EventType.TYPE_DEVICE_STATE) {
            // Any device state other than connected closes the page.
            if (code != DeviceState.STATE_CONNECTED) {
                finish()
            }
        } else if (eventType == EventType.TYPE_AVAILABLE_MEMORY) {
            LoadingDialog.dismissLoading()
            // A non-zero code only dismisses the loading dialog, so no install starts.
            if (code != 0) {
                return@OnEventListener
            }
            val intValue = obj as Int
            // The reply is multiplied by 1024 before formatting, so a reply of 2048 is formatted
            // as 2048 * 1024 bytes, about 2 MB, with two decimal places.
            val availableMemory = ConvertUtils.byte2FitMemorySize(
                intValue.toLong() * 1024,
                2
            )
            LogUtils.i(TAG, "availableMemory size: $availableMemory")
            // fileSize is compared with the raw reply value. If the file is larger, a tip dialog
            // showing the free memory ends the attempt; otherwise installation continues exactly
            // like the path without the memory check.
            if (dialModel!!.fileSize > intValue) {
                CommonBottomTipDialog(
                    context,
                    getString(R.string.tip89),
                    getString(R.string.device_memory_tip, availableMemory),
                    arrayOf<String>(getString(R.string.tip38))
                ).show()
            } else {
                mViewModel.getDialUrl(id, mac)
                setProgress(getString(R.string.tip85), 0)
            }
        }
    }
}
