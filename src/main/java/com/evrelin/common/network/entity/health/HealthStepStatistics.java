/*
 * Holds step totals and a per-x series of int step values. The totals are stored as given and are
 * not summed from the list here, so the totals and the list can disagree if they are set
 * separately.
 */
package com.evrelin.common.network.entity.health;

import java.util.List;

/**
 * Steps over a period: total steps, kcal and distance (km), the average, and one value per x.
 */
public class HealthStepStatistics {

    private int countStep;
    private int countKcal;
    /**
     * countDistance is the only float figure, so distances keep fractions of a kilometre, for
     * example 3.25. The other figures are ints and start at 0.
     */
    private float countDistance;
    private int avgStep;
    /**
     * Null until set, so check it before use.
     */
    private List<ListBean> list;

    public int getCountStep() {
        return countStep;
    }

    public void setCountStep(int countStep) {
        this.countStep = countStep;
    }

    public int getCountKcal() {
        return countKcal;
    }

    public void setCountKcal(int countKcal) {
        this.countKcal = countKcal;
    }

    public float getCountDistance() {
        return countDistance;
    }

    public void setCountDistance(float countDistance) {
        this.countDistance = countDistance;
    }

    public int getAvgStep() {
        return avgStep;
    }

    public void setAvgStep(int avgStep) {
        this.avgStep = avgStep;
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
