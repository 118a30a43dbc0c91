package com.evrelin.module.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evrelin.cloud.CloudServer;
import com.evrelin.fit.AppDriver;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.temp.BleUtil;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.common.utils.JobQueue;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.ble.BleWatchService;
import com.evrelin.commponent.module.data.HealthConfig;
import com.evrelin.commponent.module.data.HealthData;
import com.evrelin.commponent.module.data.HiDataManager;
import com.evrelin.commponent.module.data.SportConfig;
import com.evrelin.commponent.module.data.SportData;
import com.evrelin.host.WatchRecords;
import com.evrelin.module.device.work.analyzer.HealthDataAnalyzer;
import com.evrelin.module.device.work.dataSync.DataSyncMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The records a watch hands over when the app syncs, read by the app's own analyzer (HealthDataAnalyzer, then
 * DataSyncMgr's queue) into the store: frames in the bytes the app reads, and the watch stand-in's answers to the
 * app's own sync requests.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchRecordFrameTest {

    private static final String ACCOUNT = "runner@example.com";
    private static final String MAC = "AA:BB:CC:DD:EE:10";

    private final HealthDataAnalyzer analyzer = new HealthDataAnalyzer();
    private JobQueue syncQueue;

    @Before
    public void signedIn() throws Exception {
        CloudServer cloud = AppDriver.freshCloud();
        UserModel user = new UserModel();
        user.setUid(cloud.addAccount(ACCOUNT, "secret1", "{\"info\":3}"));
        user.setToken(cloud.signIn(ACCOUNT));
        user.setInfo(3);
        UserDao.saveUser(user);
        syncQueueStarted();
    }

    private void syncQueueStarted() throws Exception {
        Field jobs = DataSyncMgr.class.getDeclaredField("queue");
        jobs.setAccessible(true);
        syncQueue = (JobQueue) jobs.get(null);
    }

    /** Waits until the app's sync queue has stored what the analyzer gave it so far (it runs one job at a time). */
    private void synced() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        syncQueue.submit((scope, c) -> {
            done.countDown();
            return Unit.INSTANCE;
        });
        for (long end = System.currentTimeMillis() + 5000; !done.await(10, TimeUnit.MILLISECONDS); ) {
            assertTrue("sync queue stuck", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Epoch seconds of the given March 2024 day, hour and minute, local time. */
    private static long at(int dayOfMonth, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, dayOfMonth, hour, minute, 0);
        return c.getTimeInMillis() / 1000;
    }

    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private void read(int... frame) {
        byte[] bytes = new byte[frame.length];
        for (int i = 0; i < frame.length; i++) bytes[i] = (byte) frame[i];
        analyzer.analyzeOrder(MAC, bytes, BleUtil.bytesToArrayList(bytes));
    }

    /** The stored rows of a type from..to (epoch seconds), oldest first. */
    private static List<HealthData> stored(int type, long from, long to) throws Exception {
        HealthConfig config = new HealthConfig.Builder(type, from, to).setIsDesc(false).setQueryOss(false).build();
        return await((s, c) -> HiDataManager.INSTANCE.queryData(config, c));
    }

    private static List<Integer> stages(List<HealthData> night) {
        List<Integer> out = new ArrayList<>();
        for (HealthData d : night) {
            out.add(d.getValue("value_sleep_type"));
            out.add(d.getValue("value_duration"));
        }
        return out;
    }

    @Test
    public void anAnalyzerReadsRecordFramesIntoTheStore() throws Exception {
        // 0x52 sleep stages: 6..10 start (year - 2000, month, day, hour, minute), 11 stage, 12..13 minutes;
        // the night from 13 March 23:00 as light sleep (1) for 480 minutes, deep sleep (2) 00:00..01:30 inside it
        read(0xAB, 0, 11, 0xFF, 0x52, 0x80, 24, 3, 13, 23, 0, 1, 0x01, 0xE0);
        read(0xAB, 0, 11, 0xFF, 0x52, 0x80, 24, 3, 14, 0, 0, 2, 0, 90);
        // 0x51 0x14 blood pressure measured 14 March 09:15: 11 systolic, 12 diastolic
        read(0xAB, 0, 10, 0xFF, 0x51, 0x14, 24, 3, 14, 9, 15, 120, 80);
        // 0x51 0x11 heart rate measured 14 March 08:30: 11 beats a minute
        read(0xAB, 0, 9, 0xFF, 0x51, 0x11, 24, 3, 14, 8, 30, 72);
        synced();

        HealthData heart = stored(10001, at(14, 0, 0), at(14, 23, 59)).get(0);
        assertEquals(72, heart.getValue());
        assertEquals(at(14, 8, 30), heart.getTime());
        assertEquals(MAC, heart.getMac());
        HealthData pressure = stored(10002, at(14, 0, 0), at(14, 23, 59)).get(0);
        assertEquals(120, pressure.getValue("value_systolic"));
        assertEquals(80, pressure.getValue("value_diastolic"));
        assertEquals(at(14, 9, 15), pressure.getTime());
        // the store reads the night as light, deep, light
        List<HealthData> night = stored(10005, at(13, 12, 0), at(14, 12, 0));
        assertEquals(List.of(1, 60, 2, 90, 1, 330), stages(night));
        assertEquals(at(13, 23, 0), night.get(0).getTime());
    }

    @Test
    public void theWatchStandInAnswersTheAppsSyncRequestsInFramesTheAnalyzerReads() throws Exception {
        long now = System.currentTimeMillis();
        long hour = 3_600_000L, day = 24 * hour;
        WatchRecords records = new WatchRecords();
        records.add("10001", "64", now - 3 * hour);
        records.add("10000", "1200", now - 2 * hour);
        records.add("10005", "23:00-06:30", now - day);
        records.add("sport", "1,1800,4100,210,3250,128", now - 5 * hour);
        records.add("10001", "90", now - 4 * day); // before the time asked for: not sent
        BleWatchService app = BleOrderManager.getWatchService();
        for (byte[] frame : records.answer(app.setSyncDataHr(now - 3 * day).getBytes())) {
            analyzer.analyzeOrder(MAC, frame, BleUtil.bytesToArrayList(frame));
        }
        for (byte[] frame : records.answer(app.syncSleepData(now - 3 * day).getBytes())) {
            analyzer.analyzeOrder(MAC, frame, BleUtil.bytesToArrayList(frame));
        }
        synced();

        long from = (now - 5 * day) / 1000, to = now / 1000;
        List<HealthData> hearts = stored(10001, from, to);
        assertEquals(1, hearts.size());
        assertEquals(64, hearts.get(0).getValue());
        assertEquals((now - 3 * hour) / 60_000 * 60, hearts.get(0).getTime());
        // the hour's steps, filed at the start of their hour
        HealthData steps = stored(10000, from, to).get(0);
        assertEquals(1200, steps.getValue());
        assertEquals(DateUtil.timeHourSection((now - 2 * hour) / 1000), steps.getTime());
        // 450 minutes: five 90-minute cycles, deep sleep in the middle third of each
        List<Integer> night = stages(stored(10005, from, to));
        assertEquals(List.of(1, 30, 2, 30, 1, 60, 2, 30, 1, 60, 2, 30, 1, 60, 2, 30, 1, 60, 2, 30, 1, 30), night);

        SportConfig all = new SportConfig.Builder(new ArrayList<>(), from, to).setQueryOss(false).build();
        List<? extends SportData> workouts = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5000; workouts.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            workouts = WatchRecordFrameTest.<List<? extends SportData>>await((s, c) -> HiDataManager.INSTANCE.querySportData(all, c));
        }
        SportData workout = workouts.get(0);
        assertEquals(1, workout.getType());
        assertEquals(1800, workout.getDuration());
        assertEquals(4100, workout.getStep());
        assertEquals(3250f, workout.getDistance(), 0.01f);
        assertEquals(128, workout.getHeart());
    }
}
