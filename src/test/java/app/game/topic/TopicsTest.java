package app.game.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.aspect.TaskExecutor;
import app.game.GameScreens;
import app.home.Screens;
import app.login.UserManager2;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The compilation list opens a compilation with its games, and collecting it keeps it with
 * the user's collected compilations.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        GameScreens.closeAll();
        server.stop();
    }

    @Test
    public void aCompilationOpensWithItsGamesAndIsCollected() throws Exception {
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);

        GameTopicListFragment.start(LibApplication.instance, "Compilations");
        GameTopicListFragment topics = GameScreens.openNext();
        GameScreens.until(() -> topics.getItems().size() == 2);
        GameScreens.until(() -> topics.recyclerView.getChildCount() > 1);
        Screens.drawn("topics", topics.getActivity().getWindow().getDecorView(), Screens.pictures(topics.recyclerView));
        Screens.notStretched("topics", topics.recyclerView.getChildAt(0).findViewById(net.pro.playmods.R.id.fragment_game_topic_item_layout_arrow));

        topics.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        GameTopicDetailFragment topic = GameScreens.openNext();
        GameScreens.until(() -> topic.getItems().size() == 1);
        assertEquals("Tile Town", topic.getItems().get(0).getGame().name);
        assertTrue(GameScreens.shows(topic.rootView, "Games to think about."));
        GameScreens.until(() -> topic.recyclerView.getChildCount() > 1);
        View desc = GameScreens.findText(topic.rootView, "Games to think about.");
        View row = topic.recyclerView.getChildAt(topic.recyclerView.getChildCount() - 1);
        Screens.drawn("topic-detail", topic.getActivity().getWindow().getDecorView(), desc, row);
        // The cover keeps its height without a picture, so the text and the first game's Download
        // button start below the see-through title bar.
        assertTrue(Screens.below(desc, topic.actionBar));
        assertTrue(Screens.below(row.findViewById(net.pro.playmods.R.id.layout_download_horizontal_item_down_btn), topic.actionBar));

        topic.onOptionsItemSelected(new RoboMenuItem(net.pro.playmods.R.id.menu_collect));
        GameScreens.until(() -> topic.actionBar.isMenuItemChecked(net.pro.playmods.R.id.menu_collect));
        assertTrue(server.data("user/collect/compilations").toString().contains("Puzzle picks"));
    }
}
