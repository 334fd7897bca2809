package app.game.detail;

import static org.junit.Assert.assertEquals;

import com.dalbera.lib.app.LibApplication;

import app.game.GameScreens;
import app.navigation.PageLauncher;
import app.ui.holder.GameDetailHolder;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J10: a game opened from a game row shows its detail with the tabs its server config names.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {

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
    public void aGameRowOpensTheDetailWithItsTabs() throws Exception {
        PageLauncher.openDetail(LibApplication.instance, "101");
        GameDetailPagerFragment detail = GameScreens.openNext();
        GameScreens.until(() -> detail.pagerEnabled);

        assertEquals("Sky Racer", ((GameDetailHolder) detail.binding).header.nameText.getText().toString());
        assertEquals(5, detail.presenter.getCount());
        assertEquals("Comments (2)", detail.tabWidget.getItemText(4));
    }
}
