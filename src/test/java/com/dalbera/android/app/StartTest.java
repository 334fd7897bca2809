package com.dalbera.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.lib.activity.BaseActivity;

import java.time.Duration;

import net.pro.playmods.R;

import app.activity.launch.ActivityLauncher;
import app.home.Screens;
import app.home.fragment.HomeFragment;
import app.main.ui.MainFragment;
import app.support.InitScreenManager;
import app.ui.holder.MainFragmentHolder;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The Application from the manifest, the launcher's splash with the server's open-screen
 * config, then the main screen with its five tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
    public void theSplashLeadsToTheMainScreenWithItsTabs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DalberaApplication);

        ActivityController<InitActivity> launcher = Robolectric.buildActivity(InitActivity.class).setup();
        assertTrue(launcher.get().fragment instanceof app.init.ui.InitFragment);
        for (int i = 0; i < 500 && InitScreenManager.getScreenData(InitScreenManager.getInstance()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Games and mods in one place",
                InitScreenManager.getScreenData(InitScreenManager.getInstance()).openScreenDocument);

        // The ad views show after 2 s, then a 3 s countdown closes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(launcher.get().isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MainFragment.class.getName(), next.getStringExtra(ActivityLauncher.F_CLASS));

        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment main = (MainFragment) host.fragment;
        MainFragmentHolder holder = (MainFragmentHolder) main.binding;
        assertEquals(5, holder.mainTab.mView.getChildCount());
        assertTrue(holder.mainTab.mView.getChildAt(MainFragment.J).isSelected());
        assertTrue(main.currentFragment instanceof HomeFragment);
        Screens.drawn("start", host.getWindow().getDecorView(), holder.mainTab.mView.getChildAt(MainFragment.J),
                main.currentFragment.rootView.findViewById(R.id.actionbar_search_layout_input));
    }
}
