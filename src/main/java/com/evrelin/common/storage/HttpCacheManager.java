/*
 * Caches HTTP response JSON inside an HttpCacheModel stamped with the start of the current day,
 * stored under a key built from the request path. Every key is also recorded in a list under
 * HTTP_CACHE_KEY_LIST so that removeAll can find it. Readers rebuild the same key string.
 * getDialShow and getMenuWallpaperShow treat an entry from an earlier day as missing, while
 * getQrCodeModel has no day check. The typed getters return null on a missing entry or a parse
 * failure.
 */
package com.evrelin.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelin.common.network.entity.QrCodeModel;
import com.evrelin.common.network.entity.device.DialModel;
import com.evrelin.common.network.entity.menubg.MenuWallpaperEntity;
import com.evrelin.common.storage.model.HttpCacheModel;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.common.utils.SystemUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 用来处理可以缓存的http的数据的管理类
 */

@SuppressWarnings({"unused", "CollectionAddAllCanBeReplacedWithConstructor", "RedundantSuppression"})
public class HttpCacheManager {

    /**
     *  以下是各个缓存值的key，拼接上参数值后，可以唯一标识同个缓存值
     */
    //用户信息菜单背景
    public static final String MENU_WALLPAPER_CACHE_KEY = "auth/infoGround/getMenuWallpaperShow/";

    // Holds the JSON list of every key written through save, and it is read only by removeAll.
    private static final String CACHE_KEY = "HTTP_CACHE_KEY_LIST";
    private static final Gson GSON = new Gson();

    /**
     * 移除所有缓存值
     */
    public static void removeAll(){
        // Deletes each cached entry but leaves the key list itself in place; later saves of the
        // same keys are not duplicated because saveKey checks contains.
        List<String> keys = getKeyList();

        CacheManager storage = CacheManager.INSTANCE;
        for (String key : keys) {
            storage.remove(key);
        }
    }

    public static void saveHttpCache(String url, String json){
        HttpCacheModel model = new HttpCacheModel();
        // Stamps the start of today rather than the current time, so the day check in the getters
        // holds until the day changes.
        model.setTime(DateUtil.getDayStartTime());
        model.setUrl(url);
        model.setJsonStr(json);

        // The url is both the storage key and the stored field, so callers must pass exactly the
        // string the matching getter builds.
        save(url, model);
    }


    public static QrCodeModel getQrCodeModel(){
        HttpCacheModel model = getCache("user/auth/qrcode");
        if (model == null){
            return null;
        }
        try {
            return new Gson().fromJson(model.getJsonStr(),QrCodeModel.class);
        }catch (Exception e){
            return null;
        }
    }

    public static List<DialModel> getDialShow(String cid, String brandCode) {
        // The key joins the language code, cid and brandCode with slashes: language "en", cid "7"
        // and brand "x" give "auth/infoGround/getdialshow/en/7/x".
        HttpCacheModel model = getCache("auth/infoGround/getdialshow/" + SystemUtils.getLanguage().getLanguage()+"/"+cid+"/"+brandCode);
        // An entry is stale as soon as its stored day start differs from today's, so a value
        // cached yesterday returns null today.
        if (model == null || model.getTime() != DateUtil.getDayStartTime()){
            return null;
        }
        try {
            Type type = new TypeToken<ArrayList<DialModel>>() {}.getType();
            return new Gson().fromJson(model.getJsonStr(), type);
        }catch (Exception e){
            return null;
        }
    }

    public static List<MenuWallpaperEntity> getMenuWallpaperShow(int wallpaperType, String brandCode) {
        HttpCacheModel model = getCache(MENU_WALLPAPER_CACHE_KEY + SystemUtils.getLanguage().getLanguage()+"/"+wallpaperType+"/"+brandCode);
        if (model == null || model.getTime() != DateUtil.getDayStartTime()){
            return null;
        }
        try {
            Type type = new TypeToken<List<MenuWallpaperEntity>>() {}.getType();
            return new Gson().fromJson(model.getJsonStr(), type);
        }catch (Exception e){
            return null;
        }
    }






    /** -----------------以上是对有效数据的处理，以下是对缓存的具体存储和数据的get工作---------------------*/

    public static HttpCacheModel getCache(String key){
        String value = CacheManager.INSTANCE.getString(key);
        if (TextUtils.isEmpty(value)){
            return null;
        }

        // Not wrapped in try, so malformed stored JSON makes Gson throw to the caller; the typed
        // getters call this outside their own try blocks.
        return GSON.fromJson(value, HttpCacheModel.class);
    }

    private static void save(String key, HttpCacheModel model){
        CacheManager.INSTANCE.saveData(key, model);
        saveKey(key);
    }

    private static List<String> getKeyList(){
        String keyJson = CacheManager.INSTANCE.getString(CACHE_KEY);
        if (TextUtils.isEmpty(keyJson)){
            return new ArrayList<>();
        }
        return GSON.fromJson(keyJson, new TypeToken<List<String>>(){}.getType());
    }

    private static void saveKey(String key){
        List<String> list;
        String keyJson = CacheManager.INSTANCE.getString(CACHE_KEY);
        if (TextUtils.isEmpty(keyJson)){
            list = new ArrayList<>();
        }else {
            list = GSON.fromJson(keyJson, new TypeToken<List<String>>(){}.getType());
        }

        // The contains check keeps each key listed once however often the same url is saved.
        if (!list.contains(key)){
            list.add(key);
        }

        CacheManager.INSTANCE.saveString(CACHE_KEY, GSON.toJson(list));
    }
}
