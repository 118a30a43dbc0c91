/*
 * Holds blood pressure averages for a period (diastolic, systolic and pulse) along with points
 * that give those averages at each x. Every value is an int, so fractions cannot be stored. A
 * value that is never set stays 0, and the list stays null.
 */
package com.evrelin.common.network.entity.health;

import java.util.List;

public class HealthBloodPressureStatistics {


    /**
     * averageDiastolic : 65
     * averageSystolic : 110
     * list : [{"x":0,"averageDiastolicY":0,"averageSystolicY":0}]
     */

    private int averageDiastolic;
    private int averageSystolic;
    private int averagePulse;
    /**
     * Not created on demand, so getList can return null.
     */
    private List<ListBean> list;

    public int getAverageDiastolic() {
        return averageDiastolic;
    }

    public void setAverageDiastolic(int averageDiastolic) {
        this.averageDiastolic = averageDiastolic;
    }

    public int getAverageSystolic() {
        return averageSystolic;
    }

    public void setAverageSystolic(int averageSystolic) {
        this.averageSystolic = averageSystolic;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setAveragePulse(int averagePulse) {
        this.averagePulse = averagePulse;
    }

    public int getAveragePulse() {
        return averagePulse;
    }

    /**
     * Unlike the activity statistics points, it declares no constructor, so the default
     * no-argument one exists and fields are filled through setters.
     */
    public static class ListBean {
        /**
         * x : 0
         * averageDiastolicY : 0
         * averageSystolicY : 0
         */

        private int x;
        private int averageDiastolicY;
        private int averageSystolicY;
        /**
         * Not part of the sample in the comment above, and stays 0 unless setPulse is called.
         */
        private int pulse;

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getAverageDiastolicY() {
            return averageDiastolicY;
        }

        public void setAverageDiastolicY(int averageDiastolicY) {
            this.averageDiastolicY = averageDiastolicY;
        }

        public int getAverageSystolicY() {
            return averageSystolicY;
        }

        public void setAverageSystolicY(int averageSystolicY) {
            this.averageSystolicY = averageSystolicY;
        }

        public void setPulse(int pulse) {
            this.pulse = pulse;
        }

        public int getPulse() {
            return pulse;
        }
    }
}
