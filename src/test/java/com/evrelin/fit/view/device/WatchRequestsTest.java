package com.evrelin.fit.view.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.evrelin.cloud.CloudServer;
import com.evrelin.common.storage.MenstrualManager;
import com.evrelin.common.storage.model.MenstrualEntity;
import com.evrelin.fit.AppDriver;
import com.evrelin.host.Watch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The watch's own requests, answered by the app's analyzers from the start with a bound watch. */
@RunWith(RobolectricTestRunner.class)
public class WatchRequestsTest {
    private final java.util.TimeZone home = java.util.TimeZone.getDefault();
    private CloudServer cloud;
    private Watch watch;
    private AppDriver app;

    @Before
    public void boundWatchOnMain() {
        // the phone's zone puts it mid-afternoon, so the readings of the last hours are today's
        int utcHour = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).getHour();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours((15 - utcHour + 36) % 24 - 12)));
        cloud = AppDriver.freshCloud();
        AppDriver.loggedIn(cloud, "runner@example.com", "abc12345");
        watch = AppDriver.boundWatch(cloud, "runner@example.com", "Evrelin Watch", "C0:11:22:33:44:55");
    }

    @After
    public void closeApp() {
        AppDriver.closeAll();
        java.util.TimeZone.setDefault(home);
    }

    private void toMain() {
        app = AppDriver.toMain(false, 5000);
    }

    @Test
    public void healthDataTheWatchAsksForIsAnsweredFromTheStoredReadings() {
        long now = System.currentTimeMillis() / 1000;
        java.util.Calendar c = java.util.Calendar.getInstance(); // today at 13:30 and 14:30 (it is 15:xx)
        c.set(java.util.Calendar.HOUR_OF_DAY, 13);
        c.set(java.util.Calendar.MINUTE, 30);
        long at1330 = c.getTimeInMillis() / 1000;
        AppDriver.health(10004, "5.6", at1330);
        AppDriver.health(10004, "12.3", at1330 + 3600);
        AppDriver.health(10001, "64", at1330); // breathing is read from the heart rate: 16
        AppDriver.health(10011, "62.5", now - 86400);
        AppDriver.health(10011, "63", now - 600);
        toMain();

        // each is answered on its own thread, so each is asked once the one before is answered
        ask("healthdata:1,0", 1, 1); // today's by hour: min 5.6, max 12.3, one out of range, each hour's whole part
        ask("healthdata:1,1", 1, 2); // the latest, oldest first
        ask("healthdata:2", 2, 1);
        ask("healthdata:3", 3, 1);
        ask("healthdata:6", 6, 1);
        byte[] byHour = reply(1), latest = replies(1).get(1), breathing = reply(2), weight = reply(3), bmi = reply(6);
        assertEquals("05 06 0C 03 01", hex(byHour, 6, 5));
        assertEquals("05 0C", hex(byHour, 11 + 13, 2));
        assertEquals("05 0C 00", hex(latest, 11, 3));
        assertEquals("10 10 00", hex(breathing, 6, 3));
        assertEquals(16, breathing[9 + 13]);
        assertEquals("3F 00 00 02 3F 00 3E 05 00 00", hex(weight, 6, 10)); // 63.0, up, then 63.0 and 62.5
        assertEquals("15 00 02 15", hex(bmi, 6, 4)); // 63 kg at 1.70 m: 21, up
    }

    @Test
    public void aWeightWithATenthIsAnswered() {
        AppDriver.health(10011, "63.1", System.currentTimeMillis() / 1000 - 600);
        toMain();
        ask("healthdata:3", 3, 1);
        assertEquals("3F 01", hex(reply(3), 6, 2));
    }

    @Test
    public void theCycleTableGoesToTheWatchWhenItsChecksumDiffers() {
        toMain();
        watch.says("cycle:1");
        assertTrue(app.within5s(() -> AppDriver.reached(watch, "AB 00 05 FF E7 03 01 00"))); // none set up
        long start = System.currentTimeMillis() / 1000 - 3 * 86400;
        MenstrualManager.save(new MenstrualEntity(start, 5, 28, start));

        watch.says("cycle:1");
        assertTrue(app.within5s(() -> watch.cycleCrc != 0)); // the month's table, with its checksum
        watch.says("cycle:1");
        assertTrue(app.within5s(() -> AppDriver.reached(watch, "AB 00 05 FF E7 03 01 01"))); // the same: checked
    }

    @Test
    public void musicKeysFromTheWatchReachThePhoneAsMediaKeys() {
        toMain();
        watch.says("music:2");
        watch.says("media:1");
        AudioManager audio = (AudioManager) app.app.getSystemService(Context.AUDIO_SERVICE);
        assertTrue(app.within5s(() -> shadowOf(audio).getDispatchedMediaKeyEvents().size() == 4));
        List<Integer> keys = new ArrayList<>();
        for (KeyEvent key : shadowOf(audio).getDispatchedMediaKeyEvents()) keys.add(key.getKeyCode());
        assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_NEXT,
                KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_PAUSE), keys); // each pressed and let go
    }

    @Test
    public void theSatelliteFileIsDownloadedAndPushedAndThePlaceSent() throws Exception {
        toMain();
        watch.says("ephemeris");
        assertTrue(app.within5s(() -> AppDriver.reached(watch, "EA 00 06 00 1B 01 00 01 00"))); // sent
        assertTrue(AppDriver.reached(watch, "EA 00 06 00 1B 01 00 00 00")); // started first
        assertArrayEquals(java.nio.file.Files.readAllBytes(java.nio.file.Path.of("stubs/cloud/files/agnss.bin")),
                watch.files.get("dyn/gps/agnss.bin"));

        watch.says("locate");
        assertTrue(app.within5s(() -> { // a fix each try, until the app's request has one
            AppDriver.location(22.5431, 114.0579);
            return AppDriver.reached(watch, "EA 00 0F 00 1B 02 01 57 FA FC 06 CC 62 AC");
        }));
    }

    @Test
    public void theWatchIsToldTheAppIsInFront() {
        toMain();
        watch.says("foreground");
        assertTrue(app.within5s(() -> AppDriver.reached(watch, "EA 00 04 00 11 03 01")));
    }

    private void ask(String request, int id, int replies) {
        watch.says(request);
        assertTrue(request, app.within5s(() -> replies(id).size() == replies));
    }

    /** The health replies (0xC8) of that id that reached the watch, in order. */
    private List<byte[]> replies(int id) {
        List<byte[]> out = new ArrayList<>();
        for (byte[] f : watch.received) if (f.length > 6 && (f[4] & 0xFF) == 0xC8 && f[5] == id) out.add(f);
        return out;
    }

    private byte[] reply(int id) {
        List<byte[]> all = replies(id);
        return all.isEmpty() ? null : all.get(0);
    }

    private static String hex(byte[] frame, int from, int count) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i < from + count; i++) s.append(String.format("%02X ", frame[i] & 0xFF));
        return s.toString().trim();
    }
}
