/*
 * Registers the single provider route "/gpt/api" for GptServiceImpl in the gpt group. The
 * featuregpt provider map registers the same class under its interface name, with the same path
 * and group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrelin.module.gpt.GptServiceImpl;

import java.util.Map;

public class ARouter$$Group$$gpt implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/gpt/api", RouteMeta.build(RouteType.PROVIDER, GptServiceImpl.class, "/gpt/api", "gpt", null, -1, Integer.MIN_VALUE));
  }
}
