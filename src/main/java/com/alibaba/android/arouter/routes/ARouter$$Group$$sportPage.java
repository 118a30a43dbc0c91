/*
 * Registers the two activity routes of the sportPage group, for the list screen and the sport
 * screen. The keys keep the camel case "sportPage", while each RouteMeta stores "sportpage".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrelin.feature.sport.activity.SportActivity;
import com.evrelin.feature.sport.activity.SportListActivity;

import java.util.Map;

public class ARouter$$Group$$sportPage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/sportPage/list" opens SportListActivity, and "/sportPage/sport" below opens SportActivity.
    atlas.put("/sportPage/list", RouteMeta.build(RouteType.ACTIVITY, SportListActivity.class, "/sportpage/list", "sportpage", null, -1, Integer.MIN_VALUE));
    atlas.put("/sportPage/sport", RouteMeta.build(RouteType.ACTIVITY, SportActivity.class, "/sportpage/sport", "sportpage", null, -1, Integer.MIN_VALUE));
  }
}
