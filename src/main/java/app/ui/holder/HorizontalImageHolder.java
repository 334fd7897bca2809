/*
 * Wraps a layout whose root is a single ImageView. Binding keeps only that view and does no child
 * lookups.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbera.lib.R;

public final class HorizontalImageHolder extends ViewBinder {
    public ImageView root;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public HorizontalImageHolder bindView(View view, View parent, int position) {
        // view is preferred over parent. Casting to ImageView throws if the chosen view is any
        // other widget.
        this.root = (ImageView) (view == null ? parent : view);
        return this;
    }

    @Override
    public HorizontalImageHolder inflate(LayoutInflater inflater) {
        // Uses the layout_horizontal_10 layout from the imported R class. Another layout id passed
        // through the overloads works only if its root is an ImageView.
        return this.inflate(inflater, R.layout.layout_horizontal_10);
    }

    @Override
    public HorizontalImageHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public HorizontalImageHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public HorizontalImageHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // If parent is non-null and attachToRoot is true, the inflater returns parent. The cast in
        // bindView is then applied to parent, not to the inflated image.
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
