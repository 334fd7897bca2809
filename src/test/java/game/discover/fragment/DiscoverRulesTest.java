package game.discover.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import app.activity.launch.ActivityLauncher;
import app.aspect.TaskExecutor;
import app.game.detail.GameDetailPagerFragment;
import app.home.Screens;
import app.main.ui.MainFragment;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game tapped in a discover section opens that game's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverRulesTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        TaskExecutor.clearClickRecords();
        server.stop();
    }

    @Test
    public void aGameTappedInASectionOpensItsDetail() throws Exception {
        GameDiscoverFragment discover = page((MainFragment) DiscoverTabTest.openDiscover().fragment);
        discover.layoutManager.scrollToPositionWithOffset(1, 0);
        Screens.until(() -> Screens.shows(discover.rootView, "Deep Dungeon"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        View game = clickable(find(discover.rootView, "Deep Dungeon"));
        game.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailPagerFragment.class.getName(), detail.getStringExtra(ActivityLauncher.F_CLASS));
        assertEquals("103", detail.getStringExtra(ActivityLauncher.ID_FIELD));
    }

    private static GameDiscoverFragment page(MainFragment main) {
        return ((GameDiscoverPagerFragment) main.currentFragment).presenter.getAt(0);
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The view itself or its nearest parent that takes clicks.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
