package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Groups of the gpt feature: the chatGpt pages and the provider in group "gpt".
 */
public class ARouter$$Root$$featuregpt implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("chatGpt", ARouter$$Group$$chatGpt.class);
    routes.put("gpt", ARouter$$Group$$gpt.class);
  }
}
