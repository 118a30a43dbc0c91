/*
 * Stand-in for the Baidu map SDK's PolylineOptions (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). A polyline: points, width, join type and textures.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    public enum LineJoinType {
        LineJoinBevel, LineJoinMiter, LineJoinRound, LineJoinBerzier
    }

    private final List<LatLng> points = new ArrayList<>();
    private int width = 5;
    private LineJoinType lineJoinType = LineJoinType.LineJoinRound;
    private List<BitmapDescriptor> customTextureList = new ArrayList<>();
    private List<Integer> textureIndex = new ArrayList<>();

    public PolylineOptions points(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions lineJoinType(LineJoinType type) {
        this.lineJoinType = type;
        return this;
    }

    public PolylineOptions customTextureList(List<BitmapDescriptor> textures) {
        this.customTextureList = new ArrayList<>(textures);
        return this;
    }

    public PolylineOptions textureIndex(List<Integer> index) {
        this.textureIndex = new ArrayList<>(index);
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getWidth() {
        return width;
    }
}
