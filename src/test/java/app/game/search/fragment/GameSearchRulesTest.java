package app.game.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.fragment.app.Fragment;

import com.dalbera.lib.app.LibApplication;

import app.game.GameScreens;
import app.storage.dao.SearchHistoryDao;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The search page's rules: a typed keyword shows the results and is kept; back from the results
 * clears the search and goes back to the suggestions, keeping no empty keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSearchRulesTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        GameScreens.closeAll();
        server.stop();
    }

    @Test
    public void backFromTheResultsClearsTheSearchAndKeepsOnlyTheKeyword() throws Exception {
        GameSearchFragment.openSearch(LibApplication.instance);
        GameSearchFragment search = GameScreens.openNext();
        Fragment results = search.getChildFragmentManager().getFragments().get(1);

        search.actionBar.setSearchText("miner");
        search.onOptionsItemSelected(new RoboMenuItem(net.pro.playmods.R.id.menu_search));
        GameScreens.until(() -> !results.isHidden());

        search.getActivity().onBackPressed();
        GameScreens.until(results::isHidden);
        assertEquals("", search.actionBar.getSearchTextNoHint());
        assertFalse(search.getActivity().isFinishing());
        try (Cursor history = SearchHistoryDao.queryGameHistory(LibApplication.instance)) {
            assertEquals(1, history.getCount());
            assertTrue(history.moveToFirst());
            assertEquals("miner", SearchHistoryDao.getContent(history));
        }
    }
}
