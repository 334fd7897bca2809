package virtualspace.open.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.bradaro.api.compatibility.VFActivityManager;
import com.dalbera.lib.activity.TransparentActivity;

import java.time.Duration;

import app.home.Screens;
import app.install.preinstall.VirtualAppConfigStore;
import app.provider2.PackageHolder;
import app.ui.launch.ActivityLauncher;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game in the virtual space opens through the environment check page: the ad wait, the
 * engine check, the game's config from the server, then the engine starts it and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLaunchTest {
    private static final String GAME = "com.example.game";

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
    public void theCheckPageStartsTheGameInTheEngineAndCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        shadowOf(app.getPackageManager()).installPackage(game);
        PackageHolder.get().installLocalPackage(GAME, false, 0, false);
        shadowOf(Looper.getMainLooper()).idle();

        VSOpenCheckEnvFragment.openEnvCheck(app, GAME, false);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(VSOpenCheckEnvFragment.class.getName(), page.getStringExtra(ActivityLauncher.EXTRA_CLASS));
        TransparentActivity host = Robolectric.buildActivity(TransparentActivity.class, page).setup().get();
        Screens.drawn("game-launch", host.getWindow().getDecorView(), host.fragment.getView());

        // The ad wait is 3 s; the engine check and the server's answers arrive from other threads.
        for (int i = 0; i < 500 && !VFActivityManager.get().isAppRunning(GAME); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(VFActivityManager.get().isAppRunning(GAME));
        // The server's config for the game (space/getPackageConfByPackageName) was kept for it.
        assertTrue(VirtualAppConfigStore.getVirtualAppConfig(GAME).isShareEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }
}
