/*
 * Holds weight and BMI figures for a period plus a list of points whose X and Y are strings.
 * getList creates the list on first use, and three helpers reshape it. convertWeekData renames X
 * "0" to "7", getList2 pads a short list to three points, and getListByComplete returns a separate
 * list covering a run of X values. The first two change the stored list in place, so calling them
 * in a different order gives different results.
 */
package com.evrelin.common.network.entity.health;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class WeightModel {


    /**
     * userId : 0
     * nowWeight : 70.567085
     * nowBMI : 24.756992
     * avgBMI : 24.756992
     * lastWeight : 70.567085
     * weightChange : 0.0
     * avgWeight : 70.567085
     * weightCyclicalChange : 0.0
     * list : [{"X":"0","Y":"0"}]
     */

    private int userId;
    private float nowWeight;
    private float nowBMI;
    private float avgBMI;
    private float lastWeight;
    private float weightChange;
    private float avgWeight;
    private float weightCyclicalChange;
    private List<ListBean> list;

    /**
     * For dateType "week" only. Any other value returns with no change, and a null dateType throws
     * NullPointerException. Points X "0","1" become "7","1". The match is exact text, so "0.0" is
     * left as is, and a null X throws.
     */
    public void convertWeekData(String dateType) {
        if (!dateType.equals("week")) {
            return;
        }
        for (ListBean listBean : getList()) {
            if (listBean.getX().equals("0")) {
                listBean.setX("7");
            }
        }
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public float getNowWeight() {
        return nowWeight;
    }

    public void setNowWeight(float nowWeight) {
        this.nowWeight = nowWeight;
    }

    public float getNowBMI() {
        return nowBMI;
    }

    public void setNowBMI(float nowBMI) {
        this.nowBMI = nowBMI;
    }

    public float getLastWeight() {
        return lastWeight;
    }

    public void setLastWeight(float lastWeight) {
        this.lastWeight = lastWeight;
    }

    public float getWeightChange() {
        return weightChange;
    }

    public void setWeightChange(float weightChange) {
        this.weightChange = weightChange;
    }

    public float getAvgBMI() {
        return avgBMI;
    }

    public void setAvgBMI(float avgBMI) {
        this.avgBMI = avgBMI;
    }

    public float getAvgWeight() {
        return avgWeight;
    }

    public void setAvgWeight(float avgWeight) {
        this.avgWeight = avgWeight;
    }

    public float getWeightCyclicalChange() {
        return weightCyclicalChange;
    }

    public void setWeightCyclicalChange(float weightCyclicalChange) {
        this.weightCyclicalChange = weightCyclicalChange;
    }

    public List<ListBean> getList() {
        // Creates and stores an empty list when none is set, including after setList(null), so
        // later adds reach the stored list.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Adds points until there are three. Each new point copies the first point's Y, and its X is
     * the first point's X parsed as a float, truncated, plus one; for example "5.7" gives "6". An
     * empty list, or one with three or more points, comes back unchanged. A non-numeric first X
     * throws NumberFormatException.
     */
    public List<ListBean> getList2() {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The size > 0 check keeps an empty list from reaching get(0).
        while (list.size() < 3 && list.size() > 0) {
            ListBean listBean = new ListBean(String.valueOf(Float.valueOf(list.get(0).getX()).intValue() + 1), list.get(0).getY());
            list.add(listBean);
        }

        return list;
    }

    /**
     * Returns one item per X from start to end - 1, so end is exclusive, not a count. E.g. (1, 8)
     * gives X 1 to 7. Gaps get Y "0".
     */
    public List<ListBean> getListByComplete(int start, int end) {
        // Builds a new list. Points that are found are the same objects as in the stored list, not
        // copies. If end is not greater than start, the result is empty.
        List<ListBean> completeList = new ArrayList<>();
        ListBean listBean;
        for (int i = start; i < end; i++) {
            listBean = getListIndex(i);
            if (listBean != null) {
                completeList.add(listBean);
            } else {
                // The filler's X is the plain integer text, for example "3", with Y "0".
                completeList.add(new ListBean(String.valueOf(i), "0"));
            }
        }
        return completeList;
    }

    /**
     * Returns the first point whose X, parsed as a float and truncated, equals x, so "3.9" matches
     * 3. Null or empty X values are skipped, and non-numeric text throws NumberFormatException.
     * Every call scans the whole list.
     */
    private ListBean getListIndex(int x) {
        for (ListBean listBean : getList()) {
            if (!TextUtils.isEmpty(listBean.getX())) {
                if (Float.valueOf(listBean.getX()).intValue() == x) {
                    return listBean;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "WeightModel{" +
                "userId=" + userId +
                ", nowWeight=" + nowWeight +
                ", nowBMI=" + nowBMI +
                ", avgBMI=" + avgBMI +
                ", lastWeight=" + lastWeight +
                ", weightChange=" + weightChange +
                ", avgWeight=" + avgWeight +
                ", weightCyclicalChange=" + weightCyclicalChange +
                ", list=" + list +
                '}';
    }

    /**
     * One point with X and Y kept as strings, so any numeric use has to parse them first.
     */
    public static class ListBean {

        public ListBean(String x, String y) {
            X = x;
            Y = y;
        }

        /**
         * X : 0
         * Y : 0
         */

        private String X;
        private String Y;

        public String getX() {
            return X;
        }

        public void setX(String x) {
            X = x;
        }

        public String getY() {
            return Y;
        }

        public void setY(String y) {
            Y = y;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "X='" + X + '\'' +
                    ", Y='" + Y + '\'' +
                    '}';
        }
    }
}
