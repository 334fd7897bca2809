package article.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dalbera.lib.article.bean.ArticleItemBean;

import app.activity.launch.ActivityLauncher;
import app.analytics.SettingConfigHelper;
import app.article.presenter.CollectPresenter;
import app.article.view.ArticleCollectView;
import app.ui.fragment2.WebViewBaseFragment;
import app.ui.holder.WebViewHolder;

import net.pro.playmods.R;

/**
 * One article in the web view, under a bar with its title and a collect button that shows and
 * toggles whether the signed-in user collected it.
 */
public class ArticleDetailFragment extends WebViewBaseFragment<CollectPresenter, WebViewHolder>
        implements ArticleCollectView {

    private boolean collected;

    public static void start(Context context, ArticleItemBean article) {
        open(context, article.id, article.url, article.title);
    }

    /**
     * Opens an article known only by its id (a push or a banner): its page on the API host.
     */
    public static void startWithId(Context context, String articleId, String title) {
        open(context, articleId, SettingConfigHelper.getInstance().getBaseUrl() + "article/detail?id=" + articleId, title);
    }

    private static void open(Context context, String articleId, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra(ActivityLauncher.ID_FIELD, articleId);
        intent.putExtra(ActivityLauncher.URL, url);
        intent.putExtra(ActivityLauncher.FLAG, true);
        ActivityLauncher.startWithTitleIntent(context, ArticleDetailFragment.class, title, intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.actionbar_title_layout;
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_article_detail;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.menu_collect == item.getItemId()) {
            presenter.toggleCollect();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is recreated, which loses the button's state, so it is applied again.
        actionBar.setMenuItemChecked(R.id.menu_collect, collected);
    }

    @Override
    public void onCollectStateChanged(boolean collected) {
        this.collected = collected;
        actionBar.setMenuItemChecked(R.id.menu_collect, collected);
    }

    @Override
    public String getPageName() {
        return "ArticleDetailFragment";
    }
}
