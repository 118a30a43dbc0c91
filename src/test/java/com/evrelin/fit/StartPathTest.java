/*
 * Runs the app's first screens under Robolectric: each test starts from an emptied cache, launches
 * through AppDriver, taps the privacy dialog's buttons by id and checks the resulting activity,
 * dialog and stored consent flag. tv_blue agrees and leads to login, tv_red refuses and leaves no
 * activity, and consent set before launch skips the dialog.
 */
package com.evrelin.fit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evrelin.common.storage.AppConfigManager;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.model.AppConfig;
import com.evrelin.fit.view.app.SplashActivity;
import com.evrelin.fit.view.dialog.PrivacyAgreementTipDialog;
import com.evrelin.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start path: privacy consent on the first start, then the login screen for a user who has none. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void freshInstall() {
        // Runs before every test, so each launch sees an empty cache as on a first install.
        CacheManager.INSTANCE.clearAll();
    }

    @After
    public void closeApp() {
        // Runs after every test, even a failed one, so screens from one test are closed before the
        // next launches.
        AppDriver.closeAll();
    }

    @Test
    public void firstStartShowsThePrivacyDialog() {
        AppDriver app = new AppDriver().launch();
        assertTrue(app.dialog() instanceof PrivacyAgreementTipDialog);
        assertEquals(SplashActivity.class, app.activity().getClass());
    }

    @Test
    public void agreeingSavesConsentAndOpensLogin() {
        AppDriver app = new AppDriver().launch();
        app.tap("tv_blue");
        assertTrue(AppConfigManager.getConfig().isAgreePrivacy());
        assertNull(app.dialog());
        assertEquals(LoginActivity.class, app.activity().getClass());
        // The login screen counts as shown only when both the account and password fields are
        // found.
        assertTrue(app.find("et_account") != null && app.find("et_psd") != null);
    }

    @Test
    public void refusingClosesTheApp() {
        AppDriver app = new AppDriver().launch();
        app.tap("tv_red");
        assertNull(app.activity());
        assertFalse(AppConfigManager.getConfig().isAgreePrivacy());
    }

    @Test
    public void laterStartSkipsTheDialog() {
        // Consent is saved before launching, as if an earlier start had agreed, so the splash
        // should go straight to login.
        AppConfigManager.edit(new AppConfig(true, false));
        AppDriver app = new AppDriver().launch();
        assertNull(app.dialog());
        assertEquals(LoginActivity.class, app.activity().getClass());
    }
}
