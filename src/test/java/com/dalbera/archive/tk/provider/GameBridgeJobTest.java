package com.dalbera.archive.tk.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.BundleCompat;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.provider.ArchiveProvider;

import app.aidl.game.IGameBridge;
import app.archive.support.Pages;
import app.archive.tk.fragment.archive.ArchiveNewFragment;
import app.praise.dao.ArchiveCountDao;
import app.praise.dao.ArchiveRecordDao;
import app.tk.helper.FloatingWindowManager;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J36: Toca Life World links itself to the app through TKGameProvider (each side gets the other's
 * IGameBridge), and a like on a shared archive is counted by the server and remembered in
 * ArchiveProvider's tables.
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
    public void theGameLinksAndALikeIsKept() throws Exception {
        Robolectric.setupContentProvider(TKGameProvider.class, "net.pro.playmods.tk.provider.TKGameProvider");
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
        ArchiveBean archive = new ArchiveBean();
        archive.archiveId = "101";
        archive.shareId = "501";
        archive.zanCount = 12;
        assertFalse(ArchiveRecordDao.hasArchive("501"));
        new ArchiveNewFragment().onArchiveSelected(archive);
        Pages.waitFor("the like", () -> ArchiveRecordDao.hasArchive("501"));
        assertEquals(13, archive.zanCount);
        assertEquals(13, ArchiveCountDao.getInstance().syncArchiveCount("501", 0));
        JSONObject liked = ((JSONObject) server.data("archive/getArchiveList")).getJSONArray("list").getJSONObject(0);
        assertEquals(13, liked.getIntValue("praiseCount"));
    }
}
