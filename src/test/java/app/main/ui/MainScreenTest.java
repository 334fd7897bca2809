package app.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.dalbera.lib.activity.BaseActivity;

import net.pro.playmods.R;

import app.aspect.TaskExecutor;
import app.home.Screens;
import app.home.fragment.HomeFragment;
import app.ui.holder.MainFragmentHolder;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's own rules: a tab tap swaps the pages and keeps each one, and the back key
 * leaves only on a second press within 1.5 seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private ApiServer server;
    private BaseActivity host;
    private MainFragment main;

    @Before
    public void openMainScreen() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
        MainFragment.startWithTab(RuntimeEnvironment.getApplication(), MainFragment.J);
        host = Robolectric.buildActivity(BaseActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        main = (MainFragment) host.fragment;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aTabTapSwapsThePagesAndKeepsEachOne() throws Exception {
        ViewGroup tabs = ((MainFragmentHolder) main.binding).mainTab.mView;
        HomeFragment home = main.homeFragment;

        tabs.getChildAt(MainFragment.K).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(main.discoverFragment, main.currentFragment);
        assertTrue(tabs.getChildAt(MainFragment.K).isSelected());
        assertFalse(tabs.getChildAt(MainFragment.J).isSelected());
        assertTrue(home.isHidden());

        tabs.getChildAt(MainFragment.J).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(home, main.currentFragment);
        assertFalse(home.isHidden());
        assertTrue(main.discoverFragment.isHidden());
        Screens.drawn("main", host.getWindow().getDecorView(), tabs.getChildAt(MainFragment.K),
                home.rootView.findViewById(R.id.actionbar_search_layout_input));
    }

    @Test
    public void theBackKeyLeavesOnlyOnASecondPressWithinOneAndAHalfSeconds() throws Exception {
        host.onBackPressed();
        assertFalse(host.isFinishing());
        assertEquals(host.getString(com.dalbera.lib.R.string.playmods_toast_exit_one_more_time), ShadowToast.getTextOfLatestToast());

        Thread.sleep(1600);
        ShadowToast.reset();
        host.onBackPressed();
        assertFalse(host.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());

        host.onBackPressed();
        assertTrue(host.isFinishing());
    }
}
