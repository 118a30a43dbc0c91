/*
 * Runs the watch features end to end. Setup gives a fresh cloud and a logged-in account; each test
 * puts a Watch in range or binds one to the account, starts main with AppDriver.toMain, then acts
 * through taps, phone events and messages the watch sends. Checks read the frames the watch
 * received, requests and records on the cloud, the local DAOs and the screen texts. AppDriver.pass
 * moves time on so scans, syncs and timers run, while within5s and await poll a condition. message
 * builds the expected text of a forwarded message in the same form Watch.describe gives received
 * frames.
 */
package com.evrelin.fit.view.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.evrelin.cloud.CloudServer;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceInfoDao;
import com.evrelin.feature.device.connect.DeviceConnectActivity;
import com.evrelin.commponent.module.data.HealthConfig;
import com.evrelin.commponent.module.data.HealthData;
import com.evrelin.commponent.module.data.HiDataManager;
import com.evrelin.fit.AppDriver;
import com.evrelin.fit.R;
import com.evrelin.fit.view.MainUIActivity;
import com.evrelin.host.Phone;
import com.evrelin.host.Watch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The watch link, run from the start with the watch stand-in: add, auto-connect, forwarding, watch events, unbind. */
@RunWith(RobolectricTestRunner.class)
public class WatchJobsTest {
    private static final String ACCOUNT = "runner@example.com";
    /**
     * The name and MAC are the ones the watch advertises and is bound with, and the screen checks
     * look for this name.
     */
    private static final String NAME = "Evrelin Watch";
    private static final String MAC = "C0:11:22:33:44:55";
    private CloudServer cloud;

    @Before
    public void loggedInUser() {
        cloud = AppDriver.freshCloud();
        AppDriver.loggedIn(cloud, ACCOUNT, "abc12345");
    }

    @After
    public void closeApp() {
        AppDriver.closeAll();
    }

    @Test
    public void addingAWatchConnectsReadsItsInfoAndTheLicenceCheckDropsIt() {
        // Bluetooth is made ready before main starts, since pairing begins with a scan.
        AppDriver.bluetoothReady();
        Watch watch = Watch.inRange(NAME, MAC);
        AppDriver app = AppDriver.toMain(false, 5000);
        app.tap("Device").tap("btn_pair_device");
        // Two seconds pass so the scan can find the watch before the connect screen's texts are
        // read.
        app.pass(2000);
        assertEquals(DeviceConnectActivity.class, app.activity().getClass());
        assertTrue(app.texts().contains(NAME));

        app.tap("Connect");
        app.pass(3000);
        assertTrue(watch.isConnected());
        // The licence and version are read back through DeviceInfoDao under the watch's MAC, so
        // they are stored per device once the link is up.
        assertEquals(watch.license, DeviceInfoDao.getDeviceInfoModel(watch.mac).getLicense());
        assertEquals("1.05", DeviceInfoDao.getDeviceInfoModel(watch.mac).getOtaVersionCode());

        // the first setup (notification page), then the Device tab's bind: the licence server refuses
        app.toasts();
        // Closes the first-setup page, cancels the next prompt, refuses the permissions and
        // confirms, which leads to the Device tab's bind request.
        app.tap("Done").tap("Cancel").answerPermissions(false).tap("Confirm");
        app.pass(2000);
        // The bind goes through the cloud's licence activation; the cloud refuses it, and the
        // toast names the watch's licence.
        assertTrue(cloud.requests().contains("POST /base/agentLicense/activateLicense"));
        assertTrue(app.toasts().contains(app.app.getString(R.string.license_is_not_msg, watch.license)));
        // After the refusal the watch is dropped: the link is down and no device is stored for its
        // MAC.
        assertFalse(watch.isConnected());
        assertNull(DeviceDao.getDevice(watch.mac));
        app.tap("Confirm");
        // Confirming the last dialog leaves the Device tab with its pair button, as before any
        // watch was added.
        assertNotNull(app.find("btn_pair_device"));
    }

    @Test
    public void aScanThatFindsNoWatchShowsTheEmptyState() {
        AppDriver.bluetoothReady();
        AppDriver app = AppDriver.toMain(false, 5000);
        app.tap("Device").tap("btn_pair_device");
        // No watch is in range, and 11 s pass before the empty-state text is looked for.
        app.pass(11000);
        assertTrue(app.texts().contains(app.app.getString(R.string.device_scan_fail)));
    }

    @Test
    public void aBoundWatchIsLinkedAgainAtStartAndShownWithItsBattery() {
        Watch watch = AppDriver.boundWatch(cloud, ACCOUNT, NAME, MAC);
        AppDriver app = AppDriver.toMain(false, 5000);
        assertTrue(watch.isConnected());
        app.tap("Device");
        List<String> texts = app.texts();
        // A bound watch shows its name, an 80% battery and the connected string on the Device tab
        // without any tap to connect.
        assertTrue(texts.contains(NAME) && texts.contains("80%") && texts.contains(app.app.getString(R.string.device_yilianjie)));
        // the connect request says the watch is a stored one (1)
        assertTrue(AppDriver.reached(watch, "AB 00 0F FF E0 80 01"));

        // A battery message from the watch must update the shown level from 80% to 55% within half
        // a second.
        watch.says("battery:55");
        app.pass(500);
        assertTrue(app.texts().contains("55%"));

        // A second launch while the first app is up must leave the link in place after 5 s.
        new AppDriver().launch();
        app.pass(5000);
        assertTrue(watch.isConnected());
    }

    @Test
    public void connectingSyncsTheWatchRecordsIntoTheStoreAndUploadsThem() throws Exception {
        Watch watch = AppDriver.boundWatch(cloud, ACCOUNT, NAME, MAC);
        long now = System.currentTimeMillis();
        // Two readings of one type at 20 and 10 minutes ago and one of another type at 15 minutes
        // ago, all inside the hour that the query below covers.
        watch.records.add("10001", "72", now - 20 * 60_000L);
        watch.records.add("10001", "80", now - 10 * 60_000L);
        watch.records.add("10002", "120/80", now - 15 * 60_000L);
        AppDriver app = AppDriver.toMain(false, 5000);
        app.pass(5000);
        // The sync request must have reached the watch before the store is polled.
        assertTrue(AppDriver.reached(watch, "AB 00 09 FF 51 80"));
        List<Integer> values = new ArrayList<>();
        boolean stored = app.within5s(() -> { // stored as they arrive
            // Cleared on each try so results of earlier polls do not pile up; what is left is the
            // last query, which the failure message prints.
            values.clear();
            try {
                // queryData is a suspend function, so it is called from Java through runBlocking,
                // with the lambda passing on the continuation c.
                List<HealthData> heart = kotlinx.coroutines.BuildersKt.runBlocking(
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> HiDataManager.INSTANCE.queryData(
                                new HealthConfig.Builder(10001, now / 1000 - 3600, now / 1000).setQueryOss(false).build(), c));
                for (HealthData d : heart) values.add(d.getValue());
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return values.contains(72) && values.contains(80);
        });
        assertTrue(values.toString(), stored);
        // The upload follows a sync's end, 3 s of the phone's clock after the watch's last frame. Here that clock runs
        // with the screen's frames and may end the first sync before the app's own threads have stored its records, so
        // the user pulls the home down to sync again.
        app.drag("refresh_layout", 0, 800);
        // The upload is seen as a request whose line contains setHeartbeatDayData.
        assertTrue(app.within5s(() -> cloud.requests().stream().anyMatch(r -> r.contains("setHeartbeatDayData"))));
    }

    @Test
    public void aSyncedWorkoutOfAnUnknownSportIsListedAloneUnderOther() {
        Watch watch = AppDriver.boundWatch(cloud, ACCOUNT, NAME, MAC);
        long now = System.currentTimeMillis();
        watch.records.add("sport", "99,1800,0,100,0", now - 600_000L); // a type the sport table doesn't know
        watch.records.add("sport", "1,1800,4100,210,3250", now - 1_200_000L);
        AppDriver app = AppDriver.toMain(false, 5000);
        app.pass(5000).drag("refresh_layout", 0, 800); // synced again once the first sync's records are stored
        // Both sport records must reach the cloud, the unknown type 99 included, before the sport
        // screen is opened.
        boolean uploaded = app.within5s(() -> cloud.records(ACCOUNT, "sport").stream()
                .map(r -> r.getAsJsonObject().get("sportType").getAsInt()).toList().containsAll(List.of(99, 1)));
        assertTrue(cloud.records(ACCOUNT, "sport").toString(), uploaded);
        app.tap("Sport records");
        // The sport screen is ready once no dialog is up and the type selector exists.
        assertTrue(app.await(() -> app.dialog() == null && app.find("type_select_iv") != null));
        app.tap("type_select_iv");
        assertTrue(app.await(() -> app.dialog() != null && app.texts().contains("Running")));
        // Choosing Other and the month view must list only the unknown-type workout, under the
        // name Other sport.
        app.tap("Other").tap("month_layout");
        assertTrue(app.await(() -> app.texts().contains("Other sport")));
        assertFalse(app.texts().contains("Outdoor run"));
    }

    @Test
    public void smsCallAndAppNotificationReachTheWatchWithTheContactName() throws Exception {
        Watch watch = AppDriver.boundWatch(cloud, ACCOUNT, NAME, MAC);
        AppDriver app = AppDriver.toMain(false, 5000);
        // The contact is saved before any message, so the app can swap the number for the saved
        // name.
        Phone.contact("Alice Smith", "+15551234567");
        // Frames the watch received before this point are left out, so only what the four phone
        // events caused is checked.
        int before = watch.received.size();

        Phone.sms("+15551234567", "Running late, see you at the track"); // a frame longer than one packet
        // A number with no saved contact is forwarded as the number itself.
        Phone.sms("+15550000000", "Who is this?");
        Phone.call("+15551234567");
        Phone.notification("com.whatsapp", "Bob", "Lunch at noon?");
        app.pass(1000);

        List<String> texts = new ArrayList<>();
        // Each received frame is turned into text with Watch.describe, the same form message
        // returns, so frames are compared as strings.
        for (byte[] f : watch.received.subList(before, watch.received.size())) texts.add(Watch.describe(f));
        // Messages go out with id 3, the call with id 1 and the app notification with id 9, each
        // with the sender before a colon.
        assertTrue(texts.contains(message(3, "Alice Smith:Running late, see you at the track")));
        assertTrue(texts.contains(message(3, "+15550000000:Who is this?")));
        assertTrue(texts.contains(message(1, "Alice Smith")));
        assertTrue(texts.contains(message(9, "Bob:Lunch at noon?")));
    }

    @Test
    public void watchEventsRingThePhoneAndAWatchSportOpensTheSportTab() {
        Watch watch = AppDriver.boundWatch(cloud, ACCOUNT, NAME, MAC);
        AppDriver app = AppDriver.toMain(false, 5000);
        MainUIActivity main = (MainUIActivity) app.activity();
        // The vibrator is read from the same application the app uses, so its Robolectric shadow
        // reports the app's vibration.
        Vibrator vibrator = (Vibrator) app.app.getSystemService(Context.VIBRATOR_SERVICE);

        List<android.media.MediaPlayer> players = new ArrayList<>(); // the ring tune, playable here
        // Every media source is given a 60 s length, so the ring tune can be prepared and played
        // under Robolectric.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(s -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        // Each MediaPlayer the app creates is recorded, so the number of rings started can be
        // counted.
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        watch.says("findphone");
        app.pass(500);
        assertTrue(shadowOf(vibrator).isVibrating());
        watch.says("findphone"); // asked again while it rings
        app.pass(500);
        watch.says("stopfind");
        app.pass(500);
        assertFalse(shadowOf(vibrator).isVibrating());
        // Each findphone created one player, and after stopfind none of the two is still playing.
        assertEquals(2, players.size());
        assertTrue(players.stream().noneMatch(p -> shadowOf(p).isReallyPlaying()));

        // A sport started on the watch gets an answer frame sent back and moves main's pager to
        // page 1.
        watch.says("sport:256"); // outdoor run, started on the watch
        app.pass(1000);
        assertTrue(AppDriver.reached(watch, "AB 00 04 FF E9 80 02"));
        assertEquals(1, main.getMBinding().viewPage.getCurrentItem());
    }

    @Test
    public void unbindingRemovesTheWatchOnTheCloudAndOnThePhone() {
        Watch watch = AppDriver.boundWatch(cloud, ACCOUNT, NAME, MAC);
        AppDriver app = AppDriver.toMain(false, 5000);
        // The delete button on the Device tab asks first; OK confirms the unbind.
        app.tap("Device").tap("tv_del_device").tap("OK");
        app.pass(1000);
        // The unbind is sent to the cloud, which then lists no device for the account.
        assertTrue(cloud.requests().contains("POST /base/user/auth/device/untie"));
        assertEquals(0, cloud.devices(ACCOUNT).size());
        assertNull(DeviceDao.getDevice(watch.mac));
        // The phone forgets the watch too: no stored device for its MAC and an empty last MAC.
        assertTrue(DeviceDao.getLastDeviceMac().isEmpty());
        assertFalse(watch.isConnected());
        assertTrue(AppDriver.reached(watch, "AB 00 0F FF E0 80 02"));
        // The Device tab goes back to its pair button once the unbind is done.
        assertTrue(app.within5s(() -> app.find("btn_pair_device") != null));
    }

    /** A message the app forwards: 0x72, its message id, type 2, the text. */
    private static String message(int id, String text) {
        // The text is sent as UTF-8, so its length in bytes, not in chars, sets the frame size.
        byte[] body = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] f = new byte[8 + body.length];
        f[0] = (byte) 0xAB;
        // Bytes 1 and 2 hold the frame length less 3, high byte first. For "Bob:Lunch at noon?"
        // the body is 18 bytes, the frame 26, and these bytes are 0x00 and 0x17.
        f[1] = (byte) ((f.length - 3) >> 8);
        f[2] = (byte) (f.length - 3);
        f[3] = (byte) 0xFF;
        f[4] = 0x72;
        f[5] = (byte) 0x80;
        f[6] = (byte) id;
        f[7] = 2;
        System.arraycopy(body, 0, f, 8, body.length);
        // The built frame is described rather than returned as bytes, so it can be looked up in
        // the list of described received frames.
        return Watch.describe(f);
    }
}
