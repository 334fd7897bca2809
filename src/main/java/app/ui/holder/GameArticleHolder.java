/*
 * Binds the game-detail article item: a horizontal image panel, a title and an article card. Each
 * inflate overload ends in bindView, which sets a LinearLayout root and resolves the children from
 * it. The ids come from two resource classes: com.dalbera.lib.R for the image panel and a fully
 * qualified net.pro.playmods.R for the rest. Both nested panels are separate holders built through
 * attach.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.R;

/**
 * 文章item
 */
public final class GameArticleHolder extends BaseViewHolder {

    public LinearLayout root;

    public HorizontalImageHolder horizontalPanel;

    /**
     * 标题
     */
    public TextView titleView;

    /**
     * 卡片
     */
    public HomeArticleCardHolder cardItem;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public GameArticleHolder bindView(View view, View parent, int position) {
        this.root = (LinearLayout) (view == null ? parent : view);
        // R here is the imported com.dalbera.lib.R, so this id must be defined in that library's
        // resources.
        this.horizontalPanel = new HorizontalImageHolder().attach(root.findViewById(R.id.layout_horizontal_10));
        this.titleView = root.findViewById(net.pro.playmods.R.id.fragment_game_detail_info_article_item_title);
        // The article card is bound by its own holder, so its inner views are reached through
        // cardItem.
        this.cardItem = new HomeArticleCardHolder().attach(root.findViewById(net.pro.playmods.R.id.fragment_home_item_card_article_item));

        return this;
    }

    @Override
    public GameArticleHolder inflate(LayoutInflater inflater) {
        // The default layout also comes from net.pro.playmods.R, not the imported R.
        return inflate(inflater, net.pro.playmods.R.layout.fragment_game_detail_info_article_item);
    }

    @Override
    public GameArticleHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameArticleHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public GameArticleHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        // Returns 1 regardless of content.
        return 1;
    }
}
