/*
 * Caches per-device version info as a Gson JSON list under one key. save replaces an entry that
 * has the same MAC or inserts the new one at the front. Each method reads the full list through
 * getList, edits it in memory and writes it back through saveList.
 */
package com.evrelin.common.storage;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelin.common.storage.model.DeviceInfoModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @description: 设备的版本信息
 */
public class DeviceInfoDao {

    private static final String CACHE_DEVICE_INFO_LIST = "CACHE_DEVICE_INFO_LIST";

    private static final Gson gson = new Gson();


    /**
     * 保存
     *
     * @param model
     */
    public static void save(DeviceInfoModel model) {
        // Replaces the first entry with the same MAC, keeping its index; a new MAC goes to index
        // 0. For example, [A, B] saving B' gives [A, B'], and saving C gives [C, A, B].
        List<DeviceInfoModel> models = getList();
        boolean isExist = false;
        for (DeviceInfoModel infoModel : models) {
            if (infoModel.getMac().equals(model.getMac())) {
                isExist = true;
                models.set(models.indexOf(infoModel), model);
                break;
            }
        }
        if (!isExist) {
            models.add(0, model);
        }
        saveList(models);
    }


    /**
     * 获取设备信息
     *
     * @param mac
     */
    public static DeviceInfoModel getDeviceInfoModel(String mac) {
        List<DeviceInfoModel> models = getList();
        // getList never returns null, so this check only skips the loop for an empty list. The
        // result is null in either case when nothing matches.
        if (CollectionUtils.isEmpty(models)) {
            return null;
        }
        for (DeviceInfoModel model : models) {
            if (model.getMac().equals(mac)) {
                return model;
            }
        }
        return null;
    }

    private static List<DeviceInfoModel> getList() {
        String json = CacheManager.INSTANCE.getString(CACHE_DEVICE_INFO_LIST);
        // A missing key, or a parse result that is null or empty, gives a new empty list, so
        // callers can edit and save it without null checks.
        List<DeviceInfoModel> models = gson.fromJson(json, new TypeToken<List<DeviceInfoModel>>() {
        }.getType());
        if (!CollectionUtils.isEmpty(models)) {
            return models;
        } else {
            return new ArrayList<>();
        }
    }

    private static void saveList(List<DeviceInfoModel> models) {
        String json = gson.toJson(models);
        CacheManager.INSTANCE.saveString(CACHE_DEVICE_INFO_LIST, json);
    }


    /**
     * 移除
     * @param mac
     */
    public static void removeDeviceInfo(String mac) {
        // Drops every entry with that MAC and saves the list even if nothing was removed.
        List<DeviceInfoModel> models = getList();
        Iterator<DeviceInfoModel> iterator = models.iterator();
        while (iterator.hasNext()) {
            DeviceInfoModel model = iterator.next();
            if (model.getMac().equals(mac)) {
                iterator.remove();
            }
        }
        saveList(models);
    }
}
