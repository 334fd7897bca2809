package article.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.home.Screens;
import app.login.UserManager2;
import net.pro.playmods.R;
import server.ApiServer;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * An article's collect rule: a collect the server refuses leaves the article uncollected and
 * tells the user the server's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleRulesTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        UserManager2.getInstance().logout();
        server.stop();
    }

    @Test
    public void aRefusedCollectLeavesTheArticleUncollected() throws Exception {
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);
        server.keep("article/collectList", JSONObject.parseObject("{\"list\": []}"));
        AtomicBoolean flagAsked = new AtomicBoolean();
        server.route("article/collectFlag", call -> {
            flagAsked.set(true);
            return false;
        });
        server.route("article/collect", call -> {
            throw new ApiServer.ApiError(500, "Collecting is paused.");
        });

        AdBean jump = new AdBean();
        jump.type = "article_detail";
        jump.objId = "72";
        jump.name = "Deep Dungeon 2.0 is out";
        AdBean.checkAndGoto(LibApplication.instance, jump);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        ArticleDetailFragment article = (ArticleDetailFragment) host.fragment;
        Screens.until(flagAsked::get);

        article.onOptionsItemSelected(article.actionBar.getMenu().findItem(R.id.menu_collect));
        Screens.until(() -> "Collecting is paused.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(article.actionBar.isMenuItemChecked(R.id.menu_collect));
        assertTrue(((JSONObject) server.data("article/collectList")).getJSONArray("list").isEmpty());
    }
}
