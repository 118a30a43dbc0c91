/*
 * Stand-in for the Baidu map SDK's WalkNavigateHelper (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). The walk navigation engine. Its engine is native and not here:
 * initNaviEngine reports engineInitFail, so no route is planned and navigation never starts;
 * the rest keeps the state the app sets and gives it back.
 */
package com.baidu.mapapi.walknavi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.baidu.platform.comapi.wnplatform.model.datastruct.WLocData;

public class WalkNavigateHelper {
    private static final WalkNavigateHelper INSTANCE = new WalkNavigateHelper();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private boolean engineReady;
    private boolean routePlanned;
    private boolean navigating;
    private WalkNaviDisplayOption displayOption = new WalkNaviDisplayOption();
    private IWRouteGuidanceListener guidanceListener;
    private MapView naviMap;
    private WLocData lastLocation;

    public static WalkNavigateHelper getInstance() {
        return INSTANCE;
    }

    public void initNaviEngine(Activity activity, IWEngineInitListener listener) {
        engineReady = false;
        if (listener != null) MAIN.post(listener::engineInitFail);
    }

    public void unInitNaviEngine() {
        engineReady = false;
        routePlanned = false;
    }

    /** Without a started engine, planning fails at once with a network error. */
    public void routePlanWithRouteNode(WalkNaviLaunchParam param, IWRoutePlanListener listener) {
        if (listener == null) return;
        listener.onRoutePlanStart();
        if (!engineReady || param == null || param.getStartNodeInfo() == null || param.getEndNodeInfo() == null) {
            MAIN.post(() -> listener.onRoutePlanFail(WalkRoutePlanError.NET_ERR));
            return;
        }
        routePlanned = true;
        MAIN.post(listener::onRoutePlanSuccess);
    }

    public void setWalkNaviDisplayOption(WalkNaviDisplayOption option) {
        if (option != null) displayOption = option;
    }

    /** The navigation view: a blank map view. */
    public View onCreate(Activity activity) {
        naviMap = new MapView(activity);
        return naviMap;
    }

    public MapView getNaviMap() {
        return naviMap;
    }

    /** Starts only after a successful route plan. */
    public boolean startWalkNavi(Activity activity) {
        navigating = routePlanned;
        return navigating;
    }

    public void setRouteGuidanceListener(Activity activity, IWRouteGuidanceListener listener) {
        this.guidanceListener = listener;
    }

    public void triggerLocation(WLocData location) {
        this.lastLocation = location;
    }

    public WLocData getLastLocation() {
        return lastLocation;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void quit() {
        navigating = false;
        guidanceListener = null;
    }

    public void onDestroy(boolean release) {
        navigating = false;
        if (naviMap != null) naviMap.onDestroy();
        naviMap = null;
    }
}
