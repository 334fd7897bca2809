/*
 * Binds a FrameLayout whose only tracked child is a tab pager for category content. Callers
 * inflate through the overload chain, which ends by inflating the layout and handing the view to
 * bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalbera.lib.game_module.R;
import com.dalbera.lib.widget.tabwidget.PagerTabLayout;

/**
 * 功能 : 存放分类信息的布局holder
 */

public final class GameCategoryHolder extends BaseViewHolder {
    
    /**
     * Stays null until bindView runs, and also if the layout has no view with this id.
     */
    public PagerTabLayout categoryPager;
    
    public FrameLayout rootLayout;
    
    @Override
    public int getViewType() {
        return 1;
    }
    
    @Override
    public View getRootView() {
        return rootLayout;
    }
    
    @Override
    public GameCategoryHolder bindView(View view, View parent, int layoutPosition) {
        final View realRoot = view != null ? view : parent;
        // With attachToRoot true and a parent given, the view here is the parent, so the parent
        // must be a FrameLayout.
        rootLayout = (FrameLayout) realRoot;
        this.categoryPager = realRoot.findViewById(R.id.fragment_game_detail_module_list_category_layout_content);
        return this;
    }
    
    @Override
    public GameCategoryHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_detail_module_list_category_layout);
    }
    
    @Override
    public GameCategoryHolder inflate(LayoutInflater inflater, int layoutId) {
        // Detached inflation: the new view becomes its own root.
        return inflate(inflater, layoutId, null);
    }
    
    @Override
    public GameCategoryHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }
    
    @Override
    public GameCategoryHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        final View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }
}
