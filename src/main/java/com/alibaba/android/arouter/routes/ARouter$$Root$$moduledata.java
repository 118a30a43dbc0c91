/*
 * Adds the data module's one route group to ARouter's root index.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Groups of the data module: the /data/* providers.
 */
public class ARouter$$Root$$moduledata implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Paths such as "/data/x" find this entry by their first segment, "data".
    routes.put("data", ARouter$$Group$$data.class);
  }
}
