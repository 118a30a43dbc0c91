/*
 * Keeps the running Application in static fields so code without a Context can fetch it from the
 * static getters. Both fields are assigned in attachBaseContext, so the getters return null until
 * the framework has attached this instance.
 */
package com.evrelin.common.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.LanguageUtils;

import java.util.Locale;

public class BaseApplication extends Application {

    protected static Context sContext;
    protected static Application sApplication;

    public static Context getContext() {
        return sContext;
    }

    public static Application getApplication() {
        return sApplication;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sContext = this;
        sApplication = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private void setAppLanguage(){
        LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE);
    }
}
