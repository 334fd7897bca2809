package app.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import java.time.Duration;

import app.adapter.game.detail.GameDetailPictureHolder;
import app.aspect.TaskExecutor;
import app.game.GameScreens;
import app.game.update.RecommendAppUpdateFragment;
import app.game.update.RequestAppUpdateSucFragment;
import app.home.Screens;
import app.login.UserManager2;
import app.navigation.PageLauncher;
import app.settings.fragment.PictureViewFragment;
import app.support.UpdateDialog;
import app.ui.holder.GameDetailHolder;
import app.ui.holder.PictureViewPagerHolder;
import app.ui.holder.RequestAppUpdateBinding;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * A game opened from a game row shows its detail with the tabs its server config names, its
 * info sections one under another, and the user's follow of it; unfollowing takes it off the user's
 * followed games, and a game nobody follows shows unfollowed. Its pictures load from the server, and
 * a tap on one opens the viewer on it. A signed-in user's update request, made from the game's
 * other versions where it has some, reaches the success page with games to like.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class GameDetailTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        GameScreens.closeAll();
        server.stop();
    }

    @Test
    public void aGameRowOpensTheDetailWithItsTabsAndItsFollow() throws Exception {
        signIn();
        PageLauncher.openDetail(LibApplication.instance, "101");
        GameDetailPagerFragment detail = GameScreens.openNext();
        GameScreens.until(() -> detail.pagerEnabled);

        assertEquals("Sky Racer", ((GameDetailHolder) detail.binding).header.nameText.getText().toString());
        assertEquals(5, detail.presenter.getCount());
        assertEquals("Comments (2)", detail.tabWidget.getItemText(4));
        GameDetailInfoFragment info = (GameDetailInfoFragment) detail.presenter.getAt(0);
        GameScreens.until(() -> info.recyclerView.getChildCount() > 3);
        View nameText = ((GameDetailHolder) detail.binding).header.nameText;
        View firstRow = info.recyclerView.getChildAt(0);
        Screens.drawn("game-detail-info", detail.getActivity().getWindow().getDecorView(), nameText, detail.tabWidget, firstRow, info.recyclerView.getChildAt(3));
        Screens.drawn("game-detail-info", detail.getActivity().getWindow().getDecorView(), Screens.pictures(((GameDetailHolder) detail.binding).header.layout));
        Screens.notStretched("game-detail-info", ((GameDetailHolder) detail.binding).header.icon);
        // Each section of the info tab is as tall as its content, so several share the tab.
        assertTrue(firstRow.getHeight() < info.recyclerView.getHeight() / 2);

        GameScreens.until(() -> detail.actionBar.isMenuItemChecked(net.pro.playmods.R.id.menu_collect));
        detail.onOptionsItemSelected(new RoboMenuItem(net.pro.playmods.R.id.menu_collect));
        GameScreens.until(() -> !detail.actionBar.isMenuItemChecked(net.pro.playmods.R.id.menu_collect));
        assertFalse(server.data("user/getMyFollowGames").toString().contains("\"id\":101"));
    }

    @Test
    public void theGamesPicturesShowAndATapOpensTheViewerOnIt() throws Exception {
        PageLauncher.openDetail(LibApplication.instance, "101");
        GameDetailPagerFragment detail = GameScreens.openNext();
        GameScreens.until(() -> detail.pagerEnabled);
        GameDetailInfoFragment info = (GameDetailInfoFragment) detail.presenter.getAt(0);
        RecyclerView[] strip = new RecyclerView[1];
        GameScreens.until(() -> {
            for (int i = 0; i < info.recyclerView.getChildCount() && strip[0] == null; i++) {
                RecyclerView.ViewHolder row = info.recyclerView.getChildViewHolder(info.recyclerView.getChildAt(i));
                strip[0] = row instanceof GameDetailPictureHolder ? ((GameDetailPictureHolder) row).binding.pictureList.recyclerView : null;
            }
            return strip[0] != null && strip[0].getChildCount() == 2 && strip[0].getChildAt(0).getWidth() > 0 && strip[0].getChildAt(1).getWidth() > 0;
        });
        Screens.drawn("game-detail-pictures", detail.getActivity().getWindow().getDecorView(), strip[0].getChildAt(0), strip[0].getChildAt(1));

        strip[0].getChildAt(1).performClick();
        PictureViewFragment viewer = GameScreens.openNext();
        GameScreens.until(() -> ((PictureViewPagerHolder) viewer.binding).pager.getCurrentItem() == 1);
        assertEquals(server.getBaseUrl() + "pictures/sky-racer-2.png", viewer.presenter.getPictures().get(1).icon);
    }

    @Test
    public void anUpdateRequestReachesTheSuccessPageWithGamesToLike() throws Exception {
        signIn();
        // Sky Racer has two other versions: they are offered first, and their button goes on to
        // the request.
        PageLauncher.openDetail(LibApplication.instance, "101");
        GameDetailPagerFragment detail = GameScreens.openNext();
        GameScreens.until(() -> detail.pagerEnabled);
        ((GameDetailHolder) detail.binding).header.askUpdateText.performClick();
        RecommendAppUpdateFragment versions = GameScreens.openNext();
        RecyclerView list = ((RequestAppUpdateBinding) versions.binding).recyclerHolder.recyclerView;
        GameScreens.until(() -> list.getChildCount() == 2);
        View button = ((RequestAppUpdateBinding) versions.binding).updateButton;
        Screens.drawn("request-update-versions", versions.getActivity().getWindow().getDecorView(), list.getChildAt(0), list.getChildAt(1), button);
        button.performClick();
        requestAndSeeTheSuccessPage();

        // Tile Town has none: the request is asked at once. (The same taps a moment later pass the
        // app's half-second guard against double taps.)
        TaskExecutor.clearClickRecords();
        PageLauncher.openDetail(LibApplication.instance, "102");
        GameDetailPagerFragment other = GameScreens.openNext();
        GameScreens.until(() -> other.pagerEnabled);
        ((GameDetailHolder) other.binding).header.askUpdateText.performClick();
        requestAndSeeTheSuccessPage();
        String requests = server.data("game/info/updateRequests").toString();
        assertTrue(requests.contains("\"gameId\":\"101\"") && requests.contains("\"gameId\":\"102\""));
    }

    private static void signIn() {
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);
    }

    private static void requestAndSeeTheSuccessPage() throws Exception {
        GameScreens.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        Screens.drawn("request-update-dialog", dialog.getWindow().getDecorView(), dialog.binding.sureButton);
        dialog.binding.sureButton.performClick();
        RequestAppUpdateSucFragment success = GameScreens.openNext();
        GameScreens.until(() -> success.recyclerView.getChildCount() == 2);
        View first = success.recyclerView.getChildAt(0);
        View second = success.recyclerView.getChildAt(1);
        Screens.drawn("request-update-sent", success.getActivity().getWindow().getDecorView(), first, second);
        // The "You may like" cards lie side by side on the screen.
        assertTrue(second.getRight() <= success.recyclerView.getWidth());
    }

    @Test
    public void aGameTheUserDoesNotFollowShowsUnfollowed() throws Exception {
        UserManager2.getInstance().logout();
        // A game without top-ups (payGateState other than 2) hides the recharge entrance.
        JSONArray details = (JSONArray) server.data("game/info/get");
        for (Object detail : details) {
            JSONObject game = ((JSONObject) detail).getJSONObject("game");
            if (game.getIntValue("id") == 102) {
                game.put("payGateState", 0);
            }
        }
        server.keep("game/info/get", details);
        PageLauncher.openDetail(LibApplication.instance, "102");
        GameDetailPagerFragment detail = GameScreens.openNext();
        GameScreens.until(() -> detail.pagerEnabled);
        // The follow state the server gives a signed-out user is applied no later than this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(detail.actionBar.isMenuItemChecked(net.pro.playmods.R.id.menu_collect));
        assertFalse(((GameDetailHolder) detail.binding).header.rechargeGotoText.isShown());
    }

    @Test
    public void aGameTheServerDoesNotKnowClosesItsPage() throws Exception {
        PageLauncher.openDetail(LibApplication.instance, "999");
        GameDetailPagerFragment detail = GameScreens.openNext();
        GameScreens.until(() -> detail.getActivity().isFinishing());
        assertFalse(detail.pagerEnabled);
    }
}
