/*
 * Drives the main screen end to end under Robolectric. Setup gives each test a fresh cloud and a
 * logged-in account, each test launches the app through AppDriver, and teardown calls
 * AppDriver.closeAll. Tests act through taps, intents, stored health readings and cloud settings,
 * then check the top activity, the pager's page, a shown dialog or the home list. openHome starts
 * main and dismisses an opening dialog when one shows. homeCards, shownTypes, card and toggle let
 * a test find a home card or an editor row by its type or name instead of its position.
 */
package com.evrelin.fit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evrelin.cloud.CloudServer;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.network.entity.opts.OptsJumpModel;
import com.evrelin.commponent.module.data.HealthData;
import com.evrelin.commponent.module.data.HiDataManager;
import com.evrelin.feature.health.bloodPressure.BloodPressureActivity;
import com.evrelin.feature.health.heart.HeartActivity;
import com.evrelin.feature.health.sleep.SleepActivity;
import com.evrelin.fit.AppDriver;
import com.evrelin.fit.R;
import com.evrelin.fit.view.app.SplashActivity;
import com.evrelin.fit.view.dialog.AppUploadDialog;
import com.evrelin.fit.view.home.EditHomeCardActivity;
import com.evrelin.fit.view.home.card.HealthDataAdapter;
import com.evrelin.fit.view.home.card.HealthMultiItemEntity;
import com.evrelin.login.LoginActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen for a logged-in user: its tabs, the home cards and their editor, the links into it and the daily checks. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    private static final String ACCOUNT = "runner@example.com";
    private CloudServer cloud;
    private String uid;

    @Before
    public void loggedInUser() {
        cloud = AppDriver.freshCloud();
        // The uid is kept because the home-card test hands it to HiDataManager before saving
        // readings, so those readings belong to this account.
        uid = AppDriver.loggedIn(cloud, ACCOUNT, "abc12345");
    }

    @After
    public void closeApp() {
        AppDriver.closeAll();
    }

    @Test
    public void loggedInStartOpensMainAndEachTab() {
        AppDriver app = new AppDriver().launch();
        assertEquals(MainActivity.class, app.activity().getClass());
        // getMBinding is reached through MainUIActivity, so the launched MainActivity is read as
        // one to get its tab bar and pager.
        TabLayout tabs = ((MainUIActivity) app.activity()).getMBinding().tabLayout;
        ViewPager2 pages = ((MainUIActivity) app.activity()).getMBinding().viewPage;
        assertEquals(4, tabs.getTabCount());
        // Walking from the last tab down makes every selection a move off the page shown before
        // it, and the check on tab 0 comes last instead of first.
        for (int i = 3; i >= 0; i--) {
            tabs.getTabAt(i).select();
            // settle lets the pager finish its switch before the current item is read; without it
            // the old page index could still be reported.
            app.settle();
            assertEquals(i, pages.getCurrentItem());
        }
    }

    @Test
    public void deepLinkAndTransferJumpOpenTheirPages() {
        // The deep link in the launch intent must still end on MainActivity, the same as a plain
        // start for a logged-in user.
        AppDriver app = new AppDriver().launch(new Intent(Intent.ACTION_VIEW, Uri.parse("aifit://aifit.com/main")));
        assertEquals(MainActivity.class, app.activity().getClass());

        Intent jump = new Intent(app.app, TransferPageActivity.class);
        // With this model under the "model" extra the jump lands on SleepActivity. The later test
        // passes (1, "14", null) to switch main to page 1, and first argument 0 with a URL to open
        // a web page.
        jump.putExtra("model", new OptsJumpModel(1, "2", null));
        app.launch(jump);
        assertEquals(SleepActivity.class, app.activity().getClass());
    }

    @Test
    public void dailyUpdateAnswerShowsTheUpdateDialog() {
        // Integer.MAX_VALUE is the largest value the first argument can take, and with this
        // release on the cloud the started app is expected to show AppUploadDialog.
        cloud.setLatestApk(Integer.MAX_VALUE, "9.9.9", "Faster sync", "http://127.0.0.1/app.apk", false);
        AppDriver app = new AppDriver().launch();
        // The dialog follows a server answer after start, so ShadowDialog's list is polled until
        // an AppUploadDialog is showing rather than read once.
        assertTrue(app.await(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof AppUploadDialog && d.isShowing())));
    }

    @Test
    public void transferJumpsSwitchTheMainTabOrOpenALink() {
        AppDriver app = openHome();
        ViewPager2 pages = ((MainUIActivity) app.activity()).getMBinding().viewPage;
        app.launch(new Intent(app.app, TransferPageActivity.class).putExtra("model", new OptsJumpModel(1, "14", null)));
        // The jump returns to MainActivity and the pager may move only after that, so the activity
        // and page 1 are awaited together in one condition.
        assertTrue(app.await(() -> app.activity() instanceof MainActivity && pages.getCurrentItem() == 1));

        // The page is served by the test cloud, so its URL is built from cloud.url(), and the
        // WebView's last loaded URL must equal this exact string.
        String link = cloud.url() + "news.html";
        app.launch(new Intent(app.app, TransferPageActivity.class).putExtra("model", new OptsJumpModel(0, link, null)));
        assertEquals(link, org.robolectric.Shadows.shadowOf((android.webkit.WebView) app.find("webView")).getLastLoadedUrl());
    }

    /** Opens main and closes the sport permission tip it starts with. */
    private static AppDriver openHome() {
        AppDriver app = new AppDriver().launch();
        // The dialog may or may not be up, so Cancel is tapped only when one shows; callers then
        // start from a bare home screen either way.
        if (app.dialog() != null) app.tap("Cancel");
        return app;
    }

    private static RecyclerView homeCards(AppDriver app) {
        return app.activity().findViewById(R.id.rv_data);
    }

    /** The home cards' types, in the order shown. */
    private static List<Integer> shownTypes(AppDriver app) {
        List<Integer> types = new ArrayList<>();
        // Types come from the adapter's data, not from views, so cards scrolled off screen are
        // still listed, in adapter order.
        for (HealthMultiItemEntity card : ((HealthDataAdapter) homeCards(app).getAdapter()).getData()) {
            types.add(card.getDataType());
        }
        return types;
    }

    /** The card view of the given type on the home list. */
    private static View card(AppDriver app, int type) {
        RecyclerView cards = homeCards(app);
        // The adapter position is the card's index in shownTypes. When no holder is bound there,
        // such as for a card off screen, null is returned, so callers null-check before reading
        // the view.
        RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(shownTypes(app).indexOf(type));
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void homeShowsACardPerStoredHealthTypeAndATapOpensItsScreen() {
        HiDataManager.INSTANCE.setUid(uid);
        // Seconds, as the HealthData factories take them; the three readings are stored 60, 30 and
        // 20 seconds ago.
        long now = System.currentTimeMillis() / 1000;
        HiDataManager.INSTANCE.saveData(HealthData.create(10001, now - 60, "", 72));
        HiDataManager.INSTANCE.saveData(HealthData.createBP(10002, now - 30, "", 80, 121, 70));
        HiDataManager.INSTANCE.saveData(HealthData.createBS(now - 20, 6.1f, 0, ""));

        AppDriver app = openHome();
        // Each card is null-checked before its texts are read, since the list fills after start;
        // the condition is retried until cards 2, 4 and 6 show 72, 121 and 6.1.
        assertTrue(app.await(() -> card(app, 2) != null && AppDriver.texts(card(app, 2)).toString().contains("72")
                && card(app, 4) != null && AppDriver.texts(card(app, 4)).toString().contains("121")
                && card(app, 6) != null && AppDriver.texts(card(app, 6)).toString().contains("6.1")));
        assertTrue(AppDriver.texts(card(app, 6)).contains("Blood glucose"));

        card(app, 2).performClick();
        app.settle();
        assertEquals(HeartActivity.class, app.activity().getClass());
        // Back returns to home, and card is called again so the view comes from the live list
        // rather than a stale one.
        app.back();
        card(app, 4).performClick();
        app.settle();
        assertEquals(BloodPressureActivity.class, app.activity().getClass());
    }

    /** Taps the hide or show button of the editor's row with the given card name. */
    private static void toggle(AppDriver app, String name) {
        // A row may sit in either editor list, so both are searched; only children laid out on
        // screen are seen.
        for (int id : new int[]{R.id.recyclerView, R.id.recyclerview2}) {
            RecyclerView list = app.activity().findViewById(id);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (AppDriver.texts(row).contains(name)) {
                    row.findViewById(R.id.iv_card_del).performClick();
                    app.settle();
                    return;
                }
            }
        }
        // Reached only when neither list shows a row with that name, so a misspelt or off-screen
        // card fails loudly instead of being skipped.
        throw new IllegalArgumentException("no card row " + name);
    }

    @Test
    public void editedCardsKeepTheirOrderAfterARestart() {
        AppDriver app = openHome();
        // The untouched home lists eight types in this order; the edits below are checked against
        // it.
        assertTrue(app.await(() -> shownTypes(app).equals(Arrays.asList(1, 2, 4, 6, 7, 9, 11, 12))));

        app.tap("Edit cards");
        assertEquals(EditHomeCardActivity.class, app.activity().getClass());
        toggle(app, "Sleep");          // hidden
        toggle(app, "Heart rate");     // hidden
        toggle(app, "Sleep");          // shown again, now last
        app.tap("Save");
        // Traced from the start order: hiding 1 and 2 leaves 4, 6, 7, 9, 11, 12, and showing 1
        // again appends it, giving 4, 6, 7, 9, 11, 12, 1.
        assertTrue(app.await(() -> app.activity() instanceof MainActivity
                && shownTypes(app).equals(Arrays.asList(4, 6, 7, 9, 11, 12, 1))));

        // A second openHome starts the app again on the same stored data, so the edited order must
        // come back as saved.
        AppDriver restarted = openHome();
        assertTrue(restarted.await(() -> shownTypes(restarted).equals(Arrays.asList(4, 6, 7, 9, 11, 12, 1))));
    }

    @Test
    public void forcedLogoutAnswerLogsOut() {
        // The account's sessions end on the cloud before launch, so the app's first server answers
        // after start come back for a session that is over.
        cloud.endSessions(ACCOUNT);
        AppDriver app = new AppDriver().launch();
        // The app starts again as on a fresh install: no user, the privacy terms, then login.
        assertTrue(app.await(() -> app.activity() instanceof SplashActivity && app.dialog() != null));
        // No stored user is left once the app has restarted.
        assertNull(UserDao.getUser());
        app.tap("Agree");
        assertTrue(app.await(() -> app.activity() instanceof LoginActivity));
    }
}
