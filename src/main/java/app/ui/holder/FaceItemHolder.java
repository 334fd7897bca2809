package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

import net.pro.playmods.R;

/**
 * Binds the single-view layout_item_face, whose root is itself a RatioColorFilterImageView, so
 * there are no child lookups.
 */
public final class FaceItemHolder extends ViewBinder {
    public RatioColorFilterImageView rootView;

    @Override
    public FaceItemHolder bindView(View view, View view2, int i) {
        // A null inflated view falls back to the parent, so the cast below assumes that parent is
        // also a RatioColorFilterImageView.
        if (view == null) {
            view = view2;
        }
        this.rootView = (RatioColorFilterImageView) view;
        return this;
    }

    @Override
    public FaceItemHolder inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.layout_item_face);
    }

    @Override
    public FaceItemHolder inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    @Override
    public FaceItemHolder inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        return inflate(layoutInflater, i, viewGroup, true);
    }

    @Override
    public FaceItemHolder inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        // The default overloads pass a null parent with attach true; LayoutInflater then returns
        // the inflated root, not a parent.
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
