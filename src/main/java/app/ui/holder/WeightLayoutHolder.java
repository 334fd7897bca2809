/*
 * Keeps a single root View of any type, with no cast and no child lookups. The inflate overloads
 * supply the default weight layout, a null parent and flag true, then inflate and pass the result
 * to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;

public final class WeightLayoutHolder extends ViewBinder {

    public View rootView;

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public WeightLayoutHolder bindView(View itemView, View parentView, int viewType) {
        // With no cast, any View is accepted as the root, with parentView used when itemView is
        // null; if both are null, the root is null.
        rootView = itemView != null ? itemView : parentView;

        return this;
    }

    @Override
    public WeightLayoutHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_horization_weight);
    }

    @Override
    public WeightLayoutHolder inflate(LayoutInflater inflater, int resourceId) {
        return inflate(inflater, resourceId, null);
    }

    @Override
    public WeightLayoutHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflate(inflater, resourceId, parent, true);
    }

    @Override
    public WeightLayoutHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent, boolean flag) {
        return bindView(inflater.inflate(resourceId, parent, flag), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
