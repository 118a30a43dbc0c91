package com.evrelin.feature.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evrelin.cloud.CloudServer;
import com.evrelin.common.storage.UserDao;
import com.evrelin.commponent.module.data.HealthConfig;
import com.evrelin.commponent.module.data.HiDataManager;
import com.evrelin.fit.AppDriver;
import com.evrelin.host.Phone;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The Mine tab's pages, settings, feedback and the scanner, for a logged-in user (the cloud stand-in). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pictures to pick and codes to read
public class MineJobsTest {
    /**
     * The same account signs in and is looked up on the cloud (profile, records), so both must use
     * this value.
     */
    private static final String ACCOUNT = "runner@example.com";
    private CloudServer cloud;
    private String uid;
    private AppDriver app;

    @Before
    public void onMain() {
        // freshCloud clears the phone's store, so it must run before loggedIn saves the user;
        // otherwise the saved login would be wiped.
        cloud = AppDriver.freshCloud();
        uid = AppDriver.loggedIn(cloud, ACCOUNT, "abc12345");
        // true allows the permissions asked for on the way to the main screen, and 5000 ms of
        // phone time lets the app's first calls be answered.
        app = AppDriver.toMain(true, 5000);
    }

    @After
    public void closeApp() {
        // Besides ending the activities, this waits up to 10 s for app threads to go quiet, so a
        // late write cannot land in the next test's store.
        AppDriver.closeAll();
    }

    @Test
    public void aNicknameAndAnAvatarAreSavedOnTheCloudAndShownAfterARestart() throws Exception {
        // A gallery picture named "me" that holds no code (null), for the avatar picker to offer.
        Phone.photo("me", null);
        // Saving with an empty name field must be refused with a toast before anything reaches the
        // cloud.
        app.tap("Mine").tap("cl_data").tap("ll_nick_name").type("etName", "").tap("menu_text");
        assertTrue(toasts().contains("Please enter something first")); // an empty name is refused
        app.type("etName", "Runner").tap("menu_text");
        assertTrue(app.within5s(() -> "Runner".equals(profile("nickname"))));
        app.tap("ll_avatar").answerPermissions(true);
        assertTrue(app.within5s(() -> app.find("btnCheck") != null));
        app.tap("btnCheck").tap("ps_complete_select"); // stored, then the profile points at it
        // The expected object name is built from the uid and the picture name; the profile's
        // avatar URL must end in "/oss/" plus this name.
        String avatar = "avatar/" + uid + "/me.png";
        assertTrue(app.within5s(() -> profile("avatar").endsWith("/oss/" + avatar)));
        assertTrue(cloud.ossNames().contains(avatar));
        // Queries stored health data of type 10011 over the past 24 h (86400 s) up to a minute
        // ahead; the list must be empty.
        long now = System.currentTimeMillis() / 1000; // a name or an avatar is no weighing
        assertTrue(((List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> HiDataManager.INSTANCE.queryData(
                new HealthConfig.Builder(10011, now - 86400, now + 60).setQueryOss(false).build(), c))).isEmpty());

        // A new toMain after closeAll acts as a restart: the activities end but the stored data
        // stays, so the name must still be shown.
        AppDriver.closeAll();
        app = AppDriver.toMain(true, 5000).tap("Mine");
        assertTrue(app.texts().contains("Runner"));
    }

    @Test
    public void metricUnitsChangeTheHomeFiguresAndAgreementsOpenTheirPages() {
        app.tap("Mine").tap("cl_setting").tap("Units").tap("Metric");
        // The account began with unit 2 (loggedIn), so "1" on the cloud, in UserDao and with the
        // dialog gone proves the choice was saved in all three places.
        assertTrue(app.within5s(() -> "1".equals(profile("unit")) && UserDao.getUnit() == 1 && app.dialog() == null));
        app.back().back().tap("Home");
        // No readings are stored, so the home distance reads zero, now in km.
        assertTrue(app.within5s(() -> app.texts().contains("0.00 km")));
        app.tap("Mine").tap("cl_setting").tap("Clear cache");
        assertTrue(toasts().contains("Cache cleared"));
        app.tap("Agreements").tap("Privacy Policy");
        assertTrue(app.texts().contains("Privacy Policy"));
        assertEquals("com.evrelin.module.h5.H5ContainerActivity", app.activity().getClass().getName());
    }

    @Test
    public void feedbackWithAPhotoIsSentAndListedUnderMyFeedback() throws Exception {
        Phone.photo("bug", null);
        app.tap("Mine").tap("cl_iss").tap("tv_submit");
        // Submit checks the problem type first, then the content, so each missing field gives its
        // own toast in this order.
        assertTrue(toasts().contains("Please choose a problem type"));
        app.tap("ll_type").tap("Connection problem").tap("tv_submit");
        assertTrue(toasts().contains("Please enter something first"));
        app.type("et_content", "The watch drops off at night").tap("Add photo").answerPermissions(true);
        assertTrue(app.within5s(() -> app.find("btnCheck") != null));
        app.tap("btnCheck").tap("ps_complete_select").tap("tv_submit").tap("Submit without log");
        assertTrue(app.within5s(() -> app.texts().contains("Thank you, your feedback was sent")));
        // The first feedback record the cloud keeps for the account; its first image must name an
        // object the cloud stored.
        com.google.gson.JsonObject sent = cloud.records(ACCOUNT, "feedback").get(0).getAsJsonObject();
        assertEquals("The watch drops off at night", sent.get("content").getAsString());
        assertTrue(cloud.ossNames().contains(sent.get("images").getAsJsonArray().get(0).getAsString()));
        app.back().tap("cl_iss").tap("My feedback");
        assertTrue(app.within5s(() -> app.texts().contains("Waiting for a reply")));
    }

    @Test
    public void eachKindOfScannedCodeOpensItsPageAndAPictureWithoutOneIsRefused() throws Exception {
        // Allows the Bluetooth and location permissions and switches the radio on, so a watch code
        // can open the connect page.
        AppDriver.bluetoothReady();
        Phone.photo("nothing", null);
        Phone.photo("watch", "https://www.vendor.example/d?Mac=C0:11:22:33:44:66&Name=Evrelin%20Watch");
        Phone.photo("heart", "https://www.vendor.example/app?version=v2.0&app_id=HR&type=data");
        Phone.photo("help", "{\"type\":\"2\",\"tag\":\"KC01\"}");
        Phone.photo("login", "{\"analysisVersion\":\"1\",\"type\":\"login\",\"data\":{\"uid\":\"20001\"}}");
        Phone.photo("course", "{\"type\":\"2\",\"tag\":\"KC0426\"}"); // a course's help code
        // pick answers the latest ACTION_PICK screen the app opened with the named picture.
        app.tap("iv_menu_more").tap("Scan").answerPermissions(true).tap("img_btn").pick("course");
        assertTrue(app.within5s(() -> app.find("webView") != null));
        // The object the course page registered under "android"; reflection calls its start method
        // the way the page's script would.
        Object course = shadowOf((android.webkit.WebView) app.find("webView")).getJavascriptInterface("android");
        course.getClass().getMethod("course_StartCourse").invoke(course); // its page's start: the Sport tab
        assertTrue(app.within5s(() -> app.activity() instanceof com.evrelin.fit.view.MainActivity
                && ((com.evrelin.fit.view.MainActivity) app.activity()).getMBinding().viewPage.getCurrentItem() == 1));
        app.tap("Home").tap("iv_menu_more").tap("Scan").tap("img_btn").pick("nothing");
        assertTrue(toasts().contains("扫码页面的未找到二维码")); // the screen's own message
        // Each row pairs a picture with the activity its code must open. Order matters: the login
        // code stays on MainActivity, so the loop skips back there and reopens Scan for the next
        // row.
        String[][] codes = {{"heart", "com.evrelin.feature.health.heart.HeartActivity"}, // a v2.0 link: its health page
                {"help", "com.evrelin.module.h5.H5ContainerActivity"}, // a help tag: the page the cloud names
                {"login", "com.evrelin.fit.view.MainActivity"}, // a login code: the cloud is told
                {"watch", "com.evrelin.feature.device.connect.DeviceConnectActivity"}};
        for (String[] code : codes) {
            if (!(app.activity() instanceof com.evrelin.fit.view.MyCaptureActivity)) app.tap("iv_menu_more").tap("Scan");
            app.tap("img_btn").pick(code[0]);
            // The picture name is the failure message, so a failed assertion names the code that
            // failed.
            assertTrue(code[0], app.within5s(() -> code[1].equals(app.activity().getClass().getName())));
            if (app.activity() != null && !(app.activity() instanceof com.evrelin.fit.view.MainActivity)) app.back();
        }
        assertTrue(cloud.requests().contains("GET /help/qrcode"));
        assertEquals(1, cloud.records(ACCOUNT, "qrLogin").size());
    }

    @Test
    public void myCardTheRankingWithALikeAndMyGradeComeFromTheCloud() {
        // A second account gives the ranking a row besides the user's own.
        cloud.addAccount("walker@example.com", "abc12345");
        app.open("/userPage/qr");
        assertTrue(app.within5s(() -> app.texts().contains("ID:" + uid)));
        app.tap("menu_text").back(); // shared as a picture of the card
        app.launch(new android.content.Intent(app.app, com.evrelin.feature.user.ranking.RankActivity.class));
        assertTrue(app.within5s(() -> app.texts().contains("walker")));
        // "ll_like#3" is the third visible ll_like on screen, as AppDriver.find counts from 1.
        app.tap("ll_like#3"); // walker's row: a like given, then shown
        assertTrue(app.within5s(() -> "1".equals(((android.widget.TextView) app.find("tv_like#3")).getText().toString())));
        app.tap("btn_share");
        assertTrue(app.within5s(() -> app.texts().contains("NO.1")));
        app.back().back().launch(new android.content.Intent(app.app, com.evrelin.feature.user.UserGradeActivity.class));
        assertTrue(app.within5s(() -> app.texts().contains("Still need 100 growth points to reach V.1")));
    }

    @Test
    public void myDataShowsTodaysReadingsAndTheAdSettingIsKept() {
        // Stamped with the current time, so the reading falls on today and the My data screen
        // shows it.
        AppDriver.health(10001, "72", System.currentTimeMillis() / 1000);
        app.launch(new android.content.Intent(app.app, com.evrelin.feature.user.MyDataActivity.class));
        assertTrue(app.within5s(() -> app.texts().contains("72times/min")));
        app.back().launch(new android.content.Intent(app.app, com.evrelin.fit.view.user.user.AdSetActivity.class));
        // A fresh AdSetActivity is launched after the tap, so the checked switch must come from
        // the stored setting and not from the old screen.
        app.pass(1000).tap("switch_ad").back().launch(new android.content.Intent(app.app, com.evrelin.fit.view.user.user.AdSetActivity.class));
        assertTrue(((android.widget.CompoundButton) app.find("switch_ad")).isChecked());
    }

    /** A field of the profile the cloud keeps, "" until it has one. */
    private String profile(String field) {
        // Returns "" for a field the profile lacks, so the polled equals and endsWith calls never
        // get null.
        com.google.gson.JsonElement value = cloud.profile(ACCOUNT).get(field);
        return value == null ? "" : value.getAsString();
    }

    private List<String> toasts() {
        // Passes 300 ms so posted toasts appear. AppDriver.toasts returns only toasts shown since
        // the last call, so each check sees only new ones.
        return app.pass(300).toasts();
    }
}
