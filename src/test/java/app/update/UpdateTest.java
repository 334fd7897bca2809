package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.dalbera.android.app.InitActivity;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;
import app.home.Screens;
import app.main.ui.MainFragment;
import app.manager.ManagerFragment;
import app.misc.GameUpdateManager;
import app.navigation.ManagerModuleUtils;
import app.settings.fragment.SettingFragment;
import app.user.Pages;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * "check for updates" in the settings asks the server for the latest app version and, newer
 * than the installed one, offers it in the update dialog. At the program's start the installed games
 * are checked, so a game with a newer version on the server shows on the Mine tab's badge.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aNewerVersionIsOffered() throws Exception {
        ManagerModuleUtils.openSettings(LibApplication.instance);
        SettingFragment settings = Pages.page();
        settings.binding.boxUpdate.performClick();

        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog.binding.dlgAppUpdateVersionName.getText()).contains("2.7.0"));
        assertEquals("Faster downloads and a new virtual space.", String.valueOf(dialog.binding.dlgAppUpdateDesc.getText()));
    }

    @Test
    public void theStartFindsAnInstalledGamesUpdateForTheMineTab() throws Exception {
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

        Robolectric.buildActivity(InitActivity.class).setup();
        // The start's check of the installed games is answered a moment later; the Mine tab counts
        // the updates it found when it opens.
        Screens.until(() -> GameUpdateManager.getInstance().countUpdatableApps() == 1);
        MainFragment.startWithTab(app, MainFragment.N);
        MainFragment main = (MainFragment) Pages.openNext().fragment;
        Screens.until(() -> main.currentFragment instanceof ManagerFragment
                && "1".equals(String.valueOf(((ManagerFragment) main.currentFragment).binding.apkManagerCount.getText()))
                && ((ManagerFragment) main.currentFragment).binding.apkManagerCount.isShown());
        ManagerFragment mine = (ManagerFragment) main.currentFragment;
        Screens.drawn("mine-update-badge", mine.binding.root, mine.binding.apkManagerCount);
    }
}
