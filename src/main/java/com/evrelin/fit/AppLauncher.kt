/*
 * Runs one-time startup work once the user has agreed. It starts the device service if a last
 * device MAC is stored, and registers a foreground listener that restarts that service. It loads
 * config and sets the default pull-to-refresh header and footer. On an IO coroutine it reports map
 * privacy consent and installs the Ijk video player factory. configInit caches the package-name
 * list at most once per successful day, and userInit refreshes the device list for a stored user.
 * Only onAgreeStart is guarded by isInit; configInit and userInit launch new work on every call.
 */
package com.evrelin.fit

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.utils.DateUtil
import com.evrelin.commponent.ServiceManager
import com.evrelin.login.LoginRepository
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * App启动初始化
 */
object AppLauncher {

    const val TAG = "AppLauncher"
    const val DEVICE_SERVICE_NAME = "com.evrelin.module.device.work.DeviceService"
    /**
     * Set by the first onAgreeStart call and never reset, so later calls return at once.
     */
    private var isInit = false
    private var timestamp = 0L
    fun onAgreeStart() {
        if (isInit) return
        isInit = true

        //设备service
        startDeviceService()
        //app前后台回调
        initBackgroundCallBack()
        //初始化配置
        com.evrelin.common.storage.AppConfigManager.getConfig()
        // Read on the calling thread so the IO coroutine below reuses the same context.
        val context = BaseApplication.getContext()

        // The refresh setup runs synchronously before the coroutine. The map and player work is
        // not awaited, so onAgreeStart can return before it finishes.
        initSmartRefreshLayout()
        GlobalScope.launch(Dispatchers.IO) {
            //同意更新地图合规检查
            AMapLocationClient.updatePrivacyShow(context, true, true)
            // AMap checks both the show and agree flags before a location client may be created,
            // so both are set here.
            AMapLocationClient.updatePrivacyAgree(context, true)
            //初始化视频播放器
            val config = VideoViewConfig.newBuilder()
                .setPlayerFactory(IjkPlayerFactory.create())
                .build()
            // Applies to video views created after this call.
            VideoViewManager.setConfig(config)

        }
    }

    /**
     * Fire-and-forget: getNotifyOther catches its own exceptions, so nothing reaches the caller.
     */
    fun configInit() {
        GlobalScope.launch(Dispatchers.IO) {
            getNotifyOther()

        }
    }



    private suspend fun getNotifyOther() {
        // The saved value is a day start, so an exact match with today's start means a successful
        // fetch already happened today.
        val savedDayStart = com.evrelin.common.storage.CacheManager.getLong("notify_other_package_name_time")
        val startTime = DateUtil.getDayStartTime()
        if (savedDayStart == startTime) { //当天已经获取
            LogUtils.i(TAG, "getNotifyOther in time")
            return
        }
        try {
            val result =
                RetrofitManager.getInstance().apiSystem.getPushOtherList()
            LogUtils.i(TAG, "getNotifyOther result: $result")

            // The list and time are saved only on success with non-empty data. A failed or empty
            // reply leaves both untouched, so the next configInit call fetches again.
            if (result.isSuccess && CollectionUtils.isNotEmpty(result.data)) {
                val list = ArrayList<String?>()
                // Keeps response order. A null packageName stays a null entry, for example two
                // apps named a and null serialize as ["a",null].
                for (app in result.data) {
                    list.add(app.packageName)
                }
                com.evrelin.common.storage.CacheManager.saveString("notify_other_package_name_list", Gson().toJson(list))
                // The time is written after the list, so the day counts as fetched only once a
                // list has been saved.
                com.evrelin.common.storage.CacheManager.saveLong("notify_other_package_name_time", startTime)
            }
        } catch (e: Exception) {
            // Only the message is logged; the cache keeps its previous contents.
            LogUtils.e(TAG, "getNotifyOther error: " + e.message)
        }
    }


    fun userInit() {
        // With no stored user, no coroutine is launched.
        if (com.evrelin.common.storage.UserDao.getUser() == null) return
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The return value is not used here.
                LoginRepository.getInstance().getDeviceList()
            } catch (e: Exception) {
                LogUtils.e(TAG, "initUserInfo  getUserDeviceList error:" + e.message)
            }
        }
    }

    private fun initBackgroundCallBack() {
        val appStatusChangedListener =
            object : Utils.OnAppStatusChangedListener {
                override fun onForeground(activity: Activity) {
                    LogUtils.i(TAG, "应用进入前台:" + activity.localClassName)
                    // Runs on every return to the foreground. Unlike startDeviceService, it does
                    // not check for a stored device MAC.
                    back2App()
                }

                override fun onBackground(activity: Activity) {
                    LogUtils.i(TAG, "应用进入后台:" + activity.localClassName)
                    timestamp = System.currentTimeMillis()
                }
            }
        AppUtils.registerAppStatusChangedListener(appStatusChangedListener)
    }

    //回到前台时，若设备服务未运行则重新启动
    private fun back2App() {
        if (ServiceUtils.isServiceRunning(DEVICE_SERVICE_NAME)) {
            return
        }
        LogUtils.i(TAG, "startDeviceService")
        ServiceManager.getDeviceService().init()
    }

    private fun startDeviceService() {
        // Skips the call when the service already runs, so init is not repeated.
        if (ServiceUtils.isServiceRunning(DEVICE_SERVICE_NAME)) return
        // TextUtils.isEmpty treats null and "" alike, so no paired device means no service.
        if (TextUtils.isEmpty(com.evrelin.common.storage.DeviceDao.getLastDeviceMac())) return
        LogUtils.i(TAG, "startDeviceService")
        ServiceManager.getDeviceService().init()
    }

    /**
     * 初始化全局 RefreshLayout
     */
    private fun initSmartRefreshLayout() {
        //默认下拉刷新的头部
        ClassicsHeader.REFRESH_HEADER_PULLING =
            BaseApplication.getContext().getString(R.string.tip65)
        // These static labels are set before the creator below is registered, so headers it
        // creates pick them up.
        ClassicsHeader.REFRESH_HEADER_RELEASE =
            BaseApplication.getContext().getString(R.string.tip64)

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(object : DefaultRefreshHeaderCreator {
            override fun createRefreshHeader(
                context: Context,
                layout: RefreshLayout
            ): RefreshHeader {
                // Hides the last-refresh time and uses a 30f drawable with a custom down arrow.
                return ClassicsHeader(context).setEnableLastTime(false).setDrawableSize(30f)
                    .setArrowResource(R.mipmap.ic_arrow_down)
            }
        })

        SmartRefreshLayout.setDefaultRefreshFooterCreator(object :
            DefaultRefreshFooterCreator {
            override fun createRefreshFooter(
                context: Context,
                layout: RefreshLayout
            ): RefreshFooter {
                // The footer keeps the library defaults.
                return ClassicsFooter(context)
            }
        })
    }


}
