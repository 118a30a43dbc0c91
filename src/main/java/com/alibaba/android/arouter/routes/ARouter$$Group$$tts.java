/*
 * Registers one provider route, "/tts/api", which maps to TtsServiceImpl in the tts group. The
 * key, stored path and group match exactly because all are lowercase.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrelin.module.tts.TtsServiceImpl;

import java.util.Map;

public class ARouter$$Group$$tts implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tts/api", RouteMeta.build(RouteType.PROVIDER, TtsServiceImpl.class, "/tts/api", "tts", null, -1, Integer.MIN_VALUE));
  }
}
