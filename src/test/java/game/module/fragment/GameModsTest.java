package game.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;
import app.game.GameScreens;
import app.game.detail.GameDetailPagerFragment;
import app.game.module.dialog.GameModuleCategoryDialog;
import app.home.Screens;
import app.navigation.PageLauncher;
import app.util.PopupManager;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's mod tab lists the mods of its first category, the category popup switches to
 * another category, and a mod opens with its detail and its download button.
 */
@RunWith(RobolectricTestRunner.class)
public class GameModsTest {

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
    public void theModTabSwitchesCategoryAndOpensAMod() throws Exception {
        PageLauncher.openDetail(LibApplication.instance, "101");
        GameDetailPagerFragment detail = GameScreens.openNext();
        GameScreens.until(() -> detail.pagerEnabled);
        detail.selectPage(1);
        GameModuleListFragment mods = (GameModuleListFragment) detail.presenter.getAt(1);
        GameScreens.until(() -> mods.getItems().size() == 2);
        assertEquals("Money", mods.binding.category.getText().toString());

        mods.binding.category.performClick();
        GameModuleCategoryDialog categories = PopupManager.getInstance().findPopup(detail.getActivity(), GameModuleCategoryDialog.class);
        categories.binding.categoryPager.getChildAt(1).performClick();
        GameScreens.until(() -> mods.getItems().size() == 1 && "903".equals(mods.getItems().get(0).id));
        assertEquals("Skins", mods.binding.category.getText().toString());
        GameScreens.until(() -> mods.recyclerView.findViewHolderForAdapterPosition(0) != null
                && GameScreens.shows(mods.recyclerView.findViewHolderForAdapterPosition(0).itemView, mods.getItems().get(0).title));

        mods.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameModuleDetailFragment mod = GameScreens.openNext();
        GameScreens.until(() -> GameScreens.shows(mod.rootView, "Sky Racer: gold car skin"));
        assertTrue(GameScreens.shows(mod.rootView, "A gold skin for every car."));
        Screens.drawn("game-mod-detail", mod.getActivity().getWindow().getDecorView(), mod.binding.fragmentGameModuleDetailTitle,
                mod.binding.fragmentGameModuleDetailDesc, mod.binding.fragmentGameModuleDetailDownLayout.getChildAt(0));
        assertTrue(mod.binding.fragmentGameModuleDetailDownLayout.getChildAt(0).getGlobalVisibleRect(new Rect()));
    }
}
