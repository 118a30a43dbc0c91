/*
 * Adds the h5 module's one route group to ARouter's root index.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Groups of the h5 module.
 */
public class ARouter$$Root$$moduleh5 implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A path whose first segment is "H5" would not match, since the key keeps its case.
    routes.put("h5", ARouter$$Group$$h5.class);
  }
}
