/*
 * Drives the health screens end to end through AppDriver. Each test seeds readings with
 * AppDriver.health (a type code, a value string and an epoch second), opens main and moves by
 * tapping views or texts. It then asserts on the shown texts, the activity in front, the local
 * stores and what the cloud received. loggedInUser fixes the time zone, cloud and account before
 * each test, and closeApp closes the app and restores the zone. The helpers page, menu and
 * uploaded wrap the advert jump, the title bar menu and the reading of uploaded records.
 */
package com.evrelin.feature.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evrelin.cloud.CloudServer;
import com.evrelin.common.network.entity.opts.OptsJumpModel;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.MenstrualManager;
import com.evrelin.feature.health.bloodOxygen.BloodOxygenActivity;
import com.evrelin.feature.health.breathe.BreatheActivity;
import com.evrelin.feature.health.heart.HeartRateSettingActivity;
import com.evrelin.feature.health.immunity.ImmunityInfoActivity;
import com.evrelin.feature.health.info.HealthInfoActivity;
import com.evrelin.feature.health.menstrual.MenstrualActivity;
import com.evrelin.feature.health.sleep.SleepInfoActivity;
import com.evrelin.feature.health.sleep.SleepMusicTabActivity;
import com.evrelin.feature.health.sleep.SleepShareActivity;
import com.evrelin.feature.health.step.StepActivity;
import com.evrelin.feature.health.total.HealthTotalDetailActivity;
import com.evrelin.feature.health.weight.WeightActivity;
import com.evrelin.feature.health.weight.WeightTargetMgr;
import com.evrelin.fit.AppDriver;
import com.evrelin.fit.R;
import com.evrelin.fit.view.TransferPageActivity;
import com.evrelin.host.Watch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The health screens, each reached as a user reaches it, on readings stored for the run. */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {
    /**
     * The same account is used for the login and for every cloud lookup, so the records read back
     * are the ones the app wrote for this user.
     */
    private static final String ACCOUNT = "runner@example.com";
    /**
     * Seconds, because now and the seeded readings are epoch seconds.
     */
    private static final long DAY = 86400;
    private CloudServer cloud;
    private long now;
    /**
     * Read when the instance is built, before loggedInUser changes the zone, so closeApp can put
     * the old zone back for later tests.
     */
    private final java.util.TimeZone home = java.util.TimeZone.getDefault();

    @Before
    public void loggedInUser() {
        // the phone's zone: it is 15 o'clock, so that the readings of the last minutes are today's at any hour of the run
        int utcHour = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).getHour();
        // The offset is 15 minus the current UTC hour, folded into -12..+11; the +36 keeps the
        // dividend positive. At 20 UTC: (15 - 20 + 36) % 24 - 12 = 7 - 12 = -5, which makes the
        // local time 15:00.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours((15 - utcHour + 36) % 24 - 12)));
        // Each test logs in on its own cloud from freshCloud.
        cloud = AppDriver.freshCloud();
        AppDriver.loggedIn(cloud, ACCOUNT, "abc12345");
        AppDriver.bluetoothReady();
        // Epoch seconds do not depend on the zone, but every seeded reading is placed relative to
        // this moment.
        now = System.currentTimeMillis() / 1000;
    }

    @After
    public void closeApp() {
        AppDriver.closeAll();
        // Restored after closeAll, so the app is shut down before the zone changes back.
        java.util.TimeZone.setDefault(home);
    }

    @Test
    public void stepsShowTheDayAndWeekAndANewGoalIsSavedOnTheCloud() {
        // 3000 today against the 10000 goal leaves 7000, and with yesterday's 2500 the week shows
        // 5500.
        AppDriver.health(10000, "3000", now);
        AppDriver.health(10000, "2500", now - DAY);
        AppDriver app = AppDriver.toMain(true, 2000);
        app.tap("ll_sport");
        assertEquals(StepActivity.class, app.activity().getClass());
        assertTrue(app.await(() -> app.texts().contains("7000 steps to your goal") && app.texts().contains("5500")));

        app.tap("step_goal_edit").drag("seek_bar", 20); // 10000 -> 18000
        assertTrue(app.texts().contains("18000"));
        app.tap("save");
        // Both the step page's goal text and the cloud profile's goalNum must carry the new value.
        assertTrue(app.await(() -> app.activity() instanceof StepActivity && app.texts().contains("Goal 18000 steps")));
        assertEquals(18000, cloud.profile(ACCOUNT).get("goalNum").getAsInt());
    }

    @Test
    public void aNightShowsItsStagesAndItsInfoAndSharePages() {
        // One night from 23:00 to 07:00, eight hours, which the page shows as 8h0min.
        AppDriver.health(10005, "23:00-07:00", now);
        AppDriver app = AppDriver.toMain(true, 2000);
        app.tap("Sleep");
        assertTrue(app.await(() -> app.texts().contains("Night sleep 8h0min")));
        List<String> texts = app.texts();
        assertTrue(texts.contains("Deep sleep ratio31%") && texts.contains("Light sleep ratio69%"));

        // About and Share are entries of the title bar menu, opened through the menu helper.
        menu(app, "About");
        assertEquals(SleepInfoActivity.class, app.activity().getClass());
        // Back returns to the sleep page so its menu can be opened again.
        app.back();
        menu(app, "Share");
        assertEquals(SleepShareActivity.class, app.activity().getClass());
    }

    @Test
    public void heartRateRangesAndTheWarningSentToTheWatch() {
        // Two readings within the last 20 minutes make today's range 72-80, and the one from a day
        // earlier widens the week's range to 65-80.
        AppDriver.health(10001, "72", now - 600);
        AppDriver.health(10001, "80", now - 1200);
        AppDriver.health(10001, "65", now - DAY);
        // Bound before main opens, so the app can connect to the watch during the 3000 ms pass.
        Watch watch = AppDriver.boundWatch(cloud, ACCOUNT, "Evrelin Watch", "C0:11:22:33:44:55");
        AppDriver app = AppDriver.toMain(true, 2000);
        app.pass(3000);
        assertTrue(watch.isConnected());
        app.tap("Heart rate");
        // the day's range from the store, the week's from the cloud's statistics of the uploaded days
        assertTrue(app.await(() -> app.texts().contains("72-80") && app.texts().contains("65-80")));

        menu(app, "Heart rate settings");
        assertEquals(HeartRateSettingActivity.class, app.activity().getClass());
        app.tap("hr_warn_switch");
        // Switching writes 1 into the device setting stored under the watch's address.
        assertEquals(1, DeviceSettingDao.getDeviceSettingModel(watch.mac).getRestingHrNotificationControl());
        // The pause gives the setting time to be sent before the watch's received frames are
        // searched.
        app.pass(1000);
        assertTrue(AppDriver.reached(watch, "AB 00 0D FF B8 05 01")); // resting alert on, between 40 and 150 bpm
    }

    @Test
    public void aBloodPressureAddedByHandIsSavedAndUploaded() {
        AppDriver app = AppDriver.toMain(true, 2000);
        app.tap("Blood pressure").tap("tv_add");
        app.drag("scale_view_high", -96); // 128 -> 140 mmHg
        app.drag("scale_view_low", -16);  // 88 -> 90 mmHg
        app.tap("tv_save");
        // The toast shows the local save; the upload is awaited separately because it can arrive
        // later.
        assertTrue(app.toasts().contains("Saved"));
        assertTrue(app.await(() -> uploaded("Blutdruck").contains("140")));

        app.back().tap("Blood pressure"); // the page again, with the reading
        assertTrue(app.await(() -> app.texts().contains("140/90")));
    }

    @Test
    public void aBloodPressureWhoseDiastolicIsNotBelowTheSystolicIsRefused() {
        AppDriver app = AppDriver.toMain(true, 2000);
        app.tap("Blood pressure").tap("tv_add");
        // Only the diastolic scale moves, so the systolic stays at its preset 128 and the pair is
        // invalid.
        app.drag("scale_view_low", -400); // 88 -> 138, above the systolic 128
        app.tap("tv_save");
        // The toast is matched against the string resource, so the check follows the app's own
        // wording.
        assertTrue(app.toasts().contains(app.app.getString(R.string.blood_pressure_input_error_hint)));
        // After the refusal the add page is still in front.
        assertEquals("com.evrelin.feature.health.bloodPressure.BloodPressureAddActivity", app.activity().getClass().getName());
    }

    @Test
    public void bloodOxygenShowsItsReadingAndRange() {
        // 98 and 95 within the last 20 minutes give a range shown lowest first.
        AppDriver.health(10003, "98", now - 600);
        AppDriver.health(10003, "95", now - 1200);
        AppDriver app = AppDriver.toMain(true, 2000);
        // The route opens the page directly, without tapping through main.
        app.open("/health/bo");
        assertEquals(BloodOxygenActivity.class, app.activity().getClass());
        assertTrue(app.await(() -> app.texts().contains("95% - 98%")));
    }

    @Test
    public void aBloodGlucoseAddedByHandIsSavedAndUploaded() {
        AppDriver app = AppDriver.toMain(true, 2000);
        app.tap("Record your blood glucose").tap("tv_add");
        app.drag("scale_view", -40); // 4.4 -> 4.9 mmol/L
        // tv_add is tapped twice: first on the glucose screen to open the add page, then on that
        // page to save.
        app.tap("tv_add");
        assertTrue(app.await(() -> uploaded("Glucose").contains("4.9")));
    }

    @Test
    public void fatigueAndBreathingComeFromTheirReadings() {
        // The fatigue reading of 45 alone gives the range 45-45, and the heart rate of 72 is what
        // the breathing page uses.
        AppDriver.health(10006, "45", now - 600);
        AppDriver.health(10001, "72", now - 600);
        AppDriver app = AppDriver.toMain(true, 2000);
        app.tap("Fatigue");
        assertTrue(app.await(() -> app.texts().contains("45-45")));
        app.back().tap("Breathing");
        // With the 72 seeded above, a quarter is 72 / 4 = 18.
        assertEquals(BreatheActivity.class, app.activity().getClass());
        // breathing is a quarter of the heart rate
        assertTrue(app.await(() -> app.texts().contains("18")));
    }

    @Test
    public void aTemperatureAddedByHandIsShown() {
        AppDriver app = AppDriver.toMain(true, 2000);
        page(app, "11").tap("tv_add");
        app.drag("scale_view", 32); // 36.0 -> 35.6 ℃
        app.tap("tv_add");
        app.back();
        // Reopened through the same jump after back, so the page loads again with the stored
        // entry.
        page(app, "11");
        assertTrue(app.await(() -> app.texts().contains("35.6")));
    }

    @Test
    public void weightShowsItsBmiAndATargetIsSaved() {
        // The same 62.5 that the BMI unit test divides by 1.70², giving 21.6.
        AppDriver.health(10011, "62.5", now - 600);
        AppDriver app = AppDriver.toMain(true, 2000);
        page(app, "7");
        assertTrue(app.await(() -> app.texts().contains("BMI 21.6 Normal")));
        app.tap("tv_set_target").drag("scale_view_end", -80); // 128.0 -> 129.0 lb
        app.tap("tv_save");
        assertEquals(WeightActivity.class, app.activity().getClass());
        // The scale sets 129.0 lb, and 129 / 2.2 ≈ 58.6 kg, which is 586 tenths.
        assertEquals(586, WeightTargetMgr.INSTANCE.getTarget().getTarget()); // kept in tenths of a kg
    }

    @Test
    public void theActiveTimeGoalIsEdited() {
        AppDriver.health(10000, "3000", now);
        AppDriver app = AppDriver.toMain(true, 2000);
        app.tap("Active time").tap("met_edit").drag("seek_bar", 30).tap("btn_right");
        // 600 is the fallback when nothing was saved, so a missed save fails here with 600.
        assertEquals(1000, CacheManager.INSTANCE.getInt("met_data_goal", 600));
        assertTrue(app.texts().contains("1000"));
    }

    @Test
    public void immunityOpensItsExplanation() {
        AppDriver app = AppDriver.toMain(true, 2000);
        page(app, "10").tap("layout_menu_expand");
        assertEquals(ImmunityInfoActivity.class, app.activity().getClass());
    }

    @Test
    public void aMenstrualCycleSetUpIsForecastAndKeptAfterARestart() {
        AppDriver app = AppDriver.toMain(true, 2000);
        // The two tv_next taps pass the set-up pages before the wheel for the period length.
        app.tap("Menstrual cycle").tap("tv_next").tap("tv_next");
        app.pass(500); // the wheel shows its preset (5 days) a moment after it opens
        app.drag("wheel_view", 0, -60).tap("tv_next").tap("tv_next"); // a period of 7 days, a 28-day cycle
        assertTrue(app.await(() -> app.activity() instanceof MenstrualActivity));
        // The cloud records are searched as text for the 7 of the period length.
        assertTrue(app.await(() -> cloud.records(ACCOUNT, "menstruation").toString().contains("7")));
        assertEquals(7, MenstrualManager.getData().getSeveralDay());

        // A second toMain acts as a restart, so the card must come from the saved cycle and not
        // from the set-up flow.
        AppDriver restarted = AppDriver.toMain(true, 2000);
        assertTrue(restarted.await(() -> restarted.find("Period") != null)); // the card shows the day of the cycle
        restarted.tap("Period");
        assertEquals(MenstrualActivity.class, restarted.activity().getClass());
    }

    @Test
    public void allDataListsTheMonthsDaysAndTheDaysReadings() {
        AppDriver.health(10001, "72", now - 600);
        AppDriver app = AppDriver.toMain(true, 2000);
        // the home's heart-rate card (a failure tells what the home showed instead)
        assertTrue("home: " + app.texts(), app.within5s(() -> app.texts().toString().contains("72")));
        app.tap("Heart rate");
        menu(app, "All data");
        // The month label uses the same yyyy-MM pattern on now in milliseconds, in the zone set by
        // loggedInUser.
        String month = android.text.format.DateFormat.format("yyyy-MM", now * 1000).toString();
        assertTrue(app.within5s(() -> app.texts().contains(month)));
        app.tap(month);
        // A day's entry is the day's range followed by the unit string resource; the same text is
        // tapped next to open that day's details.
        assertTrue(app.await(() -> app.texts().contains("72 - 72" + app.app.getString(R.string.qinyou_cifenzhong))));
        app.tap("72 - 72" + app.app.getString(R.string.qinyou_cifenzhong));
        assertEquals(HealthTotalDetailActivity.class, app.activity().getClass());
        // Two backs leave the details and the month list, returning to the heart-rate page whose
        // menu holds About.
        app.back().back();
        menu(app, "About");
        assertEquals(HealthInfoActivity.class, app.activity().getClass());
    }

    @Test
    public void soothingMusicListsTheCataloguesTracks() {
        AppDriver app = AppDriver.toMain(true, 2000);
        app.open("/health/music");
        assertEquals(SleepMusicTabActivity.class, app.activity().getClass());
        assertTrue(app.await(() -> app.texts().contains("Evening Piano")));
    }

    @Test
    public void healthManagementLoadsItsPageWithTheStoredReadings() {
        AppDriver.health(10001, "72", now - 600);
        AppDriver.health(10002, "120/80", now - 600);
        AppDriver app = AppDriver.toMain(true, 2000);
        app.open("/appPage/transferHealthManagerSys");
        // The management page opens as a web page, and its address is the first one recorded.
        assertTrue(app.await(() -> !app.webPages().isEmpty()));
        String url = app.webPages().get(0);
        // The stored readings travel as query parameters, the 120/80 split into systolic and
        // diastolic.
        assertTrue(url, url.contains("heartbeat=72") && url.contains("systolic=120") && url.contains("diastolic=80"));
    }

    /** The in-app page an advert names, as a tap on it hands it on. */
    private static AppDriver page(AppDriver app, String id) {
        // The jump model carries the page id the way an advert tap hands it on.
        app.launch(new Intent(app.app, TransferPageActivity.class).putExtra("model", new OptsJumpModel(1, id, "")));
        return app;
    }

    /** An entry of the title bar's menu (file permission granted when asked). */
    private static void menu(AppDriver app, String entry) {
        app.tap("layout_menu_img");
        // If the entry does not show once the menu is open, the file permission request is
        // answered with allow first.
        if (app.find(entry) == null) app.answerPermissions(true);
        app.tap(entry);
    }

    /** The day records of a kind the app uploaded, as text. */
    private String uploaded(String kind) {
        // The kind is the app's own name for the record type, such as "Blutdruck" or "Glucose".
        return cloud.records(ACCOUNT, "health/" + kind).toString();
    }
}
