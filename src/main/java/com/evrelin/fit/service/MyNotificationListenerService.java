/*
 * Listens for posted status-bar notifications and forwards qualifying ones to the connected watch
 * as "title:text" alerts. onNotificationPosted drops notifications that are cleared or ongoing,
 * that lack a title or text, that arrive while the master switch is off, or that repeat within
 * three seconds. It then sends this app's own notifications directly. For other apps it skips the
 * default SMS app, requires a current device and an open per-app or "Other" setting, and maps the
 * package to a device message id. The "other" package list loads once in onCreate, and the static
 * isCreate flag tracks whether the service is alive.
 */
package com.evrelin.fit.service;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.model.AppMessageModel;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.common.utils.IOUtils;
import com.evrelin.commonui.utils.CommonUtil;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.ble.BleWatchService;
import com.evrelin.commponent.module.device.DeviceManagerService;
import com.evrelin.fit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
监听通知栏消息的Service
* */
public class MyNotificationListenerService extends NotificationListenerService {

    public static String TAG = MyNotificationListenerService.class.getSimpleName();

    /**
     * Resolved lazily on the first notification from another app, then cached for the service's
     * lifetime; only an empty value triggers a new lookup.
     */
    private String smsPackageName = "";
    /**
     * Filled once in onCreate; packages listed here are sent under id 33 when the device's notice
     * map already holds that value.
     */
    private final List<String> otherPackageName = new ArrayList<>();


    /**
     * Set true in onCreate and false in onDestroy, so other code can tell whether the listener is
     * currently running.
     */
    public static boolean isCreate = false;


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i(TAG, "onCreate");
        isCreate = true;
        initOtherPackage();
    }

    @Override
    public void onListenerConnected() {
        LogUtils.i(TAG, "onListenerConnected");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        try {


            Notification mNotification = sbn.getNotification();
            String packageName = sbn.getPackageName();

            Bundle extras = mNotification.extras;
            //通知标题
            String title = extras.getCharSequence(Notification.EXTRA_TITLE) == null ? "" : extras.getCharSequence(Notification.EXTRA_TITLE).toString();
            //通知内容
            String text = extras.getCharSequence(Notification.EXTRA_TEXT) == null ? "" : extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            // "isClear" is a custom extra rather than a platform key; a missing key reads as
            // false.
            boolean clear = extras.getBoolean("isClear", false);
            boolean ongoing = sbn.isOngoing();


            if (clear || ongoing) {
                //标记清除或常驻的 - 不发
                return;
            }

            LogUtils.i(TAG, "onNotificationPosted 包名:" + packageName);
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(text)) {
                LogUtils.i(TAG, "title or text 没数据 - 不发");
                return;
            }
            //过滤权限
            DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getCurrentDeviceMac());
            boolean isSettingOpen = isSettingOpen(deviceSettingModel);
            if (!isSettingOpen) {
                LogUtils.i(TAG, "isSettingOpen = false - 不发");
                return;
            }

            final String msg = title + ":" + text;
            // Runs before the own-app branch, so this app's notifications are deduplicated too. It
            // also stores the timestamp, so a message later rejected by the per-app checks still
            // counts as seen for the window.
            boolean isRepeat = checkRepeat(msg);
            if (isRepeat) {
                LogUtils.i(TAG, "checkRepeat :验签失败 - 不发");
                return;
            }

            if (getPackageName().equals(packageName)) {
                // 本应用的通知 直接发送
                DeviceManagerService deviceService = ServiceManager.getDeviceService();
                BleWatchService bleWatchService = BleOrderManager.getWatchService();
                deviceService.sendData(bleWatchService.setSmartWarnCarryContent(34, 2, msg));
                return;
            }

            if (TextUtils.isEmpty(smsPackageName)) {
                // The default SMS app is found by resolving which activity handles an smsto: send
                // intent; the resolution depends on the scheme.
                Uri smsToUri = Uri.parse("smsto:" + "10086");
                // 创建intent用于发送sms
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                // 获取默认发送sms的包名
                ResolveInfo resolveActivity = getPackageManager().resolveActivity(intent, 0);
                if (resolveActivity != null) {
                    smsPackageName = resolveActivity.activityInfo.packageName;
                    LogUtils.i(TAG, "隐式包名 = " + smsPackageName);
                } else {
                    // The fallback package makes the field non-empty, so resolution is not retried
                    // on later notifications.
                    smsPackageName = "com.android.mms";
                    LogUtils.i(TAG, "固定包名 = " + smsPackageName);
                }
            }

            if (!TextUtils.isEmpty(smsPackageName) && packageName.equals(smsPackageName)) {
                // 短信应用 不监听
                LogUtils.i(TAG, "短信 监听 - 不发");
                return;
            }

            if (DeviceDao.getCurrentDevice() == null) {
                LogUtils.w(TAG, "onNotificationPosted currentDevice is null");
                return;
            }

            boolean isOpen = isOpen(packageName, deviceSettingModel);
            if (!isOpen) {
                LogUtils.i(TAG, "isOpen 没有打开 - 不发");
                return;
            }
            // Maps package names to device message ids for the current device's mac; the id is
            // passed through msgIdConvert before sending.
            Map<String, Integer> appNoticeMap = DeviceDao.getAppNoticeMap(deviceSettingModel.getMac());
            //设备 打开的通知
            if (appNoticeMap.containsKey(packageName)) {
                int msgId = appNoticeMap.get(packageName);
                msgId = msgIdConvert(msgId);
                DeviceManagerService deviceService = ServiceManager.getDeviceService();
                BleWatchService bleWatchService = BleOrderManager.getWatchService();
                deviceService.sendData(bleWatchService.setSmartWarnCarryContent(msgId, 2, msg));
            } else if (otherPackageName.contains(packageName) && appNoticeMap.containsValue(33)) {
                //设备 其它 通知
                DeviceManagerService deviceService = ServiceManager.getDeviceService();
                BleWatchService bleWatchService = BleOrderManager.getWatchService();
                deviceService.sendData(bleWatchService.setSmartWarnCarryContent(33, 2, msg));
            }


        } catch (Exception e) {
            LogUtils.e(TAG, "读取通知消息错误：" + e.getMessage());
        }

    }

    // onNotificationPosted 连续两条相同通知只发送一条
    private Map<String, Long> mMap = null;

    /**
     * Keys on the MD5 of the message text and keeps the last-seen time for each key; it returns
     * true when the same text was seen within 3000 ms. Every call refreshes the time, so steady
     * repeats stay suppressed. Example: seen at t=0, then t=2000 is a repeat, and t=4500 (2500 ms
     * after the last) is still a repeat. t=8000 (3500 ms) sends again.
     */
    private boolean checkRepeat(String msg) {
        String md5 = CommonUtil.md5(msg);

        if (mMap == null) mMap = new HashMap<>();

        //防止重复发
        //消息3秒内，相同的不发送
        RETURN:
        if (mMap.containsKey(md5)) {
            Long lastTime = mMap.get(md5);
            if (lastTime == null) {
                // break RETURN leaves the labelled if block and falls through to record the time
                // and return false.
                break RETURN;
            }
            Long time = System.currentTimeMillis();
            if (time - lastTime > 3 * 1000) {
                mMap.put(md5, time);
                break RETURN;
            }
            mMap.put(md5, time);
            return true;
        }
        mMap.put(md5, System.currentTimeMillis());
        return false;
    }

    /***
     * 总开关 是否打开
     */
    private boolean isSettingOpen(DeviceSettingModel deviceSettingModel) {
        // Checks only the connection, model presence and master switch; per-app flags are checked
        // later in isOpen.
        DeviceManagerService deviceService = ServiceManager.getDeviceService();
        if (!deviceService.isConnected()) {
            LogUtils.e(TAG, "没连接设备");
            return false;
        }

        if (deviceSettingModel == null) {
            LogUtils.e(TAG, "没发现设置信息");
            return false;
        }
        if (!deviceSettingModel.isNoticeControl()) {
            LogUtils.e(TAG, "没有打开总开关");
            return false;
        }

        return true;
    }

    /***
     * 该通知是否需要推送
     */
    private boolean isOpen(String packageName, DeviceSettingModel deviceSettingModel) {

        // Unlike the receivers' checks, this defaults to true. An exact package entry decides
        // first, then the "Other" entry's flag, then true. With no break, the last matching entry
        // wins. Example: a list holding only {Other, closed} blocks any unlisted package. A null
        // or unparsable list reaches the catch and returns true.
        try {
            String noticeJson = deviceSettingModel.getNoticeJson();

            Gson gson = new Gson();
            List<AppMessageModel> noticeList = gson.fromJson(noticeJson, new TypeToken<ArrayList<AppMessageModel>>() {
            }.getType());

            boolean isOpen = true;//默认打开
            AppMessageModel thisModel = null;
            AppMessageModel otherModel = null;
            for (AppMessageModel noticeModel : noticeList) {
                String noticePackageName = noticeModel.getPackageName();
                if (noticePackageName.equals(packageName)) {
                    isOpen = noticeModel.isOpen();
                    thisModel = noticeModel;
                }
                if (noticePackageName.equals("Other")) {
                    otherModel = noticeModel;
                }
            }
            //如果都没有 以Other为主
            if (thisModel == null && otherModel != null) {
                isOpen = otherModel.isOpen();
            }
            if (!isOpen) {
                LogUtils.e(TAG, "没打开通知:" + packageName);
            }
            return isOpen;
        } catch (Exception e) {
            LogUtils.e(TAG, "消息通知异常：" + e.getMessage());
        }
        return true;
    }

    /**
     * A cached JSON list under this key takes precedence, and an empty cache falls back to the
     * bundled raw resource; the parsed entries are appended to the list.
     */
    private void initOtherPackage() {
        String packageNameJson = CacheManager.INSTANCE.getString("notify_other_package_name_list");
        if (TextUtils.isEmpty(packageNameJson)) {
            packageNameJson = IOUtils.streamToString(getResources().openRawResource(R.raw.other_package_name));
        }
        List<String> list = new Gson().fromJson(packageNameJson, new TypeToken<List<String>>() {
        }.getType());
        otherPackageName.addAll(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy");
        isCreate = false;
    }


    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    /**
     * Example: 25 becomes 26, 29 and 30 swap with each other, and every other id passes through
     * unchanged.
     */
    private static int msgIdConvert(int msgId) {
        switch (msgId) {
            case 25:
                msgId = 26;
                break;
            case 29:
                msgId = 30;
                break;
            case 30:
                msgId = 29;
                break;
            default:
                break;
        }
        return msgId;
    }

}
