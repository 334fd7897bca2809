package app.aspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.plugin.login.bean.UserLoginBean;

import java.time.Duration;

import app.activity.launch.ActivityLauncher;
import app.download.ManagerPresenter;
import app.login.UserManager2;
import app.login.fragment.LoginFragment;
import app.main.ui.MainFragment;
import app.manager.ManagerFragment;
import app.settings.fragment.AppClearFragment;
import app.ui.holder.FragmentManagerHolder;
import app.ui.permission.PermissionFragment;
import app.user.collect.UserGameCollectPagerFragment;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * J4: on the main screen's Mine tab, woven clicks run through TaskExecutor to their bodies,
 * StatisticAspect records the tapped row, @CheckLogin sends a signed-out user to login and lets a
 * signed-in one through, and @Permission asks for storage before the cleaner opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AspectsTest {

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
    public void theMineTabsWovenClicksRunTheirAdvice() {
        Context app = RuntimeEnvironment.getApplication();
        MainFragment.startWithTab(app, MainFragment.N);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, nextPage()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ManagerFragment mine = (ManagerFragment) ((MainFragment) host.fragment).currentFragment;
        FragmentManagerHolder rows = mine.binding;

        // Favorites is @CheckLogin; a second tap within 500 ms is dropped by TaskExecutor.
        rows.collect.performClick();
        rows.collect.performClick();
        assertEquals(LoginFragment.class.getName(), nextPage().getStringExtra(ActivityLauncher.F_CLASS));
        assertNull(shadowOf(host).getNextStartedActivity());

        UserLoginBean login = new UserLoginBean();
        login.userId = "7";
        login.userToken = "token-7";
        UserManager2.getInstance().saveUserLogin(login);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rows.collect.performClick();
        assertEquals(UserGameCollectPagerFragment.class.getName(), nextPage().getStringExtra(ActivityLauncher.F_CLASS));

        // The cleaner is @Permission(needStorageOK): without storage access the permission page
        // opens first; once access is granted, the same tap opens the cleaner.
        ShadowLog.clear();
        rows.clear.performClick();
        assertEquals(PermissionFragment.class.getName(), nextPage().getStringExtra(ActivityLauncher.F_CLASS));
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.contains("我的_清理"));

        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rows.clear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppClearFragment.class.getName(), nextPage().getStringExtra(ActivityLauncher.F_CLASS));
    }

    private static Intent nextPage() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
