package virtualspace.open.check;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.bradaro.api.compatibility.VFActivityManager;
import com.dalbera.lib.activity.TransparentActivity;

import java.time.Duration;

import app.install.preinstall.VirtualAppConfigStore;
import app.provider2.PackageHolder;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The game's config request on the launch page (GamePluginPresenter): a server error keeps no
 * config, yet the launch goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLaunchRulesTest {
    private static final String GAME = "com.example.errgame";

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
    public void aServerErrorOnTheConfigKeepsNoConfigButStillStartsTheGame() throws Exception {
        server.route("space/getPackageConfByPackageName", call -> {
            throw new ApiServer.ApiError(500, "server error");
        });
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        shadowOf(app.getPackageManager()).installPackage(game);
        PackageHolder.get().installLocalPackage(GAME, false, 0, false);
        shadowOf(Looper.getMainLooper()).idle();

        VSOpenCheckEnvFragment.openEnvCheck(app, GAME, false);
        TransparentActivity host = Robolectric.buildActivity(TransparentActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 500 && !VFActivityManager.get().isAppRunning(GAME); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(VFActivityManager.get().isAppRunning(GAME));
        assertFalse(VirtualAppConfigStore.getVirtualAppConfig(GAME).isShareEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }
}
