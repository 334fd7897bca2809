package game.discover.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;

import net.pro.playmods.R;

import app.home.Screens;
import app.main.ui.MainFragment;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The discover tab's first page lists the server's discover sections with their games.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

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
    public void theDiscoverTabListsTheSectionsAndTheirGames() throws Exception {
        BaseActivity host = openDiscover();
        GameDiscoverFragment discover = page((MainFragment) host.fragment);
        // The header's icon buttons, from the server's discover-icon-btn list.
        Screens.until(() -> Screens.find(discover.rootView, "Pre-register") != null);
        View button = Screens.find(discover.rootView, "Categories");
        View banner = discover.rootView.findViewById(R.id.fragment_game_discover_header_layout_ad_content);

        assertEquals("Popular this week", discover.getItems().get(0).name);
        assertEquals("Star Miner", discover.getItems().get(1).gameItemList.get(0).getGame().name);
        // The header (with its banner ad once the ad config is in) can fill the page: the user
        // scrolls to the first section.
        discover.layoutManager.scrollToPositionWithOffset(1, 0);
        Screens.until(() -> Screens.find(discover.rootView, "Popular this week") != null);
        Screens.drawn("discover", host.getWindow().getDecorView(), button, banner,
                Screens.find(discover.rootView, "Popular this week"), Screens.find(discover.rootView, "Deep Dungeon"));
        View[] icons = Screens.pictures((View) Screens.find(discover.rootView, "Deep Dungeon").getParent().getParent());
        Screens.drawn("discover", host.getWindow().getDecorView(), icons);
        Screens.notStretched("discover", icons);
    }

    @Test
    public void aRefreshShowsTheAdsThatCameLater() throws Exception {
        JSONArray ads = (JSONArray) server.data("content/ad/discover-banner");
        server.keep("content/ad/discover-banner", new JSONArray());
        BaseActivity host = openDiscover();
        GameDiscoverFragment discover = page((MainFragment) host.fragment);
        View adLayout = discover.headerFragment.rootView.findViewById(R.id.fragment_game_discover_header_layout_ad_layout);
        Screens.until(() -> adLayout.getVisibility() == View.GONE);

        server.keep("content/ad/discover-banner", ads);
        discover.refreshData();
        Screens.until(() -> discover.headerFragment.getItemCount() == 1);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
    }

    /**
     * Opens the main screen on the discover tab and waits for its two sections.
     */
    static BaseActivity openDiscover() throws Exception {
        MainFragment.startWithTab(LibApplication.instance, MainFragment.K);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        MainFragment main = (MainFragment) host.fragment;
        Screens.until(() -> main.currentFragment instanceof GameDiscoverPagerFragment
                && page(main) != null && page(main).getItems().size() == 2);
        return host;
    }

    private static GameDiscoverFragment page(MainFragment main) {
        return ((GameDiscoverPagerFragment) main.currentFragment).presenter.getAt(0);
    }
}
