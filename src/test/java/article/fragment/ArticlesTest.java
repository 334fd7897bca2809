package article.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.activity.launch.ActivityLauncher;
import app.article.widget.pop.PopCategoryView;
import app.aspect.TaskExecutor;
import app.game.GameScreens;
import app.game.detail.GameDetailInfoFragment;
import app.game.detail.GameDetailPagerFragment;
import app.home.Screens;
import app.login.UserManager2;
import app.navigation.PageLauncher;
import app.util.PopupManager;
import net.pro.playmods.R;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The articles page lists the latest articles; a category from its popup lists that
 * category's articles; an article opens in the web page, where the signed-in user takes it out of
 * their collection and puts it back. A game's Info tab ends with the game's articles, which open
 * the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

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
    public void aCategorysArticleIsTakenOutOfTheCollectionAndPutBack() throws Exception {
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);
        server.keep("article/collectList", JSONObject.parseObject("{\"list\": [{\"id\": \"73\"}]}"));

        AdBean jump = new AdBean();
        jump.type = "article_main";
        AdBean.checkAndGoto(LibApplication.instance, jump);
        BaseActivity pagerHost = open(ArticleCategoryPagerFragment.class);
        ArticleCategoryPagerFragment pager = (ArticleCategoryPagerFragment) pagerHost.fragment;
        ArticleListFragment latest = pager.presenter.getAt(0);
        Screens.until(() -> !latest.getItems().isEmpty());
        assertEquals("Deep Dungeon 2.0 is out", latest.getItems().get(0).title);

        // The categories come with the page; the button drops them down once they are there.
        Screens.drawn("article-categories", pagerHost.getWindow().getDecorView(), pager.binding.categoryIcon);
        Screens.until(() -> {
            pager.binding.categoryIcon.performClick();
            return PopupManager.getInstance().findPopup(pagerHost, PopCategoryView.class) != null;
        });
        PopCategoryView popup = PopupManager.getInstance().findPopup(pagerHost, PopCategoryView.class);
        popup.binding.categoryContent.getChildAt(0).performClick();
        BaseActivity categoryHost = open(ArticleListFragment.class);
        ArticleListFragment guides = (ArticleListFragment) categoryHost.fragment;
        Screens.until(() -> Screens.shows(guides.rootView, "Building a farm that pays"));
        assertFalse(Screens.shows(guides.rootView, "Deep Dungeon 2.0 is out"));
        Screens.drawn("articles", categoryHost.getWindow().getDecorView(), Screens.find(guides.rootView, "Building a farm that pays"));
        Screens.drawn("articles", categoryHost.getWindow().getDecorView(), Screens.pictures(guides.recyclerView));

        View row = null;
        for (int i = 0; i < guides.recyclerView.getChildCount(); i++) {
            if (Screens.shows(guides.recyclerView.getChildAt(i), "Building a farm that pays")) {
                row = guides.recyclerView.getChildAt(i);
            }
        }
        row.performClick();
        BaseActivity detailHost = open(ArticleDetailFragment.class);
        ArticleDetailFragment article = (ArticleDetailFragment) detailHost.fragment;
        Screens.until(() -> "https://articles.example/73".equals(shadowOf(article.webView).getLastLoadedUrl()));

        // The article is in the user's collection already: the collect button shows it, takes it
        // out and puts it back.
        Screens.until(() -> article.actionBar.isMenuItemChecked(R.id.menu_collect));
        article.onOptionsItemSelected(article.actionBar.getMenu().findItem(R.id.menu_collect));
        Screens.until(() -> !article.actionBar.isMenuItemChecked(R.id.menu_collect));
        assertTrue(collected().isEmpty());

        article.onOptionsItemSelected(article.actionBar.getMenu().findItem(R.id.menu_collect));
        Screens.until(() -> article.actionBar.isMenuItemChecked(R.id.menu_collect));
        assertEquals("73", collected().getJSONObject(0).getString("id"));
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void aGamesInfoTabEndsWithItsArticlesAndOneOpens() throws Exception {
        PageLauncher.openDetail(LibApplication.instance, "101");
        GameDetailPagerFragment detail = GameScreens.openNext();
        Screens.until(() -> detail.pagerEnabled);
        GameDetailInfoFragment info = (GameDetailInfoFragment) detail.presenter.getAt(0);
        // Scrolled to its end, the tab asks for the game's articles and draws them after its rows.
        Screens.until(() -> {
            info.recyclerView.scrollToPosition(info.recyclerView.getAdapter().getItemCount() - 1);
            return Screens.shows(info.recyclerView, "Ten tips for Sky Racer");
        });
        assertFalse(Screens.shows(info.recyclerView, "Deep Dungeon 2.0 is out"));
        View title = Screens.find(info.recyclerView, "Ten tips for Sky Racer");
        Screens.drawn("game-detail-articles", detail.getActivity().getWindow().getDecorView(),
                Screens.find(info.recyclerView, detail.getString(R.string.playmods_200_text_article)), title);

        View card = title;
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        Screens.drawn("game-detail-articles", detail.getActivity().getWindow().getDecorView(), Screens.pictures(card));
        card.performClick();
        ArticleDetailFragment article = GameScreens.openNext();
        Screens.until(() -> "https://articles.example/71".equals(shadowOf(article.webView).getLastLoadedUrl()));
    }

    private JSONArray collected() {
        return ((JSONObject) server.data("article/collectList")).getJSONArray("list");
    }

    private static BaseActivity open(Class<?> page) {
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), opened.getStringExtra(ActivityLauncher.F_CLASS));
        return Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
    }
}
