/*
 * Adds the translate feature's one route group to ARouter's root index.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Groups of the translate feature.
 */
public class ARouter$$Root$$featuretranslate implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Only the group class is stored here, not an instance of it.
    routes.put("translate", ARouter$$Group$$translate.class);
  }
}
