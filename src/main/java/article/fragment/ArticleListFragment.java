package article.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalbera.lib.article.bean.ArticleItemBean;

import app.activity.launch.ActivityLauncher;
import app.adapter.game.detail.ArticleItemHolder;
import app.article.presenter.ArticleListPresenter;
import app.article.request.ArticleListRequest;
import app.article.view.ArticleRelationView;
import app.base.ui.LinearRecycleFragment;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.RecyclePullHolder;

import net.pro.playmods.R;

/**
 * A paged list of articles, as cards; a tap opens the article. The "action" argument picks the
 * list (all articles of the category in "_id", the latest or the popular ones).
 */
public class ArticleListFragment extends LinearRecycleFragment<ArticleListPresenter, ArticleItemBean, RecyclePullHolder>
        implements ArticleRelationView {

    /**
     * Opens the articles of one category, titled with its name.
     */
    public static void startCategory(Context context, String categoryId, String categoryName) {
        Intent intent = new Intent();
        intent.putExtra(ActivityLauncher.ID_FIELD, categoryId);
        intent.putExtra(ActivityLauncher.ACTION, ArticleListRequest.LIST_ACTION);
        ActivityLauncher.startWithTitleIntent(context, ArticleListFragment.class, categoryName, intent);
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return R.layout.fragment_home_item_card_article_item;
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        return new ArticleItemHolder(view, adapter);
    }

    @Override
    public void onItemClick(View view, int position, ArticleItemBean item) {
        super.onItemClick(view, position, item);
        ArticleDetailFragment.start(activity, item);
    }

    @Override
    public String getPageName() {
        return "ArticleListFragment";
    }
}
