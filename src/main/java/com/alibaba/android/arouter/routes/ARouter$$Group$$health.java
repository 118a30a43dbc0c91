/*
 * Registers the seven activity routes of the health group, each key a short name under "/health/"
 * that maps to one screen class. Keys keep their case, for example "/health/addBg", while the
 * RouteMeta path is lowercased to "/health/addbg". The group "health" is already lowercase and
 * stays unchanged.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrelin.feature.health.bloodGlucose.BloodGlucoseAddActivity;
import com.evrelin.feature.health.bloodOxygen.BloodOxygenActivity;
import com.evrelin.feature.health.bloodPressure.BloodPressureActivity;
import com.evrelin.feature.health.bloodPressure.BloodPressureAddActivity;
import com.evrelin.feature.health.heart.HeartActivity;
import com.evrelin.feature.health.sleep.SleepActivity;
import com.evrelin.feature.health.sleep.SleepMusicTabActivity;

import java.util.Map;

public class ARouter$$Group$$health implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // addBg opens BloodGlucoseAddActivity and addBp opens BloodPressureAddActivity. The short keys
    // bo and bp go to BloodOxygenActivity and BloodPressureActivity.
    atlas.put("/health/addBg", RouteMeta.build(RouteType.ACTIVITY, BloodGlucoseAddActivity.class, "/health/addbg", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/addBp", RouteMeta.build(RouteType.ACTIVITY, BloodPressureAddActivity.class, "/health/addbp", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/bo", RouteMeta.build(RouteType.ACTIVITY, BloodOxygenActivity.class, "/health/bo", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/bp", RouteMeta.build(RouteType.ACTIVITY, BloodPressureActivity.class, "/health/bp", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/heart", RouteMeta.build(RouteType.ACTIVITY, HeartActivity.class, "/health/heart", "health", null, -1, Integer.MIN_VALUE));
    // The music key opens SleepMusicTabActivity, so the route sits beside "/health/sleep" with no
    // shared prefix.
    atlas.put("/health/music", RouteMeta.build(RouteType.ACTIVITY, SleepMusicTabActivity.class, "/health/music", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/sleep", RouteMeta.build(RouteType.ACTIVITY, SleepActivity.class, "/health/sleep", "health", null, -1, Integer.MIN_VALUE));
  }
}
