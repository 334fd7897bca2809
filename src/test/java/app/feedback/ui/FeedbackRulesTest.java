package app.feedback.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;
import app.home.Screens;
import app.ui.holder.AppFeedbackHolder;
import app.user.Pages;
import server.ApiServer;
import user.cache.FeedbackCache;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The feedback rules: the question types last fetched stand in when the server can't give
 * them; pictures go up before the feedback, which names them; a refused feedback keeps the form and
 * says why; sent with no type picked, the form doesn't stay behind the loading dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackRulesTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        FeedbackCache.getInstance().clearFeedbackTypes();
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        server.stop();
        FeedbackCache.getInstance().clearFeedbackTypes();
    }

    private static AppFeedbackFragment openForm() throws Exception {
        AppFeedbackFragment.startFeedback(LibApplication.instance);
        AppFeedbackFragment form = Pages.page();
        Screens.until(() -> form.binding.questionContent.getChildCount() == 3);
        return form;
    }

    @Test
    public void theLastTypesStandInWhenTheServerFails() throws Exception {
        openForm();
        FeedbackCache.getInstance().clearFeedbackTypes();
        server.route("feedback/type", call -> {
            throw new ApiServer.ApiError(500, "types down");
        });
        AppFeedbackFragment again = openForm();
        assertTrue(Screens.shows(again.binding.questionContent, "Suggestion"));
    }

    @Test
    public void picturesGoUpFirstAndARefusalKeepsTheForm() throws Exception {
        File[] pictures = new File[2];
        for (int i = 0; i < 2; i++) {
            pictures[i] = new File(LibApplication.instance.getCacheDir(), "shot" + i + ".png");
            Files.write(pictures[i].toPath(), new byte[]{(byte) i, 1, 2, 3});
        }
        server.route("feedback/create", call -> {
            throw new ApiServer.ApiError(500, "Feedback is closed for today.");
        });
        AppFeedbackFragment form = openForm();
        AppFeedbackHolder holder = form.binding;
        holder.questionContent.getChildAt(2).performClick();
        form.presenter.setImagePaths(Arrays.asList(pictures[0].getPath(), pictures[1].getPath()));
        holder.destInput.setText("Add a dark theme.");
        holder.submitButton.performClick();
        Screens.until(() -> "Feedback is closed for today.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.activity.isFinishing());

        server.route("feedback/create", ApiServer.append("feedback/list"));
        holder.submitButton.performClick();
        Screens.until(() -> server.data("feedback/list") != null);
        JSONArray images = JSONArray.parseArray(((JSONArray) server.data("feedback/list")).getJSONObject(0).getString("imgs"));
        assertEquals(2, images.size());
        for (Object key : images) {
            assertNotNull(server.data("qiniu/" + key));
        }
        Screens.until(() -> form.activity.isFinishing());
    }

    @Test
    public void withNoTypeTheLoadingDialogGoes() throws Exception {
        AppFeedbackFragment form = openForm();
        form.binding.destInput.setText("Add a dark theme.");
        form.binding.submitButton.performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
