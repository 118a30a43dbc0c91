/*
 * Holds one period's active strength figures: a total, an average, five activity percentages and a
 * list of integer x/y points. Values are only stored and returned. Nothing derives total or avg
 * from the points or checks the percentages against each other. Its nested ListBean is its own
 * type, separate from the point type of ActiveHeatStatistics.
 */
package com.evrelin.common.network.entity.health;

import java.util.List;

public class ActiveStrengthStatistics {


    /**
     * total : 12137
     * avg : 2023
     * exercisePercent : 8
     * walkPercent : 23
     * runPercent : 59
     * cyclePercent : 10
     * otherPercent : 0
     * list : [{"x":1,"y":0},{"x":24,"y":0}]
     */

    private int total;
    private int avg;
    private int exercisePercent;
    private int walkPercent;
    private int runPercent;
    private int cyclePercent;
    private int otherPercent;
    /**
     * Is null until set, and getList returns it as is, so callers must handle null.
     */
    private List<ListBean> list;

    public int getAvg() {
        return avg;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public int getCyclePercent() {
        return cyclePercent;
    }

    public void setCyclePercent(int cyclePercent) {
        this.cyclePercent = cyclePercent;
    }

    public int getExercisePercent() {
        return exercisePercent;
    }

    public void setExercisePercent(int exercisePercent) {
        this.exercisePercent = exercisePercent;
    }

    public int getOtherPercent() {
        return otherPercent;
    }

    public void setOtherPercent(int otherPercent) {
        this.otherPercent = otherPercent;
    }

    public int getRunPercent() {
        return runPercent;
    }

    public void setRunPercent(int runPercent) {
        this.runPercent = runPercent;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getWalkPercent() {
        return walkPercent;
    }

    public void setWalkPercent(int walkPercent) {
        this.walkPercent = walkPercent;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A single point holding an int x and an int y. There is no no-argument constructor, so code
     * must supply both values.
     */
    public static class ListBean {

        /**
         * new ListBean(24, 0) gives the last point in the sample list.
         */
        public ListBean(int x, int y) {
            this.x = x;
            this.y = y;
        }

        /**
         * x : 1
         * y : 0
         */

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
