/*
 * Registers one provider route, "/ble/watch/api", which maps to BleWatchServiceImpl in the ble
 * group. The moduleble provider map registers the same class under its interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrelin.module.ble.BleWatchServiceImpl;

import java.util.Map;

public class ARouter$$Group$$ble implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ble/watch/api", RouteMeta.build(RouteType.PROVIDER, BleWatchServiceImpl.class, "/ble/watch/api", "ble", null, -1, Integer.MIN_VALUE));
  }
}
