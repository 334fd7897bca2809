/*
 * Binds a home card that stacks a horizontal icon row, a title and three article cards, each
 * wrapped in its own nested holder. inflate(inflater) uses the app's card layout with a null
 * parent and ends in bindView. bindView finds each sub-view by id and attaches a new nested holder
 * to it. The three cards are separate fields of one holder type, so callers fill them one by one
 * rather than through a list.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.R;

public final class HomeCardArticleHolder extends ViewBinder {

    public LinearLayout rootLayout;

    public HorizontalIconHolder horizontalHolder;
    public HomeItemTitleHolder titleHolder;

    public HomeArticleCardHolder articleCard1;
    public HomeArticleCardHolder articleCard2;
    public HomeArticleCardHolder articleCard3;

    @NonNull
    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public HomeCardArticleHolder bindView(View itemView, View rootView, int viewType) {
        View view = itemView != null ? itemView : rootView;
        this.rootLayout = (LinearLayout) view;

        // The horizontal row id comes from the imported R class, while the other ids and the
        // default layout use the fully qualified app R class. Both must resolve to views inside
        // the same inflated layout.
        this.horizontalHolder = new HorizontalIconHolder().attach(this.rootLayout.findViewById(R.id.layout_horizontal_10_no_bg));
        this.titleHolder = new HomeItemTitleHolder().attach(this.rootLayout.findViewById(net.pro.playmods.R.id.fragment_home_item_title));

        // Each card gets its own HomeArticleCardHolder instance, and articleCard1 to articleCard3
        // follow the ids ending in 1 to 3.
        this.articleCard1 = new HomeArticleCardHolder().attach(this.rootLayout.findViewById(net.pro.playmods.R.id.fragment_home_item_card_article_1));
        this.articleCard2 = new HomeArticleCardHolder().attach(this.rootLayout.findViewById(net.pro.playmods.R.id.fragment_home_item_card_article_2));
        this.articleCard3 = new HomeArticleCardHolder().attach(this.rootLayout.findViewById(net.pro.playmods.R.id.fragment_home_item_card_article_3));
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public HomeCardArticleHolder inflate(@NonNull LayoutInflater inflater) {
        return this.inflate(inflater, net.pro.playmods.R.layout.fragment_home_item_card_article);
    }

    @Override
    public HomeCardArticleHolder inflate(@NonNull LayoutInflater inflater, int layoutResId) {
        return this.inflate(inflater, layoutResId, null);
    }

    @Override
    public HomeCardArticleHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root) {
        return this.inflate(inflater, layoutResId, root, true);
    }

    @Override
    public HomeCardArticleHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        return this.bindView(view, root, 0);
    }
}
