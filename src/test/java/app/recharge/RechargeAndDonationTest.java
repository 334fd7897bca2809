package app.recharge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalbera.lib.app.LibApplication;

import java.time.Duration;

import app.donate.ranking.DonateRankingFragment;
import app.game.GameScreens;
import app.home.Screens;
import app.user.Pages;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J45: the recharge area lists the partner shops from the server, each with its button, and the
 * donation ranking shows the month's donors under its tab strip.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeAndDonationTest {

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
        Screens.drawn("donate-ranking", ranking.getActivity().getWindow().getDecorView(),
                ranking.tabWidget, GameScreens.findText(ranking.rootView, "Player One"));
    }
}
