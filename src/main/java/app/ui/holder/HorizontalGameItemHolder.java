/*
 * Binds a horizontal game card: a cover image plus a game info block wrapped in a nested holder,
 * under a custom background FrameLayout root. Callers go through the inflate chain, whose last
 * step inflates the card layout and calls bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.custom.CustomBgFrameLayout;
import com.dalbera.lib.widget.icon.RoundedImageView;

import net.pro.playmods.R;

/**
 * 功能 : 横向的游戏图
 */
public final class HorizontalGameItemHolder extends BaseViewHolder {
    
    public RoundedImageView coverImage;
    
    public HomeGameInfoItemHolder gameInfoHolder;
    
    public CustomBgFrameLayout rootLayout;
    
    @Override
    public int getViewType() {
        return 1;
    }
    
    @Override
    public View getRootView() {
        return rootLayout;
    }
    
    @Override
    public HorizontalGameItemHolder bindView(View view, View parent, int layoutPosition) {
        final View realRoot = view != null ? view : parent;
        // The root must be the custom background layout type; when inflation attached to a parent,
        // the inflater returned that parent, so the parent is what gets cast.
        rootLayout = (CustomBgFrameLayout) realRoot;
        this.coverImage = realRoot.findViewById(R.id.fragment_home_item_card_horizontal_game_item_cover);
        // The nested holder receives whatever view carries this id, or null if the layout lacks
        // it.
        this.gameInfoHolder = new HomeGameInfoItemHolder().attach(realRoot.findViewById(R.id.fragment_home_item_8_game_info_item));
        return this;
    }
    
    @Override
    public HorizontalGameItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_home_item_card_horizontal_game_item);
    }
    
    @Override
    public HorizontalGameItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }
    
    @Override
    public HorizontalGameItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // This form always attaches; pass false through the four-argument form to get the card's
        // own root back.
        return inflate(inflater, layoutId, parent, true);
    }
    
    @Override
    public HorizontalGameItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        final View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }
}
