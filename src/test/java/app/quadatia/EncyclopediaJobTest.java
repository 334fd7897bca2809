package app.quadatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.activity.TkMainActivity;
import com.dalbera.archive.tk.bean.map.TkMapBean;
import com.dalbera.archive.tk.bean.quadatia.TkEggBean;
import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;
import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;
import com.dalbera.lib.activity.BaseActivity;

import app.archive.support.Pages;
import app.aspect.TaskExecutor;
import app.base.ui.RecycleFragment;
import app.home.Screens;
import app.quadatia.fragment.TkQuadatiaFragment;
import app.tk.main.fragment.MapFragment;
import app.tk.main.fragment.TkMainFragment;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Toca tool's map tab lists the maps, and its guide tab (each tab tapped) lists goods (searchable by name),
 * recipes with their ingredients, and easter eggs.
 */
@RunWith(RobolectricTestRunner.class)
public class EncyclopediaJobTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theMapAndTheGuideListTheGame() throws Exception {
        TkMainActivity.start(Pages.app());
        BaseActivity host = (BaseActivity) Pages.openNext();
        TkMainFragment main = (TkMainFragment) host.fragment;
        // The page selects its list tab once the game's config comes in: the map is tapped after that.
        Screens.until(() -> TkMainFragment.getGameInfo(main) != null);

        // The tool's tabs are the children 0, 2 and 4 of its tab bar (a divider between each): map, then guide.
        ViewGroup tabs = host.findViewById(R.id.tk_main_content_tab_layout);
        TaskExecutor.clearClickRecords();
        tabs.getChildAt(2).performClick();
        RecycleFragment<?, TkMapBean, ?> map = loaded(main, "mapFragment", 3);
        assertTrue(map instanceof MapFragment);
        assertEquals("Bop City", map.getItems().get(0).name);
        RecyclerView maps = map.getView().findViewById(R.id.layout_recycleview);
        Screens.until(() -> maps.getChildCount() > 1 && Screens.shows(maps.getChildAt(0), "Bop City"));
        Screens.drawn("toca-map", host.getWindow().getDecorView(), maps.getChildAt(0).findViewById(R.id.tk_map_item_name),
                maps.getChildAt(1).findViewById(R.id.tk_map_item_name));

        TaskExecutor.clearClickRecords();
        tabs.getChildAt(4).performClick();
        Pages.waitFor("the guide", () -> ReflectionHelpers.getField(main, "guideFragment") != null);
        TkQuadatiaFragment guide = ReflectionHelpers.getField(main, "guideFragment");
        RecycleFragment<?, TkGoodsBean, ?> goods = loaded(guide, "goodsFragment", 3);
        assertEquals("Golden key", goods.getItems().get(0).name);
        // Typed into the guide's search box and sent with the keyboard's search key.
        EditText input = guide.getView().findViewById(R.id.tk_quadatia_layout_input);
        input.setText("wand");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Pages.waitFor("the goods found", () -> goods.getItems().size() == 1);
        assertEquals("Magic wand", goods.getItems().get(0).name);

        ViewGroup guideTabs = guide.getView().findViewById(R.id.tk_quadatia_layout_tab);
        TaskExecutor.clearClickRecords();
        guideTabs.getChildAt(1).performClick();
        RecycleFragment<?, TkFoodsBean, ?> foods = loaded(guide, "foodsFragment", 2);
        assertEquals("Pancakes", foods.getItems().get(0).name);
        assertEquals(3, foods.getItems().get(0).list.size());

        TaskExecutor.clearClickRecords();
        guideTabs.getChildAt(2).performClick();
        RecycleFragment<?, TkEggBean, ?> eggs = loaded(guide, "eggsFragment", 2);
        assertTrue(eggs.getItems().get(0).eggContent.startsWith("Tap the fountain"));
        Screens.until(() -> ((RecyclerView) eggs.getView().findViewById(R.id.layout_recycleview)).getChildCount() > 0
                && Screens.shows(((RecyclerView) eggs.getView().findViewById(R.id.layout_recycleview)).getChildAt(0), eggs.getItems().get(0).eggContent));
        View egg = ((RecyclerView) eggs.getView().findViewById(R.id.layout_recycleview)).getChildAt(0).findViewById(R.id.tk_quadatia_egg_item_name);
        Screens.drawn("toca-eggs", host.getWindow().getDecorView(), guideTabs.getChildAt(0), egg);
        // The eggs are listed under the tabs, not over their labels.
        int[] tab = new int[2];
        int[] name = new int[2];
        guideTabs.getLocationInWindow(tab);
        egg.getLocationInWindow(name);
        assertTrue(name[1] >= tab[1] + guideTabs.getHeight());
    }

    /**
     * The list page in a field of the owner, once it shows that many items.
     */
    private static <T> RecycleFragment<?, T, ?> loaded(Object owner, String field, int count) throws InterruptedException {
        Pages.waitFor(field, () -> {
            RecycleFragment<?, ?, ?> page = ReflectionHelpers.getField(owner, field);
            return page != null && page.getItems() != null && page.getItems().size() == count;
        });
        return ReflectionHelpers.getField(owner, field);
    }
}
