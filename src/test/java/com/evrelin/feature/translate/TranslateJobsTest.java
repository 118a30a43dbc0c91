package com.evrelin.feature.translate;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evrelin.cloud.CloudServer;
import com.evrelin.fit.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Translation, answered by the text translation service's stand-in (stubs/cloud). */
@RunWith(RobolectricTestRunner.class)
public class TranslateJobsTest {
    private AppDriver app;

    @Before
    public void onMain() {
        CloudServer cloud = AppDriver.freshCloud();
        AppDriver.loggedIn(cloud, "runner@example.com", "abc12345");
        app = AppDriver.toMain(true, 5000);
    }

    @After
    public void closeApp() {
        AppDriver.closeAll();
    }

    @Test
    public void typedTextIsTranslatedBySignedRequestAndKeptInTheHistory() {
        app.launch(new Intent(app.app, TranslateTextActivity.class)).type("et_before", "我喜欢跑步"); // Chinese to English
        assertTrue(app.within5s(() -> app.texts().contains("I like running")));
        app.tap("iv_before_clear").back(); // cleared: the translation goes into the history
        app.launch(new Intent(app.app, TranslateTextActivity.class));
        assertTrue(app.texts().contains("我喜欢跑步") && app.texts().contains("I like running"));
    }
}
