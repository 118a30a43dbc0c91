/*
 * Stand-in for the Baidu map SDK's BaiduMap (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). It keeps the map's state (language, camera, overlays, location dot)
 * and answers the load and snapshot callbacks, without drawing a map.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final MapView mapView;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapLanguage language = MapLanguage.CHINESE;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private LatLng target;
    private float zoom = 12;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapLanguage(MapLanguage language) {
        this.language = language;
    }

    public MapLanguage getMapLanguage() {
        return language;
    }

    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(this, options);
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) added.add(addOverlay(o));
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        target = update.target;
        if (update.zoom > 0) zoom = update.zoom;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /** There is no tile engine: the map counts as loaded right after the callback is set. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) MAIN.post(callback::onMapLoaded);
    }

    /** The snapshot is the map view as drawn (blank here), or null when it has no size. */
    public void snapshot(SnapshotReadyCallback callback) {
        MAIN.post(() -> callback.onSnapshotReady(mapView == null ? null : mapView.drawToBitmap()));
    }
}
