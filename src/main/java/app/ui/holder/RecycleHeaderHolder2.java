/*
 * Binds a list header whose root view is a single HeaderLayout, held in header and returned as the
 * root view. The inflate overloads supply the library's recycle header layout, a null parent and
 * attachToRoot true before calling bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.recycler.header.HeaderLayout;

public final class RecycleHeaderHolder2 extends ViewBinder {

    public HeaderLayout header;

    @Override
    public View getRootView() {
        return header;
    }

    @Override
    public RecycleHeaderHolder2 bindView(View rootView, View parent, int viewType) {
        // rootView, or parent when rootView is null, must be a HeaderLayout or the cast throws
        // ClassCastException.
        this.header = (HeaderLayout) (rootView == null ? parent : rootView);
        return this;
    }

    @Override
    public RecycleHeaderHolder2 inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_recycle_header);
    }

    @Override
    public RecycleHeaderHolder2 inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public RecycleHeaderHolder2 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public RecycleHeaderHolder2 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
