/*
 * Stores the rainbow-ring goals as one RainbowTarget in JSON, and each modify method reads it,
 * changes one goal and saves it back. Two separate completion flags are stored as day-start times.
 * A ring counts as complete only when its stored day equals today, so completion lapses on its own
 * the next day without anything being cleared.
 */
package com.evrelin.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evrelin.common.storage.model.RainbowTarget;
import com.evrelin.common.utils.DateUtil;

/**
 * 彩虹环活动目标管理
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public class RainbowTargetManager {
    private static final String KEY_RAINBOW_TARGET = "key_rainbow_target";

    //彩虹环完成日期
    private static final String KEY_RAINBOW_COMPLETE_DATE = "key_rainbow_complete_date";
    //有实时步数时彩虹环完成日期
    private static final String KEY_RAINBOW_STEP_COMPLETE_DATE = "key_rainbow_step_complete_date";

    public static RainbowTarget getTarget(){
        String json = CacheManager.INSTANCE.getString(KEY_RAINBOW_TARGET);
        if (TextUtils.isEmpty(json)){
            // The default target is returned but not saved, so it is stored only once a modify
            // method or save runs.
            return new RainbowTarget();
        }else {
            return new Gson().fromJson(json, RainbowTarget.class);
        }
    }

    /**
     * 保存
     */
    public static void save(RainbowTarget model){
        // Serialization or storage errors are swallowed, so a failed save leaves the previous
        // target in place with no signal to the caller.
        try {
            String json = new Gson().toJson(model);
            CacheManager.INSTANCE.saveString(KEY_RAINBOW_TARGET, json);
        }catch (Exception ignored){}

    }

    /**
     * 修改步数目标
     */
    public static void modifyStep(int value){
        RainbowTarget target = getTarget();
        target.setStep(value);
        save(target);
    }

    /**
     * 修改活力值的目标
     */
    public static void modifyActive(int value){
        RainbowTarget target = getTarget();
        target.setActive(value);
        save(target);
    }

    /**
     * 修改强度的目标
     */
    public static void modifyStrength(int value){
        RainbowTarget target = getTarget();
        target.setStrength(value);
        save(target);
    }


    /**
     * 修改消耗的卡路里
     */
    public static void modifyKcal(int value){
        RainbowTarget target = getTarget();
        target.setKcal(value);
        save(target);
    }


    /**
     * 判断活动环是否完成
     */
    public static boolean isRainBowComplete(){
        long completeDate = CacheManager.INSTANCE.getLong(KEY_RAINBOW_COMPLETE_DATE);
        // Compares for exact equality: a completion set yesterday returns false today.
        return completeDate == DateUtil.getDayStartTime();
    }
    /**
     * 保存环已完成
     */
    public static void setRainBowComplete(){
        CacheManager.INSTANCE.saveLong(KEY_RAINBOW_COMPLETE_DATE, DateUtil.getDayStartTime());
    }

    /**
     * 判断活动环是否完成
     */
    public static boolean isRainBowStepComplete(){
        // This uses a separate key from the plain completion flag, so the two are set and checked
        // independently.
        long completeDate = CacheManager.INSTANCE.getLong(KEY_RAINBOW_STEP_COMPLETE_DATE);
        return completeDate == DateUtil.getDayStartTime();
    }
    /**
     * 保存环已完成
     */
    public static void setRainBowStepComplete(){
        CacheManager.INSTANCE.saveLong(KEY_RAINBOW_STEP_COMPLETE_DATE, DateUtil.getDayStartTime());
    }

}
