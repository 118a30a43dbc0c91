/*
 * Registers one activity route, "/user/gender", which opens SetSexActivity. It belongs to the user
 * group, separate from the userPage group that holds the info and QR screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrelin.feature.user.info.SetSexActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/gender", RouteMeta.build(RouteType.ACTIVITY, SetSexActivity.class, "/user/gender", "user", null, -1, Integer.MIN_VALUE));
  }
}
