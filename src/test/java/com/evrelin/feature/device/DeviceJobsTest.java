package com.evrelin.feature.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evrelin.cloud.CloudServer;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.feature.device.setting.SetLanguageActivity;
import com.evrelin.fit.AppDriver;
import com.evrelin.host.Phone;
import com.evrelin.host.ShadowPhoneCamera;
import com.evrelin.host.Watch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The Device tab's pages with a watch this account bound earlier, linked at start (the watch stand-in). */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    private static final String ACCOUNT = "runner@example.com";
    private static final String MAC = "C0:11:22:33:44:55";
    private CloudServer cloud;
    private Watch watch;
    private AppDriver app;

    @Before
    public void watchLinkedOnTheDeviceTab() {
        cloud = AppDriver.freshCloud();
        AppDriver.loggedIn(cloud, ACCOUNT, "abc12345");
        watch = AppDriver.boundWatch(cloud, ACCOUNT, "Evrelin Watch", MAC);
        app = AppDriver.toMain(true, 5000);
        assertTrue(app.await(watch::isConnected));
        app.tap("Device").pass(2000);
        watch.news();
    }

    @After
    public void closeApp() {
        AppDriver.closeAll();
    }

    @Test
    public void theGridShowsTheWatchsFeaturesItsInfoAndResetAndRefusesTapsOnceItIsGone() {
        assertTrue(app.texts().containsAll(Arrays.asList("Frequent contacts", "Alarm", "Wallet", "Navigation",
                "Shake to take photos", "Reminders", "More settings")));
        app.tap("About the watch");
        assertTrue(app.texts().contains("c0:11:22:33:44:55"));
        app.back().tap("Restore factory settings").tap("OK");
        assertEquals(Arrays.asList("AB 00 03 FF 24 80"), watch.news());
        app.pass(2000); // "Restoring…"

        watch.leave();
        app.pass(1000);
        app.toasts();
        app.tap("Weather");
        assertTrue(app.toasts().contains("Please connect your device first"));
    }

    @Test
    public void anAppsNotificationSwitchReachesTheWatchAndIsKept() {
        app.tap("Notifications").answerPermissions(true);
        assertTrue(app.await(() -> app.find("Go to settings") != null)); // the phone's apps are listed first ("Loading…")
        app.tap("Go to settings").drag("rv_device_notify", 0, -70).tap("notify_switch"); // phone calls (message id 1) off, below the assistant
        assertEquals(Arrays.asList("AB 00 05 FF 72 80 01 00"), watch.news());
        app.back().pass(600).tap("Notifications");
        assertTrue(app.await(() -> app.find("Go to settings") != null));
        app.tap("Go to settings").drag("rv_device_notify", 0, -70);
        assertFalse(((android.widget.CompoundButton) app.find("notify_switch")).isChecked());
    }

    @Test
    public void contactsPickedFromThePhoneAndAlarmsAreSyncedToTheWatch() {
        Phone.contact("Alice Smith", "+15551234567");
        app.tap("Frequent contacts").tap("layout_menu_img").answerPermissions(true).pass(500).pick("Alice Smith");
        assertTrue(app.texts().containsAll(Arrays.asList("Alice Smith", "+15551234567")));
        assertTrue(watch.news().contains("AB 00 10 FF B5 02 00 00 41 6C 69 63 65 20 53 6D 69 74 68  \"Alice Smith\""));

        app.back().pass(600).tap("Alarm").tap("layout_menu_img").tap("Save"); // 08:00, once
        assertTrue(heard("AB 00 09 FF 73 80 00 01 08 00 80 00"));
        app.tap("08:00").tap("ll_repeat").tap("Mon").tap("Fri").tap("Confirm").tap("Save");
        assertTrue(heard("AB 00 09 FF 73 80 00 01 08 00 11 00")); // Monday and Friday bits
        app.tap("m_switch");
        assertTrue(heard("AB 00 09 FF 73 80 00 00 08 00 11 00")); // off
        app.tap("08:00").tap("btn_delete");
        assertTrue(heard("AB 00 09 FF 73 80 00 02 00 00 80 00")); // the slot is empty
        assertFalse(app.texts().contains("08:00"));
    }

    @Test
    public void aNewerFirmwareOnTheCloudIsDownloadedAndInstalledOnTheWatch() {
        app.tap("Firmware update").answerPermissions(true);
        assertTrue(app.await(() -> app.texts().contains("New version found")));
        assertTrue(app.texts().containsAll(Arrays.asList("1.06", "1.05", "Steadier heart rate readings.")));
        app.tap("Update"); // downloaded from the cloud, sent through the SiFli OTA path; done: the page closes
        assertTrue(app.within5s(() -> app.activity() instanceof com.evrelin.fit.view.MainActivity));
        assertTrue(cloud.requests().contains("GET /oss/files/firmware_1.06.zip"));
    }

    @Test
    public void aDialFromTheMarketIsDownloadedAndSentToTheWatchInCheckedChunks() throws Exception {
        app.tap("tv_total_dial"); // the market: groups and types from the cloud's catalogue
        assertTrue(app.await(() -> app.texts().containsAll(Arrays.asList("Sporty", "New this week", "Ocean Steps"))));
        app.tap("Ocean Steps");
        assertTrue(app.await(() -> app.texts().contains("120 installs")));
        app.tap("btn_install").answerPermissions(true); // 2,600 bytes: chunks of 1024, 1024 and 552, each with its CRC
        assertTrue(app.within5s(() -> app.texts().contains("Installed")));
        byte[] file = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/cloud/files/dial_ocean_steps.bin"));
        assertEquals(1, watch.dials.size());
        assertTrue(Arrays.equals(file, watch.dials.get(0)));
        assertTrue(AppDriver.reached(watch, "AB 00 04 FF BC 80 00")); // back to low speed
        app.back(); // the market shows it on the watch, and the user's dials list it
        assertTrue(app.await(() -> app.texts().indexOf("Installed") == app.texts().indexOf("Ocean Steps") + 1));
        assertEquals(2, cloud.records(ACCOUNT, "dial/installed").size()); // downloaded, then installed
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // a real picture to fit
    public void aPhotoDialIsMadeFromAGalleryPictureAndSentWithItsStyle() throws Exception {
        Phone.photo("sunset", null);
        app.tap("tv_total_dial").tap("Custom"); // colours and styles from the cloud's catalogue
        assertTrue(app.within5s(() -> app.find("rl_main#1") != null)); // the tab shown
        app.tap("rl_main").answerPermissions(true).answerPermissions(true); // storage, then the picker lists the gallery
        assertTrue(app.within5s(() -> app.find("btnCheck") != null));
        app.tap("btnCheck").tap("ps_complete_select"); // fitted to the watch's screen and kept in the app's storage
        assertTrue(app.within5s(() -> app.texts().contains("(0/1)") && app.find("rl_main#2") != null));
        app.tap("rl_main#2").tap("btn_install"); // the picture chosen; sent over the SiFli channel, then the style
        assertTrue(app.within5s(() -> app.texts().contains("Installed")));
        assertTrue(app.within5s(() -> AppDriver.reached(watch, "EA 00 09 00 0D 01 FF FF FF 01 04 04"))); // white, font 1, place 4, the style's module 4
    }

    @Test
    public void aWatchAppFromTheMarketIsInstalledOverTheSiFliChannelAndRemoved() {
        app.open("/devicePage/appMarket"); // as a scanned market code opens it
        assertTrue(app.within5s(() -> app.texts().containsAll(Arrays.asList("Tools", "Stopwatch", "Snake"))));
        app.tap("Stopwatch"); // the watch lists its apps: this one is not among them
        assertTrue(app.within5s(() -> app.texts().contains("Install")));
        app.tap("btn_install"); // enough free storage: downloaded, sent, and listed by the watch
        assertTrue(app.within5s(() -> app.texts().contains("Installed")));
        assertTrue(watch.apps.contains("com.evrelin.watch.stopwatch:1.0.2"));
        app.back().tap("Stopwatch"); // installed: it may be removed
        assertTrue(app.within5s(() -> app.find("iv_delete") != null
                && app.texts().containsAll(Arrays.asList("310 installs", "Installed")))); // its details came
        app.tap("iv_delete").tap("OK");
        assertFalse(watch.apps.contains("com.evrelin.watch.stopwatch:1.0.2"));
        assertTrue(app.texts().contains("Install"));
    }

    @Test
    public void placesFoundByTheMapsSearchGiveARouteAndTheWatchIsAskedBeforeNavigating() {
        cloud.addPlace("Central Library", 22.5440, 114.0590, "1 Fuzhong Road");
        cloud.addPlace("City Park", 22.5500, 114.0650, "2 Park Avenue");
        cloud.addPlace("Central Station", 22.6000, 114.1000, "9 Rail Street"); // beyond the 10 km of a nearby search
        app.tap("Navigation").answerPermissions(true);
        AppDriver.location(22.5431, 114.0579);
        assertTrue(app.within5s(() -> app.texts().contains("My location")));
        app.tap("route_start_edt").type("route_start_edt", "Central"); // the destination
        assertTrue(app.within5s(() -> app.texts().contains("1 Fuzhong Road") && app.texts().contains("Central Station")));
        app.tap("Central Library").tap("route_end_edt").type("route_end_edt", "Park"); // and the start
        assertTrue(app.within5s(() -> app.texts().contains("2 Park Avenue")));
        app.tap("City Park").tap("Walk"); // 908 m apart: 13 minutes on foot
        assertTrue(app.within5s(() -> app.texts().containsAll(Arrays.asList("908m", "13min"))));
        app.tap("Start navigation"); // the watch is ready; the navigation engine can't start here
        assertTrue(AppDriver.reached(watch, "EA 00 03 00 09 01"));
        List<String> shown = new java.util.ArrayList<>(); // the toasts, as they come
        assertTrue(app.within5s(() -> {
            shown.addAll(app.toasts());
            return shown.contains("Navigation could not start. Please try again.");
        }));
    }

    @Test
    public void aDialForNewerWatchFirmwareIsRefusedAndTheUpdateOffered() {
        watch.dialVersion = 5; // the dials are of version 6
        app.tap("tv_total_dial").tap("Ocean Steps");
        assertTrue(app.await(() -> app.texts().contains("120 installs"))); // the dial's details came
        app.tap("btn_install").answerPermissions(true);
        assertTrue(app.within5s(() -> app.activity() instanceof com.evrelin.feature.device.update.DeviceUpdateActivity));
        assertTrue(watch.dials.isEmpty());
        assertTrue(heard("AB 00 04 FF BC 80 00")); // back to low speed
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real pixels to read
    public void theWatchTakesPicturesWithThePhonesCameraSeesItsPreviewAndClosesIt() throws Exception {
        app.tap("Shake to take photos").answerPermissions(true); // the camera; the watch is told to shake for photos
        assertEquals(com.evrelin.feature.device.setting.CameraActivity.class, app.activity().getClass());
        app.answerPermissions(true); // and the microphone, which the camera library asks for as well
        assertTrue(AppDriver.reached(watch, "AB 00 04 FF 79 80 01"));
        app.pass(1000); // the preview starts
        app.toasts();

        watch.says("take"); // saved as the page does: its toast and the media scan of the picture
        assertTrue(app.within5s(() -> saved(0) != null));
        assertTrue(app.toasts().contains("Saved to DCIM"));
        assertTrue(seen(0, saved(0).getPixel(10, 10))); // the back camera's green
        watch.says("switchcamera");
        app.pass(1000);
        watch.says("take");
        assertTrue(app.within5s(() -> saved(1) != null));
        assertTrue(seen(1, saved(1).getPixel(10, 10))); // the front camera's orange

        watch.says("shake:1"); // the preview on the watch: pictures of it over the SiFli channel
        assertTrue(app.within5s(() -> AppDriver.reached(watch, "EA 00 06 00 15 03 01 00 01"))); // picture 1 sent
        assertTrue(AppDriver.reached(watch, "EA 00 04 00 15 04 01")); // the preview's channel open
        assertTrue(watch.files.keySet().stream().anyMatch(path -> path.endsWith("take_pic/pic_cache_1.jpg")));
        watch.says("closecamera");
        assertTrue(app.within5s(() -> app.activity() instanceof com.evrelin.fit.view.MainActivity));
        assertTrue(AppDriver.reached(watch, "AB 00 04 FF 79 80 00"));
    }

    /** Whether a pixel of a picture is the colour that camera sees (a JPEG's colours are near, not exact). */
    private static boolean seen(int camera, int pixel) {
        int want = ShadowPhoneCamera.SEEN[camera];
        return Math.abs(android.graphics.Color.red(pixel) - android.graphics.Color.red(want)) < 8
                && Math.abs(android.graphics.Color.green(pixel) - android.graphics.Color.green(want)) < 8
                && Math.abs(android.graphics.Color.blue(pixel) - android.graphics.Color.blue(want)) < 8;
    }

    /** The nth picture the app had the media store scan, decoded; null if none. */
    private android.graphics.Bitmap saved(int n) {
        List<android.content.Intent> scans = new java.util.ArrayList<>();
        for (android.content.Intent i : shadowOf(app.app).getBroadcastIntents()) {
            if (android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())) scans.add(i);
        }
        if (scans.size() <= n) return null;
        try (java.io.InputStream in = app.app.getContentResolver().openInputStream(scans.get(n).getData())) {
            return android.graphics.BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real pixels to read
    public void aWalletQrCodeIsReadFromAPictureInTheGalleryAndSetOnTheWatch() throws Exception {
        Phone.photo("paypal", "https://www.paypal.com/qrcodes/p2pqrc/RUNNER123");
        app.tap("Wallet").tap("PayPal").tap("rl_image").answerPermissions(true); // the camera, asked first
        app.tap("rl_image").answerPermissions(true); // the picker lists the gallery
        assertTrue(app.within5s(() -> app.find("btnCheck") != null));
        app.tap("btnCheck").tap("ps_complete_select");
        assertTrue(app.within5s(() -> app.activity() instanceof com.evrelin.feature.device.setting.SetQrActivity));
        app.tap("btn_next"); // the code read from the picture goes to the watch
        assertTrue(app.within5s(() -> "https://www.paypal.com/qrcodes/p2pqrc/RUNNER123".equals(watch.qrCodes.get(8))));
        assertTrue(app.within5s(() -> app.dialog() == null)); // the watch took it
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // a real picture to fit
    public void aHealthCodePictureIsSentToTheWatch() throws Exception {
        Phone.photo("code", "HEALTH-CODE-GREEN-42"); // the page is opened by name: nothing in the app starts it
        app.launch(new android.content.Intent(app.app, com.evrelin.feature.device.nucleicAcid.NucleicAcidCodeActivity.class));
        app.tap("rl_image").answerPermissions(true).answerPermissions(true);
        assertTrue(app.within5s(() -> app.find("btnCheck") != null));
        app.tap("btnCheck").tap("ps_complete_select").tap("btn_next"); // over the SiFli channel, between two heads
        assertTrue(app.within5s(() -> AppDriver.reached(watch, "D5 00 00 00 00 00 00 00 00 00 00 01")));
        assertTrue(heard("AB 00 04 FF BC 80 00")); // back to low speed
    }

    @Test
    public void aWatchOnTheNewestFirmwareIsUpToDate() {
        AppDriver.closeAll(); // another start, with the watch on 1.06, as the cloud's newest
        watch = AppDriver.boundWatch(cloud, ACCOUNT, "Evrelin Watch", MAC);
        watch.minor = 6;
        app = AppDriver.toMain(true, 5000);
        assertTrue(app.await(watch::isConnected));
        app.tap("Device").pass(2000).tap("Firmware update").answerPermissions(true);
        assertTrue(app.await(() -> app.texts().contains("This is the latest version")));
        assertFalse(app.find("btn_updata").isClickable());
    }

    @Test
    public void theKeepAlivePageOpensItsHelpAndAsksWhetherItIsDone() {
        app.launch(new android.content.Intent(app.app, PhoneSystemSettingActivity.class)); // after a licensed watch's setup
        app.tap("bt_setting");
        assertTrue(app.webPages().get(0).contains("/app_backstage/"));
        app.back().tap("bt_complete");
        assertTrue(app.texts().contains("I have done this"));
    }

    /**
     * Whether a frame that starts so reaches the watch within 5 s (the app sends a list's frames one after another, some
     * after a server's answer).
     */
    private boolean heard(String start) {
        return app.within5s(() -> AppDriver.reached(watch, start));
    }

    @Test
    public void theForecastForThePhonesPlaceReachesTheWatchInTheChosenUnitAndTheWatchIsFound() {
        AppDriver.location(22.5431, 114.0579);
        app.tap("Weather").answerPermissions(true);
        app.tap("m_switch").tap("m_switch"); // off and on again: a forecast now
        AppDriver.location(22.5432, 114.0579);
        app.pass(1000);
        assertTrue(heard("AB 00 09 FF 7E 04 03 53 75 6E 6E 79")); // today: sunny
        assertTrue(AppDriver.reached(watch, "AB 00 08 FF 7E 02 00 64 15 0D")); // 21 and 13 °C at 22.5° N
        watch.news();

        app.tap("item_temperature").tap("°F");
        assertTrue(heard("AB 00 11 FF 74 80"));
        assertTrue(app.await(() -> app.dialog() == null)); // saved on the cloud
        app.back();
        assertTrue(app.texts().contains("℉"));

        app.back().pass(600).tap("Find device");
        assertTrue(heard("AB 00 03 FF 71 80"));
    }

    @Test
    public void remindersAndSettingPagesSendEachChangeAndShowItAgainWhenReopened() {
        app.tap("Reminders").tap("m_switch_sit");
        assertTrue(heard("AB 00 0A FF A0 01 01 09 00 16 00 00 2D")); // on, 09:00 to 22:00, every 45 min
        app.tap("ll_intervalSit").drag("m_wheel_view1", 0, -60).pass(1500).tap("tv_ok");
        assertTrue(heard("AB 00 0A FF A0 01 01 09 00 16 00 00 3C")); // every 60 min
        app.back().pass(600).tap("Reminders");
        assertTrue(app.texts().contains("60min") && checked("m_switch_sit"));
        app.back().pass(600).tap("More settings");
        String[][] pages = {{"Do not disturb", "m_switch_all_day", "AB 00 05 FF B8 09 01"},
                {"Sleep mode", "mSwitchtv1", "AB 00 07 FF B8 0B 01"}, {"Heart rate warning", "m_switch1", "AB 00 0D FF B8 05 00"},
                {"Physical training", "m_switch1", "AB 00 07 FF B8 0D 00"}};
        for (String[] page : pages) {
            app.tap(page[0]).tap(page[1]);
            assertTrue(page[0], heard(page[2]));
            boolean now = checked(page[1]);
            app.back().pass(600).tap(page[0]);
            assertEquals(page[0], now, checked(page[1]));
            app.back().pass(600);
        }
    }

    private boolean checked(String id) {
        return ((android.widget.CompoundButton) app.find(id)).isChecked();
    }

    @Test
    public void theWatchsLanguageIsShownAndChangedAndOtherSettingsAreSentAndKept() {
        app.tap("More settings").tap("change_language_tv");
        assertEquals(SetLanguageActivity.class, app.activity().getClass()); // the language the watch told
        assertTrue(app.texts().subList(0, 3).contains("English"));
        app.tap("繁體中文").tap("Change");
        assertEquals(Arrays.asList("AB 00 04 FF 7B 80 07"), watch.news());
        assertEquals(7, watch.language);

        app.back().tap("m_switch12_h");
        assertEquals(Arrays.asList("AB 00 04 FF B8 03 01"), watch.news());
        app.back().pass(600).tap("More settings");
        assertEquals(1, DeviceSettingDao.getDeviceSettingModel(MAC).getIs12H());
        assertTrue(checked("m_switch12_h"));
    }
}
