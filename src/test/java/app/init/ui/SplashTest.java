package app.init.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.ad.audience.AudienceApp;
import com.dalbera.android.app.InitActivity;
import com.dalbera.android.bean.common.InitScreenBean;
import com.dalbera.plugin.virtual_space.ui.receiver.VSPackageReceiver;

import java.time.Duration;

import ad.base.AdPlatform;
import app.activity.launch.ActivityLauncher;
import app.ad.config.AdConfigManager;
import app.home.Screens;
import app.game.detail.GameDetailPagerFragment;
import app.main.ui.MainFragment;
import app.aspect.TaskExecutor;
import app.support.InitScreenManager;
import app.ui.holder.InitFragmentHolder;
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
 * The splash's timing and its ad: with an image the splash counts down (held while the page is
 * away), a tap on the image opens its game and the main screen once, and a server that can't be
 * reached leaves the last config in place and still ends in the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The splash config is kept by a singleton that outlives an earlier test's application.
        InitScreenManager.getInstance().setScreenData(null);
        // No app-open ad over the splash (AdsTest shows it): the ad config that an earlier test
        // fetched is kept by AdConfigManager, a singleton, and the ads made after it take it. This
        // test's app makes its ads on a worker thread at its start, before it registers the engine's
        // package receiver: until then AudienceApp.instance is the one of an earlier test.
        Screens.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(receiver -> receiver.getBroadcastReceiver() instanceof VSPackageReceiver));
        if (AudienceApp.instance != null) {
            AudienceApp.instance.loadAd(AdPlatform.APPLOVIN, null);
        }
        TaskExecutor.clearClickRecords();
        server = ApiServer.startForApp();
        JSONObject config = new JSONObject();
        config.put("appId", 42);
        config.put("objectType", "");
        config.put("imgUrl", server.getBaseUrl() + "no-such-image.png");
        config.put("autoDownload", 2);
        config.put("openScreenDocument", "Play it first");
        server.keep("config/getOpenScreenConf", config);
    }

    @After
    public void stopServer() {
        server.stop();
        InitScreenManager.getInstance().setScreenData(null);
        // The ads of later tests take the kept config again.
        AdConfigManager.getInstance().loadConfig();
    }

    private static ActivityController<InitActivity> splashWithConfig() throws InterruptedException {
        ActivityController<InitActivity> splash = Robolectric.buildActivity(InitActivity.class).setup();
        for (int i = 0; i < 500 && InitScreenManager.getScreenData(InitScreenManager.getInstance()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return splash;
    }

    private static InitFragmentHolder views(ActivityController<InitActivity> splash) {
        return ((InitFragment) splash.get().fragment).binding;
    }

    private static Intent nextPage() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theCountdownWaitsWhileThePageIsAway() throws Exception {
        ActivityController<InitActivity> splash = splashWithConfig();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, views(splash).jumpText.getVisibility());
        Screens.drawn("splash", splash.get().getWindow().getDecorView(), views(splash).jumpText, views(splash).bookmarkImage);

        splash.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(splash.get().isFinishing());

        // No second went by while the page was away: the count is where it stood.
        splash.resume();
        assertEquals("Skip 3", views(splash).jumpText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.get().isFinishing());
        assertEquals(MainFragment.class.getName(), nextPage().getStringExtra(ActivityLauncher.F_CLASS));
        assertNull(nextPage());
    }

    @Test
    public void aTapOnTheImageOpensItsGameAndTheMainScreenOnce() throws Exception {
        ActivityController<InitActivity> splash = splashWithConfig();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        views(splash).bookmarkImage.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertTrue(splash.get().isFinishing());
        Intent detail = nextPage();
        Intent main = nextPage();
        assertNull(nextPage());
        if (MainFragment.class.getName().equals(detail.getStringExtra(ActivityLauncher.F_CLASS))) {
            Intent swap = detail;
            detail = main;
            main = swap;
        }
        assertEquals(MainFragment.class.getName(), main.getStringExtra(ActivityLauncher.F_CLASS));
        assertEquals(GameDetailPagerFragment.class.getName(), detail.getStringExtra(ActivityLauncher.F_CLASS));
        assertEquals("42", detail.getStringExtra("_id"));
        assertTrue(detail.getBooleanExtra("flag", false));
    }

    @Test
    public void withoutTheServerTheLastConfigStaysAndTheSplashStillEnds() throws Exception {
        InitScreenBean last = new InitScreenBean();
        last.openScreenDocument = "Seen last time";
        InitScreenManager.getInstance().setScreenData(last);
        server.stop();

        ActivityController<InitActivity> splash = Robolectric.buildActivity(InitActivity.class).setup();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Seen last time", views(splash).sloganText.getText().toString());
        assertEquals(last, InitScreenManager.getScreenData(InitScreenManager.getInstance()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(splash.get().isFinishing());
        assertEquals(MainFragment.class.getName(), nextPage().getStringExtra(ActivityLauncher.F_CLASS));
    }
}
