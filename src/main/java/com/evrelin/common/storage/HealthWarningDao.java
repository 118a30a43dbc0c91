/*
 * Stores a single HealthWarningModel as cached data under one key. saveHealthWarning and
 * editHealthWarning overwrite it. saveHealthWarningInfo instead merges the state, contact and
 * count fields from the given model into the stored one and returns that stored result.
 */
package com.evrelin.common.storage;

import com.evrelin.common.network.entity.healthwarning.HealthWarningModel;

public class HealthWarningDao {
    private static final String CACHE_KEY = "cache_heal_warning";

    /**
     * 获取
     *
     * @return
     */
    public static HealthWarningModel getHealthWarningModel() {
        return CacheManager.INSTANCE.getData(CACHE_KEY, HealthWarningModel.class);
    }

    /**
     * 是否开启
     *
     * @return
     */
    public static int openState() {
        // A missing model counts as state 0.
        HealthWarningModel healthWarningModel = getHealthWarningModel();
        if (healthWarningModel == null) {
            return 0;
        }
        return healthWarningModel.getState();
    }

    /**
     * 存储健康预警
     *
     * @param healthWarningModel
     */
    public static void saveHealthWarning(HealthWarningModel healthWarningModel) {
        // Deletes the old entry first, then writes the new model under the same key.
        removeHealthWarning();
        CacheManager.INSTANCE.saveData(CACHE_KEY, healthWarningModel);
    }

    /**
     * 编辑健康预警
     *
     * @param healthWarningModel
     */
    public static void editHealthWarning(HealthWarningModel healthWarningModel) {
        // Unlike saveHealthWarning, this writes over the key without removing it first.
        CacheManager.INSTANCE.saveData(CACHE_KEY, healthWarningModel);
    }


    /**
     * 变更健康预警的状态、联系方式、次数等
     *
     * @param healthWarningModel
     */
    public static HealthWarningModel saveHealthWarningInfo(HealthWarningModel healthWarningModel) {
        // When nothing is stored, the given model is saved whole and returned. Otherwise only the
        // listed fields are copied onto the stored model, and any other fields keep their cached
        // values. The merged model is then saved and returned, not the argument.
        HealthWarningModel model = getHealthWarningModel();
        if (model == null) {
            saveHealthWarning(healthWarningModel);
            return healthWarningModel;
        } else {
            model.setAppTime(healthWarningModel.getAppTime());
            model.setContactNumber(healthWarningModel.getContactNumber());
            model.setContactType(healthWarningModel.getContactType());
            model.setDays(healthWarningModel.getDays());
            model.setLeftBuyTimes(healthWarningModel.getLeftBuyTimes());
            model.setLeftFreeTimes(healthWarningModel.getLeftFreeTimes());
            model.setState(healthWarningModel.getState());
            model.setUsedBuyTimes(healthWarningModel.getUsedBuyTimes());
            model.setUsedFreeTimes(healthWarningModel.getUsedFreeTimes());
            model.setUserBuyTimes(healthWarningModel.getUserBuyTimes());
            model.setUserFreeTimes(healthWarningModel.getUserFreeTimes());
            CacheManager.INSTANCE.saveData(CACHE_KEY, model);
            return model;
        }
    }


    /**
     * 删除
     */
    public static void removeHealthWarning() {
        CacheManager.INSTANCE.remove(CACHE_KEY);
    }

}
