/*
 * Binds the bottom block of an install list: a LinearLayout root and two text views, qqText and
 * tipsText, found by id. The inflate overloads supply the fragment_vs_install_list_bottom layout,
 * a null parent and attachToRoot true, and bindView fills all three fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class VsInstallListBottomHolder extends ViewBinder
{
    public LinearLayout root;
    public TextView qqText;
    public TextView tipsText;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public VsInstallListBottomHolder bindView(View rootView, View parent, int viewType) {
        // rootView, or parent when rootView is null, must be a LinearLayout; with a parent and
        // attachToRoot true that parent is what inflate returns.
        this.root = (LinearLayout) (rootView == null ? parent : rootView);
        // findViewById leaves either text field null if the bound layout lacks its id.
        this.qqText = this.root.findViewById(R.id.fragment_vs_install_list_bottom_qq);
        this.tipsText = this.root.findViewById(R.id.fragment_vs_install_list_bottom_tips);
        return this;
    }

    @Override
    public VsInstallListBottomHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_vs_install_list_bottom);
    }

    @Override
    public VsInstallListBottomHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public VsInstallListBottomHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public VsInstallListBottomHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
