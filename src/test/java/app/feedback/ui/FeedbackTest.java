package app.feedback.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;
import app.game.GameScreens;
import app.home.Screens;
import app.ui.holder.AppFeedbackHolder;
import app.ui.holder.FeedbackReplyHolder;
import app.user.Pages;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The feedback form shows the server's question types; a question with its type, text and
 * email reaches the server and the form closes; the reply to a feedback shows with its pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aQuestionIsSentToTheServer() throws Exception {
        AppFeedbackFragment.startFeedback(LibApplication.instance);
        AppFeedbackFragment form = Pages.page();
        AppFeedbackHolder holder = form.binding;
        Screens.until(() -> holder.questionContent.getChildCount() == 3);
        assertTrue(Screens.shows(holder.questionContent, "Download problem"));
        Screens.drawn("feedback", holder.getRootView(), GameScreens.findText(holder.questionContent, "Download problem"),
                holder.destInput, holder.contactInput, holder.submitButton);

        holder.questionContent.getChildAt(0).performClick();
        holder.destInput.setText("The download stops at 50%.");
        holder.contactInput.setText("me@mail.example");
        holder.submitButton.performClick();

        Screens.until(() -> server.data("feedback/list") != null);
        JSONObject sent = ((JSONArray) server.data("feedback/list")).getJSONObject(0);
        assertEquals("The download stops at 50%.", sent.getString("description"));
        assertEquals("1", sent.getString("feedbackType"));
        assertEquals("me@mail.example", sent.getString("email"));
        Screens.until(() -> form.activity.isFinishing());
    }

    @Test
    public void aReplyShowsWithItsPictures() throws Exception {
        FeedbackRespDetailFragment.launch(LibApplication.instance, "1");
        FeedbackRespDetailFragment detail = Pages.page();
        FeedbackReplyHolder reply = detail.binding;
        ImageView first = (ImageView) reply.replyImageLayout.getChildAt(0);
        ImageView second = (ImageView) reply.replyImageLayout.getChildAt(1);
        Screens.until(() -> first.getDrawable() != null && second.getDrawable() != null);
        assertEquals("Please update the game to the latest version.", reply.replyContentText.getText().toString());
        Screens.drawn("feedback-reply", detail.activity.getWindow().getDecorView(), reply.replyContentText, first, second);
    }
}
