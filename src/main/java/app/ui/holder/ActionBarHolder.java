/*
 * Wraps one inflated action-bar layout whose root is itself the ActionBasicLayout, so no child
 * lookups are needed. Each inflate overload fills in one default (the layout, then a null parent,
 * then attach true) and passes on to the four-argument one. That overload inflates the layout and
 * hands the result to bindView, which casts the root and stores it for getRootView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.actionbar.ActionBasicLayout;
import com.dalbera.plugin.virtual_space.ui.R;

public final class ActionBarHolder extends ViewBinder {
    public ActionBasicLayout actionBar;

    @Override
    public View getRootView() {
        return actionBar;
    }

    @Override
    public ActionBarHolder bindView(View rootView, View parent, int position) {
        // A null rootView falls back to parent; a root of any other type makes the cast below
        // throw ClassCastException.
        rootView = rootView == null ? parent : rootView;
        actionBar = (ActionBasicLayout) rootView;
        return this;
    }

    @Override
    public ActionBarHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.actionbar_pager_title_layout);
    }

    @Override
    public ActionBarHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ActionBarHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ActionBarHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View rootview = inflater.inflate(layoutId, parent, attachToParent);
        return bindView(rootview, parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
