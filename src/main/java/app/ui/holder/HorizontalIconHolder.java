/*
 * Wraps a layout whose top view is a single ImageView: bindView stores that view as both the root
 * and the only field, and getRootView returns it. The inflate overloads default to the library's
 * layout_horizontal_10_no_bg layout with no parent.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbera.lib.R;

public final class HorizontalIconHolder extends ViewBinder {
    public ImageView image;

    @Override
    public View getRootView() {
        return image;
    }

    @Override
    public HorizontalIconHolder bindView(View view, View defParent, int position) {
        // No children are looked up; the bound view, or defParent when view is null, must itself
        // be an ImageView.
        this.image = (ImageView) (view != null ? view : defParent);

        return this;
    }

    @Override
    public HorizontalIconHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.layout_horizontal_10_no_bg);
    }

    @Override
    public HorizontalIconHolder inflate(LayoutInflater inflater, int resource) {
        return this.inflate(inflater, resource, null);
    }

    @Override
    public HorizontalIconHolder inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        return this.inflate(inflater, resource, root, true);
    }

    @Override
    public HorizontalIconHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(resource, root, attachToRoot);
        return this.bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
