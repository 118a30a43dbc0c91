/*
 * Adds the tts module's one route group to ARouter's root index.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Groups of the tts module.
 */
public class ARouter$$Root$$moduletts implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Put into the caller's map, where any existing "tts" entry is overwritten.
    routes.put("tts", ARouter$$Group$$tts.class);
  }
}
