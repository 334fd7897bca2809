package app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;

import app.home.Screens;
import app.main.ui.MainFragment;
import app.view.action.InstallListFragment;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J26: the virtual-space tab shows the premium price from the server's charge points and puts the
 * virtual-space app grid into its frame.
 */
@RunWith(RobolectricTestRunner.class)
public class VsTabTest {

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
    public void theTabShowsThePriceAndTheAppGrid() throws Exception {
        MainFragment.startWithTab(LibApplication.instance, MainFragment.L);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        MainFragment main = (MainFragment) host.fragment;
        Screens.until(() -> main.currentFragment instanceof VSFragment);
        VSFragment vs = (VSFragment) main.currentFragment;

        Screens.until(() -> vs.binding.price.getVisibility() == View.VISIBLE);
        assertEquals("$1.99/week", String.valueOf(vs.binding.price.getText()));

        InstallListFragment grid = VSFragment.getAppFragment(vs);
        Screens.until(() -> grid.isAdded() && grid.getView() != null);
        View frame = vs.rootView.findViewById(net.pro.playmods.R.id.fragment_home_vs_frame);
        assertTrue(grid.getView().getParent() == frame);
    }
}
