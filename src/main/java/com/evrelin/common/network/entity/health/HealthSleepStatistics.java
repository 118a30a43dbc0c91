/*
 * Holds a period's sleep split into awake, deep and shallow ratios plus sumDuration. It also holds
 * points that give those three values at each x. Fields are plain ints with getters and setters.
 * Nothing recomputes or checks the ratios, and the list is never created here.
 */
package com.evrelin.common.network.entity.health;

import java.util.List;

public class HealthSleepStatistics {


    /**
     * awakeRatio : 8
     * deepRatio : 38
     * shallowRatio : 53
     * sumDuration : 457
     * list : [{"awakeY":8,"deepY":0,"shallowY":1,"x":1.0E10}]
     */

    private int awakeRatio;
    private int deepRatio;
    private int shallowRatio;
    private int sumDuration;
    /**
     * Stays null until setList is called or the field is filled in. getList does not create it.
     */
    private List<ListBean> list;

    public int getAwakeRatio() {
        return awakeRatio;
    }

    public void setAwakeRatio(int awakeRatio) {
        this.awakeRatio = awakeRatio;
    }

    public int getDeepRatio() {
        return deepRatio;
    }

    public void setDeepRatio(int deepRatio) {
        this.deepRatio = deepRatio;
    }

    public int getShallowRatio() {
        return shallowRatio;
    }

    public void setShallowRatio(int shallowRatio) {
        this.shallowRatio = shallowRatio;
    }

    public int getSumDuration() {
        return sumDuration;
    }

    public void setSumDuration(int sumDuration) {
        this.sumDuration = sumDuration;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Uses the default no-argument constructor, and each of its four values starts at 0 until set.
     */
    public static class ListBean {
        /**
         * awakeY : 8
         * deepY : 0
         * shallowY : 1
         * x : 1.0E10
         */

        private int awakeY;
        private int deepY;
        private int shallowY;
        private int x;

        public int getAwakeY() {
            return awakeY;
        }

        public void setAwakeY(int awakeY) {
            this.awakeY = awakeY;
        }

        public int getDeepY() {
            return deepY;
        }

        public void setDeepY(int deepY) {
            this.deepY = deepY;
        }

        public int getShallowY() {
            return shallowY;
        }

        public void setShallowY(int shallowY) {
            this.shallowY = shallowY;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }
    }
}
