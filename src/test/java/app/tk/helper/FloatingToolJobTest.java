package app.tk.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.bean.map.TkMapBean;
import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;
import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;
import com.garnorio.tools.tk.floating.widget.main.TkFloatingMapLayout;

import app.archive.floating.main.TkFloatingMainHelper;
import app.archive.support.Pages;
import app.floating.model.FloatingBook;
import app.aspect.TaskExecutor;
import app.home.Screens;
import app.tk.floating.presenter.map.TkFloatingMapPresenter;
import gameplugin.floating.ui.FloatingWindow;
import server.ApiServer;
import tk.peldetra.floating.DlgTkFloatingGoodsDetail;
import tk.peldetra.floating2.FoodsDetailDialog;
import tk.velrovan.encyclopedia.presenter.TkFloatingGoodsPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/**
 * With the overlay permission and Toca Life World on the device, the tool's floating icon
 * shows over other apps; a tap opens the panel, whose map tab lists the maps; closing the panel
 * brings the icon back.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingToolJobTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        FloatingWindowManager.getInstance().close();
        server.stop();
    }

    @Test
    public void theIconOpensThePanelWithItsMaps() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        PackageInfo toca = new PackageInfo();
        toca.packageName = FloatingWindowManager.TOCA_PACKAGE;
        toca.applicationInfo = new ApplicationInfo();
        toca.applicationInfo.packageName = toca.packageName;
        shadowOf(Pages.app().getPackageManager()).installPackage(toca);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TkToolHelper.getInstance().openTools(activity);
        Pages.idle();
        FloatingWindowManager tool = FloatingWindowManager.getInstance();
        assertTrue(tool.isFirstFloatingCreated());
        FloatingWindow icon = ReflectionHelpers.getField(tool, "floatingIcon");
        assertTrue(icon.layout.isAttachedToWindow());

        icon.layout.findViewById(R.id.game_plugin_floating_floating_icon_icon).performClick();
        Pages.idle();
        TkFloatingMainHelper panel = ReflectionHelpers.getField(tool, "mainPanel");
        assertTrue(panel.layout.isAttachedToWindow());
        assertFalse(icon.layout.isAttachedToWindow());

        panel.layout.findViewById(R.id.tk_velrovan_main_layout_tab_map).performClick();
        TkFloatingMapLayout maps = panel.layout.findViewById(R.id.tk_velrovan_main_tab_map);
        assertEquals(View.VISIBLE, maps.getVisibility());
        TkFloatingMapPresenter presenter = ReflectionHelpers.getField(maps, "mapPresenter");
        Pages.waitFor("the maps", () -> presenter.items.stream().filter(item -> item instanceof TkMapBean).count() == 3);
        TkMapBean first = (TkMapBean) presenter.items.stream().filter(item -> item instanceof TkMapBean).findFirst().get();
        assertEquals("Bop City", first.name);
        RecyclerView rows = maps.findViewById(R.id.layout_recycleview);
        Screens.until(() -> rows.getChildCount() > 0 && Screens.shows(rows.getChildAt(0), "Bop City"));
        View name = rows.getChildAt(0).findViewById(R.id.tk_velrovan_map_item_name);
        Screens.drawn("floating-maps", panel.layout, name);
        assertEquals("Bop City", ((TextView) name).getText().toString());

        // The guide's goods: a tap on one opens its detail, and a tap on the detail closes it.
        TaskExecutor.clearClickRecords();
        panel.layout.findViewById(R.id.tk_velrovan_main_layout_tab_quadatia).performClick();
        View goods = panel.layout.findViewById(R.id.tk_velrovan_main_tab_quadatia_goods);
        TkFloatingGoodsPresenter goodsPresenter = ReflectionHelpers.getField(goods, "presenter");
        Pages.waitFor("the goods", () -> goodsPresenter.items.stream().anyMatch(item -> item instanceof TkGoodsBean));
        Screens.until(() -> ((RecyclerView) goods.findViewById(R.id.layout_recycleview)).getChildCount() > 0);
        TaskExecutor.clearClickRecords();
        ((RecyclerView) goods.findViewById(R.id.layout_recycleview)).getChildAt(0).performClick();
        Pages.waitFor("the goods detail", () -> ShadowDialog.getLatestDialog() instanceof DlgTkFloatingGoodsDetail);
        Dialog detail = ShadowDialog.getLatestDialog();
        View content = detail.findViewById(R.id.tk_velrovan_dlg_goods_detail_content);
        Screens.drawn("floating-goods-detail", detail.getWindow().getDecorView(), content,
                detail.findViewById(R.id.tk_velrovan_dlg_goods_detail_name));
        TaskExecutor.clearClickRecords();
        content.performClick();
        assertFalse(detail.isShowing());

        panel.close();
        Pages.idle();
        assertFalse(panel.layout.isAttachedToWindow());
        assertNotNull(icon.layout.getParent());
    }

    @Test
    public void aFoodsDetailShowsItsBuildingAndItsProvider() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TkFoodsBean foods = new TkFoodsBean();
        foods.name = "Pancakes";
        foods.building = "Bakery";
        foods.nickName = "Mila";
        FoodsDetailDialog detail = new FoodsDetailDialog(activity);
        detail.setFoods(foods);
        detail.show();
        Pages.idle();
        Screens.drawn("floating-foods-detail", detail.getWindow().getDecorView());
        assertTrue(Screens.shows(detail.getWindow().getDecorView(), "Building: Bakery"));
        assertTrue(Screens.shows(detail.getWindow().getDecorView(), activity.getString(R.string.playmods_tk_info_provider, "Mila")));
        // The virtual space's twin, for a book.
        FloatingBook book = new FloatingBook();
        book.buildLocation = "Bakery";
        book.nickName = "Mila";
        app.floating.dialog.FoodsDetailDialog bookDetail = new app.floating.dialog.FoodsDetailDialog(activity);
        bookDetail.setBookData(book);
        bookDetail.show();
        Pages.idle();
        assertTrue(Screens.shows(bookDetail.getWindow().getDecorView(), "Building: Bakery"));
    }
}
