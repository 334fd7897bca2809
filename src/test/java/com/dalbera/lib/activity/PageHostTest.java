package com.dalbera.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;
import app.aspect.TaskExecutor;
import app.host.util.StoragePathUtils;
import app.main.ui.UnOpenFragment;
import app.home.Screens;
import app.memorysearch.fragment.FeedbackChoiceAppFragment;
import app.memorysearch.fragment.FeedbackFragment;
import app.memorysearch.fragment.FeedbackPagerFragment;
import app.problem.model.ProblemType;
import app.provider2.PackageHolder;
import app.navigation.UnOpenLauncher;
import server.ApiServer;

import com.dalbera.plugin.virtual_space.ui.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A page opened by class in its host with its title and extras, and a page started for a
 * result that hands it back to the page that asked for it (the virtual space's feedback form,
 * which then sends the feedback).
 */
@RunWith(RobolectricTestRunner.class)
public class PageHostTest {

    private static final String MARBLE = "com.example.marblerun";

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aPageOpensInItsHostAndAResultComesBack() throws Exception {
        UnOpenLauncher.openUnOpen(LibApplication.instance);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UnOpenActivity.class.getName(), opened.getComponent().getClassName());
        UnOpenActivity caller = Robolectric.buildActivity(UnOpenActivity.class, opened).setup().get();
        assertTrue(caller.fragment instanceof UnOpenFragment);
        assertEquals("unOpen", caller.getTitle().toString());
        assertEquals(false, caller.fragment.getArguments().getBoolean(ActivityLauncher.HAS_TITLE, true));

        // A page started for a result hands it back to the page that asked: the feedback form asks
        // the game chooser for a game of the virtual space and then shows the chosen game.
        Application app = RuntimeEnvironment.getApplication();
        Files.copy(Paths.get("stubs/server/data/game/version/download/1017"), new File(app.getFilesDir(), "marblerun.apk").toPath());
        PackageHolder.get().installSync(new File(app.getFilesDir(), "marblerun.apk").getAbsolutePath(), 0, false);
        FeedbackPagerFragment.openGameFeedback(app, "com.example.skyracer");
        Intent feedbackPage = shadowOf(app).getNextStartedActivity();
        BaseActivity asking = Robolectric.buildActivity(BaseActivity.class, feedbackPage).setup().visible().get();
        FeedbackFragment form = feedbackForm(asking);
        TextView chosen = form.getView().findViewById(R.id.fragment_vs_feedback_select_game_name);
        assertTrue(!"Marble Run".equals(String.valueOf(chosen.getText())));
        // The user taps the game row, which holds its "choose a game" text.
        View gameRow = form.getView().findViewById(R.id.fragment_vs_feedback_select_game);
        Screens.drawn("vs-feedback", asking.getWindow().getDecorView(), gameRow,
                form.getView().findViewById(R.id.fragment_vs_feedback_select_game_empty));
        Screens.marksTab((FeedbackPagerFragment) asking.fragment, 1);
        gameRow.performClick();

        ShadowActivity.IntentForResult started = shadowOf(asking).getNextStartedActivityForResult();
        assertEquals(FeedbackChoiceAppFragment.REQUEST_INSTALL_GAME, started.requestCode);
        BaseActivity chooser = Robolectric.buildActivity(BaseActivity.class, started.intent).setup().visible().get();
        FeedbackChoiceAppFragment games = (FeedbackChoiceAppFragment) chooser.fragment;
        Screens.until(() -> games.items.size() == 1 && games.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View game = games.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        Screens.drawn("game-chooser", games.getView(), game);
        game.performClick();
        assertTrue(chooser.isFinishing());

        // The system hands the chooser's result to the activity that started it.
        shadowOf(asking).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("Marble Run", String.valueOf(chosen.getText()));

        // With the game's log on the device, a tap on the log row selects it.
        Files.write(StoragePathUtils.getLogFile(MARBLE).toPath(), "log line".getBytes());
        View logRow = form.getView().findViewById(R.id.fragment_vs_feedback_upload_layout);
        TaskExecutor.clearClickRecords();
        logRow.performClick();
        TextView logSelected = form.getView().findViewById(R.id.fragment_vs_feedback_upload_log_select);
        assertEquals(app.getString(R.string.text_vs_feedback_upload_log_selected), String.valueOf(logSelected.getText()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.getView().scrollTo(0, logRow.getTop());
        Screens.drawn("vs-feedback-game", asking.getWindow().getDecorView(), gameRow, chosen, logRow, logSelected);

        // The user picks a question type, writes what went wrong and submits: the log is uploaded,
        // the server keeps the feedback with its type, text and game, and the form says so and closes.
        RadioGroup types = form.getView().findViewById(R.id.fragment_vs_feedback_question_rg);
        EditText text = form.getView().findViewById(R.id.fragment_vs_feedback_question_other);
        View submit = form.getView().findViewById(R.id.fragment_vs_feedback_submit);
        Screens.until(() -> types.getChildCount() > 0);
        types.getChildAt(0).performClick();
        text.setText("The marble falls through the floor.");
        form.getView().scrollTo(0, types.getChildAt(types.getChildCount() - 1).getTop());
        Screens.drawn("vs-feedback-submit", asking.getWindow().getDecorView(), types.getChildAt(0), text, submit);
        TaskExecutor.clearClickRecords();
        submit.performClick();
        Screens.until(asking::isFinishing);
        assertEquals(app.getString(R.string.playmods_250_toast_vs_feedback_success), ShadowToast.getTextOfLatestToast());
        JSONObject sent = ((JSONArray) server.data("space/feedback/list")).getJSONObject(0);
        assertEquals(String.valueOf(((ProblemType) types.getChildAt(0).getTag()).id), sent.getString("spaceFeedbackQuestionId"));
        assertEquals("The marble falls through the floor.", sent.getString("description"));
        assertEquals(MARBLE, sent.getString("packageName"));
        assertEquals("Marble Run", sent.getString("gameName"));
        assertTrue(sent.getString("logUrl").startsWith("uploads/"));
    }

    private static FeedbackFragment feedbackForm(BaseActivity host) throws InterruptedException {
        FeedbackFragment[] form = new FeedbackFragment[1];
        Screens.until(() -> {
            for (Fragment child : host.fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof FeedbackFragment && child.getView() != null) {
                    form[0] = (FeedbackFragment) child;
                }
            }
            return form[0] != null;
        });
        return form[0];
    }
}
