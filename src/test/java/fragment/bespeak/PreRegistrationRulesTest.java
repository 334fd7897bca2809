package fragment.bespeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.aspect.TaskExecutor;
import app.game.GameScreens;
import app.home.Screens;
import app.login.UserManager2;
import app.login.fragment.LoginFragment;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Pre-registration's rules: a signed-out user is sent to sign in and the game stays unregistered;
 * a registration is cancelled only when the user confirms, not when they think again.
 */
@RunWith(RobolectricTestRunner.class)
public class PreRegistrationRulesTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
        // An earlier test whose login page was started but never shown leaves its "already open" guard.
        ReflectionHelpers.setStaticField(LoginFragment.class, "loginActivityOpen", false);
    }

    @After
    public void stopServer() {
        GameScreens.closeAll();
        TaskExecutor.clearClickRecords();
        UserManager2.getInstance().logout();
        server.stop();
    }

    @Test
    public void aSignedOutUserIsSentToSignInAndTheGameStaysUnregistered() throws Exception {
        UserManager2.getInstance().logout();
        TorsanorListFragment list = openList();

        clickText(row(list, "Moon Colony"), "Pre-register");
        assertTrue(GameScreens.openNext() instanceof LoginFragment);
        assertTrue(Screens.shows(row(list, "Moon Colony"), "Pre-register"));
        assertEquals(1, myStatus());
    }

    @Test
    public void aRegistrationIsCancelledOnlyWhenTheUserConfirms() throws Exception {
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);
        JSONObject games = (JSONObject) server.data("game/torsanorList");
        games.getJSONArray("list").getJSONObject(0).put("myStatus", 2);
        server.keep("game/torsanorList", games);
        TorsanorListFragment list = openList();

        clickText(row(list, "Moon Colony"), "Pre-registered");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Think again");
        Screens.until(() -> true);
        assertTrue(Screens.shows(row(list, "Moon Colony"), "Pre-registered"));

        TaskExecutor.clearClickRecords();
        clickText(row(list, "Moon Colony"), "Pre-registered");
        Dialog ask = ShadowDialog.getLatestDialog();
        clickText(ask.getWindow().getDecorView(), "Yes, cancel");
        Screens.until(() -> myStatus() == 1);
        assertTrue(Screens.shows(row(list, "Moon Colony"), "Pre-register"));
    }

    private int myStatus() {
        return ((JSONObject) server.data("game/torsanorList")).getJSONArray("list").getJSONObject(0).getIntValue("myStatus");
    }

    private TorsanorListFragment openList() throws Exception {
        AdBean jump = new AdBean();
        jump.type = "torsanor";
        AdBean.checkAndGoto(LibApplication.instance, jump);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        TorsanorListFragment list = ((TorsanorFragment) host.fragment).presenter.getAt(0);
        Screens.until(() -> row(list, "Moon Colony") != null);
        return list;
    }

    private static View row(TorsanorListFragment list, String name) {
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            if (Screens.shows(list.recyclerView.getChildAt(i), name)) {
                return list.recyclerView.getChildAt(i);
            }
        }
        return null;
    }

    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
