/*
 * Binds a home card that shows up to three articles under a title bar. onInitView must run before
 * onBindData, because it wires the title-bar click to ArticleAdClickListener and creates the three
 * ArticleItemHolder slots in articleViews. onBindData sets the title and description, then shows
 * and binds one slot per article and hides the rest. A click on an article opens its detail page
 * and records a home click under the card's name. The static accessors let the ad listener read
 * this holder's context and data.
 */
package app.home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.article.bean.ArticleItemBean;

import app.callback4.ViewHolderBinder;
import app.support2.NumberFormatUtils;
import app.recycler.list.BaseNewHolder;
import app.statistics.HomeStatistics;
import app.ui.holder.HomeArticleCardHolder;
import app.ui.holder.HomeCardArticleHolder;

import app.adapter.game.detail.ArticleItemHolder;
import article.fragment.ArticleDetailFragment;

import java.util.List;

public class ArticleGameHolder extends BaseNewHolder<GameDiscoverItemBean, HomeCardArticleHolder> {

    /**
     * Three fixed slots, indexes 0 to 2, matching articleCard1 to articleCard3; they are filled in
     * onInitView.
     */
    private ArticleItemHolder[] articleViews;

    public ArticleGameHolder(HomeCardArticleHolder binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    public ArticleGameHolder(View root, RecyclerView.Adapter adapter) {
        super(root, adapter);
    }

    public static Context getContextForAdClick(ArticleGameHolder holder) {
        return holder.context;
    }

    public static Object getDataForAdClick(ArticleGameHolder holder) {
        return holder.data;
    }

    private void createArticleView(HomeArticleCardHolder holder, int index) {
        ArticleItemHolder newHolder = new ArticleItemHolder(holder, adapter);
        newHolder.setHandler(handler);
        articleViews[index] = newHolder;
    }

    /**
     * Hides each slot's item view when the article list is null or empty, and assumes onInitView
     * has filled all three slots.
     */
    private void hideAllArticles() {
        articleViews[0].itemView.setVisibility(View.GONE);
        articleViews[1].itemView.setVisibility(View.GONE);
        articleViews[2].itemView.setVisibility(View.GONE);
    }

    /**
     * index must be below the article list size; onBindData calls this for index 0 only when the
     * list is non-empty, and for 1 or 2 only when the size exceeds that index.
     */
    private void bindArticle(int index) {
        ArticleItemBean articleItemBean = data.articleList.get(index);
        articleViews[index].itemView.setVisibility(View.VISIBLE);
        articleViews[index].bind(articleItemBean, index);
        articleViews[index].setClickListener(new ViewHolderBinder<ArticleItemBean>() {
            @Override
            public void onItemClick(View root, int position, ArticleItemBean data) {
                ArticleDetailFragment.start(context, data);
                // ArticleGameHolder.this.data is the card's bean, not the clicked article passed
                // in as data, so statistics record the card name.
                HomeStatistics.statisticHomeClick(new StatisticBean(ArticleGameHolder.this.data.name));
            }
        });
    }

    @Override
    public void onBindData(GameDiscoverItemBean data) {
        super.onBindData(data);
        this.binding.titleHolder.titleContent.setText(data.name);
        NumberFormatUtils.setTextOrHide(binding.titleHolder.newDesc, data.desc);
        List<ArticleItemBean> articleItemBeanList = data.articleList;
        if (articleItemBeanList == null) {
            hideAllArticles();
            return;
        }

        // Example: three or more articles bind all three slots and the extra articles are ignored;
        // two articles bind slots 0 and 1 and hide slot 2.
        int max = articleItemBeanList.size();
        if (max == 0) {
            hideAllArticles();
            return;
        }

        bindArticle(0);

        if (max > 1) {
            binding.articleCard2.rootView.setVisibility(View.VISIBLE);
            bindArticle(1);
        } else {
            // Slots two and three are hidden here when there are too few articles, and shown
            // again above when a recycled holder later receives more articles.
            binding.articleCard2.rootView.setVisibility(View.GONE);
        }

        if (max > 2) {
            binding.articleCard3.rootView.setVisibility(View.VISIBLE);
            bindArticle(2);
        } else {
            binding.articleCard3.rootView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onInitView() {
        super.onInitView();

        this.binding.titleHolder.root.setOnClickListener(new ArticleAdClickListener(this));
        articleViews = new ArticleItemHolder[3];
        createArticleView(this.binding.articleCard1, 0);
        createArticleView(this.binding.articleCard2, 1);
        createArticleView(this.binding.articleCard3, 2);
    }
}
