/*
 * Binds the game search recommendation list: a title, a weighted content layout, one game info
 * block and a horizontal image row, the last two each wrapped in a nested holder. The inflate
 * overloads step down to the four-argument form, which inflates the recommendation layout and
 * passes the result to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.custom.CustomWeightLayout;

/**
 * 功能 : 游戏搜索推荐列表
 */

public final class GameSearchRecommendHolder extends BaseViewHolder {
    
    public TextView titleText;
    public CustomWeightLayout contentLayout;
    public HomeGameInfoItemHolder gameInfoHolder;
    
    public HorizontalImageHolder horizontalHolder;
    
    public LinearLayout rootLayout;
    
    @Override
    public int getViewType() {
        return 1;
    }
    
    @Override
    public View getRootView() {
        return rootLayout;
    }
    
    @Override
    public GameSearchRecommendHolder bindView(View view, View parent, int layoutPosition) {
        final View realRoot = view != null ? view : parent;
        rootLayout = (LinearLayout) realRoot;
        // This id comes from the R class imported at the top, while every other lookup and the
        // default layout use the fully qualified R class, so the horizontal row id belongs to a
        // different resource set than the rest.
        this.horizontalHolder = new HorizontalImageHolder().attach(realRoot.findViewById(R.id.layout_horizontal_10));
        
        // A missing id makes findViewById return null, leaving the field null.
        this.titleText = realRoot.findViewById(net.pro.playmods.R.id.fragment_game_search_recommend_list_title);
        this.contentLayout = realRoot.findViewById(net.pro.playmods.R.id.fragment_game_search_recommend_list_content);
        this.gameInfoHolder = new HomeGameInfoItemHolder().attach(realRoot.findViewById(net.pro.playmods.R.id.fragment_home_item_8_game_info_item));
        return this;
    }
    
    @Override
    public GameSearchRecommendHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, net.pro.playmods.R.layout.fragment_game_search_recommend_list);
    }
    
    @Override
    public GameSearchRecommendHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }
    
    @Override
    public GameSearchRecommendHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // With a parent, attaching makes inflate return the parent, so the cast in bindView then
        // applies to the parent.
        return inflate(inflater, layoutId, parent, true);
    }
    
    @Override
    public GameSearchRecommendHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        final View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }
}
