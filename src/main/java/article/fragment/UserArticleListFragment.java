package article.fragment;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.article.bean.ArticleItemBean;

import app.adapter.game.detail.ArticleItemHolder;
import app.article.presenter.CollectListPresenter;
import app.article.view.CollectListView;
import app.base.ui.LinearRecycleFragment;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.RecyclePullHolder;

import net.pro.playmods.R;

/**
 * The articles the user collected, as cards; a tap opens the article. It is the articles tab of
 * the favorites page.
 */
public class UserArticleListFragment extends LinearRecycleFragment<CollectListPresenter, ArticleItemBean, RecyclePullHolder>
        implements CollectListView {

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
        return "UserArticleListFragment";
    }
}
