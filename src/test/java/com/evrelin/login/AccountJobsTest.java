/*
 * Runs the account jobs through the real screens against a local CloudServer. Setup clears the
 * cache, stores a consent config, starts the cloud and resets it, and turns on ARouter's log;
 * teardown calls AppDriver.closeAll. Tests put accounts on the cloud, launch with AppDriver, type
 * and tap by view id, and read the results from the top activity, the cloud's accounts, codes and
 * requests, UserDao and the latest toast. The helpers at the end share steps: login, openSettings,
 * answerFromWeChat, lastToast, loggedInAccount, assertMainStarted and await. Each server call is
 * waited on with await, which fails with the screen's texts and toast.
 */
package com.evrelin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrelin.cloud.CloudServer;
import com.evrelin.common.storage.AppConfigManager;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.AppConfig;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.feature.user.info.SetBirthdayActivity;
import com.evrelin.feature.user.info.SetHeightActivity;
import com.evrelin.feature.user.info.SetMotionActivity;
import com.evrelin.feature.user.info.SetSexActivity;
import com.evrelin.fit.AppDriver;
import com.evrelin.fit.view.app.SplashActivity;
import com.evrelin.fit.view.app.setting.AccountActivity;
import com.evrelin.fit.view.app.setting.CodeActivity;
import com.evrelin.fit.view.app.setting.LogoffActivity;
import com.evrelin.fit.view.app.setting.SettingActivity;
import com.evrelin.fit.view.dialog.PrivacyAgreementTipDialog;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The account jobs through the real screens against the cloud stand-in: register, log in, forgotten password, the
 * first-run profile, log out, delete the account, and WeChat / Google sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The account name for every job; the cloud keeps codes, captchas and profiles under it.
     */
    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "abc12345";
    /**
     * Handed to addAccount, this profile makes login skip the first-run profile screens and go on
     * to main, as the logout and delete tests need.
     */
    private static final String PROFILE_DONE =
            "{\"info\":3,\"gender\":1,\"birthday\":788918400,\"height\":170,\"weight\":60,\"goalNum\":8000}";

    private CloudServer cloud;

    @Before
    public void freshInstallWithConsent() {
        // Clearing the cache first leaves no stored user from an earlier test, so each launch
        // starts at login.
        CacheManager.INSTANCE.clearAll();
        AppConfigManager.edit(new AppConfig(true, false));
        cloud = CloudServer.start();
        // reset clears the cloud's accounts, codes and request list, so the request checks see
        // only this test's calls.
        cloud.reset();
        ARouter.openLog(); // a route that is not in the build is then logged as lost
    }

    @After
    public void closeApp() {
        AppDriver.closeAll();
    }

    // ---- the jobs ----

    @Test
    public void registerWithCodeThenBackToLogin() {
        AppDriver app = new AppDriver().launch().tap("tv_register");
        assertEquals(RegisterActivity.class, app.activity().getClass());
        app.type("et_email", PHONE).tap("tv_send_code");
        // The code is sent by a server call, so the test waits until the cloud holds one for this
        // number and then types it.
        await(app, () -> cloud.code(PHONE) != null);
        app.type("et_code", cloud.code(PHONE)).tap("cb_register").tap("tv_btn_register");
        assertEquals(PsdActivity.class, app.activity().getClass());

        app.type("et_psd", PASSWORD).type("et_confirm_psd", PASSWORD).tap("btn_update_psd");
        await(app, () -> app.activity() instanceof LoginActivity);
        // The new account exists on the cloud and the login screen shows the success toast.
        assertNotNull(cloud.profile(PHONE));
        assertEquals("Registered successfully", lastToast());
    }

    @Test
    public void loginWithPasswordRefusesEmptyAndWrongThenSucceeds() {
        cloud.addAccount(PHONE, PASSWORD);
        AppDriver app = new AppDriver().launch().tap("cb_login");

        // Neither field filled: the toast asks for the number, and once the number is typed it
        // asks for the password; neither tap sends the login request.
        app.tap("btn_logins"); // nothing typed: the screen refuses without asking the server
        assertEquals("Enter your phone number", lastToast());
        app.type("et_account", PHONE).tap("btn_logins");
        assertEquals("Please enter your password", lastToast());
        assertFalse(cloud.requests().contains("POST /base/user/login"));

        app.type("et_psd", "wrong1234").tap("btn_logins");
        // A wrong password is refused by the server, so the toast is awaited; no user is stored
        // and the login screen stays.
        await(app, () -> "Wrong account or password".equals(lastToast()));
        assertNull(UserDao.getUser());
        assertTrue(app.activity() instanceof LoginActivity);

        app.type("et_psd", PASSWORD).tap("btn_logins");
        // A new account has no profile yet, so the first-run profile opens.
        await(app, () -> app.activity() instanceof SetSexActivity);
        // loggedInAccount gives the account back only when the stored user has a non-empty token,
        // so this checks that login kept a session.
        assertEquals(PHONE, loggedInAccount(PHONE));
    }

    @Test
    public void forgotPasswordThenLoginWithTheNewOne() {
        cloud.addAccount(PHONE, PASSWORD, PROFILE_DONE);
        AppDriver app = new AppDriver().launch().tap("tv_forget_psd");
        assertEquals(ForgetPsdActivity.class, app.activity().getClass());
        app.type("et_account", PHONE).tap("tv_send_code");
        await(app, () -> cloud.code(PHONE) != null);
        app.type("et_code", cloud.code(PHONE)).type("et_psd", "new12345").type("et_confirm_psd", "new12345")
                .tap("btn_update_psd");
        await(app, () -> app.activity() instanceof LoginActivity);

        // The old password must now fail and the new one must log in, both through the same login
        // screen.
        app.tap("cb_login").type("et_account", PHONE).type("et_psd", PASSWORD).tap("btn_logins");
        await(app, () -> "Wrong account or password".equals(lastToast()));
        app.type("et_psd", "new12345").tap("btn_logins");
        await(app, () -> UserDao.getUser() != null);
        assertMainStarted(app);
    }

    @Test
    public void firstRunProfileIsSavedThenMainStarts() {
        cloud.addAccount(PHONE, PASSWORD);
        AppDriver app = new AppDriver().launch();
        login(app, PHONE, PASSWORD);
        await(app, () -> app.activity() instanceof SetSexActivity);

        // Next does nothing until a gender is chosen; iv_boy picks one, which the cloud later
        // records as gender 1.
        app.tap("btnNext"); // no gender chosen yet
        assertEquals(SetSexActivity.class, app.activity().getClass());
        app.tap("iv_boy").tap("btnNext");
        assertEquals(SetBirthdayActivity.class, app.activity().getClass());
        app.tap("btnNext");
        assertEquals(SetHeightActivity.class, app.activity().getClass());
        app.tap("btnNext");
        assertEquals(SetMotionActivity.class, app.activity().getClass());
        app.tap("btnNext");
        assertMainStarted(app);

        // The other screens are passed untouched, so the cloud gets their preset values: height
        // 170, weight 50, goal 5000, with info 3 on the cloud and on the stored user.
        JsonObject profile = cloud.profile(PHONE);
        assertEquals(1, profile.get("gender").getAsInt());
        assertEquals(170, profile.get("height").getAsInt());
        assertEquals(50f, profile.get("weight").getAsFloat(), 0.01f);
        assertEquals(5000, profile.get("goalNum").getAsInt());
        assertEquals(3, profile.get("info").getAsInt());
        assertEquals(3, UserDao.getUser().getInfo());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToLogin() {
        cloud.addAccount(PHONE, PASSWORD, PROFILE_DONE);
        AppDriver app = new AppDriver().launch();
        login(app, PHONE, PASSWORD);
        assertMainStarted(app);

        openSettings(app).tap("cl_safe");
        assertEquals(AccountActivity.class, app.activity().getClass());
        app.tap("btn_exit_login");

        // Logout clears the stored user at once, without a server round trip.
        assertNull(UserDao.getUser());
        // The app starts again from its launcher; logging out also cleared the stored consent.
        assertEquals(SplashActivity.class, app.activity().getClass());
        // The privacy dialog is back; tapping tv_blue accepts it and the login screen opens.
        assertTrue(app.dialog() instanceof PrivacyAgreementTipDialog);
        app.tap("tv_blue");
        assertEquals(LoginActivity.class, app.activity().getClass());
    }

    @Test
    public void deleteAccountWithCodeThenLoginFails() {
        cloud.addAccount(PHONE, PASSWORD, PROFILE_DONE);
        AppDriver app = new AppDriver().launch();
        login(app, PHONE, PASSWORD);
        assertMainStarted(app);

        openSettings(app).tap("cl_safe").tap("cl_logout");
        assertEquals(LogoffActivity.class, app.activity().getClass());
        app.tap("btn_remove");
        assertEquals(CodeActivity.class, app.activity().getClass());
        // The image captcha must exist before its code can be typed and the SMS code asked for.
        await(app, () -> cloud.captcha(PHONE) != null);
        app.type("etImageCode", cloud.captcha(PHONE)).tap("tv_code");
        await(app, () -> cloud.code(PHONE) != null);
        app.type("et_code", cloud.code(PHONE)).tap("btn_next");
        // The cloud drops the profile first and the local user is cleared after, so both are
        // awaited in turn.
        await(app, () -> cloud.profile(PHONE) == null);
        await(app, () -> UserDao.getUser() == null);

        app.tap("tv_blue"); // the relaunched app asks for consent again
        login(app, PHONE, PASSWORD);
        // Logging in again after the deletion is refused by the cloud and stores no user.
        await(app, () -> "This account is not registered".equals(lastToast()));
        assertNull(UserDao.getUser());
    }

    @Test
    public void wechatAndGoogleSignInRunToTheProviderAndHandleItsAnswer() {
        AppDriver app = new AppDriver().launch().tap("cb_login");

        // Google: without Play services the screen shows the provider's error and starts no sign-in.
        app.tap("iv_google");
        assertTrue(app.activity() instanceof LoginActivity);
        assertNotNull(app.dialog());
        app.back();

        // WeChat: the request goes to WeChat; WeChat answers WXEntryActivity with an auth code.
        app.tap("iv_wechat");
        // An OK answer with an auth code logs in through the platform login request; the new user
        // has no profile yet, so the profile screens open.
        answerFromWeChat(app, BaseResp.ErrCode.ERR_OK, "code-1");
        await(app, () -> app.activity() instanceof SetSexActivity);
        UserModel user = UserDao.getUser();
        assertEquals(LoginRepository.PLATFORM_WECHAT, user.getPlatform());
        assertTrue(cloud.requests().contains("POST /base/user/platformlogin"));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void weChatCancelShowsCancelledAndStaysOnLogin() {
        AppDriver app = new AppDriver().launch().tap("cb_login").tap("iv_wechat");
        // A cancel answer shows a toast with the app's own literal text, not a string resource,
        // and stores no user.
        answerFromWeChat(app, BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("登录取消", lastToast());
        assertTrue(app.activity() instanceof LoginActivity);
        assertNull(UserDao.getUser());
    }

    @Test
    public void thirdPartySignInNeedsTheAgreement() {
        // cb_login is not ticked here: Google opens no dialog, and WeChat only toasts the
        // agreement error.
        AppDriver app = new AppDriver().launch().tap("iv_google");
        assertNull(app.dialog());
        assertTrue(app.activity() instanceof LoginActivity);
        app.tap("iv_wechat");
        assertEquals(app.activity().getString(R.string.login_privacy_agreement_error),
                lastToast());
    }

    @Test
    public void registerRefusesAWeakOrMismatchedPassword() {
        // The code is typed without asking for one; the password checks run on the screen before
        // any server call.
        AppDriver app = new AppDriver().launch().tap("tv_register")
                .type("et_email", PHONE).type("et_code", "123456").tap("cb_register").tap("tv_btn_register");
        // A password of digits only is refused for its format, and a confirmation that differs by
        // one character is refused as a mismatch.
        app.type("et_psd", "12345678").type("et_confirm_psd", "12345678").tap("btn_update_psd");
        assertEquals(app.activity().getString(R.string.login_psd_format_error), lastToast());
        app.type("et_psd", PASSWORD).type("et_confirm_psd", "abc12346").tap("btn_update_psd");
        assertEquals(app.activity().getString(R.string.login_confirm_psd_error), lastToast());
        // Neither refusal sent the register request.
        assertFalse(cloud.requests().contains("POST /base/user/register"));
    }

    @Test
    public void registerWithAWrongCodeShowsTheServersMessage() {
        AppDriver app = new AppDriver().launch().tap("tv_register")
                .type("et_email", PHONE).type("et_code", "000000").tap("cb_register").tap("tv_btn_register");
        app.type("et_psd", PASSWORD).type("et_confirm_psd", PASSWORD).tap("btn_update_psd");
        // The code was never sent, so the cloud refuses it and its message is shown; the screen
        // stays and no account is made.
        await(app, () -> "Wrong verification code".equals(lastToast()));
        assertTrue(app.activity() instanceof PsdActivity);
        assertNull(cloud.profile(PHONE));
    }

    @Test
    public void deleteAccountCodeScreenNeedsTheImageCodeFirst() {
        cloud.addAccount(PHONE, PASSWORD, PROFILE_DONE);
        AppDriver app = new AppDriver().launch();
        login(app, PHONE, PASSWORD);
        assertMainStarted(app);
        openSettings(app).tap("cl_safe").tap("cl_logout").tap("btn_remove");
        // Asking for the SMS code before typing the image code is refused on the screen, and no
        // code is sent.
        app.tap("tv_code");
        assertEquals(app.activity().getString(com.evrelin.fit.R.string.login_input_image_captcha_error),
                lastToast());
        assertNull(cloud.code(PHONE));
        // With an image code typed but no SMS code, Next is refused and the code screen stays.
        app.type("etImageCode", "x").tap("btn_next");
        assertEquals(app.activity().getString(com.evrelin.fit.R.string.login_input_captcha_error),
                lastToast());
        assertEquals(CodeActivity.class, app.activity().getClass());
    }

    // ---- steps ----

    private static void login(AppDriver app, String account, String password) {
        // cb_login is ticked before anything else; without it, third-party sign-in is refused on
        // this screen.
        app.tap("cb_login").type("et_account", account).type("et_psd", password).tap("btn_logins");
    }

    /** Mine, which opens Settings, is not in the build yet: Settings is opened as Mine opens it. */
    private static AppDriver openSettings(AppDriver app) {
        // The start comes from the application context, not an activity, so Android needs
        // FLAG_ACTIVITY_NEW_TASK for it.
        app.app.startActivity(new Intent(app.app, SettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();
        assertEquals(SettingActivity.class, app.activity().getClass());
        return app;
    }

    /** Plays WeChat's answer to the login request: what WeChat sends the app's WXEntryActivity. */
    private static void answerFromWeChat(AppDriver app, int errCode, String code) {
        // The response carries the error code and auth code under test, and is written into a
        // bundle by the SDK's own toBundle.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token"); // how WeChat marks its answers
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The answer is addressed to this app's package, so it reaches the app's WXEntryActivity.
        args.targetPkgName = app.app.getPackageName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send must report success; settle then lets the entry activity handle the answer before
        // the test checks the result.
        assertTrue(MMessageActV2.send(app.app, args));
        app.settle();
    }

    /** The text of the latest toast: the app's own and utilcodex's (a custom view holding the text). */
    private static String lastToast() {
        // ShadowToast gives text only for plain toasts; a toast built on a custom view has none,
        // so its view is searched instead.
        String text = ShadowToast.getTextOfLatestToast();
        Toast toast = ShadowToast.getLatestToast();
        if (text != null || toast == null || toast.getView() == null) return text;
        View view = toast.getView();
        // The view is read as a TextView when it is one, otherwise its first direct TextView
        // child; nested children are not searched, and null is returned when none is found.
        if (view instanceof TextView) return ((TextView) view).getText().toString().trim();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) return ((TextView) group.getChildAt(i)).getText().toString().trim();
            }
        }
        return null;
    }

    private static String loggedInAccount(String account) {
        UserModel user = UserDao.getUser();
        // A user with no token, or no user, gives null, so the assertion fails with a null on the
        // mismatch side.
        return user != null && user.getToken() != null && !user.getToken().isEmpty() ? account : null;
    }

    /**
     * Main (MainActivity, /appPage/main) is not in the build yet: the app's start of it is seen as ARouter's lost
     * route, or, once it is in, as the top activity.
     */
    private static void assertMainStarted(AppDriver app) {
        // Main counts as started when it is the top activity or when ARouter logged its route as
        // lost, whichever shows first.
        await(app, () -> {
            Activity top = app.activity();
            if (top != null && top.getClass().getName().equals("com.evrelin.fit.view.MainActivity")) return true;
            // Only lines under the ARouter::: tag naming /appPage/main count, so unrelated route
            // logs do not pass the check.
            return ShadowLog.getLogsForTag("ARouter::").stream()
                    .anyMatch(l -> l.msg != null && l.msg.contains("[/appPage/main]"));
        });
    }

    /** Waits for the app's server calls: runs the main looper until the condition holds (5 s at most). */
    private static void await(AppDriver app, BooleanSupplier done) {
        // app.await returns without failing when time runs out, so the condition is checked once
        // more here.
        app.await(done);
        // On failure the message lists the top screen's name, its texts and the latest toast.
        assertTrue("timed out waiting; screen: " + (app.activity() == null ? "none" : app.activity().getClass()
                .getSimpleName()) + " " + app.texts() + ", toast: " + lastToast(),
                done.getAsBoolean());
    }
}
