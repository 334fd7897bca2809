package app.user.collect;

import static org.junit.Assert.assertTrue;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.aspect.TaskExecutor;
import app.game.GameScreens;
import app.home.Screens;
import app.login.UserManager2;
import app.main.ui.MainFragment;
import app.manager.ManagerFragment;
import app.user.Pages;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The favorites entry of the Mine tab opens the user's followed games and collected
 * compilations.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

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
    public void theFavoritesShowTheFollowedGamesAndCompilations() throws Exception {
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);

        MainFragment.startWithTab(LibApplication.instance, MainFragment.N);
        BaseActivity host = Pages.openNext();
        MainFragment main = (MainFragment) host.fragment;
        Screens.until(() -> main.currentFragment instanceof ManagerFragment);
        ManagerFragment mine = (ManagerFragment) main.currentFragment;
        Screens.drawn("mine", host.getWindow().getDecorView(), mine.binding.headerBg, mine.binding.collect);
        mine.binding.collect.performClick();

        UserGameCollectPagerFragment favorites = Pages.page();
        Screens.until(() -> Screens.shows(favorites.rootView, "Sky Racer"));
        assertTrue(Screens.shows(favorites.rootView, "Deep Dungeon"));
        Screens.drawn("favorites", favorites.rootView, GameScreens.findText(favorites.rootView, "Sky Racer"),
                GameScreens.findText(favorites.rootView, "Deep Dungeon"));
        favorites.selectTab(1);
        Screens.until(() -> Screens.shows(favorites.rootView, "Racing games"));
    }
}
