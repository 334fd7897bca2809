/*
 * Wraps an ActionBasicLayout as a view binder. The inflate overloads narrow down to one call that
 * inflates a layout and hands the result to bindView. bindView stores that view as the root that
 * getRootView returns, and no child views are looked up.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.actionbar.ActionBasicLayout;

public final class ActionBarHolder2 extends ViewBinder {

    public ActionBasicLayout actionLayout;

    @Override
    public View getRootView() {
        return actionLayout;
    }

    @Override
    public ActionBarHolder2 bindView(View itemView, View parentView, int viewType) {
        // Uses itemView when it is non-null, otherwise parentView; whichever is chosen must be an
        // ActionBasicLayout or the cast throws ClassCastException.
        actionLayout = (ActionBasicLayout) (itemView != null ? itemView : parentView);

        return this;
    }

    @Override
    public ActionBarHolder2 inflate(LayoutInflater inflater) {
        // Default layout for this binder; the chain passes a null parent, so the inflated view
        // comes back unattached.
        return inflate(inflater, R.layout.actionbar_vs_layout);
    }

    @Override
    public ActionBarHolder2 inflate(LayoutInflater inflater, int resourceId) {
        return inflate(inflater, resourceId, null);
    }

    @Override
    public ActionBarHolder2 inflate(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflate(inflater, resourceId, parent, true);
    }

    @Override
    public ActionBarHolder2 inflate(LayoutInflater inflater, int resourceId, ViewGroup parent, boolean flag) {
        return bindView(inflater.inflate(resourceId, parent, flag), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
