/*
 * Inflates a home row layout and exposes three of its sections as holder objects rather than raw
 * views. The inflate overloads fill in the layout id, a null parent and attachToRoot true, then
 * hand the inflated view to bindView. bindView stores the LinearLayout root and builds each holder
 * from an id lookup beneath it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.R;

/**
 * Binds the home torsanor row: a horizontal icon block, a title holder and a list holder under a
 * LinearLayout root.
 */
public final class HomeTorsanorGameBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public HomeTorsanorGameBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout id is written with its full package, because the short name R in this file
        // refers to the other imported R class.
        return inflate(inflater, net.pro.playmods.R.layout.fragment_home_item_torsanor_game);
    }

    @NonNull
    @Override
    public HomeTorsanorGameBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public HomeTorsanorGameBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          return inflate(inflater, layoutId, parent, true);
    }

    @NonNull
    @Override
    public HomeTorsanorGameBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public LinearLayout root;

    public HorizontalIconHolder layoutHorizontal10NoBg;

    public HomeItemTitleHolder fragmentHomeItemTitle;

    public RecycleViewBinding layoutRecycleview;

    @Override
    public HomeTorsanorGameBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        root = (LinearLayout) (view == null ? parent : view);
        // This id comes from the imported R class, while the next two name net.pro.playmods.R in
        // full; each id must exist in the class it names.
        layoutHorizontal10NoBg = new HorizontalIconHolder().attach(root.findViewById(R.id.layout_horizontal_10_no_bg));
        fragmentHomeItemTitle = new HomeItemTitleHolder().attach(root.findViewById(net.pro.playmods.R.id.fragment_home_item_title));
        layoutRecycleview = new RecycleViewBinding().attach(root.findViewById(net.pro.playmods.R.id.layout_recycleview));
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
