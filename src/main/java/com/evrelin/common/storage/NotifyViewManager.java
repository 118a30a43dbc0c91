/*
 * Keeps the on/off flags and last-shown times for several tips in one NotifyViewModel stored as
 * JSON. Every setter reads the model, changes one or two fields and writes the whole model back.
 * The keep-alive and device tips show again only when today's day start is at least 259200 past
 * the stored time. The sport tip needs a gap of at least two days. The first read stores a default
 * model.
 */
package com.evrelin.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evrelin.common.utils.DateUtil;

public class NotifyViewManager {
    private static final String NOTIFY_VIEW_KEY = "NOTIFY_VIEW_KEY";
    private static final Gson GSON = new Gson();

    /**
     * 设置保活引导
     */
    public static void setKeepAliveTip(Boolean isOpen){
        // The keep-alive tip is off by default, so canShowKeepAliveTip stays false until this is
        // called with true.
        NotifyViewModel model = getModel();
        model.isOpenKeepAliveTip = isOpen;
        saveModel(model);
    }


    /**
     * 关闭设备辅助提示
     */
    public static void closeDeviceTip(){
        NotifyViewModel model = getModel();
        model.isOpenDeviceTip = false;
        saveModel(model);
    }

    /**
     * 判断保活引导是否可以弹出
     */
    public static boolean canShowKeepAliveTip(){
        NotifyViewModel model = getModel();
        if (!model.isOpenKeepAliveTip){
            return false;
        }
        long lastTime = model.keepAliveTipLastTime;
        // With the default last time of 0 the difference is large, so the tip shows as soon as it
        // is enabled; with last time 100000 and today at 359200 the difference is exactly 259200,
        // so it shows.
        return (DateUtil.getDayStartTime()- lastTime) >= 259200;
    }

    /**
     * 判断设备辅助提醒
     */
    public static boolean canShowDeiceTip() {
        if (!isOpenDeviceTip()) {
            return false;
        }
        // isOpenDeviceTip above already read the model once, so this reads and parses the cache a
        // second time.
        long lastTime = getModel().deviceTipLastTime;
        return (DateUtil.getDayStartTime() - lastTime) >= 259200;   //3天以上才重新弹出
    }

    // 说明，每次展示设备辅助提示成功后，需要设置下展示时间，
    /**
     * 刷新设备辅助提示最后展示时间
     */
    public static void refreshDeviceTipLastTime(){
        NotifyViewModel model = getModel();
        model.deviceTipLastTime = DateUtil.getDayStartTime();
        saveModel(model);
    }

    /**
     * 重置设备辅助提示最后展示时间，并重新开启提示
     */
    public static void resetDeviceTip(){
        NotifyViewModel model = getModel();
        // A last time of 0 makes the next canShowDeiceTip check pass at once, provided the flag is
        // also back on.
        model.deviceTipLastTime = 0L;
        model.isOpenDeviceTip = true;
        saveModel(model);
    }


    /**
     * 刷新保活引导展示时间
     */
    public static void refreshKeepAliveTipLastTime(){
        NotifyViewModel model = getModel();
        model.keepAliveTipLastTime = DateUtil.getDayStartTime();
        saveModel(model);
    }

    /**
     * 刷新步数权限提示的最后时间
     */
    public static void refreshStepPermissionTipLastTime(){
        NotifyViewModel model = getModel();
        model.stepPermissionLastTime = DateUtil.getDayStartTime();
        saveModel(model);
    }
    /**
     * 判定设备辅助提示是否打开
     */
    private static boolean isOpenDeviceTip() {
        return getModel().isOpenDeviceTip;
    }


    /**
     * 检查是否打开运动页的提示
     */
    public static boolean isOpenSportTip(){
        NotifyViewModel model = getModel();
        if (!model.isOpenSportTip){
            return false;
        }
        // The stored raw seconds are normalized to a day start here, and so is the current time on
        // the next line, so the time of day the tip was closed has no effect.
        long lastTime = DateUtil.getDayStartTime(model.sportTipLastTime);
        long nowTime = DateUtil.getDayStartTime( (System.currentTimeMillis() / 1000) );
        return DateUtil.getTimeDifferenceDays(lastTime, nowTime) >= 2;
    }

    /**
     * 检查是否打开步数授权的提示
     */
    public static boolean isOpenStepPermissionTip(){
        NotifyViewModel model = getModel();
        // Only the flag is checked; stepPermissionLastTime is not part of this decision.
        return model.isStepPermissionTip;
    }

    /**
     * 关闭运动页面提醒
     */
    public static void closeSportTip(){
        NotifyViewModel model = getModel();
        model.isOpenSportTip = false;
        saveModel(model);
    }

    /**
     * 关闭今日运动页面提醒
     */
    public static void closeTodaySportTip(){
        NotifyViewModel model = getModel();
        // Stores the current time in seconds rather than a day start; isOpenSportTip normalizes it
        // when it reads it.
        model.sportTipLastTime = System.currentTimeMillis() / 1000;
        saveModel(model);
    }


    /**
     * 关闭步数授权弹窗
     */
    public static void closeStepPermissionTip(){
        NotifyViewModel model = getModel();
        model.isStepPermissionTip = false;
        saveModel(model);
    }

    private static NotifyViewModel getModel(){
        String json = CacheManager.INSTANCE.getString(NOTIFY_VIEW_KEY);
        if (TextUtils.isEmpty(json)){
            NotifyViewModel model = new NotifyViewModel();
            // The default model is saved at once, so later reads parse it instead of creating it
            // again.
            saveModel(model);
            return model;
        }else {
            return GSON.fromJson(json, NotifyViewModel.class);
        }
    }

    private static void saveModel(NotifyViewModel model){
        String json = GSON.toJson(model);
        CacheManager.INSTANCE.saveString(NOTIFY_VIEW_KEY, json);
    }


    /**
     * Gson maps these public fields by name, and the initial values here are the defaults a first
     * read stores.
     */
    private static class NotifyViewModel{
        /**
         * 是否开启关于设备辅助提醒的横条空间
         */
        public boolean isOpenDeviceTip = true;

        /**
         * 关于设备辅助提醒最后展示时间
         */
        public long deviceTipLastTime = 0L;

        /**
         * 是否展示保活引导
         */
        public boolean isOpenKeepAliveTip = false;

        /**
         * 保活提醒上次弹出的时间
         */
        public long keepAliveTipLastTime = 0L;


        /**
         * 是否开启运动页提醒
         */
        public boolean isOpenSportTip = true;
        /**
         * 运动页记录的最后时间
         */
        public long sportTipLastTime = 0L;

        /**
         * 是否开启步数权限弹窗
         */
        public boolean isStepPermissionTip = true;

        /**
         * 最后步数权限的展示时间
         */
        public long stepPermissionLastTime = 0L;

    }
}
