/*
 * Wraps a single SolidTextView that is the item's whole layout, so bindView just casts and stores
 * the root.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.user.R;

public final class TimeSetItemHolder extends ViewBinder {

    public SolidTextView rootView;

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public TimeSetItemHolder bindView(View rootView, View parent, int viewType) {
        // No child lookups happen here; a root of any other type throws ClassCastException.
        this.rootView = (SolidTextView) (rootView != null ? rootView : parent);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public TimeSetItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public TimeSetItemHolder inflate(LayoutInflater inflater) {
        // With no parent, the chain returns the inflated SolidTextView itself, which then becomes
        // rootView.
        return this.inflate(inflater, R.layout.dlg_time_set_item);
    }

    @Override
    public TimeSetItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public TimeSetItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        // attach matters only when parent is non-null; LayoutInflater then returns the parent
        // instead of the new view.
        View rootView = inflater.inflate(layoutId, parent, attach);
        return this.bindView(rootView, parent, 0);
    }
}
