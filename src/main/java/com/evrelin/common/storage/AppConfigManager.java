/*
 * Keeps one AppConfig in the cache under a fixed key, and creates a default with both constructor
 * flags false when none is stored. Reads go to the cache each time, and edit replaces the whole
 * stored object.
 */
package com.evrelin.common.storage;

import com.evrelin.common.storage.model.AppConfig;

/**
 * @description: 应用程序信息，简单信息
 */
public class AppConfigManager {
    private static final String CACHE_KEY = "cache_app_config";

    public static void init() {
        AppConfig config = CacheManager.INSTANCE.getData(CACHE_KEY, AppConfig.class);
        if (config == null) {
            config = new AppConfig(false, false);
            CacheManager.INSTANCE.saveData(CACHE_KEY, config);
        }
    }

    /**
     * Reads the cache twice: if the first read is null, init stores a default, and the second read
     * returns that stored copy rather than a local object.
     */
    public static AppConfig getConfig() {
        AppConfig config = CacheManager.INSTANCE.getData(CACHE_KEY, AppConfig.class);
        if (config == null) {
            init();
        }
        return CacheManager.INSTANCE.getData(CACHE_KEY, AppConfig.class);
    }


    /**
     * 编辑AppConfig
     *
     * @param appConfig
     */
    public static void edit(AppConfig appConfig) {
        CacheManager.INSTANCE.saveData(CACHE_KEY, appConfig);
    }

    /**
     * 清除隐私协议的同意状态
     */
    public static void removeConfig() {
        // Resets only the privacy-agreement flag; the other fields of the stored config are
        // written back unchanged.
        AppConfig config = getConfig();
        config.setAgreePrivacy(false);
        CacheManager.INSTANCE.saveData(CACHE_KEY, config);
    }
}
