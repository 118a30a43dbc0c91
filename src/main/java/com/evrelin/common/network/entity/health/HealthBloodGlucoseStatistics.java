/*
 * Holds a glucose summary as four float figures and a list of per-x points. Each point carries its
 * high and low reading, together with an int type code for each, so a chart can mark how each
 * extreme was measured. The accessors only store and return fields, with no checks.
 */
package com.evrelin.common.network.entity.health;

import java.util.List;

/**
 * Blood glucose over a period: summary values and one min/max point per x, with the
 * measurement type (e.g. before/after a meal) of each extreme.
 */
public class HealthBloodGlucoseStatistics {

    private float average;
    private float maximum;
    private float minimum;
    private float recently;
    /**
     * Null until set. The getter returns it unchanged, so callers check for null before plotting.
     */
    private List<ListBean> list;

    public float getAverage() {
        return average;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public float getMaximum() {
        return maximum;
    }

    public void setMaximum(float maximum) {
        this.maximum = maximum;
    }

    public float getMinimum() {
        return minimum;
    }

    public void setMinimum(float minimum) {
        this.minimum = minimum;
    }

    public float getRecently() {
        return recently;
    }

    public void setRecently(float recently) {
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
        private float maxY;
        private float minY;
        /**
         * maxType goes with maxY and minType goes with minY. The codes are plain ints whose
         * meanings are set outside this class, and both read 0 when unset.
         */
        private int maxType;
        private int minType;

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public float getMaxY() {
            return maxY;
        }

        public void setMaxY(float maxY) {
            this.maxY = maxY;
        }

        public float getMinY() {
            return minY;
        }

        public void setMinY(float minY) {
            this.minY = minY;
        }

        public int getMaxType() {
            return maxType;
        }

        public void setMaxType(int maxType) {
            this.maxType = maxType;
        }

        public int getMinType() {
            return minType;
        }

        public void setMinType(int minType) {
            this.minType = minType;
        }

    }

}
