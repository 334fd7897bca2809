/*
 * Binds a dialog piece whose whole layout is one DlgBtnView, kept in button and returned as the
 * root view. The inflate overloads supply the single red button layout, a null parent and
 * attachToRoot true, then cast the result in bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.dlg.DlgBtnView;

public final class SingleRedBtnDialogHolder extends ViewBinder
{
    public DlgBtnView button;

    @Override
    public View getRootView() {
        return button;
    }

    @Override
    public SingleRedBtnDialogHolder bindView(View rootView, View parent, int viewType) {
        // rootView, or parent when rootView is null, must be a DlgBtnView; with a parent and
        // attachToRoot true the inflater hands back that parent, which then has to be a
        // DlgBtnView.
        this.button = (DlgBtnView) (rootView == null ? parent : rootView);
        return this;
    }

    @Override
    public SingleRedBtnDialogHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_single_red_btn);
    }

    @Override
    public SingleRedBtnDialogHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public SingleRedBtnDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public SingleRedBtnDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
