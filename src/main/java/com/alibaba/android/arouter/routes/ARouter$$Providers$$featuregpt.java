/*
 * Maps the GptService interface name to a PROVIDER RouteMeta for GptServiceImpl, so a lookup by
 * that interface finds this implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.evrelin.module.gpt.GptServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$featuregpt implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path "/gpt/api" and group "gpt" match the entry in the gpt route group exactly.
    providers.put("com.evrelin.commponent.module.chatGpt.GptService", RouteMeta.build(RouteType.PROVIDER, GptServiceImpl.class, "/gpt/api", "gpt", null, -1, Integer.MIN_VALUE));
  }
}
