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

import com.dalbera.lib.activity.BaseActivity;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.activity.launch.ActivityLauncher;
import app.game.CodeFragment;
import app.misc.GameUpdateManager;
import app.navigation.ManagerModuleUtils;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The updates tab and its title follow the update notices: a notice replaces its game's row,
 * uninstalling takes the game out of the list and the count, and a later notice brings both back.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerRulesTest {

    private static final String PACKAGE = "com.example.skyracer";
    private ApiServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theUpdatesTabFollowsItsNotices() throws Exception {
        install();
        ManagerModuleUtils.openDownloadManagerAt(app, GameManagerFragment.DEFAULT_TAB);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(GameManagerFragment.class.getName(), opened.getStringExtra(ActivityLauncher.F_CLASS));
        GameManagerFragment manager = (GameManagerFragment) Robolectric.buildActivity(BaseActivity.class, opened).setup().get().fragment;
        GameAppUpdateFragment updates = (GameAppUpdateFragment) ((CodeFragment) manager.presenter).getFragments().get(1);
        await(() -> updates.items != null && updates.items.size() == 1);
        GameInfoAndTagBean game = updates.items.get(0);
        // A game heard of again replaces its row instead of adding one.
        GameUpdateManager.getInstance().onGameAction(game, 0);
        assertEquals(1, updates.items.size());
        assertEquals(manager.updatesTabTitle + "(1)", manager.tabWidget.items.get(1).mItem);

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:" + PACKAGE)));
        await(updates.items::isEmpty);
        assertEquals(manager.updatesTabTitle, manager.tabWidget.items.get(1).mItem);

        install();
        GameUpdateManager.getInstance().handleSingleUpdate(new EntityResponseBean.Builder<ArrayDataBean<GameInfoAndTagBean>>()
                .setList(new ArrayList<>(Collections.singletonList(game))).build());
        assertEquals(1, updates.items.size());
        assertEquals(manager.updatesTabTitle + "(1)", manager.tabWidget.items.get(1).mItem);
    }

    private void install() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = PACKAGE;
        installed.versionCode = 10;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = PACKAGE;
        installed.applicationInfo.sourceDir = "/data/app/" + PACKAGE + "/base.apk";
        shadowOf(app.getPackageManager()).installPackage(installed);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PACKAGE)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }
}
