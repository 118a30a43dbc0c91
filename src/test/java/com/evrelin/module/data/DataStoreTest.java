/*
 * Saves health readings and sport sessions through HiDataManager and reads them back with
 * HealthConfig and SportConfig queries that stay in the local store (setQueryOss(false)). Before
 * each test, freshInstall empties CacheManager and sets uid "7", so every test starts with no data
 * for a known user. Suspend queries are bridged to the test thread by await, which uses
 * runBlocking. Callback-based sport queries go through onMain, which idles the main looper until
 * the callback has set a result. Times come from at() as epoch seconds in the default time zone,
 * so day and hour boundaries follow that zone.
 */
package com.evrelin.module.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evrelin.common.base.BaseCallback;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.commponent.module.data.HealthConfig;
import com.evrelin.commponent.module.data.HealthData;
import com.evrelin.commponent.module.data.HiDataManager;
import com.evrelin.commponent.module.data.SportConfig;
import com.evrelin.commponent.module.data.SportData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** The data module's store, through HiDataManager as the app's screens use it: what is saved comes back by day. */
@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {

    /**
     * Used as the mac of watch readings; "Phone" is passed in the same argument for readings from
     * another source.
     */
    private static final String WATCH = "AA:BB:CC:DD:EE:FF";

    /** 14 March 2024, 00:00 local time, in epoch seconds. */
    private final long day = at(14, 0, 0);

    /**
     * Runs before each test, so a test never sees records that another test saved.
     */
    @Before
    public void freshInstall() {
        // Wiping the cache first means the uid set next is the only user with data.
        CacheManager.INSTANCE.clearAll();
        HiDataManager.INSTANCE.setUid("7");
    }

    /** Epoch seconds of the given March 2024 day, hour and minute, local time. */
    private static long at(int dayOfMonth, int hour, int minute) {
        // Calendar.getInstance() starts from the current time, so clear() is needed to drop those
        // fields; only the values set on the next line then count.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, dayOfMonth, hour, minute, 0);
        // Milliseconds to seconds. For example, at(14, 8, 0) minus at(14, 0, 0) is 28800, unless a
        // daylight-saving change falls inside that day.
        return c.getTimeInMillis() / 1000;
    }

    /**
     * The lambda receives runBlocking's continuation and passes it to the suspend function. The
     * call blocks the test thread until the result is ready, and any exception thrown by the call
     * is rethrown here.
     */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static List<HealthData> query(HealthConfig config) throws Exception {
        return await((scope, c) -> HiDataManager.INSTANCE.queryData(config, c));
    }

    /**
     * Covers one whole day, from its local start to DateUtil.getDayEndTime. Turning OSS off keeps
     * the query from reaching the network.
     */
    private static HealthConfig localDay(int type, long dayStart) {
        return new HealthConfig.Builder(type, dayStart, DateUtil.getDayEndTime(dayStart)).setQueryOss(false).build();
    }

    /**
     * Keeps the query's order, so the assertions check ordering as well as content.
     */
    private static List<Integer> values(List<HealthData> list) {
        List<Integer> out = new ArrayList<>();
        for (HealthData d : list) out.add(d.getValue());
        return out;
    }

    @Test
    public void savedReadingsComeBackByDay() throws Exception {
        // Three readings fall on the 14th, one of them from "Phone", and one falls on the 15th,
        // just outside the queried day.
        HiDataManager.INSTANCE.saveData(HealthData.create(10001, at(14, 8, 0), WATCH, 72));
        HiDataManager.INSTANCE.saveData(HealthData.create(10001, at(14, 20, 0), WATCH, 80));
        HiDataManager.INSTANCE.saveData(HealthData.create(10001, at(14, 21, 0), "Phone", 64));
        HiDataManager.INSTANCE.saveData(HealthData.create(10001, at(15, 9, 0), WATCH, 90));

        // newest first by default; the next day's reading stays out
        assertEquals(Arrays.asList(64, 80, 72), values(query(localDay(10001, day))));
        // With setIsDesc(false) the same three readings come back oldest first.
        assertEquals(Arrays.asList(72, 80, 64),
                values(query(new HealthConfig.Builder(10001, day, DateUtil.getDayEndTime(day))
                        .setQueryOss(false).setIsDesc(false).build())));
        // setMac(WATCH) drops the Phone reading of 64, which leaves 80 and 72 newest first;
        // setLimit(1) then keeps only 80.
        assertEquals(Collections.singletonList(80),
                values(query(new HealthConfig.Builder(10001, day, DateUtil.getDayEndTime(day))
                        .setQueryOss(false).setMac(WATCH).setLimit(1).build())));

        // Gives the start of each day that has readings. Both the 14th and the 15th are listed
        // when the mac argument is empty.
        List<Long> days = await((s, c) -> HiDataManager.INSTANCE.queryDataDay(10001, day, "", c));
        assertEquals(Arrays.asList(day, at(15, 0, 0)), days);
        // All four readings fall in one month, so there is a single entry: the start of that
        // month's first day.
        List<Long> months = await((s, c) -> HiDataManager.INSTANCE.queryDataMonth(10001, day, "", c));
        assertEquals(Collections.singletonList(at(1, 0, 0)), months);
        // breathing is read from the heart rate readings
        List<Long> breatheDays = await((s, c) -> HiDataManager.INSTANCE.queryDataDay(10008, day, WATCH, c));
        // Only type 10001 readings were saved, yet type 10008 reports the same two days.
        assertEquals(Arrays.asList(day, at(15, 0, 0)), breatheDays);
    }

    @Test
    public void eachUserSeesOnlyTheirOwnReadings() throws Exception {
        // This reading is saved while uid is "7".
        HiDataManager.INSTANCE.saveData(HealthData.create(10003, at(14, 8, 0), WATCH, 97));
        HiDataManager.INSTANCE.setUid("8");
        // After switching to uid "8", the reading saved by "7" is not visible.
        assertTrue(query(localDay(10003, day)).isEmpty());
        HiDataManager.INSTANCE.saveData(HealthData.create(10003, at(14, 9, 0), WATCH, 95));
        HiDataManager.INSTANCE.setUid("7");
        // Back on "7", the 95 saved by "8" is absent and only the own 97 returns.
        assertEquals(Collections.singletonList(97), values(query(localDay(10003, day))));
    }

    @Test
    public void aReadingSavedAgainOrReplacedIsStoredOnce() throws Exception {
        // Two saves with the same time and source but different values.
        HealthData first = HealthData.createBS(at(14, 7, 30), 5.2, 1, "Phone");
        HiDataManager.INSTANCE.saveData(first);
        HiDataManager.INSTANCE.saveData(HealthData.createBS(at(14, 7, 30), 5.6, 1, "Phone"));
        List<HealthData> stored = query(localDay(10004, day));
        // One record remains, and it carries the second value, 5.6.
        assertEquals(1, stored.size());
        assertEquals(5.6f, stored.get(0).getValueF(), 0.001f);

        // The replacement has a different time (08:00 instead of 07:30). A single record
        // afterwards shows that the old one was removed, not kept alongside the new one.
        HiDataManager.INSTANCE.replaceData(stored.get(0), HealthData.createBS(at(14, 8, 0), 6.1, 2, "Phone"));
        stored = query(localDay(10004, day));
        assertEquals(1, stored.size());
        assertEquals(at(14, 8, 0), stored.get(0).getTime());
        // The third argument of createBS (2 here) comes back as value_bs_time_type.
        assertEquals(2, stored.get(0).getValue("value_bs_time_type"));
    }

    @Test
    public void stepsComeBackAsHoursWithTheDayTotal() throws Exception {
        // Hour 8 has two cumulative watch readings (100, then 250) and a phone strength record;
        // hour 9 has one watch reading of 40. All four are saved in one call.
        HiDataManager.INSTANCE.saveData(new HealthData[]{
                HealthData.createStep(10000, at(14, 8, 10), WATCH, "Watch", 100, 4),
                HealthData.createStep(10000, at(14, 8, 40), WATCH, "Watch", 250, 10),
                HealthData.createStepStrength(10000, at(14, 8, 0), "Phone", "Phone", 0, 0, 5, 30, 0, 0, 0, 0),
                HealthData.createStep(10000, at(14, 9, 5), WATCH, "Watch", 40, 2),
        });
        // Readings are folded into one record per hour, newest hour first.
        List<HealthData> hours = query(localDay(10000, day));
        assertEquals(2, hours.size());
        HealthData nine = hours.get(0), eight = hours.get(1);
        assertEquals(at(14, 9, 0), nine.getTime());
        assertEquals(at(14, 8, 0), eight.getTime());
        // the largest reading of an hour counts once, whichever source it came from
        assertEquals(250, eight.getValue("value_step_shallow"));
        // The strength value 5 comes from the phone's record in the same hour.
        assertEquals(5, eight.getValue("value_run_strength"));
        assertEquals(250, eight.getValue("value_step_total"));
        // Totals run through the day: hour 9 gives 250 from hour 8 plus its own 40, which is 290.
        assertEquals(290, nine.getValue("value_step_total"));

        // MET-minutes of the day so far: 290 steps / 93.34
        List<HealthData> met = query(localDay(10010, day));
        // 290 / 93.34 is about 3.1, which comes back as the integer 3 in the newest record.
        assertEquals(3, met.get(0).getValue());
    }

    @Test
    public void aNightAfterNoonBelongsToTheNextDay() throws Exception {
        // A 23:00 night on the 14th, lasting 300, and a 10:00 record on the same date, lasting 30.
        HiDataManager.INSTANCE.saveData(HealthData.createSleep(10005, at(14, 23, 0), WATCH, "Watch", 1, 300));
        HiDataManager.INSTANCE.saveData(HealthData.createSleep(10005, at(14, 10, 0), WATCH, "Watch", 1, 30));
        List<Long> days = await((s, c) -> HiDataManager.INSTANCE.queryDataDay(10005, day, WATCH, c));
        // The 10:00 record keeps the 14th and the 23:00 night moves to the 15th, so both days are
        // listed.
        assertEquals(Arrays.asList(day, at(15, 0, 0)), days);
    }

    /**
     * Only the mac, start, duration and sync state vary; type 1, distance, steps and kcal are
     * fixed.
     */
    private static SportData session(String mac, long start, int seconds, int state) {
        SportData data = new SportData();
        data.setMac(mac);
        data.setType(1);
        data.setStartTime(start);
        data.setDuration(seconds);
        data.setDistance(1200f);
        data.setStep(1500);
        data.setKcal(80f);
        data.setSyncState(state);
        return data;
    }

    /** Runs the main looper until the callback has been called (callbacks of sport queries come on the main thread). */
    private static <T> T onMain(java.util.function.Consumer<BaseCallback<T>> call) throws Exception {
        // The callback's code is ignored; only the data is kept.
        AtomicReference<T> result = new AtomicReference<>();
        call.accept(new BaseCallback<T>() {
            @Override
            public void callback(int code, T data) {
                result.set(data);
            }
        });
        // Up to 500 rounds of looper idling, each followed by a 5 ms sleep. If the callback never
        // arrives, or delivers null, the method returns null.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return result.get();
    }

    @Test
    public void anUnfinishedWorkoutIsOfferedUntilDiscarded() throws Exception {
        // A watch session with sync state 0 and a phone session with sync state 0x40.
        HiDataManager.INSTANCE.saveSportData(session(WATCH, at(14, 7, 0), 1800, 0));
        HiDataManager.INSTANCE.saveSportData(session("Phone", at(14, 18, 0), 600, 0x40));

        // Only the 0x40 phone session, which starts at 18:00, is offered.
        List<SportData> open = DataStoreTest.<List<SportData>>onMain(HiDataManager.INSTANCE::requestUncompletedData);
        assertEquals(1, open.size());
        assertEquals(at(14, 18, 0), open.get(0).getStartTime());

        // the home card asks for finished sessions only
        SportConfig finished = new SportConfig.Builder(new ArrayList<>(), 0, at(31, 0, 0))
                .setQueryOss(false).setIsDesc(true).setSynStateList(Arrays.asList(0, 1, 2, 3)).build();
        // The sync-state filter of 0 to 3 leaves out the 0x40 session, so only the watch session
        // is returned.
        List<? extends SportData> done = DataStoreTest.<List<? extends SportData>>await((s, c) -> HiDataManager.INSTANCE.querySportData(finished, c));
        assertEquals(1, done.size());
        assertEquals(WATCH, done.get(0).getMac());
        // The day's total is 1800 seconds: the 600-second 0x40 session is not counted.
        long seconds = DataStoreTest.<Long>await((s, c) -> HiDataManager.INSTANCE.queryAllSportCount(
                new SportConfig.Builder(new ArrayList<>(), day, DateUtil.getDayEndTime(day)).build(), c));
        assertEquals(1800L, seconds);

        // Deleting the returned list empties the next request; onMain then gets an empty list
        // rather than null.
        HiDataManager.INSTANCE.deleteSportData(open);
        assertTrue(DataStoreTest.<List<SportData>>onMain(HiDataManager.INSTANCE::requestUncompletedData).isEmpty());
    }

    @Test
    public void finishingAWorkoutReplacesTheRunningOne() throws Exception {
        // The running session and the finished one share mac, type and start time, but differ in
        // duration and sync state.
        SportData running = session("Phone", at(14, 18, 0), 60, 0x40);
        HiDataManager.INSTANCE.saveSportData(running);
        SportData finished = session("Phone", at(14, 18, 0), 1500, 0);
        // The finished session also carries an average heart rate, to show that this nested data
        // is stored with it.
        finished.getOtherEntity().setAverageHeartRate(131);
        HiDataManager.INSTANCE.replaceSportData(finished);

        SportConfig all = new SportConfig.Builder(Collections.singletonList(1), day, DateUtil.getDayEndTime(day)).build();
        // This querySportData overload takes a BaseCallback, so it is driven through onMain
        // instead of await.
        List<SportData> stored = DataStoreTest.<List<SportData>>onMain(cb -> HiDataManager.INSTANCE.querySportData(all, cb));
        assertEquals(1, stored.size());
        // After the replace there is one record, and it holds the finished values: 1500 s, sync
        // state 0 and heart rate 131.
        assertEquals(1500, stored.get(0).getDuration());
        assertEquals(0, stored.get(0).getSyncState());
        assertEquals(131, stored.get(0).getOtherEntity().getAverageHeartRate());
    }
}
