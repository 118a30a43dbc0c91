/*
 * Stand-in for the Baidu map SDK's BikeNavigateHelper (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). The bike navigation engine. Its engine is native and not here:
 * initNaviEngine reports engineInitFail, so no route is planned and navigation never starts;
 * the rest keeps the state the app sets and gives it back.
 */
package com.baidu.mapapi.bikenavi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener;
import com.baidu.mapapi.bikenavi.adapter.IBRouteGuidanceListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.model.BikeNaviDisplayOption;
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;
import com.baidu.platform.comapi.wnplatform.model.datastruct.WLocData;

public class BikeNavigateHelper {
    private static final BikeNavigateHelper INSTANCE = new BikeNavigateHelper();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private boolean engineReady;
    private boolean routePlanned;
    private boolean navigating;
    private BikeNaviDisplayOption displayOption = new BikeNaviDisplayOption();
    private IBRouteGuidanceListener guidanceListener;
    private MapView naviMap;
    private WLocData lastLocation;

    public static BikeNavigateHelper getInstance() {
        return INSTANCE;
    }

    public void initNaviEngine(Activity activity, IBEngineInitListener listener) {
        engineReady = false;
        if (listener != null) MAIN.post(listener::engineInitFail);
    }

    public void unInitNaviEngine() {
        engineReady = false;
        routePlanned = false;
    }

    /** Without a started engine, planning fails at once with a network error. */
    public void routePlanWithRouteNode(BikeNaviLaunchParam param, IBRoutePlanListener listener) {
        if (listener == null) return;
        listener.onRoutePlanStart();
        if (!engineReady || param == null || param.getStartNodeInfo() == null || param.getEndNodeInfo() == null) {
            MAIN.post(() -> listener.onRoutePlanFail(BikeRoutePlanError.NET_ERR));
            return;
        }
        routePlanned = true;
        MAIN.post(listener::onRoutePlanSuccess);
    }

    public void setBikeNaviDisplayOption(BikeNaviDisplayOption option) {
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
    public boolean startBikeNavi(Activity activity) {
        navigating = routePlanned;
        return navigating;
    }

    public void setRouteGuidanceListener(Activity activity, IBRouteGuidanceListener listener) {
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
