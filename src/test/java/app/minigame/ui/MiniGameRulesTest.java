package app.minigame.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.mini.MiniGameBean;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;

import app.home.Screens;
import app.cache.MiniGameRecentlyCache;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The recently played row's rules: a game played again moves to the front and is not listed
 * twice; the row keeps the ten latest games.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniGameRulesTest {

    private ApiServer server;
    private List<MiniGameBean> playedBefore;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        playedBefore = MiniGameRecentlyCache.getInstance().getRecentGames();
    }

    /**
     * Puts back the played games the other tests of this run see.
     */
    @After
    public void stopServer() {
        server.stop();
        List<MiniGameBean> played = MiniGameRecentlyCache.getInstance().bean.mMiniGameRecentlyBeanList;
        played.clear();
        played.addAll(playedBefore);
    }

    @Test
    public void aReplayedGameMovesFirstOnceAndTheRowKeepsTheTenLatest() throws Exception {
        AdBean jump = new AdBean();
        jump.type = "h5game_main";
        AdBean.checkAndGoto(LibApplication.instance, jump);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        MiniGamePagerFragment page = (MiniGamePagerFragment) host.fragment;
        MiniGameListFragment featured = page.presenter.getAt(0);
        Screens.until(() -> featured.getItems().size() == 2);
        MiniGameBean snake = featured.getItems().get(0);
        MiniGameBean bubble = featured.getItems().get(1);

        page.showMiniGame(snake);
        page.showMiniGame(bubble);
        page.showMiniGame(snake);
        List<MiniGameBean> recent = MiniGameRecentlyCache.getInstance().getRecentGames();
        assertEquals(snake.id, recent.get(0).id);
        assertEquals(bubble.id, recent.get(1).id);
        assertEquals(1, recent.stream().filter(game -> game.id == snake.id).count());

        for (int i = 1; i <= 11; i++) {
            MiniGameBean game = new MiniGameBean();
            game.id = 900 + i;
            game.name = "Game " + i;
            game.url = "https://games.example/game-" + i;
            page.showMiniGame(game);
        }
        recent = MiniGameRecentlyCache.getInstance().getRecentGames();
        assertEquals(10, recent.size());
        assertEquals(911, recent.get(0).id);
        assertEquals(902, recent.get(9).id);
        Screens.until(() -> page.binding.recentlyHelper.recyclerView.getAdapter().getItemCount() == 10);
    }
}
