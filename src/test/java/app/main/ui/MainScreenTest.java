package app.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.settings.widget.RequestModsTipLayout;

import net.pro.playmods.R;

import app.activity.launch.ActivityLauncher;
import app.analytics.SettingConfigHelper;
import app.aspect.TaskExecutor;
import app.dialog.GameInfoDialog;
import app.game.detail.GameDetailPagerFragment;
import app.home.Screens;
import app.home.fragment.HomeFragment;
import app.network.ApiClient;
import app.support.ClipboardChecker;
import app.ui.holder.MainFragmentHolder;
import server.ApiServer;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The main screen's own rules: a tab tap swaps the pages and keeps each one, and the back key
 * leaves only on a second press within 1.5 seconds. A game's code copied elsewhere shows the game
 * when the screen comes back, and opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private ApiServer server;
    private ActivityController<BaseActivity> screen;
    private BaseActivity host;
    private MainFragment main;

    @Before
    public void openMainScreen() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
        // The clipboard text handled last is kept by the checker, a singleton.
        ReflectionHelpers.setStaticField(ClipboardChecker.class, "instance", null);
        MainFragment.startWithTab(RuntimeEnvironment.getApplication(), MainFragment.J);
        screen = Robolectric.buildActivity(BaseActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible();
        host = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        main = (MainFragment) host.fragment;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aTabTapSwapsThePagesAndKeepsEachOne() throws Exception {
        ViewGroup tabs = ((MainFragmentHolder) main.binding).mainTab.mView;
        HomeFragment home = main.homeFragment;

        tabs.getChildAt(MainFragment.K).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(main.discoverFragment, main.currentFragment);
        assertTrue(tabs.getChildAt(MainFragment.K).isSelected());
        assertFalse(tabs.getChildAt(MainFragment.J).isSelected());
        assertTrue(home.isHidden());

        tabs.getChildAt(MainFragment.J).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(home, main.currentFragment);
        assertFalse(home.isHidden());
        assertTrue(main.discoverFragment.isHidden());
        Screens.drawn("main", host.getWindow().getDecorView(), tabs.getChildAt(MainFragment.K),
                home.rootView.findViewById(R.id.actionbar_search_layout_input));
    }

    @Test
    public void theBackKeyLeavesOnlyOnASecondPressWithinOneAndAHalfSeconds() throws Exception {
        host.onBackPressed();
        assertFalse(host.isFinishing());
        assertEquals(host.getString(com.dalbera.lib.R.string.playmods_toast_exit_one_more_time), ShadowToast.getTextOfLatestToast());

        Thread.sleep(1600);
        ShadowToast.reset();
        host.onBackPressed();
        assertFalse(host.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());

        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void aCopiedGameCodeShowsTheGameAndOpensItsPage() throws Exception {
        copyElsewhereAndComeBack("Race me in Sky Racer: PM101PM");
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof GameInfoDialog);
        GameInfoDialog dialog = (GameInfoDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sky Racer", String.valueOf(dialog.binding.tipsName.getText()));
        Screens.until(() -> dialog.binding.tipsIcon.getDrawable() != null);
        View open = dialog.binding.twoButtons.dlgTwoBtnSure;
        Screens.drawn("game-code", dialog.getWindow().getDecorView(), dialog.binding.tipsIcon, dialog.binding.tipsName, open);

        open.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailPagerFragment.class.getName(), page.getStringExtra(ActivityLauncher.F_CLASS));
        assertEquals("101", page.getStringExtra(ActivityLauncher.ID_FIELD));
    }

    @Test
    public void aCodeOfAGameTheServerDoesNotHaveShowsNothing() throws Exception {
        ApiServer.Route basic = server.route("game/info/basic");
        AtomicBoolean asked = new AtomicBoolean();
        server.route("game/info/basic", call -> {
            asked.set(true);
            return basic.answer(call);
        });
        copyElsewhereAndComeBack("PM999PM");
        Screens.until(asked::get);
        // The app's request thread is busy until it has handed the answer to the main thread.
        ThreadPoolExecutor requests = ReflectionHelpers.getField(ApiClient.getInstance(), "executor");
        Screens.until(() -> requests.getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof GameInfoDialog);
    }

    @Test
    public void theRequestModsTipShowsUntilItIsDismissed() throws Exception {
        SettingConfigHelper.getInstance().getConfig().hasRequestModsTip = false;
        RequestModsTipLayout tip = (RequestModsTipLayout) LayoutInflater.from(host).inflate(R.layout.fragment_request_mods_tip_layout, null);
        View text = tip.findViewById(R.id.fragment_request_mods_tip_layout_tip_text);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertFalse(SettingConfigHelper.getInstance().getConfig().hasRequestModsTip);

        tip.findViewById(R.id.fragment_request_mods_tip_layout_tip_btn).performClick();
        assertEquals(View.GONE, text.getVisibility());
        assertTrue(SettingConfigHelper.getInstance().getConfig().hasRequestModsTip);
    }

    /**
     * The user leaves the main screen, copies the text in another app and comes back.
     */
    private void copyElsewhereAndComeBack(String text) {
        screen.pause();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", text));
        screen.resume();
    }
}
