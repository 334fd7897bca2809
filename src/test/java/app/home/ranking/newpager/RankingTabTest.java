package app.home.ranking.newpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;

import com.dalbera.android.bean.game.ranking.HomeRankingTypeItemBean;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;
import app.home.Screens;
import app.main.ui.MainFragment;
import app.ui.holder.RankingHeaderHolder;
import app.ui.ranking.HomeRankingTypePopup;
import app.util.PopupManager;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ranking tab shows the first ranking of the default country; the type popup switches to
 * the Google ranking of a country.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTabTest {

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
    public void theRankingTabShowsARankingAndThePopupSwitchesIt() throws Exception {
        MainFragment.startWithTab(LibApplication.instance, MainFragment.M);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        MainFragment main = (MainFragment) host.fragment;
        Screens.until(() -> main.currentFragment instanceof HomeRankPagerNewFragment
                && firstGame((HomeRankPagerNewFragment) main.currentFragment) != null);
        HomeRankPagerNewFragment ranking = (HomeRankPagerNewFragment) main.currentFragment;
        RankingHeaderHolder header = (RankingHeaderHolder) ranking.binding;

        assertEquals("Deep Dungeon", firstGame(ranking));
        assertTrue(header.typeText.getText().toString().endsWith("-United States"));
        Screens.until(() -> Screens.find(ranking.rootView, "Deep Dungeon") != null);
        Screens.drawn("ranking", host.getWindow().getDecorView(), header.typeText, Screens.find(ranking.rootView, "Deep Dungeon"));

        header.typeText.performClick();
        Screens.until(() -> PopupManager.getInstance().findPopup(host, HomeRankingTypePopup.class) != null);
        HomeRankingTypePopup popup = PopupManager.getInstance().findPopup(host, HomeRankingTypePopup.class);
        assertTrue(popup.isShowing());
        // It opens under the header, below the type the user tapped.
        Rect type = new Rect();
        header.typeText.getGlobalVisibleRect(type);
        assertTrue(popup.yOffset >= type.bottom);
        popup.binding.titleTab.getChildAt(1).performClick();
        popup.binding.googleContent.getChildAt(1).performClick();

        Screens.until(() -> "Harbor Craft".equals(firstGame(ranking)));
        assertEquals(HomeRankingTypeItemBean.TYPE_GOOGLE, HomeRankPagerNewFragment.getSelectedType(ranking).type);
        assertTrue(header.typeText.getText().toString().endsWith("-India"));
    }

    /**
     * The first game of the shown ranking list, or null before it loaded.
     */
    private static String firstGame(HomeRankPagerNewFragment ranking) {
        HomeRankingTypeItemBean type = HomeRankPagerNewFragment.getSelectedType(ranking);
        if (type == null || type.categoryList.isEmpty() || type.categoryList.get(0).mHomeRankingGameNewPagerFragment == null) {
            return null;
        }
        GameRankItemNewFragment list = type.categoryList.get(0).mHomeRankingGameNewPagerFragment.presenter.getAt(0);
        if (list == null || list.getItems().isEmpty()) {
            return null;
        }
        return list.getItems().get(0).getGame().name;
    }
}
