/*
 * Holds MET figures as ints, with a single y per point rather than a min/max pair. The accessors
 * only store or return fields.
 */
package com.evrelin.common.network.entity.health;

import java.util.List;

/**
 * MET (activity intensity) over a period: average, goal and sum, and one value per x.
 */
public class HealthMetStatistics {

    private int avgMet;
    /**
     * Nothing here derives avgMet or sumMet from the list or checks them against goalMet. An unset
     * goalMet reads 0, so any ratio against it needs a zero check.
     */
    private int goalMet;
    private int sumMet;
    /**
     * Null until set and returned as is.
     */
    private List<ListBean> list;

    public int getAvgMet() {
        return avgMet;
    }

    public void setAvgMet(int avgMet) {
        this.avgMet = avgMet;
    }

    public int getGoalMet() {
        return goalMet;
    }

    public void setGoalMet(int goalMet) {
        this.goalMet = goalMet;
    }

    public int getSumMet() {
        return sumMet;
    }

    public void setSumMet(int sumMet) {
        this.sumMet = sumMet;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int x;
        private int y;

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

    }

}
