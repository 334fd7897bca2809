package com.dalbera.archive.tk.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.BundleCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.provider.ArchiveProvider;
import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.activity.TkMainActivity;
import com.dalbera.lib.activity.BaseActivity;

import app.aidl.game.IGameBridge;
import app.archive.support.Pages;
import app.archive.tk.fragment.archive.ArchiveNewFragment;
import app.aspect.TaskExecutor;
import app.home.Screens;
import app.praise.dao.ArchiveCountDao;
import app.praise.dao.ArchiveRecordDao;
import app.tk.game.bridge.GameBridgeManager;
import app.tk.helper.FloatingWindowManager;
import app.tk.main.fragment.MainArchiveFragment;
import app.tk.main.fragment.TkMainFragment;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/**
 * Toca Life World links itself to the app through TKGameProvider (each side gets the other's
 * IGameBridge), and a like tapped on a shared archive in the Toca tool is counted by the server,
 * shown on the row and remembered in ArchiveProvider's tables.
 */
@RunWith(RobolectricTestRunner.class)
public class GameBridgeJobTest {

    private static final String TOCA = "com.tocaboca.tocalifeworld";

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        // The game's link outlives the test in GameBridgeManager, a singleton; the game's process
        // ends with the test, so later tests find no game linked (and use saves without it).
        ReflectionHelpers.setStaticField(GameBridgeManager.class, "instance", null);
    }

    /** The game's end of the bridge. */
    static class GameSide extends IGameBridge.Stub {
        String linkedPackage;
        IGameBridge app;

        @Override
        public boolean queryGame(String packageName) {
            return true;
        }

        @Override
        public void notifyGame(String packageName) {
        }

        @Override
        public void registerGame(String packageName, IGameBridge bridge) {
            linkedPackage = packageName;
            app = bridge;
        }

        @Override
        public boolean sendEvent(String packageName, String eventName, String[] params) {
            return true;
        }

        @Override
        public boolean sendAction(String packageName, String actionName) {
            return true;
        }
    }

    @Test
    public void theGameIsOpenedWithTheAppsLinkArguments() {
        GameBridgeManager.getInstance().openGameByPackage(TOCA);
        Intent open = Shadows.shadowOf(Pages.app()).getNextStartedActivity();
        assertEquals(Pages.app().getPackageName(), open.getStringExtra(TKGameProvider.KEY_PACKAGE_NAME));
        assertEquals(GameBridgeManager.getInstance(), BundleCompat.getBinder(open.getExtras(), TKGameProvider.KEY_BINDER));
    }

    @Test
    public void theGameLinksAndALikeIsKept() throws Exception {
        // The link comes from the game's own package.
        Shadows.shadowOf(Robolectric.setupContentProvider(TKGameProvider.class,
                "net.pro.playmods.tk.provider.TKGameProvider")).setCallingPackage(TOCA);
        assertFalse(FloatingWindowManager.getInstance().isTocaLifePresent());
        GameSide game = new GameSide();
        Bundle extras = new Bundle();
        extras.putString(TKGameProvider.KEY_PACKAGE_NAME, TOCA);
        BundleCompat.putBinder(extras, TKGameProvider.KEY_BINDER, game);
        Pages.app().getContentResolver().call(Uri.parse("content://net.pro.playmods.tk.provider.TKGameProvider"),
                TKGameProvider.METHOD_LINK, null, extras);
        assertTrue(FloatingWindowManager.getInstance().isTocaLifePresent());
        assertEquals(Pages.app().getPackageName(), game.linkedPackage);
        assertTrue(game.app.queryGame(TOCA));

        Robolectric.setupContentProvider(ArchiveProvider.class, "net.pro.playmods.archiveProvider");
        assertFalse(ArchiveRecordDao.hasArchive("501"));
        // The like is tapped on the first row of the Toca tool's Newest tab (child 4 of its tab bar).
        TkMainActivity.start(Pages.app());
        TkMainFragment main = (TkMainFragment) ((BaseActivity) Pages.openNext()).fragment;
        Pages.waitFor("the archive tab", () -> {
            MainArchiveFragment list = ReflectionHelpers.getField(main, "listFragment");
            return list != null && list.isAdded();
        });
        MainArchiveFragment list = ReflectionHelpers.getField(main, "listFragment");
        TaskExecutor.clearClickRecords();
        ((ViewGroup) list.getView().findViewById(R.id.tk_main_archive_tab_layout)).getChildAt(4).performClick();
        Pages.waitFor("the newest archives", () -> {
            ArchiveNewFragment newest = ReflectionHelpers.getField(list, "thirdFragment");
            return newest != null && newest.getItems() != null && newest.getItems().size() == 3;
        });
        ArchiveNewFragment newest = ReflectionHelpers.getField(list, "thirdFragment");
        ArchiveBean archive = newest.getItems().get(0);
        assertEquals("501", archive.shareId);
        Screens.until(() -> ((RecyclerView) newest.getView().findViewById(R.id.layout_recycleview)).getChildCount() > 0
                && Screens.shows(((RecyclerView) newest.getView().findViewById(R.id.layout_recycleview)).getChildAt(0), archive.archiveName));
        TextView praise = ((RecyclerView) newest.getView().findViewById(R.id.layout_recycleview)).getChildAt(0)
                .findViewById(R.id.tk_archive_user_down_item_layout_praise);
        assertEquals("12", praise.getText().toString());
        TaskExecutor.clearClickRecords();
        praise.performClick();
        Pages.waitFor("the like", () -> ArchiveRecordDao.hasArchive("501"));
        assertEquals(13, archive.zanCount);
        Pages.idle();
        Screens.drawn("toca-like", newest.getView(), praise);
        assertEquals("13", praise.getText().toString());
        assertEquals(13, ArchiveCountDao.getInstance().syncArchiveCount("501", 0));
        JSONObject liked = ((JSONObject) server.data("archive/getArchiveList")).getJSONArray("list").getJSONObject(0);
        assertEquals(13, liked.getIntValue("praiseCount"));
    }
}
