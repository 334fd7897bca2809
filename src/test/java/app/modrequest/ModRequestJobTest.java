package app.modrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalbera.lib.activity.BaseActivity;

import app.activity.launch.ActivityLauncher;
import app.settings.dlg.DlgChoiceRequestModsGameType;
import app.home.Screens;
import app.login.fragment.LoginFragment;
import app.ui.holder.LoginHolder;
import user.cache.UserCache;
import app.archive.support.Pages;
import server.ApiServer;
import settings.fragment.mods.NetGameSearchFragment;
import settings.fragment.mods.RequestModsDetailFragment;
import app.aspect.TaskExecutor;
import app.ui.holder.RequestModsHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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

    @Test
    public void aRequestOpenedWithNoGameNamesTheGameChosen() throws Exception {
        RequestModsDetailFragment.launchEmpty(Pages.app());
        Activity host = Pages.openNext();
        RequestModsDetailFragment page = (RequestModsDetailFragment) ((BaseActivity) host).fragment;
        RequestModsHolder form = RequestModsDetailFragment.getBindingForInput(page);
        Pages.waitFor("the mod types", () -> form.modGrid.getChildCount() == 5);
        Screens.drawn("mod-request-no-game", page.getView(), form.gameLayout, form.iconView, form.nameView);

        // "Choose a game" is tapped where the user sees it, on the game row that holds it; the game
        // is found on the server.
        int[] at = new int[2];
        form.nameView.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            host.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 5, at[1] + 5, 0));
        }
        Pages.waitFor("the game type choice", () -> ShadowDialog.getLatestDialog() instanceof DlgChoiceRequestModsGameType);
        ((DlgChoiceRequestModsGameType) ShadowDialog.getLatestDialog()).binding.netType.performClick();
        Activity searchHost = Pages.openNext();
        NetGameSearchFragment search = (NetGameSearchFragment) ((BaseActivity) searchHost).fragment;
        EditText input = searchHost.findViewById(net.pro.playmods.R.id.actionbar_search_layout_input);
        input.setText("Tile");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Pages.waitFor("the games found", () -> search.recyclerView.findViewHolderForAdapterPosition(0) != null);
        Screens.drawn("mod-request-game-search", searchHost.getWindow().getDecorView(), search.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        search.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Pages.waitFor("the game chosen", () -> searchHost.isFinishing() && "Tile Town".equals(form.nameView.getText().toString()));

        form.modGrid.getChildAt(1).performClick();
        form.submitButton.performClick();
        LoginFragment login = (LoginFragment) ((BaseActivity) Pages.openNext()).fragment;
        ((LoginHolder) login.binding).threePartPanel.twitter.performClick();
        Pages.openNext();
        Pages.waitFor("the request on the server", () -> ((JSONArray) server.data("mod/requests")).size() == 1);
        assertEquals("102", ((JSONArray) server.data("mod/requests")).getJSONObject(0).getString("gameId"));
    }
}
