package app.minigame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.activity.H5WebViewActivity;
import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;
import app.aspect.TaskExecutor;
import app.home.Screens;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mini games page lists the server's H5 games by tab; a tapped game opens in the app's
 * own web page (no Custom Tabs browser here), joins the recently played row and is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniGamesTest {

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
    public void aListedGameOpensAndIsRemembered() throws Exception {
        AdBean jump = new AdBean();
        jump.type = "h5game_main";
        AdBean.checkAndGoto(LibApplication.instance, jump);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MiniGamePagerFragment.class.getName(), opened.getStringExtra(ActivityLauncher.F_CLASS));
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        MiniGamePagerFragment page = (MiniGamePagerFragment) host.fragment;
        MiniGameListFragment featured = page.presenter.getAt(0);
        Screens.until(() -> featured.getItems().size() == 2 && Screens.shows(featured.recyclerView, "Snake Run"));
        Screens.until(() -> Screens.shows(page.binding.topGameLayout, "Bubble Pop"));
        Screens.drawn("minigames", host.getWindow().getDecorView(), Screens.find(featured.recyclerView, "Snake Run"),
                Screens.find(page.binding.topGameLayout, "Bubble Pop"));
        Screens.drawn("minigames", host.getWindow().getDecorView(), Screens.pictures(page.binding.topGameLayout));
        Screens.notStretched("minigames", page.binding.topGameLayout.findViewById(net.pro.playmods.R.id.layout_mini_game_play_item_icon));

        View row = null;
        for (int i = 0; i < featured.recyclerView.getChildCount(); i++) {
            if (Screens.shows(featured.recyclerView.getChildAt(i), "Snake Run")) {
                row = featured.recyclerView.getChildAt(i);
            }
        }
        row.performClick();

        Intent game = shadowOf(host).getNextStartedActivity();
        assertEquals(H5WebViewActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("https://games.example/snake-run", game.getStringExtra(H5WebViewActivity.EXTRA_URL));
        Screens.until(() -> server.hasData("mini/game/opened"));
        assertEquals("303", ((JSONArray) server.data("mini/game/opened")).getJSONObject(0).getString("gameId"));
        Screens.until(() -> Screens.shows(page.binding.recentlyHelper.recyclerView, "Snake Run"));
        assertTrue(page.binding.playLayout.isShown());
    }
}
