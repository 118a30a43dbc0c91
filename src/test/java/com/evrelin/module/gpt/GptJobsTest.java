package com.evrelin.module.gpt;

import static org.junit.Assert.assertTrue;

import com.evrelin.cloud.CloudServer;
import com.evrelin.fit.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI assistant's chat and writing templates, answered by the chat service's stand-in (stubs/cloud). */
@RunWith(RobolectricTestRunner.class)
public class GptJobsTest {
    private AppDriver app;

    @Before
    public void onTheChat() {
        CloudServer cloud = AppDriver.freshCloud();
        AppDriver.loggedIn(cloud, "runner@example.com", "abc12345");
        app = AppDriver.toMain(true, 5000).open("/chatGpt/home");
    }

    @After
    public void closeApp() {
        AppDriver.closeAll();
    }

    @Test
    public void anEmptyQuestionIsRefusedAndAQuestionsStreamedAnswerShowsAsInTheHealthAssistant() {
        app.tap("btn_send");
        assertTrue(app.pass(300).toasts().contains("Type your question"));
        app.type("et_question", "How far is a marathon run by most people?").tap("btn_send"); // three events, joined
        assertTrue(app.within5s(() -> app.texts().contains("You asked: How far is a marathon run by most people?")));
        app.back().launch(new android.content.Intent(app.app, com.evrelin.module.gpt.activity.HealthChatActivity.class));
        app.type("et_question", "How long should I sleep?").tap("btn_send"); // asked as a health adviser
        assertTrue(app.within5s(() -> app.texts().contains("You asked: As a health adviser, answer briefly: How long should I sleep?")));
    }

    @Test
    public void anAnswerWithAReminderIsKeptAsANoteOpenedAndDeleted() {
        java.util.TimeZone home = java.util.TimeZone.getDefault();
        int utcHour = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).getHour(); // the phone's zone: it is 10 o'clock
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours((10 - utcHour + 36) % 24 - 12)));
        try {
            app.type("et_question", "Remind me to stretch").tap("btn_send");
            assertTrue(app.within5s(() -> app.texts().contains("You asked: Remind me to stretch")));
            app.tap("item_chat_gpt_remind").pass(1000).drag("chat_remind_hour_picker", 0, -60).pass(1500).tap("OK"); // at 12
            app.tap("menu_text").tap("You asked: Remind me to stretch"); // the notes list it; its page shows it
            assertTrue(app.texts().contains("Remind me to stretch"));
            app.back().tap("ll_delete").tap("Delete");
            assertTrue(com.evrelin.module.gpt.utils.ChatGptCacheMgr.INSTANCE.getNotes().isEmpty());
        } finally {
            java.util.TimeZone.setDefault(home);
        }
    }

    @Test
    public void aWritingTemplateNeedsItsRequiredFieldAndItsAnswerShows() {
        app.tap("Create").tap("Make a training plan:").tap("Running").tap("Build muscle").tap("Generate");
        assertTrue(app.pass(300).toasts().contains("About you"));
        app.type("For example: I can train 30 minutes a day", "I am 30 and run twice a week").tap("Generate");
        assertTrue(app.within5s(() -> app.texts().contains(
                "You asked: Make a training plan: I am 30 and run twice a week Build muscle Running")));
    }
}
