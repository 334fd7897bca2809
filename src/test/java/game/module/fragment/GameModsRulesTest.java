package game.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.dalbera.lib.app.LibApplication;

import app.game.GameScreens;
import app.game.detail.GameDetailPagerFragment;
import app.navigation.PageLauncher;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mod tab's rules: the sort button switches the list to the newest mods and back, a list at
 * its end says so below its mods, and a category list the server fails, or sends empty, leaves the failed
 * state.
 */
@RunWith(RobolectricTestRunner.class)
public class GameModsRulesTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        GameScreens.closeAll();
        server.stop();
    }

    @Test
    public void theSortSwitchesToTheNewestModsAndBack() throws Exception {
        GameModuleListFragment mods = openModTab();
        GameScreens.until(() -> mods.getItems().size() == 2 && "901".equals(mods.getItems().get(0).id));
        GameScreens.until(() -> mods.bottomLoadingView != null && mods.bottomLoadingView.getVisibility() == View.VISIBLE);
        assertEquals("No more versions", mods.bottomLoadingView.getText().toString());

        mods.binding.sortType.performClick();
        GameScreens.until(() -> mods.getItems().size() == 2 && "902".equals(mods.getItems().get(0).id));
        assertEquals("Newest", mods.binding.sortType.getText().toString());

        app.aspect.TaskExecutor.clearClickRecords();
        mods.binding.sortType.performClick();
        GameScreens.until(() -> mods.getItems().size() == 2 && "901".equals(mods.getItems().get(0).id));
    }

    @Test
    public void aFailedCategoryListShowsTheFailedState() throws Exception {
        server.route("archive/category", call -> {
            throw new ApiServer.ApiError(500, "Server busy.");
        });
        GameModuleListFragment mods = openModTab();
        GameScreens.until(() -> mods.loadFailed);
        assertTrue(mods.getItems().isEmpty());
    }

    @Test
    public void aGameWithoutModCategoriesShowsTheFailedState() throws Exception {
        server.keep("archive/category", new JSONArray());
        GameModuleListFragment mods = openModTab();
        GameScreens.until(() -> mods.loadFailed);
        assertTrue(mods.getItems().isEmpty());
    }

    private static GameModuleListFragment openModTab() throws Exception {
        PageLauncher.openDetail(LibApplication.instance, "101");
        GameDetailPagerFragment detail = GameScreens.openNext();
        GameScreens.until(() -> detail.pagerEnabled);
        detail.selectPage(1);
        return (GameModuleListFragment) detail.presenter.getAt(1);
    }
}
