package app.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;
import app.game.GameScreens;
import app.game.topic.GameTopicListFragment;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A list page (the compilations) pages to the end of its list: later pages are appended, a failed
 * later page keeps what was shown and offers a retry of the same page, and the footer goes once
 * the last page is in.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
        JSONArray list = new JSONArray();
        for (int i = 1; i <= 25; i++) {
            JSONObject item = new JSONObject();
            item.put("id", String.valueOf(i));
            item.put("title", "Compilation " + i);
            list.add(item);
        }
        JSONObject page = new JSONObject();
        page.put("list", list);
        server.keep("compilations/list", page);
    }

    @After
    public void stopServer() {
        GameScreens.closeAll();
        server.stop();
    }

    @Test
    public void aListPagesToItsEndAndRetriesAFailedPage() throws Exception {
        GameTopicListFragment.start(LibApplication.instance, "Compilations");
        GameTopicListFragment topics = GameScreens.openNext();
        GameScreens.until(() -> topics.getItems().size() == 10);
        assertTrue(topics.hasMore);

        server.route("compilations/list", call -> {
            throw new ApiServer.ApiError(500, "busy");
        });
        topics.loadMore();
        GameScreens.until(() -> topics.bottomLoadingView.isClickable());
        assertEquals(10, topics.getItems().size());

        server.route("compilations/list", call -> call.server.answerFromData(call));
        topics.bottomLoadingView.performClick();
        GameScreens.until(() -> topics.getItems().size() > 10);
        assertEquals("Compilation 11", topics.getItems().get(10).title);
        assertTrue(topics.hasMore);

        topics.loadMore();
        GameScreens.until(() -> topics.getItems().size() == 25);
        assertFalse(topics.hasMore);
        assertEquals(View.GONE, topics.bottomLoadingView.getVisibility());
    }
}
