/*
 * Binds one article into a card layout. It sets the title, description, tag and time text, then
 * asks the image loader for the cover. Other holders can reuse it to draw an article card inside
 * their own layouts.
 */
package app.adapter.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.article.bean.ArticleItemBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.HomeArticleCardHolder;
import app.util.ImageLoader;

public class ArticleItemHolder extends BaseNewHolder<ArticleItemBean, HomeArticleCardHolder> {
    public ArticleItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    /**
     * Takes an existing card binding rather than a view, so the same bind logic can draw a card
     * that sits inside another holder's layout.
     */
    public ArticleItemHolder(HomeArticleCardHolder homeArticleCardHolder, RecyclerView.Adapter adapter) {
        super(homeArticleCardHolder, adapter);
    }

    @Override
    public void onBindData(ArticleItemBean articleItemBean) {
        this.binding.titleText.setText(articleItemBean.title);
        this.binding.descText.setText(articleItemBean.desc);
        this.binding.categoryText.setText(articleItemBean.getTag());
        this.binding.timeText.setText(articleItemBean.getTimeInfo());
        // Each bind starts a new request with the current article's cover, so a recycled card asks
        // for the image of the item it now shows.
        new ImageLoader.ImageRequestBuilder().context(this.context).model(articleItemBean.cover).imageView(this.binding.coverImage).load();
    }
}
