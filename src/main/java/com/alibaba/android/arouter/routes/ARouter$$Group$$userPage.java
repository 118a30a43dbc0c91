/*
 * Registers the two activity routes of the userPage group, for the user info screen and the QR
 * screen. The keys keep "userPage", while each RouteMeta stores "userpage".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrelin.feature.user.QrActivity;
import com.evrelin.feature.user.info.UserInfoActivity;

import java.util.Map;

public class ARouter$$Group$$userPage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The info key opens UserInfoActivity, and "/userPage/qr" below opens QrActivity.
    atlas.put("/userPage/info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/userpage/info", "userpage", null, -1, Integer.MIN_VALUE));
    atlas.put("/userPage/qr", RouteMeta.build(RouteType.ACTIVITY, QrActivity.class, "/userpage/qr", "userpage", null, -1, Integer.MIN_VALUE));
  }
}
