package com.evrelin.common.network.entity.health;

import java.util.List;

/**
 * Active time (minutes) over a period: the total, the average per day, and one value per x
 * (hour or day). Unlike the heat and strength summaries it has no split by activity.
 */
public class ActiveTimeStatistics {

    /**
     * total : 95
     * avg : 19
     * list : [{"x":1,"y":0},{"x":24,"y":0}]
     */

    private int total;
    private int avg;
    /**
     * Null until set; getList returns it as is, so callers must check for null.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getAvg() {
        return avg;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        public ListBean(int x, int y) {
            this.x = x;
            this.y = y;
        }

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
