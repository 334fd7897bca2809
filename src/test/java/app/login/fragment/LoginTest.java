package app.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;
import app.home.Screens;
import app.login.UserManager2;
import app.ui.holder.LoginHolder;
import app.user.Pages;
import server.ApiServer;
import user.cache.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * J39: on the login page the Twitter button runs the sign-in page with the Twitter Kit stand-in,
 * the server signs the user in with the Twitter token, and the login page closes; signing out
 * ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // A login page an earlier test asked for and never showed leaves the "already open" guard set.
        ReflectionHelpers.setStaticField(LoginFragment.class, "loginActivityOpen", false);
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void twitterSignInSignsTheUserInAndLogoutSignsOut() throws Exception {
        LoginFragment.startLogin(LibApplication.instance);
        LoginFragment login = Pages.page();
        ((LoginHolder) login.binding).threePartPanel.twitter.performClick();

        GoogleLoginFragment signIn = Pages.page();
        assertEquals(GoogleLoginFragment.TYPE_TWITTER, signIn.presenter.getLoginType());
        Screens.until(() -> UserCache.getInstance().isLoggedIn());
        assertEquals("twitter user", UserManager2.getInstance().getUserLogin().displayName);
        assertTrue(login.activity.isFinishing());

        UserCache.getInstance().reloadSession();
        assertFalse(UserCache.getInstance().isLoggedIn());
    }
}
