/*
 * Registers the three provider routes of the device group, for the manager, OTA and transfer
 * services. Keys and stored paths are all lowercase, so they match exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrelin.module.device.DeviceOtaServiceImpl;
import com.evrelin.module.device.DeviceServiceImpl;
import com.evrelin.module.device.DeviceTransServiceImpl;

import java.util.Map;

public class ARouter$$Group$$device implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The manager path maps to DeviceServiceImpl, whose class name has no manager part.
    atlas.put("/device/manager/api", RouteMeta.build(RouteType.PROVIDER, DeviceServiceImpl.class, "/device/manager/api", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/ota/api", RouteMeta.build(RouteType.PROVIDER, DeviceOtaServiceImpl.class, "/device/ota/api", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/transfer/api", RouteMeta.build(RouteType.PROVIDER, DeviceTransServiceImpl.class, "/device/transfer/api", "device", null, -1, Integer.MIN_VALUE));
  }
}
