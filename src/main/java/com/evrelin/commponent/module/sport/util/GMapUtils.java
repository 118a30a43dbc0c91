package com.evrelin.commponent.module.sport.util;

import com.google.android.gms.maps.model.LatLng;

public class GMapUtils {

    /**
     * Equals 180/π, so dividing degrees by it gives radians.
     */
    private static final double DEGREES_TO_RADIANS = 180.0/Math.PI;

    private GMapUtils() {
    }

    /**
     * 计算两点大圆距离
     * @param bln1 Google 坐标原点1
     * @param bln2 Google 坐标原点2
     */
    public static double calculateLineDistance(LatLng bln1, LatLng bln2) {
        double Lat1 = bln1.latitude; //纬度
        double Lon1 = bln1.longitude; //经度
        double Lat2 = bln2.latitude; //纬度
        double Lon2 = bln2.longitude; //经度
        //地球半径
        double EARTH_RADIUS = 6378.1;
        // The central angle is in radians, so multiplying by the radius in km gives km. The result
        // is then converted to meters.
        double arc = calclateArc(Lat1, Lon1, Lat2, Lon2);
        double distance = arc * EARTH_RADIUS;
        return distance * 1000;
    }

    /**
     * 中心角公式
     * @param Lat1 纬度
     * @param Lon1 经度
     * @param Lat2 纬度
     * @param Lon2 经度
     */
    private static double calclateArc(double Lat1, double Lon1, double Lat2, double Lon2){
        double Lat1Pi = Lat1/DEGREES_TO_RADIANS; //转成π单位下的纬度
        double Lon1Pi = Lon1/DEGREES_TO_RADIANS; //转成π单位下的经度
        double Lat2Pi = Lat2/DEGREES_TO_RADIANS; //转成π单位下的纬度
        double Lon2Pi = Lon2/DEGREES_TO_RADIANS; //转成π单位下的经度
        // This is the dot product of the two points as unit vectors on a sphere. Its arccos is the
        // angle between them.
        return Math.acos(Math.max(-1.0, Math.min(1.0, Math.cos(Lat1Pi)*Math.cos(Lon1Pi)*Math.cos(Lat2Pi)*Math.cos(Lon2Pi)+Math.cos(Lat1Pi)*Math.sin(Lon1Pi)*Math.cos(Lat2Pi)*Math.sin(Lon2Pi)+Math.sin(Lat1Pi)*Math.sin(Lat2Pi))));
    }
}
