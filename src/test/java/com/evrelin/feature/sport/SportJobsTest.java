package com.evrelin.feature.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.evrelin.cloud.CloudServer;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.feature.sport.activity.SportActivity;
import com.evrelin.feature.sport.activity.SportDetailsActivity;
import com.evrelin.feature.sport.activity.SportExperienceActivity;
import com.evrelin.fit.AppDriver;
import com.evrelin.fit.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A phone workout from the Sport tab's Go, with the phone's satellite fixes and step counter given to the run. */
@RunWith(RobolectricTestRunner.class)
public class SportJobsTest {
    private static final String ACCOUNT = "runner@example.com";
    private CloudServer cloud;

    @Before
    public void loggedInUser() {
        CacheManager.INSTANCE.clearAll();
        cloud = CloudServer.start();
        cloud.reset();
        AppDriver.loggedIn(cloud, ACCOUNT, "abc12345");
        AppDriver.location(22.5431, 114.0579);
    }

    @After
    public void closeApp() {
        AppDriver.closeAll();
    }

    @Test
    public void anOutdoorRunFromGoIsTrackedStoppedKeptAndUploaded() throws InterruptedException {
        AppDriver app = runStarted();
        run(app);
        List<String> texts = app.texts();
        assertTrue(Integer.parseInt(texts.get(texts.indexOf("Steps") - 1)) >= 200);
        assertTrue(Float.parseFloat(texts.get(texts.indexOf("mi") - 1)) > 0.1f); // over 160 m
        app.tap("iv_pause").hold("iv_stop", 3000);
        assertTrue(app.await(() -> app.activity() instanceof SportDetailsActivity));
        assertTrue(app.await(() -> cloud.requests().contains("POST /sport/sportRecord/submitRecord")));
    }

    @Test
    public void aKeptRunIsRatedListedByTypeAndCountedInTheTabsTotal() throws InterruptedException {
        AppDriver app = runStarted();
        run(app);
        app.tap("iv_pause").hold("iv_stop", 3000);
        assertTrue(app.await(() -> app.activity() instanceof SportDetailsActivity && app.find("close") != null));
        app.tap("close").back(); // the record's dialog, then the details
        assertEquals(SportExperienceActivity.class, app.activity().getClass());
        app.tap("run_feel_layout2");
        assertTrue(app.await(() -> !cloud.records(ACCOUNT, "sport/feel").isEmpty()));

        // back on main: the Sport tab's total of running, from the cloud's records of the user
        assertTrue(app.await(() -> app.activity() instanceof MainActivity
                && !app.texts().get(app.texts().indexOf("Total running (mi)") - 1).equals("0.00")));

        app.tap("Home").tap("Sport records"); // the history, by sport type
        assertTrue(app.await(() -> app.dialog() == null && app.find("type_select_iv") != null)); // loaded
        app.tap("type_select_iv");
        assertTrue(app.await(() -> app.find("Running") != null));
        app.tap("Running");
        assertTrue(app.await(() -> app.texts().contains("times") && app.texts().contains("1")));
    }

    @Test
    public void aRunTooShortToKeepIsOfferedToEndWithoutSaving() throws InterruptedException {
        AppDriver app = runStarted();
        moveTo(app, 22.5433);
        app.tap("iv_pause").hold("iv_stop", 3000);
        assertTrue(app.texts().contains("The workout is too short to save. End it anyway?"));
        app.tap("End");
        assertTrue(app.await(() -> app.activity() instanceof MainActivity));
        assertTrue(!cloud.requests().contains("POST /sport/sportRecord/submitRecord"));
    }

    /** 8 fixes about 33 m apart, 40 steps between them. */
    private static void run(AppDriver app) throws InterruptedException {
        AppDriver.steps(1); // the counter's first report is where the run's steps start from
        for (int i = 1; i <= 8; i++) {
            AppDriver.steps(40);
            moveTo(app, 22.5431 + 0.0003 * i);
        }
    }

    /** Main, the Sport tab, Go, the permissions allowed and the countdown passed. */
    private static AppDriver runStarted() {
        AppDriver app = AppDriver.toMain(false, 2000);
        app.tap("Sport");
        app.pass(1000);
        app.tap("iv_sport_go");
        allow(app); // physical activity
        app.tap("Confirm");
        allow(app); // location
        allow(app); // location in the background
        app.pass(5000); // the countdown
        assertEquals(SportActivity.class, app.activity().getClass());
        return app;
    }

    /** The phone moves north to this latitude: a fix some seconds after the last, at a run's speed. */
    private static void moveTo(AppDriver app, double latitude) throws InterruptedException {
        Thread.sleep(2500);
        AppDriver.location(latitude, 114.0579);
        app.pass(1000);
    }

    /** Allows what the system's permission dialog asks, once it shows. */
    private static void allow(AppDriver app) {
        assertTrue(app.await(() -> app.activity() != null && shadowOf(app.activity()).getLastRequestedPermission() != null));
        app.answerPermissions(true);
        app.pass(500);
    }
}
