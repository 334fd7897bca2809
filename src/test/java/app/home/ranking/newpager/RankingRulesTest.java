package app.home.ranking.newpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalbera.android.bean.game.ranking.HomeRankingTypeItemBean;
import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;
import app.aspect.TaskExecutor;
import app.game.GameScreens;
import app.game.detail.GameDetailPagerFragment;
import app.ui.holder.RankingHeaderHolder;
import net.pro.playmods.R;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ranking page's rules: a failed country list shows the retry state and a retry loads the
 * ranking; a default country the type lacks falls back to its first country; a later page numbers
 * its games on from the pages before; a ranked game opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingRulesTest {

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
    public void aFailedCountryListOffersARetryThatLoadsTheRanking() throws Exception {
        server.route("ranking/country", call -> {
            throw new ApiServer.ApiError(500, "Server busy.");
        });
        HomeRankPagerNewFragment.launch(LibApplication.instance, "Rankings", 0, 0);
        HomeRankPagerNewFragment ranking = GameScreens.openNext();
        GameScreens.until(() -> ranking.loadFailed);
        assertEquals(LibApplication.instance.getString(R.string.playmods_data_fail), ranking.pageState.loadingText.getText().toString());

        server.keep("ranking/country", JSON.parse("{\"defaultCountry\":\"FR\",\"pmCountryList\":[{\"code\":\"BR\",\"name\":\"Brazil\"},"
                + "{\"code\":\"US\",\"name\":\"United States\"}],\"googleCountryList\":[{\"code\":\"US\",\"name\":\"United States\"}]}"));
        server.route("ranking/country", call -> call.server.answerFromData(call));
        ranking.pageState.loadingText.performClick();
        GameScreens.until(() -> firstList(ranking) != null && !firstList(ranking).getItems().isEmpty());
        assertTrue(((RankingHeaderHolder) ranking.binding).typeText.getText().toString().endsWith("-Brazil"));
        assertEquals("BR", HomeRankPagerNewFragment.getSelectedType(ranking).areaCode);
        // The failure's retry text went with its message area.
        assertFalse(ranking.pageState.loadingText.isShown());
    }

    @Test
    public void aRankedGameOpensItsDetail() throws Exception {
        HomeRankPagerNewFragment.launch(LibApplication.instance, "Rankings", 0, 0);
        HomeRankPagerNewFragment ranking = GameScreens.openNext();
        GameScreens.until(() -> firstList(ranking) != null && firstList(ranking).recyclerView.getChildCount() > 0);

        firstList(ranking).recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailPagerFragment.class.getName(), opened.getStringExtra(ActivityLauncher.F_CLASS));
        assertEquals("103", opened.getStringExtra(ActivityLauncher.ID_FIELD));
    }

    @Test
    public void aLaterPageRanksOnFromTheFirst() throws Exception {
        JSONArray ranked = new JSONArray();
        for (int i = 1; i <= 12; i++) {
            ranked.add(JSON.parse("{\"code\":\"new-game-download-ranking-list\",\"game\":{\"id\":" + (600 + i) + ",\"name\":\"Game " + i + "\"}}"));
        }
        JSONObject page = new JSONObject();
        page.put("list", ranked);
        server.keep("ranking/pm", page);
        HomeRankPagerNewFragment.launch(LibApplication.instance, "Rankings", 0, 0);
        HomeRankPagerNewFragment ranking = GameScreens.openNext();
        GameScreens.until(() -> firstList(ranking) != null && firstList(ranking).getItems().size() == 10);

        firstList(ranking).loadMore();
        GameScreens.until(() -> firstList(ranking).getItems().size() == 12);
        assertEquals("Game 11", firstList(ranking).getItems().get(10).getGame().name);
        assertEquals(10, firstList(ranking).getItems().get(10).index);
    }

    /**
     * The first ranking list of the shown type, or null before it exists.
     */
    private static GameRankItemNewFragment firstList(HomeRankPagerNewFragment ranking) {
        HomeRankingTypeItemBean type = HomeRankPagerNewFragment.getSelectedType(ranking);
        if (type == null || type.categoryList.isEmpty() || type.categoryList.get(0).mHomeRankingGameNewPagerFragment == null) {
            return null;
        }
        return type.categoryList.get(0).mHomeRankingGameNewPagerFragment.presenter.getAt(0);
    }
}
