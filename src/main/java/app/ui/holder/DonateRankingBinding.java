/*
 * Binds the donate-ranking layout: a LinearLayout root with a background image, a title layout, a
 * horizontal tab strip, a pager section and a donate button. The inflate overloads fill in the
 * layout id, the parent and attachToRoot in turn, and the last one passes the inflated view to
 * bindView. bindView assigns root before any lookup, because every child is found by id under it,
 * including the one wrapped in a ViewPagerHolder.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.android.widget.donate.DonateRankingTitleLayout;
import com.dalbera.lib.widget.icon.RatioImageView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class DonateRankingBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public DonateRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_donate_ranking);
    }

    @NonNull
    @Override
    public DonateRankingBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public DonateRankingBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          return inflate(inflater, layoutId, parent, true);
    }

    @NonNull
    @Override
    public DonateRankingBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          // bindView reads parent only when the inflated view is null and never reads position, so
          // the 0 passed here has no effect on the result.
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public LinearLayout root;

    public RatioImageView fragmentDonateRankingBg;

    public DonateRankingTitleLayout fragmentDonateRankingToolbar;

    public HorizontalScrollView fragmentDonateRankingTabPager;

    public ViewPagerHolder layoutViewpager2;

    public SolidTextView fragmentDonateRankingDonateBtn;

    @Override
    public DonateRankingBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        // A null view falls back to parent. The cast throws if the chosen view is not a LinearLayout.
        root = (LinearLayout) (view == null ? parent : view);
        fragmentDonateRankingBg = root.findViewById(R.id.fragment_donate_ranking_bg);
        fragmentDonateRankingToolbar = root.findViewById(R.id.fragment_donate_ranking_toolbar);
        fragmentDonateRankingTabPager = root.findViewById(R.id.fragment_donate_ranking_tab_pager);
        // The pager section is not stored as a raw view: the view found by id goes to a new
        // ViewPagerHolder, and the field keeps whatever attach returns.
        layoutViewpager2 = new ViewPagerHolder().attach(root.findViewById(R.id.layout_viewpager2));
        fragmentDonateRankingDonateBtn = root.findViewById(R.id.fragment_donate_ranking_donate_btn);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
