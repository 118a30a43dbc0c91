/*
 * Thins a track of locations: douglasPeucker finds the interior point farthest from the chord that
 * joins the first and last points, splits the list there and recurses on both halves, and keeps
 * only the two endpoints when no point lies farther than D. getDistance turns three LocationUtil
 * pair distances into that point-to-chord distance, using the triangle area from helen.
 */
package com.evrelin.commponent.module.sport.util;

import com.evrelin.commponent.module.sport.LocationEntity;

import java.util.ArrayList;
import java.util.List;

public class DouglasPeuckerUtil {

    /**
     * 递归抽稀。
     */
    public static List<LocationEntity> douglasPeucker(List<LocationEntity> pointsVal, double D) {
        int pointsNum = pointsVal.size();
        double maxDist = 0D;
        int maxIndex = 0;
        double curDist;
        // Only interior points are scanned, so with two points the loop never runs, maxDist stays
        // 0 and just the endpoints come back; a one-point list returns that point twice.
        for (int i = 1; i < pointsNum - 1; i++) {
            curDist = getDistance(pointsVal.get(i), pointsVal.get(0), pointsVal.get(pointsNum - 1));
            if (curDist > maxDist) {
                maxDist = curDist;
                maxIndex = i;
            }
        }
        List<LocationEntity> filterPoints = new ArrayList<>();
        // Example: A, B, C with B 30 m off line AC and D = 10 gives maxIndex = 1, dev1 = [A, B]
        // and dev2 = [B, C]; each half returns its endpoints, and dropping the second B gives [A,
        // B, C].
        if (maxDist > D) {
            List<LocationEntity> dev1 = new ArrayList<>();// 保存分割后的左边的离散点集合
            List<LocationEntity> dev2 = new ArrayList<>();// 保存分割后的右边的离散点集合
            for (int j = 0; j < pointsNum; j++) {
                if (j <= maxIndex) {
                    dev1.add(pointsVal.get(j));
                    if (j == maxIndex) {
                        dev2.add(pointsVal.get(j));
                    }
                } else {
                    dev2.add(pointsVal.get(j));
                }
            }
            filterPoints = douglasPeucker(dev1, D);
            List<LocationEntity> points2 = douglasPeucker(dev2, D);
            // 加上第二段离散点集合的时候，就把第二段第一个元素（，即maxIndex）去掉，避免重复。
            points2.remove(0);
            filterPoints.addAll(points2);
        } else {
            filterPoints.add(pointsVal.get(0));
            filterPoints.add(pointsVal.get(pointsNum - 1));
        }
        return filterPoints;
    }

    /**
     * 获取点 p0 到 p1、p2 连线的距离
     */
    private static double getDistance(LocationEntity p0, LocationEntity p1, LocationEntity p2) {
        double a = LocationUtil.getDistance(p1, p2);
        double b = LocationUtil.getDistance(p0, p1);
        double c = LocationUtil.getDistance(p0, p2);
        // Coinciding endpoints give a zero-length chord, so the plain distance to p1 is used
        // instead of dividing by zero.
        if (a == 0) {
            return b;
        }
        // Height over base a is twice the triangle's area divided by a.
        return helen(b, c, a) * 2 / a;
    }

    private static double helen(double a, double b, double c) {
        double s = (a + b + c) / 2;
        return Math.sqrt(s * (s - a) * (s - b) * (s - c));
    }
}
