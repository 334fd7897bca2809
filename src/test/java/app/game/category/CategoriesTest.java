package app.game.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;
import app.game.GameScreens;
import app.home.Screens;
import app.ui.holder.GameCategoryInfoBinder;
import app.ui.holder.GameSortListBinder;
import app.ui.publisher.GamePublisherFragment;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The category page lists the server's game and app categories; a category opens its tabs
 * with the games of each, sorted by the tab's first sort; a publisher opens the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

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
    public void aCategoryAndAPublisherOpenTheirGames() throws Exception {
        GameCategoryInfoFragment.startGameCategory(LibApplication.instance);
        GameCategoryInfoFragment categories = GameScreens.openNext();
        GameCategoryInfoBinder binding = (GameCategoryInfoBinder) categories.binding;
        GameScreens.until(() -> binding.gameContent.getChildCount() == 2);
        assertEquals(1, binding.appContent.getChildCount());

        binding.gameContent.getChildAt(0).performClick();
        GameCategoryPagerFragment racing = GameScreens.openNext();
        GameScreens.until(() -> racing.presenter.getCount() == 2);
        assertEquals("Hot", racing.tabWidget.getItemText(0));
        GameSortListFragment hot = (GameSortListFragment) racing.presenter.getAt(0);
        GameScreens.until(() -> hot.getItems().size() == 2);
        assertEquals("Sky Racer", hot.getItems().get(0).getGame().name);
        assertEquals("Drift King", hot.getItems().get(1).getGame().name);
        GameScreens.until(() -> hot.recyclerView.getChildCount() == 2);
        Screens.drawn("category-games", racing.getActivity().getWindow().getDecorView(), racing.tabWidget,
                hot.recyclerView.getChildAt(0), hot.recyclerView.getChildAt(1));

        GamePublisherFragment.openPublisherAd(LibApplication.instance, "7", "Cloud Works", "");
        GameCategoryPagerFragment publisher = GameScreens.openNext();
        GameScreens.until(() -> publisher.presenter.getCount() == 1);
        GameSortListFragment games = (GameSortListFragment) publisher.presenter.getAt(0);
        GameScreens.until(() -> games.getItems().size() == 2);
        assertEquals("Star Miner", games.getItems().get(1).getGame().name);
        // The publisher's games have no sorts to choose between: no sort strip.
        assertFalse(((GameSortListBinder) games.binding).tabContent.isShown());
    }
}
