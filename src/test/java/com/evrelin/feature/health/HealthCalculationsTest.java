/*
 * Checks the sums behind the health screens against numbers worked by hand. The sleep test counts
 * the grouped rows' minutes per stage type. The step test sums a day's per-hour step records, the
 * BMI test checks one weight and height, and the cycle test classifies chosen days of one cycle.
 * Times are epoch seconds built by `at` from the local calendar, so they follow the run's default
 * time zone. Sleep rows come from `stage`, which puts a stage type and a minute count into the
 * row's JSON value object.
 */
package com.evrelin.feature.health;

import static org.junit.Assert.assertEquals;

import com.evrelin.common.storage.model.MenstrualEntity;
import com.evrelin.common.work.WeightHelp;
import com.evrelin.commponent.module.data.HealthData;
import com.evrelin.commponent.module.health.MenstrualType;
import com.evrelin.commponent.module.health.MenstrualUtils;
import com.evrelin.commponent.module.health.StepHelp;
import com.evrelin.module.data.entity.HealthEntity;
import com.evrelin.module.data.handler.SleepHandler;
import com.evrelin.module.data.sync.HealthDataDaoManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** What the health screens compute from the records: sleep stages, day totals, BMI, the cycle forecast. */
@RunWith(RobolectricTestRunner.class)
public class HealthCalculationsTest {
    /**
     * Epoch seconds of 23:00 local time; the stage offsets below are added in seconds, so 1800 is
     * half an hour later and 12600 is three and a half hours later.
     */
    private static final long NIGHT = at(2026, 12, 16, 23, 0);

    @Test
    public void aNightSplitsIntoLightAndDeepStagesAndAWakeBetweenTwoSleeps() {
        // 23:00-02:00 with deep sleep 23:30-00:00, awake until 02:30, then 02:30-07:00
        List<HealthEntity> rows = Arrays.asList(stage(NIGHT, 1, 180), stage(NIGHT + 1800, 2, 30),
                stage(NIGHT + 12600, 1, 270));
        // A TreeMap keeps the stage types in order, and merge with Integer::sum adds the minutes
        // of several grouped rows of the same type, so each key ends as that stage's total.
        Map<Integer, Integer> minutes = new TreeMap<>();
        // The grouped rows are summed, not the input rows, so the totals only match if the
        // grouping cuts the deep span out of the first light span and adds the gap as a row of its
        // own.
        for (HealthEntity e : SleepHandler.INSTANCE.handlerSleepGroupData(rows, false)) {
            minutes.merge(HealthDataDaoManager.INSTANCE.getValue(e, "value_sleep_type"),
                    HealthDataDaoManager.INSTANCE.getValue(e, "value_duration"), Integer::sum);
        }
        // 180 light minutes less the 30 deep minutes inside them, plus the second span's 270,
        // gives 420.
        assertEquals(Integer.valueOf(180 - 30 + 270), minutes.get(1)); // light
        assertEquals(Integer.valueOf(30), minutes.get(2));            // deep
        // No input row has type 3. The 30 minutes are the gap from the first span's end at 02:00
        // (NIGHT + 180 min) to the second's start at 02:30 (NIGHT + 12600 s).
        assertEquals(Integer.valueOf(30), minutes.get(3));            // awake between the two
    }

    @Test
    public void aDaysStepsAreEachHoursLargestCountSummed() {
        // 9:00 on the next day: the first two records fall in the same hour (9:00 and 9:10), the
        // third at 10:00.
        long nine = at(2026, 12, 17, 9, 0);
        List<HealthData> hours = new ArrayList<>(Arrays.asList(
                HealthData.createStep(10000, nine, "", "", 100, 4),
                HealthData.createStep(10000, nine + 600, "", "", 250, 10),
                HealthData.createStep(10000, nine + 3600, "", "", 80, 3)));
        // The 9 o'clock hour keeps 250 over 100, and the 10 o'clock hour keeps 80, so 250 + 80 =
        // 330; adding all three records would give 430.
        assertEquals(Integer.valueOf(330), StepHelp.INSTANCE.getStepAllData(hours).getFirst());
    }

    @Test
    public void bmiIsTheWeightOverTheSquaredHeight() {
        // 62.5 / (1.70 × 1.70) = 62.5 / 2.89 ≈ 21.63, within the 0.05 tolerance.
        assertEquals(21.6f, WeightHelp.getBMI(62.5f, 1.70f), 0.05f);
    }

    @Test
    public void theCycleForecastsThePeriodOvulationAndTheNextPeriod() {
        long start = at(2026, 12, 1, 12, 0); // the calendar asks for each day at noon
        // The assertions below read the 5 and the 28 as a five-day period in a 28-day cycle.
        MenstrualEntity cycle = new MenstrualEntity(start, 5, 28, start);
        // Two days after the start is day 3, because the day count starts at 1.
        MenstrualType third = MenstrualUtils.calculationType(start + 2 * 86400, cycle);
        assertEquals(MenstrualType.TYPE_MENSTRUAL, third.getType());
        assertEquals(3, third.getDiffDay());
        // Day 13 (start + 12 days) falls in the window classed TYPE_PREGNANT, and day 7, just
        // after the five-day period, is TYPE_SECURITY.
        assertEquals(MenstrualType.TYPE_PREGNANT, MenstrualUtils.calculationType(start + 12 * 86400, cycle).getType());
        assertEquals(MenstrualType.TYPE_SECURITY, MenstrualUtils.calculationType(start + 6 * 86400, cycle).getType());
        MenstrualType next = MenstrualUtils.calculationType(start + 28 * 86400, cycle); // forecast: day 1 again
        assertEquals(MenstrualType.TYPE_MENSTRUAL, next.getType());
        // 28 days on, the count wraps to the next cycle's first day instead of reading 29.
        assertEquals(1, next.getDiffDay());
    }

    private static HealthEntity stage(long time, int type, int minutes) {
        try {
            // 10005 is the same type code the screen test passes to AppDriver.health for a night
            // of sleep.
            return new HealthEntity(0L, time, 1, "C0:11:22:33:44:55", 10005,
                    new JSONObject().put("value_sleep_type", type).put("value_duration", minutes), new JSONObject(), 0, time);
        } catch (org.json.JSONException e) {
            // JSONObject.put declares the checked JSONException, so it is rethrown unchecked to
            // let the helper sit inside Arrays.asList.
            throw new IllegalStateException(e);
        }
    }

    /** Seconds of the local time. */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds that set() leaves alone, so the result is a
        // whole minute.
        c.clear();
        // Calendar months start at 0, hence month - 1.
        c.set(year, month - 1, day, hour, minute);
        // The health records are stamped in epoch seconds, not milliseconds.
        return c.getTimeInMillis() / 1000;
    }
}
