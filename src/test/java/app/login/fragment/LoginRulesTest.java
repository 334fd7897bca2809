package app.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;
import app.aspect.TaskExecutor;
import app.home.Screens;
import app.login.UserManager2;
import app.ui.holder.LoginHolder;
import app.ui.holder.RegisterHolder;
import net.pro.playmods.R;
import server.ApiServer;
import user.cache.UserCache;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules under sign-in and sign-up: a form stops at a bad field before it asks the
 * server; the server's refusal reaches the user and leaves them signed out; a code request starts
 * the minute's wait before the next; only the mailed code registers.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    private ApiServer server;
    private ActivityController<? extends Activity> host;

    @Before
    public void startServer() throws Exception {
        UserManager2.getInstance().logout();
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        if (host != null) {
            host.pause().stop().destroy();
        }
        server.stop();
        UserManager2.getInstance().logout();
    }

    /** The page started next, in a host whose life the test ends. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open() throws Exception {
        Screens.until(() -> shadowOf(LibApplication.instance).peekNextStartedActivity() != null);
        Intent next = shadowOf(LibApplication.instance).getNextStartedActivity();
        host = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next)
                .setup().visible();
        return (T) ((BaseActivity) host.get()).fragment;
    }

    private static void click(android.view.View view) {
        TaskExecutor.clearClickRecords();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRefusedSignInSaysWhyAndKeepsTheUserOut() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        server.route("login", call -> {
            asked.incrementAndGet();
            throw new ApiServer.ApiError(1003, "Wrong email or password.");
        });
        ActivityLauncher.startWithTitleIntent(LibApplication.instance, LoginFragment.class, "Login", new Intent());
        LoginFragment login = open();
        LoginHolder form = (LoginHolder) login.binding;

        form.emailInput.setText("player");
        form.pwdInput.setText("secret1");
        Screens.drawn("login-filled", login.activity.getWindow().getDecorView(), form.loginButton);
        click(form.loginButton);
        assertEquals(LibApplication.instance.getString(R.string.playmods_toast_email_invalid), ShadowToast.getTextOfLatestToast());

        form.emailInput.setText("player@example.com");
        click(form.loginButton);
        Screens.until(() -> "Wrong email or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, asked.get());
        assertFalse(UserCache.getInstance().isLoggedIn());
        assertFalse(login.activity.isFinishing());
    }

    @Test
    public void onlyTheMailedCodeRegisters() throws Exception {
        RegisterFragment.k9(LibApplication.instance, null);
        RegisterFragment register = open();
        RegisterHolder form = register.binding;
        Screens.drawn("register", register.activity.getWindow().getDecorView(), form.emailInput, form.codeInput, form.pwdInput,
                form.pwdConfirmInput, form.invitationInput, form.codeButton, form.submitButton);
        String email = "new.player@example.com";
        form.emailInput.setText(email);
        click(form.codeButton);
        Screens.until(() -> server.data("mail/" + email) != null && !form.codeButton.isClickable());
        String code = ((JSONObject) server.data("mail/" + email)).getString("code");

        form.codeInput.setText("000000".equals(code) ? "111111" : "000000");
        form.pwdInput.setText("secret1");
        form.pwdConfirmInput.setText("secret2");
        click(form.submitButton);
        assertEquals(LibApplication.instance.getString(R.string.playmods_toast_password_mismatch), ShadowToast.getTextOfLatestToast());

        form.pwdConfirmInput.setText("secret1");
        click(form.submitButton);
        Screens.until(() -> "Wrong verification code.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserCache.getInstance().isLoggedIn());

        form.codeInput.setText(code);
        click(form.submitButton);
        Screens.until(() -> UserCache.getInstance().isLoggedIn());
        assertTrue(register.activity.isFinishing());

        // The wait for the next code ends after a minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(form.codeButton.isClickable());
    }
}
