/*
 * Adds the device module's one route group to ARouter's root index.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Groups of the device module: the /device/* providers.
 */
public class ARouter$$Root$$moduledevice implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A different key from the device feature's "devicePage", so the two groups stay separate.
    routes.put("device", ARouter$$Group$$device.class);
  }
}
