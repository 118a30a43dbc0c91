/*
 * Maps the TranslateModuleService interface name to a PROVIDER RouteMeta for
 * TranslateModuleServiceImpl, so a lookup by that interface finds this implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.evrelin.feature.translate.TranslateModuleServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$featuretranslate implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The interface name sits under a device.translate package, while the route path is
    // "/translate/api".
    providers.put("com.evrelin.commponent.module.device.translate.TranslateModuleService", RouteMeta.build(RouteType.PROVIDER, TranslateModuleServiceImpl.class, "/translate/api", "translate", null, -1, Integer.MIN_VALUE));
  }
}
