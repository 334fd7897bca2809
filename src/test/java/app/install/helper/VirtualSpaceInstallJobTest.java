package app.install.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.bean.response.check.VSCheckUpdateForLightPlayItemBean;
import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadServer;

import app.download.task.AppData;
import app.download3.DownloadManager2;
import app.home.Screens;
import app.host.util.PathUtils;
import app.install.Device;
import server.ApiServer;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game downloaded into the virtual space (DownloadManager2 through VSDownloadServer) is
 * installed there, and exporting it hands its APK to the phone's installer.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualSpaceInstallJobTest {

    private static final String PACKAGE = "com.example.skyracer";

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
    public void aDownloadedGameIsInstalledInTheSpaceAndExported() throws Exception {
        Device.grantStorage();
        Device.freeSpace();
        Application app = RuntimeEnvironment.getApplication();
        byte[] apk = Files.readAllBytes(Paths.get("stubs/server/data/game/version/download/1010"));
        VSCheckUpdateForLightPlayItemBean item = new VSCheckUpdateForLightPlayItemBean();
        item.packageName = PACKAGE;
        item.name = "Sky Racer";
        item.getVersionInfo().id = 1010;
        item.getVersionInfo().versionCode = 201;
        item.getVersionInfo().versionName = "2.1.0";
        item.getVersionInfo().fileSize = apk.length;

        DownloadManager2.getInstance().s(PACKAGE, item);
        Screens.until(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(VSDownloadServer.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(VSDownloadServer.class, start).create().startCommand(0, 1);

        Screens.until(() -> UIApp.getInstance().isInstall(PACKAGE));
        assertArrayEquals(apk, Files.readAllBytes(PathUtils.getApkFile(PACKAGE, "201").toPath()));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppData data = new AppData();
        data.packageName = PACKAGE;
        data.name = "Sky Racer";
        data.versionCode = 201;
        VirtualInstallManager.getInstance().startInstall(activity, data);
        Screens.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }
}
