/*
 * Registers the two routes of the translate group: a provider at "/translate/api" and the home
 * activity. The featuretranslate provider map also registers TranslateModuleServiceImpl by
 * interface name, with the same path and group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrelin.feature.translate.TranslateHomeActivity;
import com.evrelin.feature.translate.TranslateModuleServiceImpl;

import java.util.Map;

public class ARouter$$Group$$translate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is a PROVIDER entry, so it stands for a service object, while the next line is a
    // screen.
    atlas.put("/translate/api", RouteMeta.build(RouteType.PROVIDER, TranslateModuleServiceImpl.class, "/translate/api", "translate", null, -1, Integer.MIN_VALUE));
    atlas.put("/translate/home", RouteMeta.build(RouteType.ACTIVITY, TranslateHomeActivity.class, "/translate/home", "translate", null, -1, Integer.MIN_VALUE));
  }
}
