/*
 * Wraps a placeholder view with no children to look up, storing whatever view bindView receives.
 * The inflate chain defaults to R.layout.layout_none, then a null root and attachNow true.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;

public final class EmptyHolder extends ViewBinder {

    public View noneView;

    @Override
    public View getRootView() {
        return noneView;
    }

    @Override
    public EmptyHolder bindView(View root, View parent, int viewType) {
        // No cast here, unlike the sibling holders, so a view of any class can be bound.
        noneView = root != null ? root : parent;
        return this;
    }

    @Override
    public EmptyHolder inflate(LayoutInflater inflater){
        return inflate(inflater, R.layout.layout_none);
    }

    @Override
    public EmptyHolder inflate(LayoutInflater inflater, int layoutId){
        return inflate(inflater, layoutId, null);
    }

    @Override
    public EmptyHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root){
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public EmptyHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachNow){
        View view = inflater.inflate(layoutId, root, attachNow);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
