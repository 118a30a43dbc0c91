/*
 * Registers one provider route, "/h5/api", which maps to H5ServiceImpl in the h5 group. The key,
 * stored path and group are already lowercase, so they match exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrelin.module.h5.H5ServiceImpl;

import java.util.Map;

public class ARouter$$Group$$h5 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/h5/api", RouteMeta.build(RouteType.PROVIDER, H5ServiceImpl.class, "/h5/api", "h5", null, -1, Integer.MIN_VALUE));
  }
}
