/*
 * Adds the ble module's one route group to ARouter's root index.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Groups of the ble module.
 */
public class ARouter$$Root$$moduleble implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Key and group class name match; a path starting "/ble/" reaches this group.
    routes.put("ble", ARouter$$Group$$ble.class);
  }
}
