package app.aspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import java.lang.reflect.Field;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.activity.launch.ActivityLauncher;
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
 * On the main screen's Mine tab, woven clicks run through TaskExecutor to their bodies,
 * StatisticAspect records the tapped row (the analytics stand-in logs it under "FA"), @CheckLogin
 * sends a signed-out user to login and lets a signed-in one through, and @Permission asks for
 * storage before the cleaner opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AspectsTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The signed-in user is kept by a singleton, which outlives an earlier test's application.
        UserManager2.getInstance().logout();
        closeLoginPage();
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        closeLoginPage();
    }

    @Test
    public void theMineTabsWovenClicksRunTheirAdvice() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainFragment.startWithTab(app, MainFragment.N);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, nextPage()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ManagerFragment mine = (ManagerFragment) ((MainFragment) host.fragment).currentFragment;
        FragmentManagerHolder rows = mine.binding;

        // Favorites is @CheckLogin: the login page first, the favorites once signed in.
        rows.collect.performClick();
        assertEquals(LoginFragment.class.getName(), nextPage().getStringExtra(ActivityLauncher.F_CLASS));

        UserLoginBean login = new UserLoginBean();
        login.userId = "7";
        login.userToken = "token-7";
        UserManager2.getInstance().saveUserLogin(login);
        Thread.sleep(600);
        rows.collect.performClick();
        assertEquals(UserGameCollectPagerFragment.class.getName(), nextPage().getStringExtra(ActivityLauncher.F_CLASS));

        // The cleaner is @Permission(needStorageOK): without storage access the permission page
        // opens first (a second tap within 500 ms is dropped by TaskExecutor); once access is
        // granted, the same tap opens the cleaner.
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        String storageOp = AppOpsManager.permissionToOp(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(appOps).setMode(storageOp, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ShadowLog.clear();
        rows.clear.performClick();
        rows.clear.performClick();
        assertEquals(PermissionFragment.class.getName(), nextPage().getStringExtra(ActivityLauncher.F_CLASS));
        assertNull(nextPage());
        assertEquals(1, ShadowLog.getLogsForTag("FA").size());
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.contains("我的_清理"));

        shadowOf(appOps).setMode(storageOp, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Thread.sleep(600);
        rows.clear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppClearFragment.class.getName(), nextPage().getStringExtra(ActivityLauncher.F_CLASS));
    }

    /**
     * The login page's static "already open" guard is set when a login page is asked for and
     * cleared when one pauses; a login page a test asked for but never showed (a signed-out tap,
     * like this test's first one) leaves it set for the tests after it, and their login pages
     * never open.
     */
    private static void closeLoginPage() throws ReflectiveOperationException {
        Field open = LoginFragment.class.getDeclaredField("loginActivityOpen");
        open.setAccessible(true);
        open.setBoolean(null, false);
    }

    private static Intent nextPage() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
