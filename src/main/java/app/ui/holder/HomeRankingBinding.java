/*
 * Binds the home-ranking layout, a LinearLayout root whose only bound child is a pager section
 * wrapped in a ViewPagerHolder2. The inflate overloads default the layout id, a null parent and
 * attachToRoot true, then pass the inflated view to bindView, which stores root before looking up
 * the pager view under it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.pro.playmods.R;

public final class HomeRankingBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public HomeRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_home_ranking);
    }

    @NonNull
    @Override
    public HomeRankingBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public HomeRankingBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          return inflate(inflater, layoutId, parent, true);
    }

    @NonNull
    @Override
    public HomeRankingBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public LinearLayout root;

    public ViewPagerHolder2 layoutViewpager;

    @Override
    public HomeRankingBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        // A null view falls back to parent. A non-LinearLayout root throws on the cast.
        root = (LinearLayout) (view == null ? parent : view);
        // The view found by id goes to a new ViewPagerHolder2, and the field holds what attach
        // returns; the holder is rebuilt on every bindView call.
        layoutViewpager = new ViewPagerHolder2().attach(root.findViewById(R.id.layout_viewpager));
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
