/*
 * Drives the AI chat screens through AppDriver after signing in and binding a watch to the
 * CloudServer account. Each test types and taps by view id or visible text, then waits with
 * within5s until an expected text shows or the watch has received matching frames. Answers echo
 * the question as "You asked: " plus the question as sent, so the assertions show any prefix or
 * template text that was added. closeApp shuts all screens after each test.
 */
package com.evrelin.module.gpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.evrelin.cloud.CloudServer;
import com.evrelin.fit.AppDriver;
import com.evrelin.host.Watch;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The AI assistant's chat, notes, writing templates and the watch's voice questions, answered by the stand-ins of the
 * chat and speech services (stubs/cloud), with a bound watch connected.
 */
@RunWith(RobolectricTestRunner.class)
public class GptJobsTest {
    private AppDriver app;
    private CloudServer cloud;
    private Watch watch;

    @Before
    public void onTheChat() {
        cloud = AppDriver.freshCloud();
        AppDriver.loggedIn(cloud, "runner@example.com", "abc12345");
        watch = AppDriver.boundWatch(cloud, "runner@example.com", "Evrelin Watch", "C0:11:22:33:44:55");
        // Opens the chat home route once the main screen is up.
        app = AppDriver.toMain(true, 5000).open("/chatGpt/home");
    }

    @After
    public void closeApp() {
        AppDriver.closeAll();
    }

    @Test
    public void anEmptyQuestionIsRefusedAndAQuestionsStreamedAnswerShowsAsInTheHealthAssistant() {
        app.tap("btn_send");
        // Sending with an empty field only shows a toast.
        assertTrue(app.pass(300).toasts().contains("Type your question"));
        app.type("et_question", "How far is a marathon run by most people?").tap("btn_send"); // three events, joined
        assertTrue(app.within5s(() -> app.texts().contains("You asked: How far is a marathon run by most people?")));
        // The health chat screen is launched directly, to compare how it sends the same kind of
        // question.
        app.back().launch(new android.content.Intent(app.app, com.evrelin.module.gpt.activity.HealthChatActivity.class));
        app.type("et_question", "How long should I sleep?").tap("btn_send"); // asked as a health adviser
        // The health screen puts "As a health adviser, answer briefly: " in front of the question.
        assertTrue(app.within5s(() -> app.texts().contains("You asked: As a health adviser, answer briefly: How long should I sleep?")));
    }

    @Test
    public void aStreamThatEndsInAnErrorShowsTheErrorAndItsRetryAsksAgain() throws java.io.IOException {
        try (okhttp3.mockwebserver.MockWebServer failing = new okhttp3.mockwebserver.MockWebServer()) {
            // Sends one part "You ", then a final event with an empty part and ended set to -1;
            // the screen shows this as the error text.
            failing.enqueue(new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "text/event-stream")
                    .setBody("data: {\"part\":\"You \",\"ended\":0}\n\ndata: {\"part\":\"\",\"ended\":-1}\n\n"));
            // Points the chat client at this server, so the question gets the failing stream.
            com.evrelin.module.gpt.baidu.WeikeChatGpt.setChatUrl(failing.url("/v1/chat/completions").toString());
            app.type("et_question", "Is rain good for running?").tap("btn_send");
            assertTrue(app.within5s(() -> app.texts().contains("Sorry, no answer this time. Please try again.")));
        }
        // With the cloud running again, the retry item sends the same question and gets a normal
        // answer.
        CloudServer.start(); // the chat service answers again
        app.tap("item_chat_user_again");
        assertTrue(app.within5s(() -> app.texts().contains("You asked: Is rain good for running?")));
    }

    @Test
    public void anAnswerWithAReminderIsKeptAsANoteOpenedAndDeleted() {
        java.util.TimeZone home = java.util.TimeZone.getDefault();
        // Picks a UTC offset that makes the local hour 10. For example, with a UTC hour of 15, (10
        // − 15 + 36) % 24 − 12 = −5, which gives 15 − 5 = 10. The offsets stay between −12 and 11.
        int utcHour = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).getHour(); // the phone's zone: it is 10 o'clock
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours((10 - utcHour + 36) % 24 - 12)));
        try {
            app.type("et_question", "Remind me to stretch").tap("btn_send");
            assertTrue(app.within5s(() -> app.texts().contains("You asked: Remind me to stretch")));
            // Taps the answer's reminder item, then drags the hour picker up by 60 px before
            // confirming.
            app.tap("item_chat_gpt_remind").pass(1000).drag("chat_remind_hour_picker", 0, -60).pass(1500).tap("OK"); // at 12
            // Waits for a frame with 0x05 at bytes 4 and 5 whose text contains the note.
            assertTrue(app.within5s(() -> watch.received.stream().anyMatch(f -> f[4] == 0x05 && f[5] == 0x05
                    && new String(f, StandardCharsets.UTF_8).contains("Remind me to stretch")))); // the watch's notes
            app.tap("menu_text").tap("You asked: Remind me to stretch"); // the notes list it; its page shows it
            assertTrue(app.texts().contains("Remind me to stretch"));
            app.back().tap("ll_delete").tap("Delete");
            // Deleting from the note's page removes it from ChatGptCacheMgr's notes.
            assertTrue(com.evrelin.module.gpt.utils.ChatGptCacheMgr.INSTANCE.getNotes().isEmpty());
        } finally {
            // Restored in finally so that later tests run in the original zone.
            java.util.TimeZone.setDefault(home);
        }
    }

    @Test
    public void aWritingTemplateNeedsItsRequiredFieldAndItsAnswerShows() {
        app.tap("Create").tap("Make a training plan:").tap("Running").tap("Build muscle").tap("Generate");
        // Generate is refused with an "About you" toast until the required field is filled.
        assertTrue(app.pass(300).toasts().contains("About you"));
        // The field is found by its hint text.
        app.type("For example: I can train 30 minutes a day", "I am 30 and run twice a week").tap("Generate");
        assertTrue(app.within5s(() -> app.texts().contains(
                "You asked: Make a training plan: I am 30 and run twice a week Build muscle Running")));
    }

    @Test
    public void aQuestionSpokenToTheWatchIsRecognisedAndTheAnswerStreamedBackToIt() throws InterruptedException {
        // Recording audio needs this permission.
        shadowOf(app.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Sets the text the speech service will return for the recording.
        cloud.speech("What pace suits a beginner");
        watch.says("ask:0"); // the training plan's template, the phone recording
        // Both the main looper and real time must pass while the phone records.
        app.pass(1000);
        Thread.sleep(1000);
        watch.says("asked");
        // Up to four 5-second waits (within5s on false only waits) until a 0x05 0x08 frame with 2
        // at byte 7 arrives.
        for (int i = 0; i < 4 && watch.received.stream()
                .noneMatch(f -> f.length > 7 && f[4] == 0x05 && f[5] == 0x08 && f[7] == 2); i++) {
            app.within5s(() -> false); // a character each 100 ms
        }
        // spelled joins the text that the frames of the given command pair sent to the watch.
        assertEquals("What pace suits a beginner", AppDriver.spelled(watch, 0x05, 0x07));
        assertEquals("You asked: " + app.app.getString(R.string.gpt_create_sport_plan) + " What pace suits a beginner",
                AppDriver.spelled(watch, 0x05, 0x08));
    }
}
