/*
 * Opens the H5 container screen in three ways: from the privacy dialog's user agreement link,
 * through KeepAliveUtils.jumpPage, and through the H5 service with an H5Config. Each test then
 * checks what the WebView loaded and how the page is laid out, using Robolectric's WebView shadow.
 * CacheManager is cleared before each test, and in the first test the privacy dialog is shown on
 * launch. ActivityH5Views collects the page's WebView, title bar and spacer by their ids.
 */
package com.evrelin.module.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evrelin.common.storage.CacheManager;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.h5.H5Config;
import com.evrelin.fit.AppDriver;
import com.evrelin.fit.view.app.SplashActivity;
import com.evrelin.fit.view.dialog.PrivacyAgreementTipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The H5 screen, reached through the h5 provider route (/h5/api) as the app's pages reach it. */
@RunWith(RobolectricTestRunner.class)
public class H5PageTest {

    private static final String AGREEMENT_URL = "https://www.vendor.example/docs/sports-user-agreement.html";

    @Before
    public void freshInstall() {
        CacheManager.INSTANCE.clearAll();
    }

    @After
    public void closeApp() {
        AppDriver.closeAll();
    }

    @Test
    public void userAgreementLinkOfThePrivacyDialogOpensTheAgreementPage() {
        AppDriver app = new AppDriver().launch();
        assertTrue(app.dialog() instanceof PrivacyAgreementTipDialog);
        // The content view is looked up by resource name, since its id is in the app's package.
        TextView tip = app.dialog().findViewById(app.app.getResources()
                .getIdentifier("tv_content", "id", app.app.getPackageName()));
        Spanned text = (Spanned) tip.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span of the tip is the agreement link.
        links[0].onClick(tip);
        app.settle();

        H5ContainerActivity page = (H5ContainerActivity) app.activity();
        ActivityH5Views views = new ActivityH5Views(page);
        // The shadow records the last URL the WebView loaded.
        assertEquals(AGREEMENT_URL, shadowOf(views.webView).getLastLoadedUrl());
        assertTrue(views.webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, views.titleBar.getVisibility());
        assertTrue(AppDriver.texts(views.titleBar).contains("User Agreement"));

        // Going back closes the page and returns to the splash screen, where the dialog is still
        // open.
        page.onBackPressed();
        app.settle();
        assertEquals(SplashActivity.class, app.activity().getClass());
        assertTrue(app.dialog() instanceof PrivacyAgreementTipDialog);
    }

    @Test
    public void theKeepAliveHelpPageLoadsItsGuideAndItsScriptsReachTheAppsApis() throws Exception {
        AppDriver app = new AppDriver().launch();
        com.evrelin.commponent.module.h5.KeepAliveUtils.jumpPage(app.activity()); // as the home tip's button does
        app.settle();
        WebView web = new ActivityH5Views((H5ContainerActivity) app.activity()).webView;
        assertEquals(com.evrelin.common.network.host.H5Host.getAliveFaqUrl(), shadowOf(web).getLastLoadedUrl());
        // The interface objects are fetched by name from the shadow and their methods are called
        // by reflection, the same way a page's script would call them.
        Object common = shadowOf(web).getJavascriptInterface("android_common"); // what a page's script calls
        assertEquals("en", common.getClass().getMethod("getLanguage").invoke(common));
        Object keepAlive = shadowOf(web).getJavascriptInterface("android");
        keepAlive.getClass().getMethod("handlerClickSetting").invoke(keepAlive); // the phone's settings open
        // Calling handlerClickSetting starts the system settings screen.
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(app.app).getNextStartedActivity().getAction());
    }

    @Test
    public void pageWithoutTitleBarShowsContentUnderTheStatusBarSpacer() {
        AppDriver app = new AppDriver().launch();
        // Inline HTML with no title bar.
        H5Config config = new H5Config.Builder().setContent("<p>Card terms</p>").setShowTitle(false).build();
        ServiceManager.getH5Service().open(app.activity(), config);
        app.settle();

        ActivityH5Views views = new ActivityH5Views((H5ContainerActivity) app.activity());
        assertEquals(View.GONE, views.titleBar.getVisibility());
        assertEquals(View.VISIBLE, views.placeholder.getVisibility());
        // Inline content is loaded with loadDataWithBaseURL, not as a URL.
        assertEquals("<p>Card terms</p>", shadowOf(views.webView).getLastLoadDataWithBaseURL().data);
    }

    /** The page's views by their ids. */
    private static final class ActivityH5Views {
        final WebView webView;
        final MyTitleBar titleBar;
        final View placeholder;

        ActivityH5Views(H5ContainerActivity page) {
            webView = page.findViewById(R.id.webView);
            titleBar = page.findViewById(R.id.title_bar);
            placeholder = page.findViewById(R.id.placeholderView);
            // Only the WebView must exist; the other two views are checked by the tests that use
            // them.
            assertNotNull(webView);
        }
    }
}
