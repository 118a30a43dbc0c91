package com.evrelin.feature.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.evrelin.cloud.CloudServer;
import com.evrelin.common.base.BaseCallback;
import com.evrelin.common.storage.SportMusicManager;
import com.evrelin.commponent.module.data.HiDataManager;
import com.evrelin.commponent.module.data.SportData;
import com.evrelin.feature.sport.activity.SportActivity;
import com.evrelin.feature.sport.activity.SportDetailsActivity;
import com.evrelin.feature.sport.activity.SportRecordShareActivity;
import com.evrelin.feature.sport.activity.SportDynamicTrailActivity;
import com.evrelin.feature.sport.activity.SportExperienceActivity;
import com.evrelin.feature.sport.activity.SportSettingActivity;
import com.evrelin.feature.sport.activity.SportShareActivity;
import com.evrelin.feature.sport.activity.music.SportAlbumListActivity;
import com.evrelin.fit.AppDriver;
import com.evrelin.fit.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A phone workout from the Sport tab's Go, with the phone's satellite fixes and step counter given to the run. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures drawn to share
public class SportJobsTest {
    private static final String ACCOUNT = "runner@example.com";
    private CloudServer cloud;

    @Before
    public void loggedInUser() {
        cloud = AppDriver.freshCloud();
        AppDriver.loggedIn(cloud, ACCOUNT, "abc12345");
        AppDriver.location(22.5431, 114.0579);
    }

    @After
    public void closeApp() {
        AppDriver.closeAll();
    }

    @Test
    public void anOutdoorRunFromGoIsTrackedStoppedKeptAndUploaded() {
        AppDriver app = runStarted();
        run(app);
        List<String> texts = app.texts();
        assertTrue(Integer.parseInt(texts.get(texts.indexOf("Steps") - 1)) >= 200);
        assertTrue(Float.parseFloat(texts.get(texts.indexOf("mi") - 1)) > 0.1f); // over 160 m
        app.tap("iv_pause").hold("iv_stop", 3000);
        assertTrue(app.await(() -> app.activity() instanceof SportDetailsActivity));
        assertTrue(app.await(() -> cloud.requests().contains("POST /sport/sportRecord/submitRecord")));
        app.tap("close").tap("Workout details"); // the pages: the track, the figures
        assertTrue(app.texts().containsAll(Arrays.asList("Track", "Average pace", "Average cadence")));
    }

    @Test
    public void aKeptRunIsSharedAsPicturesAndItsReplayAsksToRecordTheScreen() {
        AppDriver app = runStarted();
        run(app, 5); // 133 m: enough to keep
        app.tap("iv_pause").hold("iv_stop", 3000);
        assertTrue(app.await(() -> app.activity() instanceof SportDetailsActivity && app.find("close") != null));
        app.tap("share"); // the new record's card, shared as a picture
        assertEquals(SportRecordShareActivity.class, app.activity().getClass());
        app.tap("menu_text").pass(500).tap("back_img").tap("close").tap("Share"); // then the run's pictures
        assertEquals(SportShareActivity.class, app.activity().getClass());
        for (String page : new String[]{"Track", "Long picture", "card"}) {
            app.tap(page).pass(500).tap("Making the preview").pass(600); // a second tap within 500 ms is let go
        }
        List<Intent> choosers = new ArrayList<>();
        for (Intent screen : app.systemScreens) if (Intent.ACTION_CHOOSER.equals(screen.getAction())) choosers.add(screen);
        assertEquals(4, choosers.size());
        for (Intent chooser : choosers) {
            Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("image/*", shared.getType());
            assertTrue(shared.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        }

        app.back().tap("Play"); // the replay, recorded as a video only with the screen capture the user grants
        assertEquals(SportDynamicTrailActivity.class, app.activity().getClass());
        app.pass(1000); // the track is laid out
        app.tap("ll_play"); // the capture is refused
        assertTrue(app.await(() -> app.texts().contains("Recording the replay needs permission to capture the screen.")));
    }

    @Test
    public void aKeptRunIsRatedListedByTypeAndCountedInTheTabsTotal() {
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
    public void aRunTooShortToKeepIsOfferedToEndWithoutSaving() {
        AppDriver app = runStarted();
        moveTo(app, 22.5433);
        app.tap("iv_pause").hold("iv_stop", 3000);
        assertTrue(app.texts().contains("The workout is too short to save. End it anyway?"));
        app.tap("End");
        assertTrue(app.await(() -> app.activity() instanceof MainActivity));
        assertTrue(!cloud.requests().contains("POST /sport/sportRecord/submitRecord"));
    }

    @Test
    public void aRefusedPermissionEndsTheChainWithATipToTheSettings() {
        AppDriver app = AppDriver.toMain(false, 2000);
        app.tap("Sport").pass(1000).tap("iv_sport_go");
        deny(app); // physical activity
        assertTrue(app.texts().contains("Step counting access"));
        app.tap("Cancel").tap("iv_sport_go");
        allow(app);
        app.tap("Confirm");
        allow(app); // location
        deny(app); // location in the background
        assertTrue(app.texts().contains("Location access needed"));
        assertEquals(MainActivity.class, app.activity().getClass());
    }

    @Test
    public void aTreadmillRunCountsItsDistanceInStepsAndTheEndOffersToCorrectIt() {
        AppDriver app = AppDriver.toMain(false, 2000);
        app.tap("Sport").pass(1000).tap("Indoor run").pass(1000).tap("iv_sport_go");
        allow(app); // physical activity: no place is asked for
        countdown(app);
        AppDriver.steps(1);
        for (int i = 0; i < 3; i++) {
            AppDriver.steps(60);
            app.pass(1000);
        }
        assertTrue(app.await(() -> "0.08".equals(app.texts().get(app.texts().indexOf("mi") - 1)))); // 180 steps of 0.71 m
        app.tap("iv_pause").hold("iv_stop", 3000);
        assertTrue(app.texts().contains("Correct the distance"));
        app.type("content_edt", "0.09").tap("OK");
        assertTrue(app.await(() -> app.activity() instanceof SportDetailsActivity));
        assertEquals(145, ((SportDetailsActivity) app.activity()).sportData.getDistance(), 1); // 0.09 mi in metres
    }

    @Test
    public void anUnfinishedRunFoundAtStartIsResumed() {
        AppDriver app = runStarted();
        run(app, 2);
        app.tap("iv_pause"); // kept as unfinished
        app.close(); // the app's process ends
        AppDriver again = new AppDriver().launch().pass(2000);
        assertTrue(again.texts().contains("You have a sport that was not finished. Continue it?"));
        again.tap("Continue");
        assertEquals(SportActivity.class, again.activity().getClass());
        assertTrue(again.await(() -> "0.02".equals(distance(again)))); // the record's 33 m
        again.tap("iv_continue");
        moveTo(again, 22.5431 + 0.0003 * 3);
        assertTrue(again.await(() -> "0.04".equals(distance(again))));
    }

    @Test
    public void anUnfinishedRunFoundAtGoIsDiscarded() {
        AppDriver app = runStarted();
        run(app, 2);
        app.tap("iv_pause");
        app.close();
        AppDriver again = new AppDriver().launch().pass(2000);
        List<SportData> before = unfinished(again);
        assertEquals(1, before.size());
        again.back(); // not now: the dialog goes
        again.tap("Sport").pass(1000).tap("iv_sport_go");
        assertTrue(again.await(() -> again.texts().contains("You have a sport that was not finished. Continue it?")));
        again.tap("Discard"); // the record goes and a new run starts (its permissions are allowed)
        countdown(again);
        assertTrue(again.await(() -> "0.00".equals(distance(again))));
        long old = before.get(0).getStartTime();
        assertTrue(unfinished(again).stream().noneMatch(run -> run.getStartTime() == old));
    }

    @Test
    public void voiceAnnouncementsAreSetAndWorkoutPlaylistsChosenFromTheCloud() {
        AppDriver app = AppDriver.toMain(false, 2000);
        app.launch(new Intent(app.app, SportSettingActivity.class));
        app.tap("broadcast_layout").drag("options1", 0, -100).tap("sure"); // by time
        assertTrue(app.texts().contains("Every 5min"));
        app.back().launch(new Intent(app.app, SportSettingActivity.class));
        assertTrue(app.texts().contains("Every 5min")); // kept

        app.back().launch(new Intent(app.app, SportAlbumListActivity.class));
        assertTrue(app.await(() -> app.texts().containsAll(Arrays.asList("Easy run", "2 songs", "Intervals"))));
        app.tap("tv_sate"); // use the first
        assertEquals(1L, SportMusicManager.getAlbumId());
        assertTrue(app.await(() -> cloud.requests().contains("GET /sport/systemFavorites/getInfo/1")));
        assertTrue(app.texts().contains("Cancel"));
    }

    /** The phone workouts the store holds as unfinished. */
    private static List<SportData> unfinished(AppDriver app) {
        List<SportData> found = new ArrayList<>();
        boolean[] answered = {false};
        HiDataManager.INSTANCE.requestUncompletedData(new BaseCallback<List<SportData>>() {
            @Override
            public void callback(int code, List<SportData> data) {
                found.addAll(data);
                answered[0] = true;
            }
        });
        assertTrue(app.await(() -> answered[0]));
        return found;
    }

    private static String distance(AppDriver app) {
        return ((android.widget.TextView) app.find("distance_bottom")).getText().toString();
    }

    /** 8 fixes about 33 m apart, 40 steps between them. */
    private static void run(AppDriver app) {
        run(app, 8);
    }

    /** Fixes about 33 m apart, 40 steps between them. */
    private static void run(AppDriver app, int fixes) {
        AppDriver.steps(1); // the counter's first report is where the run's steps start from
        for (int i = 1; i <= fixes; i++) {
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
        countdown(app);
        return app;
    }

    /** The countdown runs out (its start waits for the app's checks, which a busy machine takes longer over). */
    private static void countdown(AppDriver app) {
        for (int i = 0; i < 30 && !(app.activity() instanceof SportActivity); i++) app.pass(500);
        assertEquals(SportActivity.class, app.activity().getClass());
    }

    /** The phone moves north to this latitude: a fix some seconds after the last, at a run's speed. */
    private static void moveTo(AppDriver app, double latitude) {
        AppDriver.location(latitude, 114.0579);
        app.pass(1000);
    }

    /** Allows what the system's permission dialog asks, once it shows. */
    private static void allow(AppDriver app) {
        answer(app, true);
    }

    private static void deny(AppDriver app) {
        answer(app, false);
    }

    private static void answer(AppDriver app, boolean allow) {
        assertTrue(app.await(() -> app.activity() != null && shadowOf(app.activity()).getLastRequestedPermission() != null));
        app.answerPermissions(allow);
        app.pass(500);
    }
}
