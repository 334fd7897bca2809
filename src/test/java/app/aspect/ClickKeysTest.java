package app.aspect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import com.dalbera.lib.activity.BaseActivity;

import app.activity.launch.ActivityLauncher;
import app.main.ui.MainFragment;
import app.manager.ManagerFragment;
import app.settings.fragment.AppClearFragment;
import app.ui.game.manager.GameManagerFragment;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * TaskExecutor drops a repeated tap on the same listener only: taps on two rows in quick
 * succession both run.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickKeysTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Taps of an earlier test in this JVM are still on record.
        TaskExecutor.clearClickRecords();
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tapsOnTwoRowsInQuickSuccessionBothRun() {
        Context app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.permissionToOp(Manifest.permission.MANAGE_EXTERNAL_STORAGE),
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainFragment.startWithTab(app, MainFragment.N);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, nextPage()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ManagerFragment mine = (ManagerFragment) ((MainFragment) host.fragment).currentFragment;

        mine.binding.apkManager.performClick();
        mine.binding.clear.performClick();
        Set<String> opened = new HashSet<>();
        for (Intent page = nextPage(); page != null; page = nextPage()) {
            opened.add(page.getStringExtra(ActivityLauncher.F_CLASS));
        }
        assertEquals(new HashSet<>(Arrays.asList(GameManagerFragment.class.getName(), AppClearFragment.class.getName())), opened);
    }

    private static Intent nextPage() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
