/*
 * Binds a layout whose root is a FrameLayout and exposes it as rootView, with no child lookups.
 * The inflate overloads add a default layout, a null parent and attachToRoot true, then call
 * bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.pro.playmods.R;

public final class RecommendAdHolder extends ViewBinder {
    public FrameLayout rootView;

    @Override
    public RecommendAdHolder bindView(View view, View parent, int position) {
        if (view == null) {
            view = parent;
        }
        // The cast applies to parent when view is null and throws unless the view is a
        // FrameLayout.
        this.rootView = (FrameLayout) view;
        return this;
    }

    @Override
    public RecommendAdHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_home_recommend_ad);
    }

    @Override
    public RecommendAdHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    /**
     * attachToRoot only has an effect when parent is non-null; the shorter overloads pass null, so
     * the inflated view comes back detached.
     */
    @Override
    public RecommendAdHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public RecommendAdHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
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
