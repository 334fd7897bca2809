package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.tools.tk.floating.widget.quadatia.TkFloatingQuadatiaGoodsLayout;
import com.dalbera.archive.tk.R;

/**
 * Root is the encyclopedia goods layout; the swipe list inside it gets its own nested binder.
 */
public final class QuadatiaGoodsHolder extends ViewBinder {
    public TkFloatingQuadatiaGoodsLayout rootView;
    public GameSwipeListBinder swipeList;

    @Override
    public QuadatiaGoodsHolder bindView(View view, View view2, int i) {
        if (view == null) {
            view = view2;
        }
        // The cast requires the root, or the parent fallback, to be a
        // TkFloatingQuadatiaGoodsLayout.
        TkFloatingQuadatiaGoodsLayout tkFloatingQuadatiaGoodsLayout = (TkFloatingQuadatiaGoodsLayout) view;
        this.rootView = tkFloatingQuadatiaGoodsLayout;
        // The nested binder is attached to the game_plugin_swipe_list subview so its own fields
        // are looked up there.
        this.swipeList = new GameSwipeListBinder().attach(tkFloatingQuadatiaGoodsLayout.findViewById(R.id.game_plugin_swipe_list));
        return this;
    }

    @Override
    public QuadatiaGoodsHolder inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.tk_velrovan_main_tab_quadatia_goods);
    }

    @Override
    public QuadatiaGoodsHolder inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    @Override
    public QuadatiaGoodsHolder inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        return inflate(layoutInflater, i, viewGroup, true);
    }

    @Override
    public QuadatiaGoodsHolder inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return bindView(layoutInflater.inflate(i, viewGroup, z), viewGroup, 0);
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
