package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Groups of the device feature. Its provider is also listed by interface name in ARouter$$Providers$$featuredevice.
 */
public class ARouter$$Root$$featuredevice implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("devicePage", ARouter$$Group$$devicePage.class);
  }
}
