/*
 * Sends the text returned by a scanner activity to the handler that fits it. analysis first reads
 * the text as a link: a version=v2.0 query goes through jumpRule's table of app_id and type pairs
 * to in-app routes, and Mac plus Name query values are rebuilt as device JSON. Other text is
 * matched by substring. Help codes are looked up on the server and shown through the H5 service.
 * Login codes post a scan-login request and then open the confirmation page. Remaining text is
 * treated as a device pairing code, which needs BLE permission and Bluetooth turned on.
 */
package com.evrelin.commponent.module.temp;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.network.BaseObserver;
import com.evrelin.common.network.NetworkScheduler;
import com.evrelin.common.network.RetrofitManager;
import com.evrelin.common.network.entity.BasicRequest;
import com.evrelin.common.network.entity.opts.OptsJumpModel;
import com.evrelin.common.network.entity.other.QrCodeInfo;
import com.evrelin.common.network.host.H5Host;
import com.evrelin.common.permissions.PermissionGroup;
import com.evrelin.common.permissions.PermissionsManager;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.temp.model.DeviceHelpQrModel;
import com.evrelin.common.temp.model.DeviceLoginQrModel;
import com.evrelin.common.temp.model.DeviceQrModel;
import com.evrelin.common.utils.BleUtils;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.commonui.dialog.CommonTipDialog;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.R;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.h5.H5Config;
import com.evrelin.commponent.module.h5.H5Service;
import com.evrelin.commponent.module.h5.TitleCallback;
import com.evrelin.commponent.module.h5.api.CourseJsApi;

/**
 * QRHandler
 * 二维码处理类
 */
public class QRHandler {

    private static final String TAG = "QRHandler";

    /**
     * 扫码解析结果
     *
     * @param context
     * @param activityResult
     */
    public static void analysis(Context context, ActivityResult activityResult) {
        // A cancelled scan, a non-OK result or a missing intent only logs a warning and shows no
        // toast, so a user backing out of the scanner sees nothing.
        if (activityResult == null || activityResult.getResultCode() != Activity.RESULT_OK || activityResult.getData() == null) {
            LogUtils.w(TAG, "analysis result error");
            return;
        }
        // A missing extra yields null, which the empty check below treats the same as an empty
        // scan.
        String content = activityResult.getData().getStringExtra("SCAN_RESULT");
        LogUtils.i(TAG, "analysis content: " + content);
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(context.getString(R.string.tip73));
            return;
        }
        // This applies only to the copy parsed as a link, so JSON payloads parsed further down
        // keep "+" wherever the code had "+".
        String uriContent = content.replace("+", "%2B");//二维码中包含加号，解析就会解析为空格，所以替换为+的url编码值%2B
        // getQueryParameter throws on a non-hierarchical URI, and JSON text usually parses as one
        // because its first colon is not followed by '/'. The catch only logs, so such payloads
        // still reach the substring checks below.
        try {
            //按链接解析二维码
            Uri uri = Uri.parse(uriContent);
            // Only the exact value "v2.0" goes through jumpRule, and the method returns afterwards
            // even if no route matched; any other or missing version moves on to the device-link
            // check.
            if ("v2.0".equals(uri.getQueryParameter("version"))) {
                jumpRule(context, uri);
                return;
            }

            //解析连接设备二维码
            String mac = uri.getQueryParameter("Mac");
            String name = uri.getQueryParameter("Name");
            LogUtils.i(TAG,"Mac is :" + mac +">>>>>>Name is :" + name);
            // Both values must be non-empty; a link carrying only one of them drops through to the
            // substring checks below.
            if (!TextUtils.isEmpty(mac) && !TextUtils.isEmpty(name)) {
                DeviceQrModel model = new DeviceQrModel();
                model.setName(name);
                model.setMac(mac);
                // Re-serialising as DeviceQrModel JSON lets link codes and JSON codes share
                // tryAnalysisConnectQr's validation and duplicate check.
                tryAnalysisConnectQr(context, GsonUtils.toJson(model));
                return;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }

        //按内容中的字段判断二维码类型
        if (content.contains("tag")) {//帮助
            tryAnalysisHelpQr(context, content);
        } else if (content.contains("analysisVersion") && content.contains("data")) {
            tryAnalysisLoginQr(context, content);
        } else if (content.contains("analysisVersion") && content.contains("uid")) {
            tryAnalysisHealthDateQr(context, content);
        } else {
            // Fallback for text matching none of the keys; if it is not JSON with a mac and a
            // name, the user gets the tip73 toast.
            tryAnalysisConnectQr(context, content);
        }
    }

    /**
     * 尝试解析帮助二维码
     *
     * @param context
     * @param content
     */
    private static void tryAnalysisHelpQr(Context context, String content) {
        // Reached both with raw scanned JSON from analysis and with JSON rebuilt by jumpRule's
        // Guide branch; either way type and tag must be non-empty or tip73 is shown.
        try {
            DeviceHelpQrModel model = GsonUtils.fromJson(content, DeviceHelpQrModel.class);
            if (model == null || TextUtils.isEmpty(model.getType()) || TextUtils.isEmpty(model.getTag())) {
                ToastUtils.showToast(context.getString(R.string.tip73));
                return;
            }
            // The server's answer decides how the H5 page is filled; on failure the server's
            // message is shown instead of tip73, and the catch below only covers errors raised
            // while parsing and subscribing.
            RetrofitManager.getInstance().getApiWake().qrcode(H5Host.getQrQueryHost(), model.getType(), model.getTag())
                    .compose(NetworkScheduler.INSTANCE.compose())
                    .subscribe(new BaseObserver<QrCodeInfo>() {
                        @Override
                        public void onSuccess(QrCodeInfo response) {
                            H5Service h5Service = ServiceManager.getH5Service();
                            H5Config.Builder builder = new H5Config.Builder()
                                    .setTitle(getTitle(model, response));
                            if (isCourse(model)) {//添加课程api
                                builder.addApi(new CourseJsApi());
                            }
                            // Only type 1 is treated as inline H5 text; every other value,
                            // including 0, is loaded as a URL.
                            if (response.type == 1) {//H5文本内容
                                builder.setContent(response.content);
                            } else {//H5链接
                                builder.setUrl(response.content);
                            }

                            h5Service.open(context, builder.build());
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            ToastUtils.showToast(msg);
                        }
                    });
        } catch (Exception e) {
            LogUtils.e(TAG, "tryAnalysisHelpQr error: " + e.getMessage());
            ToastUtils.showToast(StringUtils.getString(R.string.tip73));
        }
    }

    /**
     * Expects JSON with a non-empty type and a data object; the uid taken from data is sent as a
     * scan login.
     */
    private static void tryAnalysisLoginQr(Context context, String content) {
        try {
            DeviceLoginQrModel model = GsonUtils.fromJson(content, DeviceLoginQrModel.class);
            if (model == null || TextUtils.isEmpty(model.getType()) || model.getData() == null) {
                ToastUtils.showToast(context.getString(R.string.tip73));
                return;
            }

            // scanQrLogin opens the confirmation page only for status 2, so this value is what
            // makes a successful request navigate.
            int status = 2;
            scanQrLogin(status, model.getData().getUid(), context);
        } catch (Exception e) {
            LogUtils.e(TAG, "tryAnalysisHelpQr error: " + e.getMessage());
            ToastUtils.showToast(StringUtils.getString(R.string.tip73));
        }
    }

    //判断标签是否为课程标签，需要特殊处理
    private static boolean isCourse(DeviceHelpQrModel model) {
        // The comparison ignores case, so a tag such as "kc0426" also adds CourseJsApi to the
        // page.
        return "KC0426".equalsIgnoreCase(model.getTag());
    }

    //优先使用接口返回的标题，否则使用默认帮助标题
    private static String getTitle(DeviceHelpQrModel model, QrCodeInfo response) {
        // A null or empty server title falls back to app_help, read through the application
        // context rather than the caller's context.
        if (!TextUtils.isEmpty(response.title)) {
            return response.title;
        }
        return Utils.getApp().getString(R.string.app_help);
    }

    /**
     * 尝试解析连接设备二维码
     *
     * @param context
     * @param content
     */
    private static void tryAnalysisConnectQr(Context context, String content) {
        try {
            // Malformed JSON throws here and is caught below, showing tip73 like a missing mac or
            // name.
            DeviceQrModel model = new Gson().fromJson(content, DeviceQrModel.class);
            if (model == null || TextUtils.isEmpty(model.getMac()) || TextUtils.isEmpty(model.getName())) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip73));
                return;
            }
            // A MAC already stored in DeviceDao is refused with tip_1111_1 before any permission
            // prompt, so rescanning a bound device never opens the connect page.
            if (DeviceDao.getDevice(model.getMac()) != null) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip_1111_1));
                return;
            }

            // onGranted navigates only if Bluetooth is already on. Otherwise it tries to turn
            // Bluetooth on and returns, so the user must scan again once it is enabled.
            PermissionsManager.queryPermission(new PermissionsManager.Callback() {
                @Override
                public void onGranted() {
                    if (!BleUtils.isBlueEnable()) {
                        // A false return means the enable attempt failed and is reported; on true
                        // this call ends without a toast.
                        if (!BleUtils.openBle(context)) {
                            ToastUtils.showToast(context.getString(R.string.device_not_open_tip));
                        }
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("mac", model.getMac());
                    bundle.putString("bleName", model.getName());
                    bundle.putBoolean("isScan", true);
                    Navigator.start(context, "/devicePage/connect", bundle);
                }

                @Override
                public void onDenied() {
                    CommonTipDialog.showPermissionsTip(context, null);
                }
            }, PermissionGroup.BLE_PERMISSIONS);
        } catch (Exception e) {
            LogUtils.w(TAG, "tryAnalysisConnectQr error: " + e.getMessage());
            ToastUtils.showToast(StringUtils.getString(R.string.tip73));
        }
    }

    /**
     * 跳转规则
     *
     * @param context
     * @param uri
     */
    private static void jumpRule(Context context, Uri uri) {
        // A missing app_id returns silently, while an unknown app_id shows tip73. A known app_id
        // with an unexpected type does nothing.
        try {
            String appId = uri.getQueryParameter("app_id");
            String type = uri.getQueryParameter("type");
            String mac = uri.getQueryParameter("Mac");
            LogUtils.i(TAG, "jumpRule appId: " + appId + ", type: " + type + ", mac: " + mac);
            if (TextUtils.isEmpty(appId)) {
                return;
            }

            switch (appId) {
                case "SPO2"://血氧监测

                    if ("data".equals(type)) {
                        Navigator.start(context, "/health/bo");
                    }
                    break;
                case "HR"://心率测量

                    if ("data".equals(type)) {
                        Navigator.start(context, "/health/heart");
                    }
                    break;
                case "BP"://血压测量

                    if ("data".equals(type)) {
                        Navigator.start(context, "/health/bp");
                    }
                    break;
                case "Sleep"://睡眠监测

                    if ("data".equals(type)) {
                        Navigator.start(context, "/health/sleep");
                    }
                    break;
                case "Friends"://好友

                    if ("main".equals(type)) {
                        Navigator.start(context, "/friend/home");
                    }
                    break;
                case "Sports"://运动

                    if ("data".equals(type)) {
                        Navigator.start(context, "/sportPage/list");
                    }
                    break;
                case "Call"://联系人

                    // Call, Wallet and CardCase check first that the device named by the link's
                    // Mac value is connected, so a disconnected device gets unbind_device_tip even
                    // when the type would not match. AppMarket runs the same check only after
                    // matching its type.
                    if (!ServiceManager.getDeviceService().isConnected(mac)) {
                        ToastUtils.showToast(context.getString(R.string.unbind_device_tip));
                        return;
                    }
                    if ("contacts".equals(type)) {//联系人
                        Navigator.start(context, "/devicePage/contact");
                    }
                    break;
                case "Wallet"://二维码钱包

                    if (!ServiceManager.getDeviceService().isConnected(mac)) {
                        ToastUtils.showToast(context.getString(R.string.unbind_device_tip));
                        return;
                    }
                    if ("main".equals(type)) {//二维码钱包
                        Bundle bundle = new Bundle();
                        // Wallet and CardCase open the same qrList page, told apart only by this
                        // type value: 0 here and 1 for CardCase.
                        bundle.putInt("type", 0);
                        Navigator.start(context, "/devicePage/qrList", bundle);
                    }
                    break;
                case "CardCase"://二维码卡包

                    if (!ServiceManager.getDeviceService().isConnected(mac)) {
                        ToastUtils.showToast(context.getString(R.string.unbind_device_tip));
                        return;
                    }
                    if ("main".equals(type)) {//二维码卡包
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        Navigator.start(context, "/devicePage/qrList", bundle);
                    }
                    break;
                case "Xiaodu"://小度导航

                    if ("way".equals(type)) {
                        openBaiduNavi(context, mac);
                    }
                    break;
                case "MP3"://本地音乐

                    if ("main".equals(type)) {
                        Navigator.start(context, "/devicePage/localMusic");
                    }
                    break;
                case "EBook"://本地电子书

                    if ("main".equals(type)) {
                        Navigator.start(context, "/devicePage/localEBook");
                    }
                    break;
                case "RainbowOfVitality"://彩虹生命

                    if ("main".equals(type)) {
                        Navigator.start(context, "/health/rainbow");
                    }
                    break;
                case "Ringtone"://情景来电
                    if ("pay".equals(type)) {
                        // Unsupported devices return with no toast. The connection check after it
                        // uses the no-argument isConnected rather than the link's Mac, and the
                        // same feature number is passed as the dialMarket initPage string.
                        if (!DeviceDao.isSupport(167)) {
                            return;
                        }

                        if (!ServiceManager.getDeviceService().isConnected()) {
                            ToastUtils.showToast(context.getString(R.string.tip_21_0204_01));
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("initPage", String.valueOf(167));
                        Navigator.start(context, "/devicePage/dialMarket", bundle);
                    }
                    break;
                case "HealthHeadline"://健康头条
                    if ("main".equals(type)) {
                        Navigator.start(context, "/headLinesPage/mian");
                    }
                    break;
                case "Guide"://帮助页
                    // Only the pair CZZY and CZ0000 opens the help and feedback page, whose menu
                    // button goes through MyTitleCallback. Any other pair is sent to
                    // tryAnalysisHelpQr, where a null type or tag ends in tip73.
                    String tag = uri.getQueryParameter("tag");
                    if ("CZZY".equals(type) && "CZ0000".equals(tag)) {//问题及反馈
                        H5Service h5Service = ServiceManager.getH5Service();
                        h5Service.open(context, new H5Config.Builder()
                                .setTitle(context.getString(R.string.help_bangzhuyufankui))
                                .setUrl(H5Host.getHelpUrl())
                                .setTitleImg(R.drawable.icon_help_cs)
                                .setTitleCallback(new MyTitleCallback())
                                .build());
                    } else {
                        DeviceHelpQrModel model = new DeviceHelpQrModel();
                        model.setType(type);
                        model.setTag(tag);
                        tryAnalysisHelpQr(context, new Gson().toJson(model));
                    }
                    break;
                case "AppMarket"://app市场
                    if ("main".equals(type)) {
                        if (!ServiceManager.getDeviceService().isConnected(mac)) {
                            ToastUtils.showToast(context.getString(R.string.unbind_device_tip));
                            return;
                        }

                        Navigator.start(context, "/devicePage/appMarket");
                    }
                    break;
                case "HealthReport"://健康报告
                    if ("main".equals(type)) {
                        // The jump model travels as a Serializable under the "model" key to the
                        // transfer page.
                        OptsJumpModel optsJumpModel = new OptsJumpModel(1, "28", "");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model", optsJumpModel);
                        Navigator.start(context, "/appPage/transfer", bundle);
                    }
                    break;
                case "HealthManagement"://健康管家
                    if ("main".equals(type)) {
                        Navigator.start(context, "/appPage/transferHealthManagerSys");
                    }
                    break;
                default:
                    ToastUtils.showToast(StringUtils.getString(R.string.tip73));
                    break;
            }

        } catch (Exception e) {
            // Any exception during routing, such as a failing service call, ends in the generic
            // tip73 toast without logging.
            ToastUtils.showToast(StringUtils.getString(R.string.tip73));
        }

    }


    private static void tryAnalysisHealthDateQr(Context context, String content) {

    }

    /**
     * 扫码登录
     */
    private static void scanQrLogin(int status, String uid, Context context) {
        // On success only status 2 opens qrLogin with the same uid; a failed request shows the
        // server's message.
        BasicRequest.ScanCodeLongin longin = new BasicRequest.ScanCodeLongin(status, uid);
        RetrofitManager.getInstance().getApiScanLogin()
                .loginQr(longin).compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (status == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", uid);
                            Navigator.start(context, "/appPage/qrLogin", bundle);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * 小度导航
     */
    private static void openBaiduNavi(Context context, String mac) {
        // Mirrors the connection check in jumpRule, using the Mac value taken from the scanned
        // link.
        if (!ServiceManager.getDeviceService().isConnected(mac)) {
            ToastUtils.showToast(StringUtils.getString(R.string.unbind_device_tip));
            return;
        }

        if (!DeviceDao.isSupport(152)){
            ToastUtils.showToast(context.getString(R.string.device_feature_is_not_support));
        }

    }

    /**
     * 帮助页标题栏回调
     */
    private static class MyTitleCallback implements TitleCallback {

        @Override
        public void onClickMenu(Context context, View view) {
            // The help page's menu button opens the in-app help screen; the expand callback below
            // is left empty.
            Navigator.start(context, "/appPage/help");
        }

        @Override
        public void onClickExpand(Context context, View view) {

        }
    }

}
