/*
 * Keeps the bound-device list as Gson JSON under one cache key, plus two separate cache strings
 * for the last-connected MAC and the current MAC. Each list change reads the whole list, edits it
 * in memory and writes it back, and those methods are synchronized on the class. The current
 * device is the one whose MAC was saved last, falling back to the first list entry. Feature checks
 * look up a function id in that device's support list. New MACs are inserted at the front, and a
 * device with a known MAC replaces the old entry at the same index.
 */
package com.evrelin.common.storage;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.storage.model.MessageAppEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeviceDao {
    /************************************* 设备列表 ************************************/
    private static final String CACHE_DEVICE_LIST = "CACHE_DEVICE_LIST";
    /**
     * saveLastDeviceMac writes this key and CACHE_CURRENT_DEVICE_MAC together, but clearLastMac
     * removes only this one, so afterwards the two can differ.
     */
    public static final String CACHE_LAST_DEVICE_MAC = "CACHE_LAST_DEVICE_MAC";
    public static final String CACHE_CURRENT_DEVICE_MAC = "CACHE_CURRENT_DEVICE_MAC";

    private static final Gson gson = new Gson();


    /**
     * 获取当前设备信息
     *
     * @return
     */
    public static DeviceModel getCurrentDevice() {
        // Tries each source in order: the device for the saved last MAC, then the first entry of
        // the list, then null when no device is bound. A saved MAC that is no longer in the list
        // also falls through to the first entry.
        String mac = getLastDeviceMac();
        DeviceModel deviceModel = null;
        if (!TextUtils.isEmpty(mac)) {
            deviceModel = DeviceDao.getDevice(mac);
        }
        if (deviceModel == null) {
            List<DeviceModel> deviceModels = DeviceDao.getDeviceList();
            if (!deviceModels.isEmpty()) {
                deviceModel = deviceModels.get(0);
            }
        }

        return deviceModel;
    }

    /**
     * 判断当前设备的功能支持
     *
     * @param functionId
     * @return
     */
    public static boolean isSupport(int functionId) {
        return isSupport(getCurrentDevice(), functionId);
    }

    /**
     * 判断设备的功能支持
     *
     * @param deviceModel
     * @param functionId
     * @return
     */
    public static boolean isSupport(DeviceModel deviceModel, int functionId) {
        // Returns false for a null device or an empty supports string. Otherwise it scans
        // getSupportList for an id equal to functionId; for example, a list of [3, 7] with
        // functionId 7 returns true.
        if (deviceModel != null) {
            String functionStr = deviceModel.getSupports();
            if (!TextUtils.isEmpty(functionStr)) {
                List<Integer> functionList = deviceModel.getSupportList();
                for (Integer id : functionList) {
                    if (id == functionId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 根据MAC获取
     *
     * @param mac
     * @return
     */
    public static DeviceModel getDevice(String mac) {
        // A null MAC returns null at once. Otherwise the first device whose MAC equals the
        // argument is returned, or null if none matches.
        if (mac == null) {
            return null;
        }
        List<DeviceModel> models = getDeviceList();
        for (DeviceModel model : models) {
            if (model.getMac().equals(mac)) {
                return model;
            }
        }
        return null;
    }

    /**
     * Drops every non-temporary device first, then adds each given device through addDevice, so
     * temporary devices are kept. Because each new MAC is inserted at index 0, input [A, B] over a
     * temporary T is stored as [B, A, T]. If A's MAC matches T, A replaces T in place instead.
     */
    public static synchronized void addDevice(List<DeviceModel> deviceModels) {
        // 先将所有的非临时设备清除
        removeCommonDevice();
        for (DeviceModel model : deviceModels) {
            DeviceDao.addDevice(model);
        }
    }


    /**
     * 添加设备
     */
    public static synchronized void addDevice(DeviceModel deviceModel) {
        // 判断MAC 是否存在，如果存在则替换，如果不存在则添加到首位
        List<DeviceModel> models = DeviceDao.getDeviceList();
        // Matches by MAC. An existing entry is replaced at its index; otherwise the device goes to
        // index 0. With [X, Y], a new Y gives [X, Y'] and a new Z gives [Z, X, Y].
        boolean isExist = false;
        for (DeviceModel model : models) {
            if (model.getMac().equals(deviceModel.getMac())) {
                isExist = true;
                models.set(models.indexOf(model), deviceModel);
                break;
            }
        }

        if (!isExist) {
            // 将其添加在首位
            models.add(0, deviceModel);
        }
        saveList(models);
    }


    /**
     * 根据MAC去除
     *
     * @param mac
     */
    public static synchronized void removeDevice(String mac) {
        // Removes every entry with that MAC, not only the first, and saves the list even when none
        // matched.
        List<DeviceModel> models = DeviceDao.getDeviceList();
        Iterator<DeviceModel> iterator = models.iterator();

        while (iterator.hasNext()) {
            DeviceModel deviceModel = iterator.next();
            if (deviceModel.getMac().equals(mac)) {
                iterator.remove();
            }
        }
        saveList(models);
    }

    /**
     * 移除所有的普通设备
     */
    public static synchronized void removeCommonDevice() {
        List<DeviceModel> models = DeviceDao.getDeviceList();
        Iterator<DeviceModel> iterator = models.iterator();
        while (iterator.hasNext()) {
            DeviceModel deviceModel = iterator.next();
            // Keeps only devices flagged as temporary; every other device is removed.
            if (!deviceModel.isTemp()) {
                iterator.remove();
            }
        }
        saveList(models);
    }

    /**
     * 移除所有设备
     */
    public static synchronized void removeAllDevice() {
        // Deletes the list key itself, so getDeviceList then returns an empty list. The last and
        // current MAC strings stay stored.
        CacheManager.INSTANCE.remove(CACHE_DEVICE_LIST);
    }


    /**
     * 查询所有的绑定设备
     *
     * @return
     */
    public static synchronized List<DeviceModel> getDeviceList() {
        String json = CacheManager.INSTANCE.getString(CACHE_DEVICE_LIST);
        // A missing key, or JSON that parses to null or to an empty list, yields a new empty
        // ArrayList. Callers therefore get a list they can edit and pass back to saveList.
        List<DeviceModel> models = gson.fromJson(json, new TypeToken<List<DeviceModel>>() {
        }.getType());
        if (!CollectionUtils.isEmpty(models)) {
            return models;
        } else {
            return new ArrayList<>();
        }
    }


    /**
     * 根据 mac 获取APP消息通知
     *
     * @param mac
     * @return
     */
    public static Map<String, Integer> getAppNoticeMap(String mac) {
        // Maps each notification app's package name to its message id for the device with that
        // MAC. An unknown MAC or an empty app list gives an empty map, and a repeated package name
        // keeps the last id.
        Map<String, Integer> map = new HashMap<>();
        DeviceModel deviceModel = getDevice(mac);
        if (deviceModel != null) {
            List<MessageAppEntity> msgList = deviceModel.getMessageAppList();
            if (!CollectionUtils.isEmpty(msgList)) {
                for (MessageAppEntity model : msgList) {
                    map.put(model.getPackageName(), model.getMessageId());
                }
            }
        }
        return map;
    }

    /**
     * 保存 List
     *
     * @param models
     */
    private static synchronized void saveList(List<DeviceModel> models) {
        String json = gson.toJson(models);
        CacheManager.INSTANCE.saveString(CACHE_DEVICE_LIST, json);
    }

    public static String getLastDeviceMac() {
        return CacheManager.INSTANCE.getString(CACHE_LAST_DEVICE_MAC);
    }


    public static String getCurrentDeviceMac() {
        return CacheManager.INSTANCE.getString(CACHE_CURRENT_DEVICE_MAC);
    }

    /**
     * 保存上次设备的连接
     *
     * @param mac
     */
    public static void saveLastDeviceMac(String mac) {
        // Sets the last and the current MAC to the same value, so getCurrentDevice picks this
        // device next as long as it is still in the list.
        CacheManager.INSTANCE.saveString(CACHE_LAST_DEVICE_MAC, mac);
        CacheManager.INSTANCE.saveString(CACHE_CURRENT_DEVICE_MAC, mac);
    }

    public static void clearLastMac() {
        CacheManager.INSTANCE.remove(CACHE_LAST_DEVICE_MAC);
    }
}
