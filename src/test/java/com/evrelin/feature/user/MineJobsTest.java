package com.evrelin.feature.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evrelin.cloud.CloudServer;
import com.evrelin.fit.AppDriver;
import com.evrelin.host.Phone;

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
    private static final String ACCOUNT = "runner@example.com";
    private CloudServer cloud;
    private String uid;
    private AppDriver app;

    @Before
    public void onMain() {
        cloud = AppDriver.freshCloud();
        uid = AppDriver.loggedIn(cloud, ACCOUNT, "abc12345");
        app = AppDriver.toMain(true, 5000);
    }

    @After
    public void closeApp() {
        AppDriver.closeAll();
    }

    @Test
    public void aNicknameAndAnAvatarAreSavedOnTheCloudAndShownAfterARestart() throws Exception {
        Phone.photo("me", null);
        app.tap("Mine").tap("cl_data").tap("ll_nick_name").type("etName", "").tap("menu_text");
        assertTrue(toasts().contains("Please enter something first")); // an empty name is refused
        app.type("etName", "Runner").tap("menu_text");
        assertTrue(app.within5s(() -> "Runner".equals(cloud.profile(ACCOUNT).get("nickname").getAsString())));
        app.tap("ll_avatar").answerPermissions(true);
        assertTrue(app.within5s(() -> app.find("btnCheck") != null));
        app.tap("btnCheck").tap("ps_complete_select"); // stored, then the profile points at it
        String avatar = "avatar/" + uid + "/me.png";
        assertTrue(app.within5s(() -> cloud.profile(ACCOUNT).get("avatar").getAsString().endsWith("/oss/" + avatar)));
        assertTrue(cloud.ossNames().contains(avatar));

        AppDriver.closeAll();
        app = AppDriver.toMain(true, 5000).tap("Mine");
        assertTrue(app.texts().contains("Runner"));
    }

    @Test
    public void metricUnitsChangeTheHomeFiguresAndAgreementsOpenTheirPages() {
        app.tap("Mine").tap("cl_setting").tap("Units").tap("Metric");
        assertTrue(app.within5s(() -> cloud.profile(ACCOUNT).get("unit").getAsInt() == 1));
        app.back().back().tap("Home");
        assertTrue(app.texts().contains("0.00 km"));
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
        assertTrue(toasts().contains("Please choose a problem type"));
        app.tap("ll_type").tap("Connection problem").tap("tv_submit");
        assertTrue(toasts().contains("Please enter something first"));
        app.type("et_content", "The watch drops off at night").tap("Add photo").answerPermissions(true);
        assertTrue(app.within5s(() -> app.find("btnCheck") != null));
        app.tap("btnCheck").tap("ps_complete_select").tap("tv_submit").tap("Submit without log");
        assertTrue(app.within5s(() -> app.texts().contains("Thank you, your feedback was sent")));
        com.google.gson.JsonObject sent = cloud.records(ACCOUNT, "feedback").get(0).getAsJsonObject();
        assertEquals("The watch drops off at night", sent.get("content").getAsString());
        assertTrue(cloud.ossNames().contains(sent.get("images").getAsJsonArray().get(0).getAsString()));
        app.back().tap("cl_iss").tap("My feedback");
        assertTrue(app.within5s(() -> app.texts().contains("Waiting for a reply")));
    }

    @Test
    public void aScannedWatchCodeOpensTheConnectPageAndAPictureWithoutOneIsRefused() throws Exception {
        AppDriver.bluetoothReady();
        Phone.photo("nothing", null);
        Phone.photo("watch", "https://www.vendor.example/d?Mac=C0:11:22:33:44:66&Name=Evrelin%20Watch");
        app.tap("iv_menu_more").tap("Scan").answerPermissions(true).tap("img_btn").pick("nothing");
        assertTrue(toasts().contains("扫码页面的未找到二维码")); // the screen's own message
        app.tap("img_btn").pick("watch");
        assertEquals("com.evrelin.feature.device.connect.DeviceConnectActivity", app.activity().getClass().getName());
    }

    private List<String> toasts() {
        return app.pass(300).toasts();
    }
}
