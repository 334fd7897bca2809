/*
 * Binds a point dialog layout whose root is a DlgKeyboardLayout containing a DlgKeyboardView,
 * exposing both through fields. Any inflate overload inflates the layout and then calls bindView,
 * which performs the cast and the single id lookup.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.android.widget.dlg.DlgKeyboardLayout;
import com.dalbera.android.widget.dlg.DlgKeyboardView;
import com.dalbera.lib.R;

public final class PointDialogHolder extends ViewBinder
{
    public DlgKeyboardLayout rootView;
    public DlgKeyboardView keyboardView;

    @Override
    public View getRootView()
    {
        return this.rootView;
    }

    @Override
    public PointDialogHolder bindView(View view, View contentView, int index)
    {
        view = view != null ? view : contentView;
        // A ClassCastException here means the bound view's root is not a DlgKeyboardLayout.
        this.rootView = ((DlgKeyboardLayout) view);
        this.keyboardView = view.findViewById(R.id.dlg_point_content);
        return this;
    }

    @Override
    public PointDialogHolder inflate(LayoutInflater layoutInflater)
    {
        return this.inflate(layoutInflater, R.layout.dlg_point);
    }

    @Override
    public PointDialogHolder inflate(LayoutInflater layoutInflater, int resLayoutId)
    {
        return this.inflate(layoutInflater, resLayoutId, null);
    }

    @Override
    public PointDialogHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent)
    {
        return this.inflate(layoutInflater, resLayoutId, parent, true);
    }

    @Override
    public PointDialogHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent, boolean attachToParent)
    {
        View view = layoutInflater.inflate(resLayoutId, parent, attachToParent);
        // parent is passed as the fallback, but the inflated view is used whenever it is non-null.
        return this.bindView(view, parent, 0);
    }

    @Override
    public int getViewType()
    {
        return 1;
    }
}
