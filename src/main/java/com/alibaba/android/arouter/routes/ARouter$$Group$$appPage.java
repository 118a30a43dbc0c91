/*
 * Registers the eleven activity routes of the appPage group into the map ARouter passes in, so
 * that a path such as "/appPage/about" resolves to the activity class it opens. Each entry pairs a
 * path key with a RouteMeta of type ACTIVITY. The keys all differ, so the order of the put calls
 * has no effect, and nothing else is stored or shared.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrelin.fit.view.MainActivity;
import com.evrelin.fit.view.MyCaptureActivity;
import com.evrelin.fit.view.TransferPageActivity;
import com.evrelin.fit.view.app.help.EditHelpActivity;
import com.evrelin.fit.view.app.setting.AboutActivity;
import com.evrelin.fit.view.app.setting.PrivacyActivity;
import com.evrelin.fit.view.app.setting.ProtocolActivity;
import com.evrelin.fit.view.app.setting.TemperatureUnitActivity;
import com.evrelin.fit.view.app.setting.UnitActivity;
import com.evrelin.fit.view.healthmgr.HealthMgrSysActivity;
import com.evrelin.fit.view.user.user.SafeActivity;

import java.util.Map;

public class ARouter$$Group$$appPage implements IRouteGroup {
  /**
   * Fills atlas in place and returns nothing. Map.put replaces a key that is already present, so a
   * second call rewrites the same eleven keys with new RouteMeta objects holding equal fields.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes the type, destination class, path, group, parameter-type map, priority
    // and extra, in that order. Here null means no parameter types, and -1 and Integer.MIN_VALUE
    // fill priority and extra. The key keeps the mixed case "/appPage/about", while the path and
    // group inside the meta are lowercased to "/apppage/about" and "apppage".
    atlas.put("/appPage/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/apppage/about", "apppage", null, -1, Integer.MIN_VALUE));
    atlas.put("/appPage/help", RouteMeta.build(RouteType.ACTIVITY, EditHelpActivity.class, "/apppage/help", "apppage", null, -1, Integer.MIN_VALUE));
    atlas.put("/appPage/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/apppage/main", "apppage", null, -1, Integer.MIN_VALUE));
    atlas.put("/appPage/privacy", RouteMeta.build(RouteType.ACTIVITY, PrivacyActivity.class, "/apppage/privacy", "apppage", null, -1, Integer.MIN_VALUE));
    atlas.put("/appPage/protocol", RouteMeta.build(RouteType.ACTIVITY, ProtocolActivity.class, "/apppage/protocol", "apppage", null, -1, Integer.MIN_VALUE));
    atlas.put("/appPage/safe", RouteMeta.build(RouteType.ACTIVITY, SafeActivity.class, "/apppage/safe", "apppage", null, -1, Integer.MIN_VALUE));
    atlas.put("/appPage/scan", RouteMeta.build(RouteType.ACTIVITY, MyCaptureActivity.class, "/apppage/scan", "apppage", null, -1, Integer.MIN_VALUE));
    // Shows the case split clearly: the key is "/appPage/temperatureUnit" but the stored path is
    // "/apppage/temperatureunit". Code that reads a RouteMeta's path gets the lowercase form, not
    // the key.
    atlas.put("/appPage/temperatureUnit", RouteMeta.build(RouteType.ACTIVITY, TemperatureUnitActivity.class, "/apppage/temperatureunit", "apppage", null, -1, Integer.MIN_VALUE));
    atlas.put("/appPage/transfer", RouteMeta.build(RouteType.ACTIVITY, TransferPageActivity.class, "/apppage/transfer", "apppage", null, -1, Integer.MIN_VALUE));
    // The route name and the class differ here: the transferHealthManagerSys path opens
    // HealthMgrSysActivity.
    atlas.put("/appPage/transferHealthManagerSys", RouteMeta.build(RouteType.ACTIVITY, HealthMgrSysActivity.class, "/apppage/transferhealthmanagersys", "apppage", null, -1, Integer.MIN_VALUE));
    atlas.put("/appPage/unit", RouteMeta.build(RouteType.ACTIVITY, UnitActivity.class, "/apppage/unit", "apppage", null, -1, Integer.MIN_VALUE));
  }
}
