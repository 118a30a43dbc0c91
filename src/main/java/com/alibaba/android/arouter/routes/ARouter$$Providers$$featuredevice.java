/*
 * Maps the fully qualified name of the device page service interface to a PROVIDER RouteMeta for
 * DevicePageServiceImpl, so a provider lookup by interface name finds this implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.evrelin.feature.device.DevicePageServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$featuredevice implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path and group keep the mixed case "/devicePage/api" and "devicePage", unlike the
    // lowercased meta for the same class in the devicePage group.
    providers.put("com.evrelin.commponent.module.devicePage.DevicePageService", RouteMeta.build(RouteType.PROVIDER, DevicePageServiceImpl.class, "/devicePage/api", "devicePage", null, -1, Integer.MIN_VALUE));
  }
}
