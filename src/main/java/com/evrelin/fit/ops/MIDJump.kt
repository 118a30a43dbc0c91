/*
 * Turns an operations-system jump record into navigation inside the app. advJump reads the
 * record's jumpType and routes jumpInfo and extendInfo to one of four targets: a plain H5 page,
 * goPage, jumpToDialInfo or jumpH5. goPage maps a page id string to a router path, an activity
 * class, or a tab-selection event posted to the global main-navigation LiveData, sometimes doing
 * both. Some branches first ask for a permission, or check device support and connection, before
 * they navigate. Nothing is stored between calls; every method reads app-wide singletons and
 * starts the target right away.
 */
package com.evrelin.fit.ops

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.event.MainNavigationClassify
import com.evrelin.common.event.MainNavigationEvent
import com.evrelin.common.network.entity.opts.OptsJumpModel
import com.evrelin.common.permissions.PermissionGroup
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.NumberUtils
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager
import com.evrelin.commponent.module.h5.H5Config
import com.evrelin.commonui.utils.PermissionsTipHelper
import com.evrelin.feature.device.dial.DialInfoDetailActivity
import com.evrelin.feature.health.bloodGlucose.BloodGlucoseActivity
import com.evrelin.feature.health.fatigue.FatigueActivity
import com.evrelin.feature.health.immunity.ImmunityActivity
import com.evrelin.feature.health.step.StepActivity
import com.evrelin.feature.health.temperature.TemperatureActivity
import com.evrelin.feature.health.valid.ValidActivity
import com.evrelin.feature.health.weight.WeightActivity
import com.evrelin.feature.user.info.SetMotionActivity
import com.evrelin.fit.R
import com.evrelin.fit.view.MainActivity
import com.evrelin.module.device.work.DeviceManager
import java.util.Locale

/**
 * 运营系统 MID 跳转逻辑
 */
class MIDJump {

    companion object {

        private const val TAG = "MIDJump"

        /**
         * Only jumpType 0, 1, 3 and 7 are handled, and any other value does nothing. jumpInfo
         * holds a URL for 0 and 7 and a page id for 1. For type 3 only extendInfo, the dial id, is
         * read.
         */
        @JvmStatic
        fun advJump(context: Context, model: OptsJumpModel) {
            when (model.jumpType) {
                //外部链接
                0 -> {
                    // The external link opens exactly as given. It gets none of the token or
                    // client parameters that jumpH5 adds for type 7.
                    ServiceManager.getH5Service().open(
                        context, H5Config.Builder()
                            .setUrl(model.jumpInfo)
                            .build()
                    )
                }

                //应用内页面
                1 -> {
                    // extendInfo is passed through because a few page ids read it, such as "45"
                    // for an article id and "52" for an app id.
                    goPage(context, model.jumpInfo, model.extendInfo)
                }

                //表盘详情
                3 -> {
                    // jumpInfo is ignored here, and the dial id comes from extendInfo.
                    jumpToDialInfo(context, model.extendInfo)
                }

                //应用内 H5
                7 -> {
                    jumpH5(context, model.jumpInfo, model.extendInfo)
                }
            }
        }

        @JvmStatic
        fun goPage(context: Context, pageId: String?, extendInfo: String?) {
            // A null or empty id returns at once. Ids that no branch matches also fall through the
            // when without any effect.
            if (TextUtils.isEmpty(pageId)) return

            when (pageId) {
                //位置共享
                "1" -> {
                    // onGranted and onDenied open the same route, so the location request never
                    // blocks the page. It only decides whether the permission is held when the
                    // page opens.
                    val callback = object : PermissionsManager.Callback() {
                        override fun onGranted() {
                            Navigator.start(context, "/friend/home")
                        }

                        override fun onDenied() {
                            Navigator.start(context, "/friend/home")
                        }

                        // The explanation is drawn over the decor view of each MainActivity still
                        // in the activity list. If none is alive, no description is shown.
                        override fun onShowDesc() {
                            ActivityUtils.getActivityList().forEach {
                                if (it is MainActivity) {
                                    PermissionsTipHelper.showDesc(it.window.decorView, "LOCATION")
                                }
                            }
                        }
                    }
                    // The spread operator passes the LOCATION_PERMISSIONS array as separate vararg
                    // permissions.
                    PermissionsManager.queryPermission(
                        callback,
                        *PermissionGroup.LOCATION_PERMISSIONS
                    )
                }
                //睡眠
                "2" -> {
                    Navigator.start(context, "/health/sleep")
                }
                //心率
                "3" -> {
                    Navigator.start(context, "/health/heart")

                }
                //血压
                "4" -> {
                    Navigator.start(context, "/health/bp")

                }
                //血糖
                "5" -> {
                    Navigator.start(context, BloodGlucoseActivity::class.java)

                }
                //血氧
                "6" -> {
                    Navigator.start(context, "/health/bo")

                }
                //体重
                "7" -> {
                    Navigator.start(context, WeightActivity::class.java)

                }
                //疲劳
                "8" -> {
                    Navigator.start(context, FatigueActivity::class.java)
                }
                //有效骑行
                "9" -> {
                    Navigator.start(context, ValidActivity::class.java)

                }
                //免疫
                "10" -> {
                    Navigator.start(context, ImmunityActivity::class.java)

                }
                //体温
                "11" -> {
                    Navigator.start(context, TemperatureActivity::class.java)

                }
                //快速记录 血氧 深呼吸
                "14"->{
                   // postValue hands the event to the main thread later, so goPage returns before
                   // any observer sees it. Tab index 1 is also used by "15", "16", "17", "30" and
                   // "49".
                   GlobalLiveDataManager.getInstance().mainNavigationLiveData.postValue (
                        MainNavigationEvent.createSelectTab(1))

                }
                //快速记录 心脏健康
                "15"->{
                   GlobalLiveDataManager.getInstance().mainNavigationLiveData.postValue (
                        MainNavigationEvent.createSelectTab(1))
                }
                //快速记录 挑战
                "16"->{
                   GlobalLiveDataManager.getInstance().mainNavigationLiveData.postValue (
                        MainNavigationEvent.createSelectTab(1))
                }
                //快速记录 健康拍照
                "17"->{
                   GlobalLiveDataManager.getInstance().mainNavigationLiveData.postValue (
                        MainNavigationEvent.createSelectTab(1))
                }
                //进入vivo/迈米页面
                "18" -> {
                   // The tab-only branches differ only by index. "18" and "48" select tab 2, "19"
                   // selects tab 3 and "20" selects tab 4.
                   GlobalLiveDataManager.getInstance().mainNavigationLiveData.postValue(
                        MainNavigationEvent.createSelectTab(2))

                }
                //私教
                "19" -> {
                   GlobalLiveDataManager.getInstance().mainNavigationLiveData.postValue(
                        MainNavigationEvent.createSelectTab(3))

                }
                //排行榜
                "20" -> {
                   GlobalLiveDataManager.getInstance().mainNavigationLiveData.postValue(
                        MainNavigationEvent.createSelectTab(4))

                }
                //表盘页面
                "21" -> {
                    //未连接：吐司 toast，已连接：表盘
                    if (!DeviceManager.getInstance().isConnected()) {
                        // When no device is connected, the toast is shown and the return leaves
                        // goPage entirely, so the dial market route is never started.
                        ToastUtils.showToast(
                            context.getString(
                                R.string.tip_21_0204_01
                            )
                        )
                        return
                    }
                    Navigator.start(context, "/devicePage/dialMarket")

                }
                //更多页面
                "22" -> {
                }
                //步数
                "25" -> {
                    Navigator.start(context, StepActivity::class.java)

                }
                //运动列表
                "26" -> {
                    Navigator.start(context, "/sportPage/list")

                }
                //设置目标
                "27" -> {
                    Navigator.start(context, SetMotionActivity::class.java);

                }
                //看健康报告
                "28" -> {
                   GlobalLiveDataManager.getInstance().mainNavigationLiveData.postValue(
                        MainNavigationEvent.createEvent(MainNavigationClassify.CLASSIFY_GO_LOOK_HEALTH_REPORT)
                    )
                }
                //首页
                "29" -> {
                   // Because postValue is asynchronous, the tab-0 event is delivered after
                   // Navigator.start has already been called for the main route. "48" and "49" use
                   // the same pairing with tabs 2 and 1.
                   GlobalLiveDataManager.getInstance().mainNavigationLiveData.postValue(
                        MainNavigationEvent.createSelectTab(0))
                    Navigator.start(context, "/appPage/main")
                }
                //方案定制页
                "30" -> {
                   GlobalLiveDataManager.getInstance().mainNavigationLiveData.postValue (
                        MainNavigationEvent.createSelectTab(1))
                }
                //健康管家 体位法
                "34" ->{
                    // Ids "34" to "38" all open the same course list route and differ only by this
                    // "type" extra, which is the page id itself. For example, "36" passes type
                    // "36".
                    val bundle = Bundle()
                    bundle.putString("type", pageId)
                    Navigator.start(context, "/coursePage/list",bundle)
                }
                //健康管家 养生
                "35" -> {
                    val bundle = Bundle()
                    bundle.putString("type", pageId)
                    Navigator.start(context, "/coursePage/list",bundle)
                }
                //健康管家 瑜伽 yoga
                "36" ->{
                    val bundle = Bundle()
                    bundle.putString("type", pageId)
                    Navigator.start(context, "/coursePage/list",bundle)
                }
                //健康管家 气功
                "37" ->{
                    val bundle = Bundle()
                    bundle.putString("type", pageId)
                    Navigator.start(context, "/coursePage/list",bundle)
                }
                "38" -> {
                    val bundle = Bundle()
                    bundle.putString("type", pageId)
                    Navigator.start(context, "/coursePage/list",bundle)
                }

                //心理管理 解压减压 音乐
                "39" ->{
                    //增加本次跳转的来源标识，音乐页面需要根据来源跳转不同的标题
                    val bundle = Bundle()
                    // The "from" extra is 0 here and 1 for "40", so one music route serves both
                    // entries. After navigating, an analytics event is also logged, and that event
                    // differs per entry.
                    bundle.putInt("from", 0)
                    Navigator.start(context, "/health/music",bundle)
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_SOOTHING_MUSIC)
                }

                //助眠
                "40" ->{
                    val bundle = Bundle()
                    bundle.putInt("from", 1)
                    Navigator.start(context, "/health/music",bundle)
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_WHITE_NOISE)
                }

                //chatGpt 首页
                "42" -> {
                    // The microphone permission follows the same pattern as location: the route
                    // opens whether the permission is granted or denied. No onShowDesc override is
                    // given here.
                    val callback = object : PermissionsManager.Callback() {
                        override fun onGranted() {
                            Navigator.start(context, "/chatGpt/home")
                        }

                        override fun onDenied() {
                            Navigator.start(context, "/chatGpt/home")
                        }
                    }
                    // Only RECORD_AUDIO is requested, as a single vararg.
                    PermissionsManager.queryPermission(
                        callback,
                        Manifest.permission.RECORD_AUDIO
                    )

                }

                //头条文章 运营系统文章内容
                "45" ->{
                    // A non-empty extendInfo is treated as an article id and sent to the transfer
                    // route. Without one, a different headlines route opens instead.
                    if(!TextUtils.isEmpty(extendInfo)){
                        val bundle = Bundle()
                        bundle.putString("id", extendInfo)
                        Navigator.start(context, "/headLinesPage/transfer",bundle)
                    }else{
                        Navigator.start(context, "/headLinesPage/mian")
                    }

                }

                //迈米页面
                "46" ->{
                    Navigator.start(context, "/appPage/transferHealthManagerSys")
                }

                //聊天详情
                "47" ->{

                }
                //健康管家（原：陪伴）
                "48" -> {
                   GlobalLiveDataManager.getInstance().mainNavigationLiveData.postValue(
                        MainNavigationEvent.createSelectTab(2))
                    Navigator.start(context, "/appPage/main")
                }
                //在家健身（原：运动）
                "49" -> {
                   GlobalLiveDataManager.getInstance().mainNavigationLiveData.postValue(
                        MainNavigationEvent.createSelectTab(1))
                    Navigator.start(context, "/appPage/main")
                }
                // 非刚性一键共享
                "50" -> {
                    // "50", "52" and "53" first check a feature code with DeviceDao.isSupport and
                    // return silently when it is unsupported. Only a supported but disconnected
                    // device gets the toast.
                    if (!DeviceDao.isSupport(157)) return

                    if (!DeviceManager.getInstance().isConnected) {
                        ToastUtils.showToast(
                            context.getString(
                                R.string.tip_21_0204_01
                            )
                        )
                        return
                    }

                    val bundle = Bundle()
                    // The dial market receives the same feature code, as a string, under
                    // "initPage". "53" passes "167" in the same way.
                    bundle.putString("initPage", "157")
                    Navigator.start(context, "/devicePage/dialMarket", bundle);
                }
                //应用市场
                "52" -> {

                    if (!DeviceDao.isSupport(159)) return

                    if (!DeviceManager.getInstance().isConnected) {
                        ToastUtils.showToast(
                            context.getString(
                                R.string.tip_21_0204_01
                            )
                        )
                        return
                    }

                    val bundle = Bundle()
                    // extendInfo is converted with NumberUtils.parseLong and stored as the long
                    // "appId" extra for the app market detail route.
                    bundle.putLong("appId",
                        NumberUtils.parseLong(extendInfo)
                    )
                    Navigator.start(context, "/devicePage/appMarketInfo",bundle);

                }
                //观看短视频表盘市场
                "53" -> {
                    // This branch uses the same support, connection and bundle steps as "50", with
                    // feature code 167.
                    if (!DeviceDao.isSupport(167)) return

                    if (!DeviceManager.getInstance().isConnected) {
                        ToastUtils.showToast(
                            context.getString(
                                R.string.tip_21_0204_01
                            )
                        )
                        return
                    }

                    val bundle = Bundle()
                    bundle.putString("initPage", "167")
                    Navigator.start(context, "/devicePage/dialMarket", bundle);

                }
            }
        }


        /**
         * 跳转到表盘详情
         */
        private fun jumpToDialInfo(c: Context?, dialId: String?) {
            //去配置表盘信息页面
            if (TextUtils.isEmpty(dialId)) return
            // Connection is judged here by the device service's connectingMac being non-empty, not
            // by DeviceManager.isConnected as in goPage. The mac is then forwarded to the detail
            // screen.
            var mac = ServiceManager.getDeviceService().connectingMac
            if (TextUtils.isEmpty(mac)) {
                // context is nullable, so the safe call can pass a null message to the toast.
                ToastUtils.showToast(c?.getString(R.string.tip_21_0204_01))
                return
            }
            val bundle = Bundle()
            bundle.putString("id", dialId)
            bundle.putString("mac", mac)
            // The dial id and mac travel as the "id" and "mac" string extras of
            // DialInfoDetailActivity.
            Navigator.start(c, DialInfoDetailActivity::class.java, bundle)
        }

        /**
         * 拼接公共参数后打开 H5 页面
         */
        private fun jumpH5(context: Context?, content: String?, extendInfo: String?) {
            // A null context or an empty URL means nothing opens.
            if (context == null || TextUtils.isEmpty(content)) return
            // The non-null assertion is backed by the isEmpty check above, which returned for
            // null.
            val h5StringBuffer = StringBuffer(content!!)
            // The separator depends on whether a query already exists. For example, "a/b" becomes
            // "a/b/?token=…" and "a/b?x=1" becomes "a/b?x=1&token=…". The token is appended
            // without URL encoding.
            h5StringBuffer.append((if (content.contains("?")) "&" else "/?") + "token=" + UserDao.getToken())
            // The app's language code is lowercased with the default locale before it is appended.
            h5StringBuffer.append(
                "&Accept-Language=" + LanguageUtils.getAppContextLanguage()
                    .language.lowercase(Locale.getDefault())
            )
            // The client type, version code and area are appended as fixed or raw values, in this
            // order, after the language.
            h5StringBuffer.append("&clientType=" + 2)
            h5StringBuffer.append("&appVersion=" + AppUtils.getAppVersionCode())
            h5StringBuffer.append("&clientArea=" + "0")
            // appTime is in whole seconds, using integer division. For example, 12,345 ms becomes
            // 12.
            h5StringBuffer.append(
                "&appTime=" + System.currentTimeMillis()
                    .div(1000)
            )
            // extendInfo is appended only when present. It is the only value passed through
            // Uri.encode, so characters such as & or spaces inside it cannot split the query.
            if (!TextUtils.isEmpty(extendInfo)) {
                h5StringBuffer.append("&extendInfo=" + Uri.encode(extendInfo))
            }
            // The assembled URL opens through the same H5 service that advJump uses for external
            // links.
            ServiceManager.getH5Service().open(
                context, H5Config.Builder()
                    .setUrl(h5StringBuffer.toString())
                    .build()
            )
        }
    }
}
