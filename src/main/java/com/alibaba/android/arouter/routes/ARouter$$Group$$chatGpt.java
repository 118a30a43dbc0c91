/*
 * Puts the two activity routes of the chatGpt group into the atlas map, keyed by the mixed-case
 * path. Each RouteMeta holds a lowercased path and the group "chatgpt".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrelin.module.gpt.activity.CollectActivity;
import com.evrelin.module.gpt.activity.GptActivity;

import java.util.Map;

public class ARouter$$Group$$chatGpt implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chatGpt/home", RouteMeta.build(RouteType.ACTIVITY, GptActivity.class, "/chatgpt/home", "chatgpt", null, -1, Integer.MIN_VALUE));
    atlas.put("/chatGpt/todo", RouteMeta.build(RouteType.ACTIVITY, CollectActivity.class, "/chatgpt/todo", "chatgpt", null, -1, Integer.MIN_VALUE));
  }
}
