/*
 * Maps the BleWatchService interface name to a PROVIDER RouteMeta for BleWatchServiceImpl, so a
 * lookup by that interface finds this implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.evrelin.module.ble.BleWatchServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$moduleble implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path "/ble/watch/api" and group "ble" match the entry in the ble route group.
    providers.put("com.evrelin.commponent.module.ble.BleWatchService", RouteMeta.build(RouteType.PROVIDER, BleWatchServiceImpl.class, "/ble/watch/api", "ble", null, -1, Integer.MIN_VALUE));
  }
}
