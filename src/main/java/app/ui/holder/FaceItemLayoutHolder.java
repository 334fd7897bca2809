/*
 * Binds a layout whose root view is a CustomFaceItemLayout and exposes it as rootView, with no
 * child lookups. The inflate overloads add defaults one at a time, ending in
 * LayoutInflater.inflate and then bindView at position 0.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.android.widget.custom.CustomFaceItemLayout;

import net.pro.playmods.R;

public final class FaceItemLayoutHolder extends ViewBinder {
    public CustomFaceItemLayout rootView;

    @Override
    public FaceItemLayoutHolder bindView(View view, View parent, int position) {
        if (view == null) {
            view = parent;
        }
        // The root, or the parent when view is null, must be a CustomFaceItemLayout or this cast
        // throws.
        this.rootView = (CustomFaceItemLayout) view;
        return this;
    }

    @Override
    public FaceItemLayoutHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_face_item_layout);
    }

    @Override
    public FaceItemLayoutHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public FaceItemLayoutHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    /**
     * If a parent is given with attachToRoot true, the inflater returns that parent, which must
     * then also be a CustomFaceItemLayout.
     */
    @Override
    public FaceItemLayoutHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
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
