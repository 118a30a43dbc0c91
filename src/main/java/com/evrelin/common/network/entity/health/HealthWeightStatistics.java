/*
 * Holds weight figures as floats, and a per-x series of float values against int x positions. The
 * accessors only store or return fields.
 */
package com.evrelin.common.network.entity.health;

import java.util.List;

/**
 * Weight over a period (kg): average weight and BMI, the last weight and the current one, and one
 * value per x.
 */
public class HealthWeightStatistics {

    private float avgWeight;
    private float avgBmi;
    /**
     * lastWeight and weight are separate fields set by the caller, and nothing here computes the
     * change between them. For example, 70.5 and 69.8 show a difference of 0.7 only once a caller
     * subtracts them.
     */
    private float lastWeight;
    private float weight;
    /**
     * Null until set, and returned unchanged.
     */
    private List<ListBean> list;

    public float getAvgWeight() {
        return avgWeight;
    }

    public void setAvgWeight(float avgWeight) {
        this.avgWeight = avgWeight;
    }

    public float getAvgBmi() {
        return avgBmi;
    }

    public void setAvgBmi(float avgBmi) {
        this.avgBmi = avgBmi;
    }

    public float getLastWeight() {
        return lastWeight;
    }

    public void setLastWeight(float lastWeight) {
        this.lastWeight = lastWeight;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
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
         * y is a float, while x stays an int position.
         */
        private float y;

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

    }

}
