/*
 * Adds the sport feature's one route group to ARouter's root index.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Groups of the sport feature.
 */
public class ARouter$$Root$$featuresport implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A path reaches this group only when its first segment is exactly "sportPage", case included.
    routes.put("sportPage", ARouter$$Group$$sportPage.class);
  }
}
