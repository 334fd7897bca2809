/*
 * Binds a layout whose root is a TkFloatingQuadatiaGoodsLayout and wraps its swipe list in a
 * GameSwipeListBinder through attach. Callers reach the list through swipeList once bindView has
 * run. Calling inflate(inflater) leads there through overloads that add the default layout, a null
 * parent and attachToRoot true.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.tools.tk.floating.widget.quadatia.TkFloatingQuadatiaGoodsLayout;
import com.dalbera.archive.tk.R;

public final class QuadatiaGoodsHolder extends ViewBinder {
    public TkFloatingQuadatiaGoodsLayout rootView;
    public GameSwipeListBinder swipeList;

    /**
     * Resolves the root first because the swipe list lookup searches inside it.
     */
    @Override
    public QuadatiaGoodsHolder bindView(View view, View parent, int position) {
        if (view == null) {
            view = parent;
        }
        // The cast requires the root, or the parent fallback, to be a
        // TkFloatingQuadatiaGoodsLayout.
        TkFloatingQuadatiaGoodsLayout tkFloatingQuadatiaGoodsLayout = (TkFloatingQuadatiaGoodsLayout) view;
        this.rootView = tkFloatingQuadatiaGoodsLayout;
        // A new GameSwipeListBinder is created on each bind, so binding again replaces the
        // previous one.
        this.swipeList = new GameSwipeListBinder().attach(tkFloatingQuadatiaGoodsLayout.findViewById(R.id.game_plugin_swipe_list));
        return this;
    }

    @Override
    public QuadatiaGoodsHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_velrovan_main_tab_quadatia_goods);
    }

    @Override
    public QuadatiaGoodsHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public QuadatiaGoodsHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    /**
     * With a non-null parent and attachToRoot true, the parent comes back from the inflater and is
     * bound in place of the inflated layout.
     */
    @Override
    public QuadatiaGoodsHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
