/*
 * Hosts the main screen's start-up work on top of the tab layout inherited from MainUIActivity.
 * initData runs initializationData, which starts the notification listener, registers a
 * connectivity receiver, asks for runtime permissions and offers to resume an unfinished workout.
 * loadData runs two checks that hit the server at most once per calendar day: an app update check
 * and a forced-logout check. A forever observer on the start-sport live data reacts to workouts
 * started on the watch, either opening SportActivity or posting a navigation event. onDestroy
 * undoes the receiver, the delayed listener re-check and the observer that these set up.
 */
package com.evrelin.fit.view;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.material.tabs.TabLayout;
import com.evrelin.common.GlobalLiveDataManager;
import com.evrelin.common.base.BaseCallback;
import com.evrelin.common.event.MainNavigationClassify;
import com.evrelin.common.event.MainNavigationEvent;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.network.BaseObserver;
import com.evrelin.common.network.NetworkScheduler;
import com.evrelin.common.network.RetrofitManager;
import com.evrelin.common.network.entity.BasicResponse;
import com.evrelin.common.network.net.SysNet;
import com.evrelin.common.permissions.PermissionsManager;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.common.utils.NotificationsUtils;
import com.evrelin.commonui.dialog.CommonBottomTipDialog;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.bi.NetWorkChangeBroadcast;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.data.HiDataManager;
import com.evrelin.commponent.module.data.SportData;
import com.evrelin.commponent.module.temp.UserBiz;
import com.evrelin.feature.sport.activity.SportActivity;
import com.evrelin.fit.R;
import com.evrelin.fit.service.MyNotificationListenerService;
import com.evrelin.fit.view.dialog.AppUploadDialog;

import java.util.List;

public class MainActivity extends MainUIActivity {
    private static final String TAG = "MainActivity";

    /**
     * Created along with the activity; register is called from addObserve.
     */
    public MainNavigationManager mNavigationManager = new MainNavigationManager(this);


    /**
     * Both calls run their network requests on at most one launch per day, since each compares
     * today's day start with a stored timestamp.
     */
    @Override
    protected void loadData() {
        //终端APP升级
        checkApk();
        //强制下线
        forceQuit();
    }

    /**
     * 强制下线
     * <p>
     * 每天调用一次，HTTP状态码为401时，代表触发强制下线，清除用户账号信息并重启APP
     */
    private void forceQuit() {
        // Reads 0 or an earlier day start before the first request of a day; saving todayTime
        // before the request means a failed call is not retried until the next day.
        long oldTime = CacheManager.INSTANCE.getLong("force_quit_key");
        long todayTime = DateUtil.getDayStartTime();
        if (todayTime > oldTime) {
            CacheManager.INSTANCE.saveLong("force_quit_key", todayTime);
            SysNet.forceUserLogout(new BaseObserver<String>() {
                @Override
                public void onFail(int errorCode, String msg) {
                    super.onFail(errorCode, msg);
                    // Only a 401 logs the user out and relaunches the app; other errors and
                    // success leave the session as it is.
                    if (errorCode == 401) {
                        UserBiz.logout();
                        AppUtils.relaunchApp(true);
                    }

                }


                @Override
                public void onSuccess(String o) {
                    super.onSuccess(o);

                }
            });
        }
    }


    private void checkApk() {
        // Same once-per-day gate as forceQuit, under its own cache key.
        long oldTime = CacheManager.INSTANCE.getLong("check_app_version_key");
        long todayTime = DateUtil.getDayStartTime();
        if (todayTime > oldTime) {
            CacheManager.INSTANCE.saveLong("check_app_version_key", todayTime);
            // Picks a vendor code from the RomUtils checks in a fixed order, falling back to 5
            // when none matches.
            int romType;
            if (RomUtils.isHuawei()) {
                romType = 2;
            } else if (RomUtils.isXiaomi()) {
                romType = 1;
            } else if (RomUtils.isVivo()) {
                romType = 4;
            } else if (RomUtils.isOppo()) {
                romType = 3;
            } else {
                romType = 5;
            }
            RetrofitManager.getInstance().getApiSystem()
                    .checkApk(AppUtils.getAppVersionCode(), romType, 4)
                    .compose(NetworkScheduler.INSTANCE.compose())
                    .subscribe(new BaseObserver<BasicResponse.UpAppModel>() {
                        // Failures are ignored, and the day's timestamp is already saved, so no
                        // dialog appears until the next day.
                        @Override
                        public void onFail(int errorCode, String msg) {
                        }

                        @Override
                        public void onSuccess(BasicResponse.UpAppModel upAppModel) {
                            new AppUploadDialog(MainActivity.this, upAppModel.getApkVersionName(), upAppModel.getUpdateMessage()).show();
                        }
                    });
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras outside 1..5, including the -1 default when "index" is absent, leave the current
        // tab as it is.
        int index = intent.getIntExtra("index", -1);
        if (index >= 1 && index <= 5) {
            selectPage(index);
        }
    }

    @Override
    public void initData() {
        super.initData();
        initializationData();
    }


    @Override
    public void addObserve() {
        super.addObserve();
        // observeForever is not tied to the lifecycle, so onDestroy has to remove this observer by
        // hand.
        GlobalLiveDataManager.Companion.getInstance().getStartSportLiveData().observeForever(startSportObserver);
        mNavigationManager.register();
    }

    /**
     * Replies to the watch with a switch response of 2 when a device-started workout is accepted
     * and 0 in every other case. For example, 258 arriving while MainActivity is on top and no
     * unfinished-workout dialog is showing sends 2 and posts the ride event, while 260 sends 0.
     */
    private final Observer<Integer> startSportObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            final String topActivityClassName = ActivityUtils.getTopActivity().getLocalClassName();
            LogUtils.i(TAG, "startSport = " + integer + " ; topActivityClassName = " + topActivityClassName);
            // 设备发起运动
            if ((integer == 257 || integer == 259 || integer == 258 || integer == 256) && !SportActivity.class.getName().equals(topActivityClassName)) {
                // A visible unfinished-workout prompt, or the app being in the background, makes
                // the code fall through to the 0 reply.
                if ((unCompletedSportDialog == null || !unCompletedSportDialog.isShowing()) && AppUtils.isAppForeground()) {
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendSwitchResponse(2));
                    // getLocalClassName is relative to the package, so the main screen is detected
                    // by checking that MainActivity's full name contains it.
                    if (!MainActivity.class.getName().contains(topActivityClassName)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", integer);
                        bundle.putBoolean("param_1", false);
                        bundle.putBoolean("param_2", true);
                        startActivity(new Intent(MainActivity.this, SportActivity.class).putExtras(bundle));
                    } else {
                        MainNavigationEvent event;
                        if (integer == 257) {
                            event = MainNavigationEvent.createEvent(MainNavigationClassify.CLASSIFY_GO_INDOOR_RUN_FROM_DEVICE);
                        } else if (integer == 259) {
                            event = MainNavigationEvent.createEvent(MainNavigationClassify.CLASSIFY_GO_WALKING_FROM_DEVICE);
                        } else if (integer == 258) {
                            event = MainNavigationEvent.createEvent(MainNavigationClassify.CLASSIFY_GO_RIDE_FROM_DEVICE);
                        } else {
                            event = MainNavigationEvent.createEvent(MainNavigationClassify.CLASSIFY_GO_OUTDOOR_RUN_FROM_DEVICE);
                        }
                        GlobalLiveDataManager.Companion.getInstance().getMainNavigationLiveData().postValue(event);
                    }
                    // Returning here skips the refusal reply below.
                    return;
                }
            }
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendSwitchResponse(0));
        }
    };

    //权限管理
    private void requestPermissions() {
        // Without a current device, no permission is requested at all, not even the file or
        // notification ones.
        DeviceModel deviceModel = DeviceDao.getCurrentDevice();
        if (deviceModel == null) {
            return;
        }
        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        //文件读写权限
        requestFilePermission();
        //短信提醒
        if (deviceSettingModel.isSupportNot("Messages")) {
            requestPermissionsWithSms();
        }
        //来电提醒
        if (deviceSettingModel.isSupportNot("Call")) {
            requestPermissionsWithCall();
        }
        requestNotifyPermission();
        // Checks the permission without requesting it, and starts step counting only when it is
        // already granted.
        if (PermissionsManager.checkPermission("android.permission.ACTIVITY_RECOGNITION")) {
            GlobalLiveDataManager.Companion.getInstance().getStartStepLiveData().postValue(true);
        }
    }

    //通知权限
    private void requestNotifyPermission() {
        // Permission to post notifications exists only from API 33 onward, so older systems skip
        // the request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                LogUtils.i(TAG, "android 13 通知权限请求成功");
            }

            @Override
            public void onDenied() {
                LogUtils.i(TAG, "android 13 通知权限请求失败");
            }
        }, "android.permission.POST_NOTIFICATIONS");
    }

    private void requestFilePermission() {
        PermissionsManager.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }

        });
    }

    private void requestPermissionsWithSms() {
        String[] permissions;
        permissions = new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"};
        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }


        }, permissions);
    }


    private void requestPermissionsWithCall() {
        String[] permissions;
        permissions = new String[]{"android.permission.READ_PHONE_STATE"};
        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }

        }, permissions);
    }

    /**
     * Kept as a field so that startSportObserver can see whether the resume prompt is on screen.
     */
    private CommonBottomTipDialog unCompletedSportDialog;

    private void requestEnd() {
        // 获取上一次未完成的运动数据
        requestUncompletedSport();
    }


    private void requestUncompletedSport() {
        // Starts uploading device workout data and then asks for unfinished workouts.
        HiDataManager.INSTANCE.execUploadDeviceSportData();
        HiDataManager.INSTANCE.requestUncompletedData(new BaseCallback<List<SportData>>() {
            @Override
            public void callback(int code, List<SportData> o) {
                // An empty list shows no prompt. Continue resumes only the first record, passing
                // its type and start time, while giving up deletes every record in the list.
                if (!o.isEmpty()) {
                    unCompletedSportDialog = new CommonBottomTipDialog(context,
                            getString(R.string.tip144), getString(R.string.sport_uncomplete_tip),
                            new String[]{getString(R.string.dialog_fangqi), getString(R.string.string_continue)});
                    unCompletedSportDialog.setCallBack(new CommonBottomTipDialog.OnCommonBottomTipDialogCallBack() {
                        @Override
                        public void onSuccess() {
                            Intent intent = new Intent(context, SportActivity.class);
                            intent.putExtra("type", o.get(0).getType());
                            intent.putExtra("timeStamp", o.get(0).getStartTime());
                            context.startActivity(intent);
                        }

                        @Override
                        public void onFail() {
                            HiDataManager.INSTANCE.deleteSportData(o);
                        }
                    });
                    unCompletedSportDialog.show();
                }
            }
        });
    }

    /**
     * Runs in this order on every initData: listener service, network receiver, permissions, then
     * the resume prompt.
     */
    private void initializationData() {
        startNotificationListenerService();
        registerBroadcast();
        requestPermissions();
        requestEnd();

    }

    /**
     * Held in a field so that onDestroy can cancel the pending re-check with removeCallbacks.
     */
    private final Runnable mCheckListenerRunnable = this::startNotificationListenerService;

    /**
     * 检测通知权限
     */
    private void startNotificationListenerService() {
        // Returns early once the listener service reports that it was created. While listener
        // access is not granted, the method re-posts itself every 30 seconds until access is
        // granted or the activity is destroyed.
        if (MyNotificationListenerService.isCreate) {
            LogUtils.w(TAG, "已经唤醒成功，不用重新唤醒");
            return;
        } else if (!NotificationsUtils.isNotificationListenersEnabled(context)) {
            //30秒后重新检测
            ThreadUtils.getMainHandler().postDelayed(mCheckListenerRunnable, 30 * 1000L);
            return;
        }
        LogUtils.i(TAG, "开启消息监听服务");
        PackageManager pm = context.getPackageManager();
        // Setting the component disabled and then enabled makes the system drop its binding and
        // bind the listener service again. DONT_KILL_APP keeps the app process alive while this
        // happens.
        pm.setComponentEnabledSetting(new ComponentName(context, MyNotificationListenerService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(context, MyNotificationListenerService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Returns null when the intent carries no extras, and otherwise the "userId" string, which can
     * also be null.
     */
    private String obtainShareHtmlUserData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return null;
        }

        return bundle.getString("userId");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterBroadcast();
        // Stops the 30-second re-check loop so that it does not keep the destroyed activity alive.
        ThreadUtils.getMainHandler().removeCallbacks(mCheckListenerRunnable);
        GlobalLiveDataManager.Companion.getInstance().getStartSportLiveData().removeObserver(startSportObserver);
    }


    /**
     * Index 2 names a page that exists only while hasDiscover is true. With it off, 2 is ignored
     * and higher indexes shift down by one, so 4 selects tab 3. A tab that getTabAt cannot find,
     * such as an index past the last tab, is skipped.
     */
    public void selectPage(int index) {
        if (!hasDiscover()) {
            if (index == 2) {
                return;
            }
            if (index > 2) {
                index -= 1;
            }
        }
        TabLayout.Tab tab = mBinding.tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }



    private NetWorkChangeBroadcast mNetWorkChangeBroadcast;

    /**
     * Reuses the same receiver instance, so unregisterBroadcast always removes the one that was
     * registered.
     */
    private void registerBroadcast() {
        if (mNetWorkChangeBroadcast == null) {
            mNetWorkChangeBroadcast = new NetWorkChangeBroadcast();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); //监听网络改变
        registerReceiver(mNetWorkChangeBroadcast, filter);
    }

    /**
     * The null check covers destruction before registerBroadcast ever ran.
     */
    private void unregisterBroadcast() {
        if (mNetWorkChangeBroadcast != null) {
            unregisterReceiver(mNetWorkChangeBroadcast);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.i(TAG, "newConfig 触发属性" + newConfig);
    }

}
