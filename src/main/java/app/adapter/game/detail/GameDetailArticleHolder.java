/*
 * Shows an article card inside the game detail list. It wraps an ArticleItemHolder around the
 * cardItem binding of its own layout. bind, setContext and setHandler are forwarded to that inner
 * holder, so the card is drawn by ArticleItemHolder while this holder keeps the data. A tap on the
 * inner card goes to ArticleTitleClickListener, which reads the data and context back through the
 * static accessors here.
 */
package app.adapter.game.detail;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.article.bean.ArticleItemBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.GameArticleHolder;

public class GameDetailArticleHolder extends BaseNewHolder<ArticleItemBean, GameArticleHolder> {
    private ArticleItemHolder articleHolder;

    public GameDetailArticleHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        this.articleHolder = new ArticleItemHolder(this.binding.cardItem, adapter);
        // The listener is set once, on the inner card's view, and reads data only when clicked, so
        // rebinding does not need a new listener.
        this.articleHolder.itemView.setOnClickListener(new ArticleTitleClickListener(this));
    }

    // Accessors for the click listener, which lives in its own class.
    public static Object getBeanData(GameDetailArticleHolder gameDetailArticleHolder) {
        return gameDetailArticleHolder.data;
    }

    public static Object getItemData(GameDetailArticleHolder gameDetailArticleHolder) {
        return gameDetailArticleHolder.data;
    }

    public static Context contextOf(GameDetailArticleHolder gameDetailArticleHolder) {
        return gameDetailArticleHolder.context;
    }

    @Override
    public void bind(ArticleItemBean articleItemBean, int i) {
        super.bind(articleItemBean, i);
        // The same bean and position go to both holders. Without this call the card would still
        // show whatever it drew last.
        this.articleHolder.bind(articleItemBean, i);
    }

    @Override
    public void setContext(Context context) {
        super.setContext(context);
        // The inner card loads its cover image with its own context, so the context has to be
        // forwarded here along with the handler.
        this.articleHolder.setContext(context);
    }

    @Override
    public void setHandler(Handler handler) {
        super.setHandler(handler);
        this.articleHolder.setHandler(handler);
    }
}
