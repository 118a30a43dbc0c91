/*
 * Uploads health readings and sport sessions to the CloudServer given by AppDriver.freshCloud(),
 * checks the records and OSS objects it received, and then reads them back after wiping local
 * data. signedIn creates an account and stores a UserModel with its uid and sign-in token through
 * UserDao, so later uploads run as that account. Health readings go up through
 * HealthUpLoadManager.startUpload; sessions go up through SportUploadManager.execUpload and
 * HiDataManager.uploadSportData. freshInstall clears the database tables and the cache folder, so
 * the queries that follow can only get their data from the cloud.
 */
package com.evrelin.module.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evrelin.cloud.CloudServer;
import com.evrelin.fit.AppDriver;
import com.evrelin.common.network.BaseResult;
import com.evrelin.common.network.RetrofitManager;
import com.evrelin.common.network.entity.sport.SportDownloadRecordBean;
import com.evrelin.common.network.entity.sport.SportUploadRecordResponse;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.utils.AppPath;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.common.utils.FileUtils;
import com.evrelin.commponent.module.data.HealthConfig;
import com.evrelin.commponent.module.data.HealthData;
import com.evrelin.commponent.module.data.HiDataManager;
import com.evrelin.commponent.module.data.SportConfig;
import com.evrelin.commponent.module.data.SportData;
import com.evrelin.module.data.sync.HealthUpLoadManager;
import com.evrelin.module.data.sync.SportUploadManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Health and sport records go up to the cloud (server day records and OSS files), and a fresh install on another
 * phone gets them back from there.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {

    private static final String ACCOUNT = "runner@example.com";
    private static final String WATCH = "AA:BB:CC:DD:EE:FF";

    /**
     * A new cloud for each test; its uid appears in the OSS object names.
     */
    private CloudServer cloud;
    private String uid;
    /** 14 March 2024, 00:00 local time, in epoch seconds. */
    private final long day = at(14, 0, 0);

    @Before
    public void signedIn() {
        cloud = AppDriver.freshCloud();
        // The profile JSON sets a goal of 8000 steps; the stored user has the same goal, which the
        // step percent below depends on.
        uid = cloud.addAccount(ACCOUNT, "secret1", "{\"info\":3,\"goalNum\":8000}");
        UserModel user = new UserModel();
        user.setUid(uid);
        // signIn gives the token that authenticates the uploads and downloads that follow.
        user.setToken(cloud.signIn(ACCOUNT));
        user.setGoalNum(8000);
        user.setInfo(3);
        UserDao.saveUser(user);
    }

    /**
     * Epoch seconds of a local time in March 2024; clear() drops the current time's fields first.
     */
    private static long at(int dayOfMonth, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, dayOfMonth, hour, minute, 0);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * Blocks the test thread on a suspend call, passing runBlocking's continuation through.
     */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /** What a new install has: an empty store and no cached files. */
    private static void freshInstall() {
        // The database is wiped, and so are the cached files, so nothing remains locally for the
        // user.
        DatabaseManager.getInstance().clearAllTables();
        FileUtils.delete(AppPath.getAppCache());
    }

    private static List<HealthData> dayOf(int type, long dayStart) throws Exception {
        // OSS is not switched off here, so the query may fetch a day from the cloud when the store
        // has nothing for it.
        HealthConfig config = new HealthConfig.Builder(type, dayStart, DateUtil.getDayEndTime(dayStart)).build();
        return await((s, c) -> HiDataManager.INSTANCE.queryData(config, c));
    }

    @Test
    public void healthReadingsGoUpAndComeBackOnAFreshInstall() throws Exception {
        // Two type 10001 readings (72 and 80), a type 10002 reading from "Phone", and two step
        // readings of 1200 and 800 in different hours.
        HiDataManager.INSTANCE.saveData(HealthData.create(10001, at(14, 8, 0), WATCH, 72));
        HiDataManager.INSTANCE.saveData(HealthData.create(10001, at(14, 20, 0), WATCH, 80));
        HiDataManager.INSTANCE.saveData(HealthData.createBP(10002, at(14, 9, 0), "Phone", 85, 150, 70));
        HiDataManager.INSTANCE.saveData(HealthData.createStep(10000, at(14, 8, 10), WATCH, "Watch", 1200, 40));
        HiDataManager.INSTANCE.saveData(HealthData.createStep(10000, at(14, 9, 20), WATCH, "Watch", 800, 25));

        HealthUpLoadManager upload = new HealthUpLoadManager();
        // Only types 10000, 10001 and 10002 are listed.
        await((s, c) -> upload.startUpload(WATCH, new int[]{10000, 10001, 10002}, c));

        // the server got one record per type and day
        List<JsonElement> hearts = cloud.records(ACCOUNT, "health/Heartbeat");
        assertEquals(1, hearts.size());
        JsonObject heart = hearts.get(0).getAsJsonObject();
        // Average (72 + 80) / 2 = 76, with the maximum and minimum taken from the same two
        // readings; dayNo is the day written as year, month and day digits.
        assertEquals(76, heart.get("average").getAsInt());
        assertEquals(80, heart.get("maximum").getAsInt());
        assertEquals(72, heart.get("minimum").getAsInt());
        assertEquals(20240314L, heart.get("dayNo").getAsLong());
        JsonObject pressure = cloud.records(ACCOUNT, "health/Blutdruck").get(0).getAsJsonObject();
        // The systolic average equals the 150 passed to createBP, and the reading is counted in
        // otherAbnormal.
        assertEquals(150, pressure.get("averageSystolic").getAsInt());
        assertEquals(1, pressure.get("otherAbnormal").getAsInt());
        JsonObject steps = cloud.records(ACCOUNT, "health/Step").get(0).getAsJsonObject();
        // The server total is 1200 + 800 = 2000, and the percent is 2000 / 8000 goal × 100 = 25.
        assertEquals(2000, steps.get("step").getAsInt());
        assertEquals(25, steps.get("percent").getAsInt());
        // There is one Breathe record, although breathing was not among the uploaded types.
        assertEquals(1, cloud.records(ACCOUNT, "health/Breathe").size());
        // and the day files are in OSS
        assertNotNull(cloud.ossObject("heart/" + uid + "-" + day + ".json"));
        assertNotNull(cloud.ossObject("bloodPressure/" + uid + "-" + day + ".json"));
        // After the upload, every local heart reading of the day has sync state 3.
        for (HealthData d : dayOf(10001, day)) assertEquals(3, d.getSyncState());

        // nothing left to send: a second pass uploads nothing more
        await((s, c) -> upload.startUpload(WATCH, new int[]{10001}, c));
        assertEquals(1, cloud.records(ACCOUNT, "health/Heartbeat").size());

        freshInstall();
        // After the wipe, both readings come back from the cloud, newest first, with their mac and
        // sync state.
        List<HealthData> back = dayOf(10001, day);
        assertEquals(2, back.size());
        assertEquals(80, back.get(0).getValue());
        assertEquals(72, back.get(1).getValue());
        assertEquals(WATCH, back.get(0).getMac());
        assertEquals(3, back.get(0).getSyncState());
        // The blood pressure record keeps its systolic value and its "Phone" source after the
        // round trip.
        HealthData bp = dayOf(10002, day).get(0);
        assertEquals(150, bp.getValue("value_systolic"));
        assertEquals("Phone", bp.getMac());
        List<HealthData> hours = dayOf(10000, day);
        assertEquals(2, hours.size());
        // The newest hour (9:00) carries the day's running total, 1200 + 800.
        assertEquals(2000, hours.get(0).getValue("value_step_total"));
    }

    @Test
    public void aDayWithNothingInTheCloudIsNotAskedForTwice() throws Exception {
        // Nothing of type 10003 was uploaded, so the cloud has nothing for the day.
        assertTrue(dayOf(10003, day).isEmpty());
        int asked = cloud.requests().size();
        assertTrue(dayOf(10003, day).isEmpty());
        // The second query makes no new request, so the empty answer is remembered for that day.
        assertEquals(asked, cloud.requests().size());
    }

    /**
     * No sync state is set; the test checks it after the upload.
     */
    private static SportData session(String mac, long start) {
        SportData data = new SportData();
        data.setMac(mac);
        data.setType(1);
        data.setStartTime(start);
        data.setDuration(1800);
        data.setDistance(3200f);
        data.setStep(4100);
        data.setKcal(210f);
        data.getOtherEntity().setAverageHeartRate(128);
        return data;
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void workoutsGoUpAndComeBackOnAFreshInstall() throws Exception {
        // a watch workout synced from the watch, uploaded with the others
        HiDataManager.INSTANCE.saveSportData(session(WATCH, at(14, 7, 0)));
        // The uploader takes the uid as an int.
        await((s, c) -> SportUploadManager.INSTANCE.execUpload(Integer.parseInt(uid), c));
        List<JsonElement> records = cloud.records(ACCOUNT, "sport");
        assertEquals(1, records.size());
        String filePath = records.get(0).getAsJsonObject().get("filePath").getAsString();
        // filePath is a full URL; removing the cloud's base URL and "oss/" leaves the object name.
        String name = filePath.substring(cloud.url().length() + "oss/".length());
        // The name is made from uid, the first day of the session's month, and then the start time
        // and mac.
        assertEquals("sport/" + uid + "/" + DateUtil.getFirstDayOfMonth(at(14, 7, 0)) + "/" + at(14, 7, 0) + "-" + WATCH + ".json", name);
        // The uploaded file is marked "upload":1.
        assertTrue(cloud.ossObject(name).contains("\"upload\":1"));

        // a phone workout uploaded when it ends: the server answers with the user's records
        SportUploadRecordResponse answer = await((s, c) ->
                HiDataManager.INSTANCE.uploadSportData(session("Phone", at(14, 18, 0)), c));
        assertNotNull(answer);
        // Two sessions: the watch one uploaded before and this one.
        assertEquals(2, answer.getSportCount());

        SportConfig all = new SportConfig.Builder(new ArrayList<>(), day, DateUtil.getDayEndTime(day)).setQueryOss(false).build();
        List<? extends SportData> stored = DataSyncTest.<List<? extends SportData>>await((s, c) -> HiDataManager.INSTANCE.querySportData(all, c));
        assertEquals(2, stored.size());
        // Both sessions are now stored locally with sync state 3.
        for (SportData d : stored) assertEquals(3, d.getSyncState());

        freshInstall();
        BaseResult<List<SportDownloadRecordBean>> history = await((s, c) ->
                RetrofitManager.getInstance().getApiSport().getHistoryList(null, 202403, (Continuation) c));
        List<String> paths = new ArrayList<>();
        for (SportDownloadRecordBean file : history.getData()) paths.add(file.getFilePath());
        assertEquals(2, paths.size());
        SportConfig fromCloud = new SportConfig.Builder(new ArrayList<>(), day, DateUtil.getDayEndTime(day))
                .setIsDesc(true).setOssPathList(paths).build();
        List<? extends SportData> back = DataSyncTest.<List<? extends SportData>>await((s, c) -> HiDataManager.INSTANCE.querySportData(fromCloud, c));
        assertEquals(2, back.size());
        // Newest first, so the 18:00 phone session comes first and the 07:00 watch session second.
        SportData watch = back.get(1);
        assertEquals(WATCH, watch.getMac());
        assertEquals(1800, watch.getDuration());
        assertEquals(3200f, watch.getDistance(), 0.01f);
        assertEquals(128, watch.getOtherEntity().getAverageHeartRate());
        // The heart rate in the nested data and sync state 3 survive the download.
        assertEquals(3, watch.getSyncState());
        assertEquals(Collections.singletonList("Phone"), Collections.singletonList(back.get(0).getMac()));
    }
}
