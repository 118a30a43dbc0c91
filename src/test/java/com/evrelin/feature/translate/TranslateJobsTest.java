/*
 * Checks translation started from the app and from a connected watch. onMain gives each test a new
 * cloud, the logged-in account and a bound watch, then opens main. The tests drive typed, spoken
 * and watch-recorded translation and check the shown texts, the cloud's requests, the language
 * pairs in LanguageDataMgr and the frames the watch received. cloud.speech sets the words the
 * recognition returns, and each voice test sets it before its recording starts.
 */
package com.evrelin.feature.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.evrelin.cloud.CloudServer;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.tts.TtsService;
import com.evrelin.fit.AppDriver;
import com.evrelin.feature.translate.common.LanguageDataMgr;
import com.evrelin.host.Watch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Translation, answered by the stand-ins of the translation and speech services (stubs/cloud), a watch connected. */
@RunWith(RobolectricTestRunner.class)
public class TranslateJobsTest {
    private AppDriver app;
    private CloudServer cloud;
    /**
     * All three fields are replaced in onMain for each test; the watch is bound before toMain so
     * the app can connect to it at start-up.
     */
    private Watch watch;

    @Before
    public void onMain() {
        cloud = AppDriver.freshCloud();
        AppDriver.loggedIn(cloud, "runner@example.com", "abc12345");
        watch = AppDriver.boundWatch(cloud, "runner@example.com", "Evrelin Watch", "C0:11:22:33:44:55");
        app = AppDriver.toMain(true, 5000);
    }

    @After
    public void closeApp() {
        AppDriver.closeAll();
    }

    @Test
    public void typedTextIsTranslatedBySignedRequestAndKeptInTheHistory() {
        // Chinese to English; the signature is of the text as typed, the request's fields encoded
        app.launch(new Intent(app.app, TranslateTextActivity.class)).type("et_before", "我喜欢跑步 & 你好");
        // The ampersand in the input has to come through the encoding of the request's fields for
        // the translation to match.
        assertTrue(app.within5s(() -> app.texts().contains("I like running & Hello")));
        // Clearing the input and leaving the page moves the pair into the history, which the
        // reopened page lists.
        app.tap("iv_before_clear").back(); // cleared: the translation goes into the history
        app.launch(new Intent(app.app, TranslateTextActivity.class));
        assertTrue(app.texts().contains("我喜欢跑步 & 你好") && app.texts().contains("I like running & Hello"));
    }

    @Test
    public void theVoicePairSwapsAndStaysApartFromTheTextPair() {
        app.open("/translate/home");
        // Positions in the text list show which language is on the left.
        assertTrue(app.texts().indexOf("Chinese") < app.texts().indexOf("English")); // Chinese to English at first
        app.tap("iv_exchange").back().open("/translate/home");
        assertTrue(app.texts().indexOf("English") < app.texts().indexOf("Chinese"));
        // typed text: still Chinese to English
        assertEquals("zh", LanguageDataMgr.INSTANCE.getTextLeft().getLanguageCode());
        assertEquals("en", LanguageDataMgr.INSTANCE.getTextRight().getLanguageCode());
    }

    @Test
    public void voiceRoundIsRecognisedTranslatedAndReadAloud() {
        cloud.speech("我喜欢跑步");
        app.open("/translate/home");
        // Granted up front so that holding the speak button records without stopping at a
        // permission dialog.
        shadowOf(app.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        app.hold("tv_speak_left", 1500); // Chinese spoken, English heard
        assertTrue(app.within5s(() -> app.texts().contains("我喜欢跑步") && app.texts().contains("I like running")));
        // The recognition went to the cloud's speech endpoint.
        assertTrue(cloud.requests().contains("POST /asr/stream/v1/asr"));
        TtsService tts = ServiceManager.getTtsService();
        app.tap("iv_talk_play");
        // isTtsPaying must turn true while the speech plays and false again when it ends.
        assertTrue(app.within5s(tts::isTtsPaying)); // its speech fetched and playing
        assertTrue(app.within5s(() -> !tts.isTtsPaying()));
    }

    @Test
    public void theWatchsRecordingIsTranslatedIntoItsPairStreamedToItAndReadAloud() throws InterruptedException {
        shadowOf(app.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        cloud.speech("我喜欢跑步");
        watch.says("translate:0,1"); // Chinese to English
        watch.says("record");
        app.pass(1000);
        // app.pass moves the app's clock and Thread.sleep moves real time, so about a second
        // passes on both before the watch stops recording.
        Thread.sleep(1000);
        watch.says("recorded");
        // Polls up to three times for a frame with those byte values; each within5s(() -> false)
        // waits out its full five seconds while the text is streamed.
        for (int i = 0; i < 3 && watch.received.stream()
                .noneMatch(f -> f.length > 7 && f[4] == 0x17 && f[5] == 0x03 && f[7] == 2); i++) {
            app.within5s(() -> false); // a character each 100 ms
        }
        // spelled rebuilds the characters sent under 0x17 with 0x02 and 0x03: the recognised text
        // and then the translation.
        assertEquals("我喜欢跑步", AppDriver.spelled(watch, 0x17, 0x02));
        assertEquals("I like running", AppDriver.spelled(watch, 0x17, 0x03));
        watch.says("playback"); // read aloud on the phone, to its end
        // Playback is shown by a frame with 0x04 in the same position.
        assertTrue(app.within5s(() -> watch.received.stream().anyMatch(f -> f[4] == 0x17 && f[5] == 0x04)));
    }
}
