package app.ui.game.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.activity.BaseActivity;

import app.activity.launch.ActivityLauncher;
import app.download.GameDownloadPresenter;
import app.download.core.DownloadManager;
import app.game.CodeFragment;
import app.home.Screens;
import app.navigation.ManagerModuleUtils;
import app.splits.fragment.XApkFileListFragment;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The download manager opens with its four tabs on the updates tab, which lists the server's
 * newer version of a game installed on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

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
    public void theDownloadsTabListsAPausedDownloadOnceAfterARefresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadFileBean paused = new DownloadFileBean();
        paused.url = server.getBaseUrl() + "game/version/download/1010";
        paused.gameId = "101";
        paused.pkgName = "com.example.skyracer";
        paused.apkName = "Sky Racer";
        paused.status = DownloadFileBean.TYPE_DOWN_PAUSE;
        DownloadManager.getInstance().insertDownload(paused);

        ManagerModuleUtils.openDownloadManagerAt(app, 0);
        Intent opened = shadowOf(app).getNextStartedActivity();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        GameManagerFragment manager = (GameManagerFragment) host.fragment;
        GameAppDownloadFragment downloads = (GameAppDownloadFragment) ((CodeFragment) manager.presenter).getFragments().get(0);
        Screens.until(() -> downloads.items != null && !downloads.items.isEmpty());
        // The user pulls the list to refresh it.
        ((GameDownloadPresenter) downloads.presenter).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();

        // The downloading row, then the paused download, once.
        assertEquals(2, downloads.items.size());
        assertEquals(GameDownloadPresenter.VIEW_TYPE_DOWNING, downloads.items.get(0).getViewType());
        assertEquals(paused.url, downloads.items.get(1).url);
    }

    @Test
    public void theUpdatesTabListsTheNewerVersionOfAnInstalledGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.skyracer";
        installed.versionCode = 10;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        installed.applicationInfo.sourceDir = "/data/app/com.example.skyracer/base.apk";
        shadowOf(app.getPackageManager()).installPackage(installed);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.skyracer")));
        shadowOf(Looper.getMainLooper()).idle();

        ManagerModuleUtils.openDownloadManagerAt(app, GameManagerFragment.DEFAULT_TAB);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(GameManagerFragment.class.getName(), opened.getStringExtra(ActivityLauncher.F_CLASS));
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        GameManagerFragment manager = (GameManagerFragment) host.fragment;
        GameAppUpdateFragment updates = (GameAppUpdateFragment) ((CodeFragment) manager.presenter).getFragments().get(1);
        for (int i = 0; i < 500 && (updates.items == null || updates.items.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(GameManagerFragment.DEFAULT_TAB, manager.viewPager2.getCurrentItem());
        assertEquals(1, updates.items.size());
        assertEquals("Sky Racer", updates.items.get(0).getGame().name);
        assertEquals(4, manager.tabWidget.items.size());
        assertTrue(((CodeFragment) manager.presenter).getFragments().get(3) instanceof XApkFileListFragment);
        Screens.drawn("downloads", host.getWindow().getDecorView(), manager.tabWidget, Screens.find(updates.rootView, "Sky Racer"));
    }
}
