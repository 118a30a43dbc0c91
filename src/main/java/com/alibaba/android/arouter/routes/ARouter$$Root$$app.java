package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Groups of the app module. The key is the group as ARouter reads it from a path, the first segment with its case kept ("/appPage/main" -> "appPage"), not the lower-case group stored in each RouteMeta.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("appPage", ARouter$$Group$$appPage.class);
  }
}
