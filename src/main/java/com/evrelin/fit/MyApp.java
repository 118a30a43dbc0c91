/*
 * Application subclass that sets up logging, the utility library and routing each time a process
 * starts, then runs config, crash handling and download setup only in the main process.
 * ServiceManager.analyzerInit runs last, in every process.
 */
package com.evrelin.fit;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.evrelin.common.base.BaseApplication;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.AppConfigManager;
import com.evrelin.common.utils.AppPath;
import com.evrelin.commponent.ServiceManager;
import com.liulishuo.filedownloader.FileDownloader;

public class MyApp extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.init();
        Utils.init(this);
        ARouter.init(this);
        LogUtils.i("MyApp", "onCreate");
        // Secondary processes skip the config, crash and download setup but still reach
        // analyzerInit below.
        if (ProcessUtils.isMainProcess()) {
            this.init();
        }

        ServiceManager.analyzerInit();
    }

    private void init() {
        AppConfigManager.init();
        // Relaunch the app after a crash has been logged
        CrashUtils.init(AppPath.getAppLogDir(), (info) -> {
            AppUtils.relaunchApp(true);
        });
        FileDownloader.setupOnApplicationOnCreate(this);
    }
}
