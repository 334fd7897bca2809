package app.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.game.GameScreens;
import app.login.UserManager2;
import app.navigation.PageLauncher;
import server.ApiServer;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The detail page's rules: only the detail itself must load (a failed side request is left out);
 * a game gets the tabs its config names, the comment label counts only when there are comments,
 * and opening it for its comments selects that tab; a refused unfollow leaves the follow as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailRulesTest {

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
    public void aGameOpenedForItsCommentsShowsItsOwnTabsOnTheCommentTab() throws Exception {
        server.route("game/info/category/same/recommend", call -> {
            throw new ApiServer.ApiError(500, "Server busy.");
        });
        PageLauncher.openDetailWithComment(LibApplication.instance, "102", false, true);
        GameDetailPagerFragment detail = GameScreens.openNext();
        GameScreens.until(() -> detail.pagerEnabled);

        assertEquals(2, detail.presenter.getCount());
        assertEquals("Comments", detail.tabWidget.getItemText(1));
        assertEquals(1, detail.viewPager.getCurrentItem());
    }

    @Test
    public void aRefusedUnfollowKeepsTheFollow() throws Exception {
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);
        AtomicBoolean asked = new AtomicBoolean();
        server.route("game/info/cancelFollow", call -> {
            asked.set(true);
            throw new ApiServer.ApiError(500, "Server busy.");
        });
        PageLauncher.openDetail(LibApplication.instance, "101");
        GameDetailPagerFragment detail = GameScreens.openNext();
        GameScreens.until(() -> detail.actionBar.isMenuItemChecked(net.pro.playmods.R.id.menu_collect));

        detail.onOptionsItemSelected(new RoboMenuItem(net.pro.playmods.R.id.menu_collect));
        GameScreens.until(asked::get);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.actionBar.isMenuItemChecked(net.pro.playmods.R.id.menu_collect));
        assertTrue(server.data("user/getMyFollowGames").toString().contains("\"id\":101"));
    }
}
