/*
 * Wraps a layout whose root is itself a RatioColorFilterImageView, so binding is only a cast with
 * no child lookups. inflate passes the default layout, a null parent and attachToRoot true down
 * its overloads before calling bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

import net.pro.playmods.R;

public final class FaceItemHolder extends ViewBinder {
    public RatioColorFilterImageView rootView;

    @Override
    public FaceItemHolder bindView(View view, View parent, int position) {
        if (view == null) {
            view = parent;
        }
        // Throws ClassCastException if the chosen view, including the parent fallback, is not a
        // RatioColorFilterImageView.
        this.rootView = (RatioColorFilterImageView) view;
        return this;
    }

    @Override
    public FaceItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_item_face);
    }

    @Override
    public FaceItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    /**
     * attachToRoot only matters when parent is non-null; with the null parent from the shorter
     * overloads, the inflated view comes back unattached.
     */
    @Override
    public FaceItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public FaceItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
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
