package app.game.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;
import app.game.GameScreens;
import app.home.Screens;
import app.storage.dao.SearchHistoryDao;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The search page offers the server's hot keywords; picking one searches the games, keeps
 * the keyword in the history and lists the results on their tab.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSearchTest {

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
    public void aHotKeywordSearchesAndIsKeptInTheHistory() throws Exception {
        GameSearchFragment.openSearch(LibApplication.instance);
        GameSearchFragment search = GameScreens.openNext();
        GameScreens.until(() -> GameScreens.shows(search.rootView, "racer") && GameScreens.shows(search.rootView, "Tile Town")
                && GameScreens.shows(search.rootView, "Deep Dungeon"));
        // A game the page recommends opens its detail: the tap on its name lands on the game's card.
        View recommended = (View) GameScreens.findText(search.rootView, "Tile Town").getParent();
        View back = search.getActivity().findViewById(net.pro.playmods.R.id.actionbar_search_layout_input_left);
        Screens.drawn("game-search", search.getActivity().getWindow().getDecorView(), recommended, back,
                GameScreens.findText(search.rootView, "Deep Dungeon"));
        View[] icons = Screens.pictures((View) recommended.getParent());
        Screens.drawn("game-search", search.getActivity().getWindow().getDecorView(), icons);
        Screens.notStretched("game-search", icons);
        recommended.performClick();
        GameScreens.until(() -> shadowOf(LibApplication.instance).peekNextStartedActivity() != null);
        assertEquals("102", shadowOf(LibApplication.instance).getNextStartedActivity().getStringExtra("_id"));

        GameScreens.findText(search.rootView, "racer").performClick();
        GameSearchResultPagerFragment results = (GameSearchResultPagerFragment) search.getChildFragmentManager().getFragments().get(1);
        GameScreens.until(() -> results.tabFragments != null && results.tabFragments[0].getItems().size() == 1);
        assertEquals("Sky Racer", results.tabFragments[0].getItems().get(0).getGame().name);
        assertEquals("Games", results.tabWidget.getItemText(0));
        assertEquals("racer", search.actionBar.getSearchText());
        GameScreens.until(() -> results.tabFragments[0].recyclerView.getChildCount() == 1);
        View clear = search.getActivity().findViewById(net.pro.playmods.R.id.actionbar_search_layout_clear);
        Screens.drawn("game-search-results", search.getActivity().getWindow().getDecorView(), results.tabWidget,
                results.tabFragments[0].recyclerView.getChildAt(0), clear);
        Screens.notStretched("game-search-results", clear);

        try (Cursor history = SearchHistoryDao.queryGameHistory(LibApplication.instance)) {
            assertTrue(history.moveToFirst());
            assertEquals("racer", SearchHistoryDao.getContent(history));
        }
        // The clear button at the box's end empties it.
        clear.performClick();
        assertEquals("", search.actionBar.getSearchTextNoHint());
        // The search bar's back closes the page.
        back.performClick();
        assertTrue(search.getActivity().isFinishing());
    }
}
