/*
 * Derives menstrual calendar states from a record's period start, cycle length and period length.
 * Public methods take and return times in epoch seconds, while isInCycle and getType work in
 * milliseconds, so callers convert at each boundary. calculation moves the record's start in
 * whole-cycle steps to the cycle that holds a day. calculationType sorts that day into a state,
 * and createMonth does this for every day of a month and merges consecutive days into runs.
 * getTime and addCycle anchor days at local noon.
 */
package com.evrelin.commponent.module.health;

import com.evrelin.common.storage.model.MenstrualEntity;
import com.evrelin.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MenstrualUtils {
    private MenstrualUtils(){}



    /**
     * 得到当天中午12点的时间
     */
    public static long getTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }
    /**
     * 计算周期
     */
    public static long calculation(long time, long startTime, int cycle) {
        // Recursive search: if time is outside the cycle starting at startTime, the start moves
        // one cycle toward time and is tested again. For cycle 28, a start on day 1 and time on
        // day 60, the spans 1–28 and 29–56 miss, and the start on day 57 is returned. cycle must
        // be at least 1 for the start to move, and each missed cycle adds one level of recursion.
        long startTimeMilli = startTime * 1000;
        if (isInCycle(time * 1000, startTimeMilli, cycle)) {
            return startTime;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTimeMilli);
        if (startTime > time) {
            calendar.add(Calendar.DATE, -cycle);
        } else {
            calendar.add(Calendar.DATE, cycle);
        }
        return calculation(time, calendar.getTimeInMillis() / 1000, cycle);
    }
    public static boolean isSameMonth(long a, long b) {
        Calendar calA = Calendar.getInstance();
        calA.setTimeInMillis(a * 1000);
        Calendar calB = Calendar.getInstance();
        calB.setTimeInMillis(b * 1000);
        if (calA.get(Calendar.YEAR) == calB.get(Calendar.YEAR) &&
                calA.get(Calendar.MONTH) == calB.get(Calendar.MONTH)) {
            return true;
        }
        return false;
    }
    /**
     * 在当天中午12点的基础上加上周期天数
     */
    public static long addCycle(long time, int cycle) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, cycle);
        return calendar.getTimeInMillis() / 1000;
    }
    /**
     * 得到相差天数
     */
    public static int diffDay(long start, long end) {
        // Whole days between two millisecond times, truncated and made positive: a 36 hour gap in
        // either order gives 1.
        return Math.abs((int) ((start - end) / 86400000L));
    }
    /**
     * 计算这天属于哪一个状态和几日
     */
    public static MenstrualType calculationType(long time, MenstrualEntity entity) {
        int cycle = entity.getCycle();
        long startTime = calculation(time, getTime(entity.getStartTime()), entity.getCycle()) * 1000;
        time = time * 1000;

        if (isInCycle(time, startTime, cycle)) {
            return getType(time, startTime, entity);
        }

        // If time is outside that cycle, the neighbouring cycles are tried in this order:
        // previous, next, then two before; two after is used without a check.
        long startTimeMilli = startTime / 1000;

        //获取这个周期的上一周期是否该时间为生理期
        startTime = addCycle(startTimeMilli, -cycle) * 1000;
        if (isInCycle(time, startTime, cycle)) {
            return getType(time, startTime, entity);
        }

        //获取这个周期的下一周期是否该时间为生理期
        startTime = addCycle(startTimeMilli, cycle) * 1000;
        if (isInCycle(time, startTime, cycle)) {
            return getType(time, startTime, entity);
        }

        //获取上上个周期
        startTime = addCycle(startTimeMilli, -2 * cycle) * 1000;
        if (isInCycle(time, startTime, cycle)) {
            return getType(time, startTime, entity);
        }

        //获取下下个周期
        startTime = addCycle(startTimeMilli, 2 * cycle) * 1000;
        return getType(time, startTime, entity);
    }
    /**
     * Covers whole days, from the start of startTime's day through the end of the day cycle − 1
     * days later, so cycle 28 starting on day 1 spans days 1 to 28 inclusive.
     */
    private static boolean isInCycle(long time, long startTime, int cycle) {
        //得到周期开始的时间
        startTime = DateUtil.getDayStartTime(startTime / 1000) * 1000;
        //得到该周期的结束时间
        long endTime = DateUtil.getDayEndTime(DateUtil.addDay(startTime, cycle - 1) / 1000) * 1000;
        if (time >= startTime && time <= endTime) {
            return true;
        }
        return false;
    }
    /**
     * 得到生理期还是排卵日
     */
    private static MenstrualType getType(long time, long startTime, MenstrualEntity entity) {
        int type;
        // Last day of the period: severalDay 5 puts it 4 days after startTime, and the 1-based day
        // number within the period is diffDay + 1.
        long period = DateUtil.addDay(startTime, entity.getSeveralDay() - 1);
        //属于生理期
        if (time >= startTime && time <= period) {
            type = MenstrualType.TYPE_MENSTRUAL;
            int diffDay = diffDay(startTime, time) + 1;
            return new MenstrualType(type, diffDay,time / 1000);
        }

        //排卵期：下一周期开始前19天起，到其后9天结束
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        calendar.add(Calendar.DATE, entity.getCycle());
        // The ovulation window runs from day cycle − 19 to day cycle − 10 after startTime; for
        // cycle 28 that is offsets 9 to 18.
        calendar.add(Calendar.DATE,-19);
        long ovulationStartTime = calendar.getTimeInMillis();
        calendar.add(Calendar.DATE, 9);
        long ovulationEndTime = calendar.getTimeInMillis();


        // A short cycle can put the window's start inside the period; it is then moved to the day
        // after the period, e.g. cycle 21 with severalDay 5 starts at offset 5 instead of 2.
        if (ovulationStartTime < period) {
            ovulationStartTime = DateUtil.addDay(period, 1);
        }

        if (time >= ovulationStartTime && time <= ovulationEndTime) {
            type = MenstrualType.TYPE_PREGNANT;
            int diffDay = diffDay(ovulationStartTime, time) + 1;
            return new MenstrualType(type, diffDay,time / 1000);
        }

        int diffDay;

        //比生理期时间还大，比排卵日时间还小
        if (time > period && time < ovulationStartTime) {
            diffDay = diffDay(period, time);
        } else {
            diffDay = diffDay(ovulationEndTime, time);
        }
        type = MenstrualType.TYPE_SECURITY;
        return new MenstrualType(type, diffDay,time / 1000);
    }


    public static List<MenstrualBean> createMonth(Long time, MenstrualEntity entity) {
        //从该月第一天开始
        time = MenstrualUtils.getTime(DateUtil.getFirstDayOfMonth(time));
        int startMonth = DateUtil.getMonth(time);
        ArrayList<MenstrualType> list = new ArrayList<>();
        while (DateUtil.getMonth(time) == startMonth) {
            MenstrualType menstrualType = MenstrualUtils.calculationType(time, entity);
            list.add(menstrualType);
            time = DateUtil.addDay(time * 1000, 1) / 1000;
        }

        ArrayList<ArrayList<MenstrualType>> arrayLists = new ArrayList<>();
        // lastType −1 makes the first day open a run; after that, a run breaks when the type
        // changes or diffDay does not grow.
        int lastType = -1;
        int lastDiffDay = Integer.MIN_VALUE;
        ArrayList<MenstrualType> arrayList = new ArrayList<>();
        for (MenstrualType type : list) {
            //如果是同类型
            if (lastType == type.getType()) {
                //这个diffDay 大于 上一个
                if (lastDiffDay < type.getDiffDay()) {
                    arrayList.add(type);
                } else {
                    arrayList = new ArrayList<>();
                    arrayLists.add(arrayList);
                    arrayList.add(type);
                }
            } else {
                arrayList = new ArrayList<>();
                arrayLists.add(arrayList);
                arrayList.add(type);
            }
            lastType = type.getType();
            lastDiffDay = type.getDiffDay();
        }

        //生理期结束
        long endMenstrual = DateUtil.addDay(entity.getStartTime() * 1000, entity.getSeveralDay() - 1) / 1000;

        List<MenstrualBean> listBean = new ArrayList<>();
        for (ArrayList<MenstrualType> al : arrayLists) {
            MenstrualType first = al.get(0);
            long startTime = first.getTime();
            int size = al.size();
            int type = first.getType();
            //生理期 并且 时间在记录的生理期结束之后
            if(type == MenstrualType.TYPE_MENSTRUAL && startTime > endMenstrual){
                type = 4;
            }
            listBean.add(new MenstrualBean(type, startTime, size));

        }
        return listBean;
    }
}
