package app.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import java.time.Duration;

import app.aspect.TaskExecutor;
import app.donate.ranking.DonateRankingFragment;
import app.game.GameScreens;
import app.game.praise.DonateRankingPraiseHelper;
import app.home.Screens;
import app.login.UserManager2;
import app.user.Pages;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The recharge area lists the partner shops from the server, each with its button, and the
 * donation ranking shows the month's donors under its tab strip.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeAndDonationTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        server.stop();
        // The likes of the ranking are kept by a singleton that outlives this test's application.
        DonateRankingPraiseHelper.getInstance().prefs.edit().clear().commit();
        UserManager2.getInstance().logout();
    }

    @Test
    public void theRechargeAreaAndTheRankingShowTheServersLists() throws Exception {
        RechargeAreaFragment.launch(LibApplication.instance);
        RechargeAreaFragment recharge = Pages.page();
        Screens.until(() -> Screens.shows(recharge.rootView, "Sky Racer"));
        Screens.until(() -> Screens.shows(recharge.rootView, "Farm Story"));
        Screens.drawn("recharge-area", recharge.getActivity().getWindow().getDecorView(),
                GameScreens.findText(recharge.rootView, "Sky Racer"), GameScreens.findText(recharge.rootView, "Top up"));

        DonateRankingFragment.openRanking(LibApplication.instance, 0);
        DonateRankingFragment ranking = Pages.page();
        Screens.until(() -> Screens.shows(ranking.rootView, "Player One"));
        Screens.until(() -> Screens.shows(ranking.rootView, "Player Two"));
        // Past the moment the tab strip scrolls to the chosen tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ranking.monthlyDonateText, ranking.tabWidget.getItemText(0));
        Screens.marksTab(ranking, 0);
        Screens.drawn("donate-ranking", ranking.getActivity().getWindow().getDecorView(),
                ranking.tabWidget, GameScreens.findText(ranking.rootView, "Player One"), ranking.binding.fragmentDonateRankingBg);
        // Each donor's avatar and its rank badge are small squares, not stripes across the row.
        for (String donor : new String[]{"Player One", "Player Two"}) {
            View[] avatar = Screens.pictures((View) GameScreens.findText(ranking.rootView, donor).getParent());
            Screens.drawn("donate-ranking", ranking.getActivity().getWindow().getDecorView(), avatar);
            Screens.notStretched("donate-ranking", avatar);
        }
        Screens.notStretched("donate-ranking", GameScreens.findText(ranking.rootView, "1"), GameScreens.findText(ranking.rootView, "2"));

        // A signed-in user's like on Player One's row (12 likes): the stand-in keeps it, the row counts it.
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);
        TextView likes = GameScreens.findText(ranking.rootView, "12");
        likes.performClick();
        Screens.until(() -> "13".contentEquals(likes.getText()));
        assertTrue(likes.isSelected());
        assertNotEquals(likes.getTextColors().getDefaultColor(), likes.getCurrentTextColor());
        for (Object row : (JSONArray) server.data("pay_rank/list")) {
            assertEquals("30001".equals(((JSONObject) row).getString("userId")), ((JSONObject) row).getBooleanValue("giveFlag"));
        }
        Screens.drawn("donate-ranking-liked", ranking.getActivity().getWindow().getDecorView(), likes);
    }
}
