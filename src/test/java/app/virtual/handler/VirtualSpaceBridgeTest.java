package app.virtual.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.receiver.VSPackageReceiver;

import java.util.ArrayList;
import java.util.List;

import app.home.Screens;
import app.provider2.PackageHolder;
import app.vhost.VirtualHostManager;
import app.virtual.account.bridge.VirtualAppBridge;
import plugin.callback.InstallCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An app the engine installs into the virtual space, and its removal, reach the host through
 * the engine's package broadcast, UIApp, the bridges over CC4VSProvider and HandlerRegistry.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualSpaceBridgeTest {
    private static final String GAME = "com.example.game";

    @Test
    public void anInstallAndARemovalInTheEngineReachTheHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's start registers the receiver of the engine's package broadcasts on a worker thread.
        Screens.until(() -> shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(receiver -> receiver.getBroadcastReceiver() instanceof VSPackageReceiver));
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        shadowOf(app.getPackageManager()).installPackage(game);

        final List<String> heard = new ArrayList<>();
        VirtualAppBridge.getInstance().addInstallCallback(new InstallCallback() {
            @Override
            public void onInstallStarted(String packageName, String apkPath, int flag) {
                heard.add("started " + packageName);
            }

            @Override
            public void onInstallProgress(String packageName, int progress) {
                heard.add("progress " + packageName + " " + progress);
            }

            @Override
            public void onInstallFinished(String packageName, int reason) {
                heard.add("finished " + packageName + " " + reason);
            }
        });

        assertEquals(PackageHolder.INSTALL_OK, PackageHolder.get().installLocalPackage(GAME, false, 0, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VirtualHostManager.getInstance().isAppInstalled(GAME));
        assertTrue(UIApp.getInstance().getInstallVSPackageList().contains(GAME));
        assertEquals("[progress " + GAME + " 0]", heard.toString());

        UIApp.getInstance().uninstall(GAME);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(VirtualHostManager.getInstance().isAppInstalled(GAME));
        assertEquals("[progress " + GAME + " 0, finished " + GAME + " 0]", heard.toString());
    }
}
