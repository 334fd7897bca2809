package com.dalbera.android.bean.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;
import app.game.detail.GameDetailPagerFragment;
import app.home.Screens;
import app.minigame.ui.MiniGamePagerFragment;
import article.fragment.ArticleDetailFragment;
import article.fragment.ArticleListFragment;
import fragment.bespeak.TorsanorFragment;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A banner or a push names a page by type and id; checkAndGoto opens that page with the id,
 * or the browser for an outer link.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpDispatcherTest {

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
    public void eachTypeOpensThePageItNames() throws Exception {
        assertEquals(GameDetailPagerFragment.class.getName(), go("game_detail", "101", null).getStringExtra(ActivityLauncher.F_CLASS));
        assertEquals("101", last.getStringExtra(ActivityLauncher.ID_FIELD));
        assertEquals(ArticleListFragment.class.getName(), go("article_list", "3", "Guides").getStringExtra(ActivityLauncher.F_CLASS));
        assertEquals("3", last.getStringExtra(ActivityLauncher.ID_FIELD));
        assertEquals(TorsanorFragment.class.getName(), go("torsanor", null, null).getStringExtra(ActivityLauncher.F_CLASS));
        assertEquals(MiniGamePagerFragment.class.getName(), go("h5game_main", null, null).getStringExtra(ActivityLauncher.F_CLASS));
        Intent browser = go("outer_link", null, null);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://news.example/launch"), browser.getData());

        Intent article = go("article_detail", "72", "Deep Dungeon 2.0 is out");
        assertEquals(ArticleDetailFragment.class.getName(), article.getStringExtra(ActivityLauncher.F_CLASS));
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, article).setup().visible().get();
        ArticleDetailFragment page = (ArticleDetailFragment) host.fragment;
        Screens.until(() -> (server.getBaseUrl() + "article/detail?id=72").equals(shadowOf(page.webView).getLastLoadedUrl()));
        // Robolectric's WebView measures no content: the frame that it fills holds the article.
        Screens.drawn("article", host.getWindow().getDecorView(), (View) page.webView.getParent());
    }

    private Intent last;

    private Intent go(String type, String objId, String name) {
        AdBean bean = new AdBean();
        bean.type = type;
        bean.objId = objId;
        bean.name = name;
        bean.objValue = "https://news.example/launch";
        AdBean.checkAndGoto(LibApplication.instance, bean);
        last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return last;
    }
}
