package app.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;

import app.navigation.PageLauncher;
import app.ui.holder.GameDetailHolder;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
        GameDetailPagerFragment detail = (GameDetailPagerFragment) host.fragment;
        for (int i = 0; i < 500 && !detail.pagerEnabled; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(detail.pagerEnabled);
        assertEquals("Sky Racer", ((GameDetailHolder) detail.binding).header.nameText.getText().toString());
        assertEquals(5, detail.presenter.getCount());
        assertEquals("Comments (2)", detail.tabWidget.getItemText(4));
    }
}
