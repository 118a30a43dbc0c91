/*
 * Registers the devicePage group: one provider route at "/devicePage/api" and eight activity
 * routes for the device screens. Keys keep the camel case of the path, while each RouteMeta stores
 * the lowercased path and the group "devicepage". The featuredevice provider map also registers
 * DevicePageServiceImpl, and there its meta keeps the mixed-case path and group. The two RouteMeta
 * objects for that one class therefore carry differently cased strings.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrelin.feature.device.DevicePageServiceImpl;
import com.evrelin.feature.device.appmarket.activity.AppMarketActivity;
import com.evrelin.feature.device.appmarket.activity.AppMarketInfoActivity;
import com.evrelin.feature.device.connect.DeviceConnectActivity;
import com.evrelin.feature.device.dial.DialMarketActivity;
import com.evrelin.feature.device.navi.BMapNavigationActivity;
import com.evrelin.feature.device.setting.ContactActivity;
import com.evrelin.feature.device.setting.QrListActivity;
import com.evrelin.feature.device.update.DeviceUpdateActivity;

import java.util.Map;

public class ARouter$$Group$$devicePage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the only PROVIDER entry in the group; the other eight are ACTIVITY routes.
    atlas.put("/devicePage/api", RouteMeta.build(RouteType.PROVIDER, DevicePageServiceImpl.class, "/devicepage/api", "devicepage", null, -1, Integer.MIN_VALUE));
    atlas.put("/devicePage/appMarket", RouteMeta.build(RouteType.ACTIVITY, AppMarketActivity.class, "/devicepage/appmarket", "devicepage", null, -1, Integer.MIN_VALUE));
    atlas.put("/devicePage/appMarketInfo", RouteMeta.build(RouteType.ACTIVITY, AppMarketInfoActivity.class, "/devicepage/appmarketinfo", "devicepage", null, -1, Integer.MIN_VALUE));
    atlas.put("/devicePage/connect", RouteMeta.build(RouteType.ACTIVITY, DeviceConnectActivity.class, "/devicepage/connect", "devicepage", null, -1, Integer.MIN_VALUE));
    atlas.put("/devicePage/contact", RouteMeta.build(RouteType.ACTIVITY, ContactActivity.class, "/devicepage/contact", "devicepage", null, -1, Integer.MIN_VALUE));
    atlas.put("/devicePage/dialMarket", RouteMeta.build(RouteType.ACTIVITY, DialMarketActivity.class, "/devicepage/dialmarket", "devicepage", null, -1, Integer.MIN_VALUE));
    // A path with three segments. The group string is still "devicepage", and the stored path
    // lowercases every segment to "/devicepage/navi/home".
    atlas.put("/devicePage/navi/home", RouteMeta.build(RouteType.ACTIVITY, BMapNavigationActivity.class, "/devicepage/navi/home", "devicepage", null, -1, Integer.MIN_VALUE));
    // qrList opens QrListActivity, which is a different route from "/userPage/qr" in the userPage
    // group.
    atlas.put("/devicePage/qrList", RouteMeta.build(RouteType.ACTIVITY, QrListActivity.class, "/devicepage/qrlist", "devicepage", null, -1, Integer.MIN_VALUE));
    atlas.put("/devicePage/update", RouteMeta.build(RouteType.ACTIVITY, DeviceUpdateActivity.class, "/devicepage/update", "devicepage", null, -1, Integer.MIN_VALUE));
  }
}
