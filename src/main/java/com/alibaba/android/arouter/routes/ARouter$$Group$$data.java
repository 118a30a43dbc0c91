/*
 * Registers the four provider routes of the data group, each mapping a "/data/.../api" path to a
 * service implementation class. Every path here is already lowercase, so the key, the stored path
 * and the group read the same.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrelin.module.data.EventDataServiceImpl;
import com.evrelin.module.data.HealthDataServiceImpl;
import com.evrelin.module.data.SportDataServiceImpl;
import com.evrelin.module.data.UserDataServiceImpl;

import java.util.Map;

public class ARouter$$Group$$data implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.PROVIDER marks these entries as services obtained through ARouter rather than
    // screens to start. null, -1 and Integer.MIN_VALUE fill parameter types, priority and extra.
    atlas.put("/data/event/api", RouteMeta.build(RouteType.PROVIDER, EventDataServiceImpl.class, "/data/event/api", "data", null, -1, Integer.MIN_VALUE));
    atlas.put("/data/health/api", RouteMeta.build(RouteType.PROVIDER, HealthDataServiceImpl.class, "/data/health/api", "data", null, -1, Integer.MIN_VALUE));
    atlas.put("/data/sport/api", RouteMeta.build(RouteType.PROVIDER, SportDataServiceImpl.class, "/data/sport/api", "data", null, -1, Integer.MIN_VALUE));
    // The path segment is "users" while the class is UserDataServiceImpl.
    atlas.put("/data/users/api", RouteMeta.build(RouteType.PROVIDER, UserDataServiceImpl.class, "/data/users/api", "data", null, -1, Integer.MIN_VALUE));
  }
}
