/*
 * Binds a FrameLayout layout whose only tracked child is a PagerTabLayout. bindView keeps the root
 * and finds the tab layout by id. The inflate overloads supply the default layout, a null parent
 * and attachToRoot true before calling it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalbera.lib.widget.tabwidget.PagerTabLayout;

import net.pro.playmods.R;

public final class RankingPopHolder extends ViewBinder {
    public FrameLayout root;
    public PagerTabLayout tabLayout;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public RankingPopHolder bindView(View view, View parent, int position) {
        this.root = (FrameLayout) (view == null ? parent : view);
        // If this id is missing from a layout passed through the overloads, tabLayout is null, so
        // callers that use another layout must check it.
        this.tabLayout = this.root.findViewById(R.id.fragment_home_ranking_pop_new_content);
        return this;
    }

    @Override
    public RankingPopHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_home_ranking_pop_new);
    }

    @Override
    public RankingPopHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public RankingPopHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // attachToRoot defaults to true. With a non-null parent, the inflater adds the new view to
        // parent and returns parent, so bindView casts parent to FrameLayout.
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public RankingPopHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
