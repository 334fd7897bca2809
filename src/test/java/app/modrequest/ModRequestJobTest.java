package app.modrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import app.game.detail.GameDetailPagerFragment;
import app.ui.holder.GameDetailHeaderHolder;
import app.ui.holder.GameDetailHolder;
import app.config3.GameListCache;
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
import app.ui.holder.RequestModsRecommendBinding;
import app.ui.mods.RecommendModsFragment;
import app.ui.mods.RequestModsSucFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The mod request page for a game shows the server's mod types; two types and a note are
 * sent (the user signs in when asked), the server keeps the request and the page closes. A game
 * chosen on the server that has mods shows them before it is chosen (a tap on one opens its page);
 * once a request is sent, the "Request sent" page lists the game's other mods, or the recommended
 * games when it has none.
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
        // The mods of the game last chosen stay in GameListCache for the mods page; drop them.
        ReflectionHelpers.setStaticField(GameListCache.class, "instance", null);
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

        // Tile Town has no mods on the server: choosing it brings it straight back into the form.
        Activity searchHost = chooseGame(host, form, "Tile");
        Pages.waitFor("the game chosen", () -> searchHost.isFinishing() && "Tile Town".equals(form.nameView.getText().toString()));

        // Once sent, the "Request sent" page offers the games the server recommends.
        RequestModsSucFragment sent = submit(form);
        assertEquals("102", ((JSONArray) server.data("mod/requests")).getJSONObject(0).getString("gameId"));
        Pages.waitFor("the recommended games", () -> sent.getItems().size() == 2);
        assertEquals("Sky Racer", sent.getItems().get(0).game.name);
        drawnWithHeader("mod-request-sent-recommended", sent, "You may like");
    }

    @Test
    public void aGameWithModsShowsThemBeforeItIsChosen() throws Exception {
        RequestModsDetailFragment.launchEmpty(Pages.app());
        Activity host = Pages.openNext();
        RequestModsHolder form = RequestModsDetailFragment.getBindingForInput((RequestModsDetailFragment) ((BaseActivity) host).fragment);
        Pages.waitFor("the mod types", () -> form.modGrid.getChildCount() == 5);

        // Sky Racer has mods on the server: its mods page opens, and its button brings the game back.
        Activity searchHost = chooseGame(host, form, "Sky");
        Pages.waitFor("the mods page", () -> shadowOf(Pages.app()).peekNextStartedActivity() != null);
        Activity modsHost = Pages.openNext();
        RecommendModsFragment mods = (RecommendModsFragment) ((BaseActivity) modsHost).fragment;
        Pages.waitFor("the mods", () -> mods.recyclerView.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Sky Racer: unlimited coins", mods.getItems().get(0).game.name);
        RequestModsRecommendBinding binding = (RequestModsRecommendBinding) mods.binding;
        Screens.drawn("mod-request-game-mods", modsHost.getWindow().getDecorView(),
                mods.recyclerView.findViewHolderForAdapterPosition(0).itemView, mods.recyclerView.findViewHolderForAdapterPosition(2).itemView, binding.recommendButton);
        // A tap on a mod opens its game page, whose download is a file the server has.
        mods.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameDetailPagerFragment modPage = (GameDetailPagerFragment) ((BaseActivity) Pages.openNext()).fragment;
        GameDetailHeaderHolder header = ((GameDetailHolder) modPage.binding).header;
        Pages.waitFor("the mod's page", () -> modPage.pagerEnabled);
        assertEquals("Sky Racer: unlimited coins", header.nameText.getText().toString());
        assertEquals(server.getBaseUrl() + "game/version/download/1010", header.downButton.downloadBean.url);
        Screens.drawn("mod-request-mod-page", modPage.activity.getWindow().getDecorView(), header.nameText, header.downButton);
        modPage.activity.finish();
        binding.recommendButton.performClick();
        Pages.waitFor("the game chosen", () -> modsHost.isFinishing() && searchHost.isFinishing() && "Sky Racer".equals(form.nameView.getText().toString()));

        // Once sent, the "Request sent" page lists the game's other mods.
        RequestModsSucFragment sent = submit(form);
        assertEquals("101", ((JSONArray) server.data("mod/requests")).getJSONObject(0).getString("gameId"));
        Pages.waitFor("the game's mods", () -> sent.getItems().size() == 3);
        drawnWithHeader("mod-request-sent-mods", sent, "More mods for this game");
    }

    /**
     * Taps "Choose a game" where the user sees it, on the game row that holds it, picks a game on
     * the server and taps the first game found; returns the search page.
     */
    private static Activity chooseGame(Activity host, RequestModsHolder form, String keyword) throws Exception {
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
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Pages.waitFor("the games found", () -> search.recyclerView.findViewHolderForAdapterPosition(0) != null);
        Screens.drawn("mod-request-game-search", searchHost.getWindow().getDecorView(), search.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        search.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        return searchHost;
    }

    /**
     * Picks the second mod type, submits (signing in with Twitter when asked) and returns the
     * "Request sent" page that opens.
     */
    private RequestModsSucFragment submit(RequestModsHolder form) throws Exception {
        form.modGrid.getChildAt(1).performClick();
        form.submitButton.performClick();
        LoginFragment login = (LoginFragment) ((BaseActivity) Pages.openNext()).fragment;
        ((LoginHolder) login.binding).threePartPanel.twitter.performClick();
        Pages.openNext();
        Pages.waitFor("the request on the server", () -> ((JSONArray) server.data("mod/requests")).size() == 1);
        Pages.waitFor("the request sent page", () -> shadowOf(Pages.app()).peekNextStartedActivity() != null);
        return (RequestModsSucFragment) ((BaseActivity) Pages.openNext()).fragment;
    }

    /** Draws the "Request sent" page: its header's title and its first two rows have a size. */
    private static void drawnWithHeader(String name, RequestModsSucFragment sent, String title) throws Exception {
        Pages.waitFor("the header's title", () -> Screens.shows(sent.getView(), title));
        Screens.until(() -> sent.recyclerView.findViewHolderForAdapterPosition(1) != null && sent.recyclerView.findViewHolderForAdapterPosition(2) != null);
        Screens.drawn(name, sent.activity.getWindow().getDecorView(), Screens.find(sent.getView(), title),
                sent.recyclerView.findViewHolderForAdapterPosition(1).itemView, sent.recyclerView.findViewHolderForAdapterPosition(2).itemView);
    }
}
