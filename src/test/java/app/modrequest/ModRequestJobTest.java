package app.modrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalbera.lib.activity.BaseActivity;

import app.activity.launch.ActivityLauncher;
import app.home.Screens;
import app.login.fragment.LoginFragment;
import app.ui.holder.LoginHolder;
import user.cache.UserCache;
import app.archive.support.Pages;
import server.ApiServer;
import settings.fragment.mods.RequestModsDetailFragment;
import app.aspect.TaskExecutor;
import app.ui.holder.RequestModsHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * J37: the mod request page for a game shows the server's mod types; two types and a note are
 * sent (the user signs in when asked), the server keeps the request and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ModRequestJobTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
        // No user is left signed in by an earlier test, nor the login page's "already open" guard.
        UserCache.getInstance().reloadSession();
        ReflectionHelpers.setStaticField(LoginFragment.class, "loginActivityOpen", false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aRequestWithTypesAndANoteIsSent() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("_id", "88");
        intent.putExtra("app_name", "Farm Story");
        intent.putExtra("image_url", "https://images.example/games/farm.png");
        intent.putExtra("package_name", "com.example.farm");
        intent.putExtra("version_code", 12);
        intent.putExtra("version_name", "1.2");
        ActivityLauncher.startWithIntent(Pages.app(), RequestModsDetailFragment.class, intent);
        Activity host = Pages.openNext();
        RequestModsDetailFragment page = (RequestModsDetailFragment) ((BaseActivity) host).fragment;
        RequestModsHolder form = RequestModsDetailFragment.getBindingForInput(page);
        assertEquals("Farm Story", form.nameView.getText().toString());

        Pages.waitFor("the mod types", () -> form.modGrid.getChildCount() == 5);
        form.modGrid.getChildAt(0).performClick();
        form.modGrid.getChildAt(2).performClick();
        assertTrue(form.modGrid.getChildAt(0).isSelected());
        form.otherModInput.setText("Faster crops");
        Screens.drawn("mod-request", page.getView(), form.nameView, form.modGrid.getChildAt(0), form.otherModInput, form.submitButton);

        // Not signed in, submit opens the sign-in page; once the user signs in there with Twitter,
        // the request goes out.
        form.submitButton.performClick();
        LoginFragment login = (LoginFragment) ((BaseActivity) Pages.openNext()).fragment;
        ((LoginHolder) login.binding).threePartPanel.twitter.performClick();
        Pages.openNext();
        Pages.waitFor("the sign-in", () -> UserCache.getInstance().isLoggedIn() && login.activity.isFinishing());

        Pages.waitFor("the request on the server", () -> ((JSONArray) server.data("mod/requests")).size() == 1);
        JSONObject sent = ((JSONArray) server.data("mod/requests")).getJSONObject(0);
        assertEquals("88", sent.getString("gameId"));
        assertEquals("1,3", sent.getString("modTagIdList"));
        assertEquals("Faster crops", sent.getString("otherMod"));
        Pages.waitFor("the page closed", host::isFinishing);
    }
}
