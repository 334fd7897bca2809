package app.recharge;

import com.dalbera.lib.app.LibApplication;

import app.donate.ranking.DonateRankingFragment;
import app.home.Screens;
import app.user.Pages;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J45: the recharge area lists the partner shops from the server, and the donation ranking shows
 * the month's donors.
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

        DonateRankingFragment.openRanking(LibApplication.instance, 0);
        DonateRankingFragment ranking = Pages.page();
        Screens.until(() -> Screens.shows(ranking.rootView, "Player One"));
        Screens.until(() -> Screens.shows(ranking.rootView, "Player Two"));
    }
}
