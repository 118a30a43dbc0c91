/*
 * Follows the same layout as the float statistics class, but every summary and point value is an
 * int, so readings are whole numbers. The accessors only store or return fields, without checks.
 */
package com.evrelin.common.network.entity.health;

import java.util.List;

/**
 * Statistics of an integer health value over a period (heart rate, blood oxygen, stress,
 * immunity, breathing rate): summary values and one min/max point per x (hour or day).
 */
public class HealthCommonStatistics {

    /**
     * The four summary ints start at 0 when unset, the same as a real zero.
     */
    private int average;
    private int maximum;
    private int minimum;
    private int recently;
    /**
     * Null until set, and getList hands it back unchanged, so callers check for null.
     */
    private List<ListBean> list;

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public int getRecently() {
        return recently;
    }

    public void setRecently(int recently) {
        this.recently = recently;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int x;
        /**
         * maxY and minY are kept independently, and setting one neither touches nor checks the
         * other.
         */
        private int maxY;
        private int minY;

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getMaxY() {
            return maxY;
        }

        public void setMaxY(int maxY) {
            this.maxY = maxY;
        }

        public int getMinY() {
            return minY;
        }

        public void setMinY(int minY) {
            this.minY = minY;
        }

    }

}
