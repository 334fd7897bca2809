/*
 * Binds a layout whose root is a TkFloatingQuadatiaFoodsLayout containing one swipe-list section.
 * The inflate overloads default the layout id, a null parent and attachToRoot true, then inflate
 * the layout and call bindView, which sets root and wraps the swipe-list view in a
 * GameSwipeListBinder.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnorio.tools.tk.floating.widget.quadatia.TkFloatingQuadatiaFoodsLayout;
import com.dalbera.archive.tk.R;

public final class QuadatiaFoodsBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public QuadatiaFoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_velrovan_main_tab_quadatia_foods);
    }

    @NonNull
    @Override
    public QuadatiaFoodsBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public QuadatiaFoodsBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          return inflate(inflater, layoutId, parent, true);
    }

    @NonNull
    @Override
    public QuadatiaFoodsBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public TkFloatingQuadatiaFoodsLayout root;

    public GameSwipeListBinder gamePluginSwipeList;

    @Override
    public QuadatiaFoodsBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        // A null view falls back to parent; any root that is not a TkFloatingQuadatiaFoodsLayout
        // makes this cast throw.
        root = (TkFloatingQuadatiaFoodsLayout) (view == null ? parent : view);
        // A new GameSwipeListBinder is built on each bindView call and attached to the view with
        // id game_plugin_swipe_list; the field holds what attach returns.
        gamePluginSwipeList = new GameSwipeListBinder().attach(root.findViewById(R.id.game_plugin_swipe_list));
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
