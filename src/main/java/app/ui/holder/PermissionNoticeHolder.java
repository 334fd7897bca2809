/*
 * Binds a notice dialog rooted in a LinearLayout and caches its content text and a DlgBtnView. The
 * inflate overloads add defaults (layout, null parent, flag true) before the last one inflates and
 * passes the view to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.dlg.DlgBtnView;

public final class PermissionNoticeHolder extends ViewBinder {
    public LinearLayout rootLayout;
    public TextView contentText;
    public DlgBtnView buttonView;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public PermissionNoticeHolder bindView(View itemView, View parentView, int viewType) {
        // Falls back to parentView when itemView is null; the cast needs a LinearLayout.
        rootLayout = (LinearLayout) (itemView != null ? itemView : parentView);

        contentText = rootLayout.findViewById(R.id.dlg_vs_ext_float_permission_content);
        // buttonView's type is DlgBtnView, so the id must name a view of that class; a missing id
        // leaves the field null.
        buttonView = rootLayout.findViewById(R.id.dlg_vs_ext_float_permission_content_btn);

        return this;
    }

    @Override
    public PermissionNoticeHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_ext_float_permission_notice);
    }

    @Override
    public PermissionNoticeHolder inflate(LayoutInflater inflater, int resourceId) {
        return inflate(inflater, resourceId, null);
    }

    @Override
    public PermissionNoticeHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflate(inflater, resourceId, parent, true);
    }

    @Override
    public PermissionNoticeHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent, boolean flag) {
        // Hands viewType 0 to bindView, while getViewType returns the constant 1.
        return bindView(inflater.inflate(resourceId, parent, flag), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
