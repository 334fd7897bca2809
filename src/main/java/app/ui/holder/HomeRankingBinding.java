package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.pro.playmods.R;

/**
 * Binds the home ranking page: a LinearLayout root with one nested pager holder.
 */
public final class HomeRankingBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public HomeRankingBinding inflate(@NonNull LayoutInflater p1) {
        return inflate(p1, R.layout.fragment_home_ranking);
    }

    @NonNull
    @Override
    public HomeRankingBinding inflate(@NonNull LayoutInflater p1, int p2) {
        return inflate(p1, p2, null);
    }

    @NonNull
    @Override
    public HomeRankingBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3) {
          // attachToRoot is true by default, so the parent becomes the root passed to bindView.
          return inflate(p1, p2, p3, true);
    }

    @NonNull
    @Override
    public HomeRankingBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3, boolean p4) {
          return bindView(p1.inflate(p2, p3, p4), p3, 0);
    }

    public LinearLayout root;

    public ViewPagerHolder2 layoutViewpager;

    @Override
    public HomeRankingBinding bindView(@Nullable View p1, @Nullable View p2, int p3) {
        // A null p1 falls back to p2. A non-LinearLayout root throws on the cast.
        root = (LinearLayout) (p1 == null ? p2 : p1);
        // The pager holder is a new instance on every bind, so the previous holder is replaced and
        // not reused.
        layoutViewpager = new ViewPagerHolder2().attach(root.findViewById(R.id.layout_viewpager));
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
