/*
 * Binds the home ranking games page. The inflate chain supplies the ranking layout, a null parent
 * and attach=true. bindView casts the root to LinearLayout, finds the PagerTabLayout, and wraps
 * the layout_viewpager subtree in a new ViewPagerHolder. The tabs and the pager are bound
 * separately; this class does not connect them.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.tabwidget.PagerTabLayout;

import net.pro.playmods.R;

public final class RankingGameBinding extends ViewBinder {
    public LinearLayout rootLayout;

    public PagerTabLayout tabLayout;
    /**
     * A new holder is created on each bind call; it wraps the pager found by the shared id
     * layout_viewpager.
     */
    public ViewPagerHolder viewPagerHolder;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public RankingGameBinding bindView(View view, View parent, int position) {
        // the parent serves as root when no view is given
        rootLayout = (LinearLayout) (view == null ? parent : view);
        tabLayout = rootLayout.findViewById(R.id.fragment_home_ranking_game_layout_tab);
        viewPagerHolder = new ViewPagerHolder().attach(rootLayout.findViewById(R.id.layout_viewpager));
        return this;
    }

    @Override
    public RankingGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_home_ranking_game_layout);
    }

    @Override
    public RankingGameBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public RankingGameBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public RankingGameBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // When parent is null, the inflated root, not the parent, becomes rootLayout.
        return bindView(inflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
