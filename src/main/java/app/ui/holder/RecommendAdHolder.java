package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.pro.playmods.R;

/**
 * Holds only the FrameLayout root of fragment_home_recommend_ad; content is added at run time by
 * callers.
 */
public final class RecommendAdHolder extends ViewBinder {
    public FrameLayout rootView;

    @Override
    public RecommendAdHolder bindView(View view, View view2, int i) {
        // Null view falls back to the parent, which then must be a FrameLayout.
        if (view == null) {
            view = view2;
        }
        this.rootView = (FrameLayout) view;
        return this;
    }

    @Override
    public RecommendAdHolder inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.fragment_home_recommend_ad);
    }

    @Override
    public RecommendAdHolder inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    @Override
    public RecommendAdHolder inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        // Attach true with a parent binds that parent as the root.
        return inflate(layoutInflater, i, viewGroup, true);
    }

    @Override
    public RecommendAdHolder inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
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
