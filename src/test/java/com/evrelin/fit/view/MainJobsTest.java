package com.evrelin.fit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.viewpager2.widget.ViewPager2;

import com.evrelin.cloud.CloudServer;
import com.evrelin.common.storage.AppConfigManager;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.AppConfig;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.network.entity.opts.OptsJumpModel;
import com.evrelin.feature.health.sleep.SleepActivity;
import com.evrelin.fit.AppDriver;
import com.evrelin.fit.view.dialog.AppUploadDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen for a logged-in user: its tabs, the links into it and the daily update check. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    private static final String ACCOUNT = "runner@example.com";
    private CloudServer cloud;

    @Before
    public void loggedInUser() {
        CacheManager.INSTANCE.clearAll();
        cloud = CloudServer.start();
        cloud.reset();
        String uid = cloud.addAccount(ACCOUNT, "abc12345", "{\"info\":3,\"gender\":1,\"height\":170,\"weight\":60}");
        UserModel user = new UserModel();
        user.setUid(uid);
        user.setToken(cloud.signIn(ACCOUNT));
        user.setInfo(3);
        UserDao.saveUser(user);
        AppConfigManager.edit(new AppConfig(true, false));
    }

    @Test
    public void loggedInStartOpensMainAndEachTab() {
        AppDriver app = new AppDriver().launch();
        assertEquals(MainActivity.class, app.activity().getClass());
        TabLayout tabs = ((MainUIActivity) app.activity()).getMBinding().tabLayout;
        ViewPager2 pages = ((MainUIActivity) app.activity()).getMBinding().viewPage;
        assertEquals(4, tabs.getTabCount());
        for (int i = 3; i >= 0; i--) {
            tabs.getTabAt(i).select();
            app.settle();
            assertEquals(i, pages.getCurrentItem());
        }
    }

    @Test
    public void deepLinkAndTransferJumpOpenTheirPages() {
        AppDriver app = new AppDriver().launch(new Intent(Intent.ACTION_VIEW, Uri.parse("aifit://aifit.com/main")));
        assertEquals(MainActivity.class, app.activity().getClass());

        Intent jump = new Intent(app.app, TransferPageActivity.class);
        jump.putExtra("model", new OptsJumpModel(1, "2", null));
        app.launch(jump);
        assertEquals(SleepActivity.class, app.activity().getClass());
    }

    @Test
    public void dailyUpdateAnswerShowsTheUpdateDialog() {
        cloud.setLatestApk(Integer.MAX_VALUE, "9.9.9", "Faster sync", "http://127.0.0.1/app.apk", false);
        AppDriver app = new AppDriver().launch();
        assertTrue(app.await(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof AppUploadDialog && d.isShowing())));
    }
}
