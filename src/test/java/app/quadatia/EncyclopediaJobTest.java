package app.quadatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalbera.archive.tk.activity.TkMainActivity;
import com.dalbera.archive.tk.bean.map.TkMapBean;
import com.dalbera.archive.tk.bean.quadatia.TkEggBean;
import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;
import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;
import com.dalbera.lib.activity.BaseActivity;

import app.archive.support.Pages;
import app.base.ui.RecycleFragment;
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
 * J34: the Toca tool's map tab lists the maps, and its guide tab lists goods (searchable by name),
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

        main.onItemClick(null, 2, 2);
        RecycleFragment<?, TkMapBean, ?> map = loaded(main, "mapFragment", 3);
        assertTrue(map instanceof MapFragment);
        assertEquals("Bop City", map.getItems().get(0).name);

        main.onItemClick(null, 4, 4);
        Pages.waitFor("the guide", () -> ReflectionHelpers.getField(main, "guideFragment") != null);
        TkQuadatiaFragment guide = ReflectionHelpers.getField(main, "guideFragment");
        RecycleFragment<?, TkGoodsBean, ?> goods = loaded(guide, "goodsFragment", 3);
        assertEquals("Golden key", goods.getItems().get(0).name);
        ((app.quadatia.fragment.GoodsFragment) goods).search("wand");
        Pages.waitFor("the goods found", () -> goods.getItems().size() == 1);
        assertEquals("Magic wand", goods.getItems().get(0).name);

        guide.onItemClick(null, 1, 1);
        RecycleFragment<?, TkFoodsBean, ?> foods = loaded(guide, "foodsFragment", 2);
        assertEquals("Pancakes", foods.getItems().get(0).name);
        assertEquals(3, foods.getItems().get(0).list.size());

        guide.onItemClick(null, 2, 2);
        RecycleFragment<?, TkEggBean, ?> eggs = loaded(guide, "eggsFragment", 2);
        assertTrue(eggs.getItems().get(0).eggContent.startsWith("Tap the fountain"));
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
