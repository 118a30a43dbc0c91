/*
 * Keeps a single MenstrualEntity as JSON under one cache key. getData returns null exactly when
 * hasData is false, and clear removes the key so both report no data.
 */
package com.evrelin.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evrelin.common.storage.model.MenstrualEntity;

@SuppressWarnings("RedundantSuppression")
public class MenstrualManager {

  private static final String CACHE_KEY = "MENSTRUAL_CACHE_KEY";


  /**
   * All members are static, so instances are never needed.
   */
  private MenstrualManager() {}


  /**
   * 获取是否有数据
   */
  public static boolean hasData(){
    String data = CacheManager.INSTANCE.getString(CACHE_KEY);
    return !TextUtils.isEmpty(data);
  }

  /**
   * 获取数据
   * @return 对象
   */
  public static MenstrualEntity getData(){
    String data = CacheManager.INSTANCE.getString(CACHE_KEY);
    if (TextUtils.isEmpty(data)){
      return null;
    }
    // A missing or empty value returns null before Gson is called, so callers must handle null.
    return new Gson().fromJson(data, MenstrualEntity.class);
  }

  /**
   * 存储数据
   * @param model 对象
   */
  public static void save(MenstrualEntity model){
    String json = new Gson().toJson(model);

    CacheManager.INSTANCE.saveString(CACHE_KEY, json);
  }

  public static void clear(){
    CacheManager.INSTANCE.remove(CACHE_KEY);
  }

}
