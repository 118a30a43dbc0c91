/*
 * Measures tracks in metres and gives bearings. The list overloads add up the distance of each
 * consecutive pair of points, using AMap's straight-line distance for LocationEntity and AMap
 * LatLng lists and GMapUtils for Google LatLng lists. The LocationEntity pair overload is the
 * distance that DouglasPeuckerUtil builds its point-to-chord math on. getAngle returns the compass
 * bearing from one AMap point to another.
 */
package com.evrelin.commponent.module.sport.util;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.CollectionUtils;
import com.evrelin.commponent.module.sport.LocationEntity;

import java.util.List;

public class LocationUtil {

    private LocationUtil() {

    }

    /**
     * 总行程 m
     */
    public static double getDistance(List<LocationEntity> locationEntityList) {
        double distance = 0D;
        // A null, empty or one-point list has no segment, so the length is 0.
        if (CollectionUtils.isEmpty(locationEntityList) || locationEntityList.size() == 1) {
            return distance;
        }
        // Example: points P0, P1, P2 give distance(P0, P1) + distance(P1, P2).
        for (int i = 0; i < locationEntityList.size() - 1; i++) {
            LocationEntity center1 = locationEntityList.get(i);
            LocationEntity center2 = locationEntityList.get(i + 1);
            distance += getDistance(center1, center2);
        }
        return distance;
    }

    /**
     * m
     *
     * @param center1
     * @param center2
     * @return distance
     */
    public static double getDistance(LocationEntity center1, LocationEntity center2) {
        return aMapGetDistance(center1, center2);
    }

    private static double aMapGetDistance(LocationEntity center1, LocationEntity center2) {
        // The coordinates are copied into AMap LatLng objects because
        // AMapUtils.calculateLineDistance takes that type.
        com.amap.api.maps.model.LatLng latLng1 = new com.amap.api.maps.model.LatLng(center1.getLatitude(), center1.getLongitude());
        com.amap.api.maps.model.LatLng latLng2 = new com.amap.api.maps.model.LatLng(center2.getLatitude(), center2.getLongitude());
        return AMapUtils.calculateLineDistance(latLng1, latLng2);
    }

    public static double aMapGetDistance(List<com.amap.api.maps.model.LatLng> locationEntityList) {
        double distance;
        distance = 0d;
        // For an empty or one-element list the bound size() - 1 is at most 0, so the loop never
        // runs and the sum stays 0; a null list throws.
        for (int i = 0; i < locationEntityList.size() - 1; i++) {
            LatLng center1 = locationEntityList.get(i);
            LatLng center2 = locationEntityList.get(i + 1);
            distance += AMapUtils.calculateLineDistance(center1, center2);
        }
        return distance;
    }

    public static double gMapGetDistance(List<com.google.android.gms.maps.model.LatLng> locationEntityList) {
        double distance;
        distance = 0D;
        // Same pairwise sum as the AMap version, but each step uses the great-circle distance from
        // GMapUtils.
        for (int i = 0; i < locationEntityList.size() - 1; i++) {
            com.google.android.gms.maps.model.LatLng center1 = locationEntityList.get(i);
            com.google.android.gms.maps.model.LatLng center2 = locationEntityList.get(i + 1);
            distance += GMapUtils.calculateLineDistance(center1, center2);
        }
        return distance;
    }

    private static double gMapGetDistance(LocationEntity center1, LocationEntity center2) {
        com.google.android.gms.maps.model.LatLng latLng1 = new com.google.android.gms.maps.model.LatLng(center1.getLatitude(), center1.getLongitude());
        com.google.android.gms.maps.model.LatLng latLng2 = new com.google.android.gms.maps.model.LatLng(center2.getLatitude(), center2.getLongitude());
        return GMapUtils.calculateLineDistance(latLng1, latLng2);
    }

    /**
     * 计算两点间的方位角
     */
    public static float getAngle(LatLng first, LatLng second) {
        double lat_a = Math.toRadians(first.latitude);
        double lng_a = Math.toRadians(first.longitude);
        double lat_b = Math.toRadians(second.latitude);
        double lng_b = Math.toRadians(second.longitude);

        double y = Math.sin(lng_b - lng_a) * Math.cos(lat_b);
        double x = Math.cos(lat_a) * Math.sin(lat_b) - Math.sin(lat_a)
                * Math.cos(lat_b) * Math.cos(lng_b - lng_a);
        // atan2 yields -180 to 180 degrees, measured clockwise from north, so a point due east
        // gives 90.
        double brng = Math.toDegrees(Math.atan2(y, x));
        // Negative bearings are moved into 0 to 360, so a point roughly west, near -90, comes back
        // near 270.
        if (brng < 0) {
            brng = 360 + brng;
        }
        return (float) brng;
    }



}
