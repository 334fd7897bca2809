package app.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalbera.lib.app.LibApplication;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * On the login page the Twitter button runs the sign-in page with the Twitter Kit stand-in,
 * the server signs the user in with the Twitter token, and the login page closes; signing out
 * ends the session. On a device without Google Play services, Google's sign-in page answers that
 * sign-in failed, and the login page says so and stays open.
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
        LoginHolder holder = (LoginHolder) login.binding;
        Screens.drawn("login", login.activity.getWindow().getDecorView(), holder.emailInput, holder.pwdInput, holder.loginButton, holder.forgetPwdView, holder.registerView, holder.threePartPanel.twitter);
        holder.threePartPanel.twitter.performClick();

        GoogleLoginFragment signIn = Pages.page();
        assertEquals(GoogleLoginFragment.TYPE_TWITTER, signIn.presenter.getLoginType());
        Screens.until(() -> UserCache.getInstance().isLoggedIn());
        assertEquals("twitter user", UserManager2.getInstance().getUserLogin().displayName);
        assertTrue(login.activity.isFinishing());

        UserCache.getInstance().reloadSession();
        assertFalse(UserCache.getInstance().isLoggedIn());
    }

    @Test
    public void googleSignInWithoutPlayServicesSaysItFailed() throws Exception {
        UserCache.getInstance().reloadSession();
        LoginFragment.startLogin(LibApplication.instance);
        LoginFragment login = Pages.page();
        ((LoginHolder) login.binding).threePartPanel.google.performClick();

        GoogleLoginFragment signIn = Pages.page();
        ShadowActivity.IntentForResult request = shadowOf(signIn.activity).getNextStartedActivityForResult();
        Activity google = Robolectric.buildActivity(SignInHubActivity.class, request.intent).setup().get();
        shadowOf(signIn.activity).receiveResult(request.intent, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
        Screens.until(() -> "Google sign-in failed.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(signIn.activity.isFinishing());
        assertFalse(login.activity.isFinishing());
        assertFalse(UserCache.getInstance().isLoggedIn());
    }
}
