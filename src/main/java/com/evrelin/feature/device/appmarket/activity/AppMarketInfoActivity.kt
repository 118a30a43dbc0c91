/*
 * Shows one app-market entry and installs it on the paired watch. loadData asks the view model for
 * the entry, and the observer draws it and asks the watch which packages it has. The package-name
 * reply sets the shared install state, and that state decides how the button looks. Tapping
 * install first asks the watch for free memory; if the reply shows enough, the zip is downloaded
 * and then pushed to the watch by the transfer service. The listener registered in initData is
 * removed in onDestroy.
 */
package com.evrelin.feature.device.appmarket.activity

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.SimpleCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.entity.device.AppMarketEntity
import com.evrelin.common.utils.AppPath
import com.evrelin.common.utils.DownloadMgr
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.dialog.CommonBottomTipDialog
import com.evrelin.commonui.dialog.LoadingDialog
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.feature.device.R
import com.evrelin.feature.device.appmarket.AppMarketUtils
import com.evrelin.feature.device.appmarket.AppMarketViewModel
import com.evrelin.feature.device.appmarket.adpater.AppMarketImgAdapter
import com.evrelin.feature.device.appmarket.order.AppMarketOrder
import com.evrelin.feature.device.databinding.ActivityAppMarketInfoBinding

/**
 * 应用详情页
 */
class AppMarketInfoActivity : BaseActivity<AppMarketViewModel, ActivityAppMarketInfoBinding>() {

    /**
     * Read from the "appId" intent extra; it is 0 when the extra is missing.
     */
    private var appId: Long = 0

    /**
     * Stays null until the view model delivers the entry. The click handlers return early while it
     * is null, but the later steps use entity!! and assume it is already set.
     */
    private var entity: AppMarketEntity? = null

    private val mAdapter = AppMarketImgAdapter()

    // 0-自由状态 1-安装成功 2-有新版本
    private var install = 0

    /**
     * Used only for the 5-second loading timeout. It is cleared in onDestroy so that the delayed
     * dismiss cannot run after the screen is gone.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun initData() {
        super.initData()
        this.appId = intent.getLongExtra("appId", 0)

        // 监听设备回传数据
        ServiceManager.getDeviceService().registerListener(
            callback,
            EventType.TYPE_AVAILABLE_MEMORY,
            EventType.TYPE_APP_PACKAGE_NAME
        )
    }

    override fun initViews() {
        super.initViews()
        this.mBinding.titleBar.setCallBack { onBackPressed() }

        this.mBinding.rvImage.layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        this.mBinding.rvImage.adapter = mAdapter

        // install is still 0 here, so the button stays hidden until the watch reports its
        // installed packages.
        this.refreshBtn()
        this.mBinding.btnInstall.setOnClickListener {
            if (this.entity == null) return@setOnClickListener
            if (!DebouncingUtils.isValid(mBinding.btnInstall)) return@setOnClickListener

            // 如果正在下载安装 则禁止重新点击
            if (DownloadMgr.isDownloading()) return@setOnClickListener
            // A running download or a running transfer blocks a second start, so two jobs never
            // write the same zip.
            if (ServiceManager.getTransferService().isInstalling) return@setOnClickListener

            if (TextUtils.isEmpty(entity?.fileUrl)) {
                ToastUtils.showToast("未配置js应用文件!")
                return@setOnClickListener
            }

            LogUtils.i(TAG, "install $install")
            // Only -1 (not installed) and 2 (update available) go on. With 1 (installed) or 0
            // (state not yet known), a tap does nothing.
            if (this.install == -1 || this.install == 2) {
                // 先判断当前设备可用内存是否充足
                LoadingDialog.showLoading(this.context)
                ServiceManager.getDeviceService().sendData(
                    BleOrderManager.getWatchService().getAvailableMemory(1)
                )

                // 5秒后关闭loading
                mHandler.apply {
                    // Clears any earlier timeout so that a delayed dismiss from a previous tap
                    // cannot close this loading too soon. The memory reply in callback also
                    // dismisses the loading directly.
                    removeCallbacksAndMessages(null)
                    postDelayed({ LoadingDialog.dismissLoading() }, 5000)
                }
            }
        }

        this.mBinding.ivDelete.setOnClickListener {
            if (this.entity == null) return@setOnClickListener
            if (!DebouncingUtils.isValid(mBinding.btnInstall)) return@setOnClickListener

            this.showUninstallDialog()
        }
    }

    /**
     * Maps install to a button look: 0 hides the button, 1 shows the installed style, and any
     * other value (-1 or 2) shows the install or update button.
     */
    private fun refreshBtn() {
        if (install == 0) {
            this.mBinding.btnInstall.visibility = View.GONE
        } else if (install == 1) {
            this.installSuccess()
        } else {
            this.initBtnInstall()
        }
    }

    override fun loadData() {
        super.loadData()
        this.mViewModel.getAppInfo(appId)
    }

    override fun addObserve() {
        super.addObserve()
        // Every new entry resets the page and sends a fresh installed-apps query. The reply comes
        // back through callback as TYPE_APP_PACKAGE_NAME.
        this.mViewModel.appInfoData.observe(this) {
            this.entity = it
            this.refreshView(it)
            // 发送数据查询 当前手表是否安装了该app
            ServiceManager.getDeviceService().sendData(AppMarketOrder.getInstallApp())
        }
    }

    private fun refreshView(entity: AppMarketEntity) {
        Glide.with(this.context).load(entity.icon).into(this.mBinding.ivAppIcon)
        this.mBinding.tvAppName.text = entity.name
        this.mBinding.tvAppDesc.text = entity.description

        // The number is placed before the tip88 text, so a virtualNum of 120 shows as "120"
        // followed by that string.
        this.mBinding.tvAppCount
            .text = "${entity.virtualNum}" + getString(R.string.tip88)

        mAdapter.setList(entity.viewImageList)
    }

    private fun initBtnInstall() {
        this.mBinding.apply {
            btnInstall.apply {
                // The label reads as an update when install is 2 and as the tip56 text otherwise.
                // Both cases use the same colour and background.
                text = if (install == 2) {
                    getString(R.string.dial_market_update)
                } else {
                    getString(R.string.tip56)
                }
                setTextColor(getColor(R.color.white))
                setBackgroundResource(R.drawable.shape_ec7445_r6)
                visibility = View.VISIBLE
            }
            progressBar.isVisible = false
        }
    }

    /**
     * Also hides the delete icon while work runs. With the text "Downloading" and a progress of
     * 42, the button reads "Downloading...42%".
     */
    private fun setProgress(text: String, progress: Int) {
        this.mBinding.apply {
            ivDelete.visibility = View.GONE
            progressBar.apply {
                isVisible = true
                setProgress(progress)
            }
            btnInstall.apply {
                setText("$text...${progress}%")
                setBackgroundResource(R.drawable.shape_bg_ffffff_line_00bbff_r6)
                setTextColor(getColor(R.color.white))
            }
        }
    }

    private fun installFail() {
        // Turns the button back on and restores the install or update look, so the user can try
        // again.
        this.mBinding.btnInstall.isEnabled = true
        this.initBtnInstall()
    }

    private fun installSuccess() {
        this.mBinding.btnInstall.apply {
            isEnabled = true
            setBackgroundResource(R.drawable.shape_e3e3e3_r6)
            text = getString(R.string.tip77)
            setTextColor(getColor(R.color.textBlack))
            visibility = View.VISIBLE
        }
        this.mBinding.progressBar.visibility = View.GONE
    }

    private fun startInstall() {
        // startTrans builds the same path from packageName. The two must stay identical, or the
        // transfer pushes a file that was never downloaded.
        val fileName = AppPath.getAppMarketDir() + "${entity!!.packageName}.zip"
        // Removes any zip left from an earlier try, so the download starts from an empty file.
        FileUtils.delete(fileName)
        DownloadMgr.download(this.entity!!.fileUrl, fileName, downloadCallback)
    }

    private fun startTrans() {
        val fileName = AppPath.getAppMarketDir() + "${entity!!.packageName}.zip"
        ServiceManager.getTransferService().startPushApp(fileName, transCallback)
    }

    private fun showUninstallDialog() {
        CommonBottomTipDialog(
            this.context,
            getString(R.string.tip89),
            getString(R.string.app_market_delete_tip),
            arrayOf(getString(R.string.dialog_quxiao), getString(R.string.dialog_queding))
        ).apply {
            // Sends the uninstall order and sets the button to "not installed" at once. It does
            // not wait for the watch to confirm.
            setCallBack {
                ServiceManager.getDeviceService()
                    .sendData(AppMarketOrder.uninstallApp(entity!!.packageName))
                this@AppMarketInfoActivity.install = -1
                this@AppMarketInfoActivity.initBtnInstall()
                ToastUtils.showToast(getString(R.string.app_market_delete_success))
            }
        }.show()
    }

    /**
     * Blocks leaving the page while a download or a transfer is running, so their callbacks still
     * have a live page to update.
     */
    override fun onBackPressed() {
        // 如果正在安装则不允许退出
        if (
            ServiceManager.getTransferService().isInstalling ||
            DownloadMgr.isDownloading()
        ) {
            ToastUtils.showToast(getString(R.string.device_update_tips))
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending loading timeout before the listener is dropped.
        mHandler.removeCallbacksAndMessages(null)
        // 取消监听设备回传数据
        ServiceManager.getDeviceService().unregisterListener(callback)
    }


    private val callback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_AVAILABLE_MEMORY) {
                LoadingDialog.dismissLoading()
                // Only code 1 is handled. Any other code just closes the loading and does nothing
                // else.
                when (code) {
                    1 -> {
                        // 手表可用内存 单位KB
                        val availableMemory = (data as Int).toLong()
                        // The watch reports free space in KB. Multiplying by 1024 gives bytes for
                        // the readable text with 2 decimals: 2048 KB becomes 2,097,152 bytes.
                        val size = ConvertUtils.byte2FitMemorySize(
                            availableMemory * 1024L,
                            2
                        )
                        LogUtils.i(TAG, "availableMemory size: $size")
                        // Compares the KB value with entity.fileSize as it is given. If space is
                        // too small, a one-button dialog shows the formatted free size and nothing
                        // is downloaded.
                        if (availableMemory < entity!!.fileSize) {
                            val ms = getString(R.string.device_memory_tip, size)
                            CommonBottomTipDialog(
                                this@AppMarketInfoActivity.context,
                                getString(R.string.tip89), ms,
                                arrayOf(getString(R.string.tip38))
                            ).show()
                        } else {
                            // 开始安装
                            startInstall()
                        }

                    }
                }
            } else if (type == EventType.TYPE_APP_PACKAGE_NAME) {
                if (this@AppMarketInfoActivity.entity == null) return
                // Starts from -1 before the search, so an empty list or a missing package leaves
                // the page in the "not installed" state.
                this@AppMarketInfoActivity.install = -1
                val list = data as List<String>
                if (CollectionUtils.isNotEmpty(list)) {
                    // Each watch entry becomes a pair. first is compared with the entry's package
                    // name, and second is the installed version compared below.
                    val result = list.map { AppMarketUtils.analyzerPkg(it) }
                    result.find {
                        it.first == entity!!.packageName
                    }?.let {
                        // 新版本的版本号更高 说明有更新
                        val newVersion = AppMarketUtils.analyzerVersion(entity!!.version)
                        // If the market version parses to a value equal to or lower than the
                        // installed one, install becomes 1. If it is higher, for example 3 against
                        // an installed 2, install becomes 2.
                        if (newVersion <= it.second) {
                            // 版本号相等或更低 直接标示为安装成功
                            // 更高表示可以更新
                            install = 1
                        } else {
                            install = 2
                        }
                    }
                }
                // Always redraws the button, even when no package matched.
                this@AppMarketInfoActivity.refreshBtn()
            }
        }
    }

    /**
     * Receives download progress, success and failure. Success moves straight to the transfer to
     * the watch. Failure restores the install button, while install keeps its value so another tap
     * can retry.
     */
    private val downloadCallback = object : SimpleCallback<AppMarketInfoActivity, Int>(this) {
        override fun onCallback(code: Int, t: Int) {
            when (code) {
                DownloadMgr.STATE_PROGRESS -> {
                    // 下载中
                    val tip = getString(R.string.tip85)
                    setProgress(tip, t)
                }
                DownloadMgr.STATE_SUCCESS -> {
                    // 下载成功
                    // 直接开始传输
                    LogUtils.i(TAG, "app下载成功")
                    startTrans()
                }
                DownloadMgr.STATE_FAIL -> {
                    // 下载失败
                    LogUtils.i(TAG, "app下载失败")
                    this@AppMarketInfoActivity.initBtnInstall()
                }
            }
        }

    }

    /**
     * Transfer codes: 0 and 1 show progress, 2 means success, -1 means failure, and 3 means the
     * transfer has ended. Codes 0 and 1 draw the same progress text.
     */
    private val transCallback = object : SimpleCallback<AppMarketInfoActivity, Int>(this) {
        override fun onCallback(code: Int, t: Int) {
            when (code) {
                0 -> {
                    // 开始安装
                    val tip = getString(R.string.tip75)
                    setProgress(tip, t)
                }
                1 -> {
                    // 进度
                    val tip = getString(R.string.tip75)
                    setProgress(tip, t)
                }
                2 -> {
                    // 安装成功
                    LogUtils.i(TAG, "app安装成功")
                    // Marks the app as installed before the fresh query, so the button shows the
                    // installed style at once.
                    this@AppMarketInfoActivity.install = 1
                    installSuccess()
                    // 发送获取手表已安装的应用
                    ServiceManager.getDeviceService().sendData(AppMarketOrder.getInstallApp())

                    // The page event carries the entry id as text and is only sent when an entry
                    // is loaded.
                    if (entity != null) {
                        // 事件通知
                        PageEventManager.get().onEventMessage(
                            PageEventConstants.APP_MARKET_INSTALL,
                            "${entity!!.id}"
                        )
                    }
                }
                -1 -> {
                    // 安装失败
                    LogUtils.i(TAG, "app安装失败")
                    this@AppMarketInfoActivity.installFail()
                }
                // Deletes every file in the app-market folder, including the zip just pushed, so
                // the next install downloads it again.
                3 -> {
                    // 结束安装 删除文件夹下所有文件
                    FileUtils.deleteFilesInDir(AppPath.getAppMarketDir())
                }
            }
        }

    }
}
