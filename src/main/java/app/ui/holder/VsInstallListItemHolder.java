/*
 * Binds one row of an installed-app list in a ConstraintLayout root. The row holds an icon and
 * name, several marker and status indicators, and an install status area with its own status view,
 * rotating progress icon and text. Holding them in fields lets a caller change the indicators on
 * each rebind without repeated lookups.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.icon.RotatingIconView;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.app.VSAppInstallStatus;
import com.dalbera.plugin.virtual_space.ui.widget.icon.RoundedCornersIconView;

/**
 * 虚拟空间已安装app列表Item布局封装类
 */

public final class VsInstallListItemHolder extends ViewBinder {

    public ConstraintLayout rootLayout;

    /**
     * Typed only as View, so no type check applies to this marker and any view with the id is
     * accepted.
     */
    public View pinnedStatus;
    public RoundedCornersIconView icon;
    public TextView nameText;
    public View localMark;
    public ImageView selectIcon;
    public ImageView updateStatusIcon;
    /**
     * These three status views are looked up separately, and nothing here links them, so callers
     * update each one.
     */
    public VSAppInstallStatus installStatus;
    public RotatingIconView installProgress;
    public TextView installStatusText;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public VsInstallListItemHolder bindView(View rootView, View parent, int viewType) {
        // With a parent and attach true, the cast applies to the parent that LayoutInflater
        // returns, not to the row's own root.
        this.rootLayout = (ConstraintLayout) (rootView != null ? rootView : parent);
        this.pinnedStatus = this.rootLayout.findViewById(R.id.fragment_vs_install_list_item_pinned_status);
        this.icon = this.rootLayout.findViewById(R.id.fragment_vs_install_list_item_icon);
        this.nameText = this.rootLayout.findViewById(R.id.fragment_vs_install_list_item_name);
        this.localMark = this.rootLayout.findViewById(R.id.fragment_vs_install_list_item_local);
        this.selectIcon = this.rootLayout.findViewById(R.id.fragment_vs_install_list_item_sel);
        this.updateStatusIcon = this.rootLayout.findViewById(R.id.fragment_vs_install_list_item_update_status);
        this.installStatus = this.rootLayout.findViewById(R.id.fragment_vs_install_list_item_status);
        this.installProgress = this.rootLayout.findViewById(R.id.fragment_vs_install_list_item_status_progress);
        this.installStatusText = this.rootLayout.findViewById(R.id.fragment_vs_install_list_item_status_text);
        return this;
    }

    @Override
    public int getViewType() {
        // bindView ignores viewType, so the 0 passed by inflate and this constant 1 never interact
        // here.
        return 1;
    }

    @Override
    public VsInstallListItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public VsInstallListItemHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_vs_install_list_item);
    }

    @Override
    public VsInstallListItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public VsInstallListItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        View rootView = inflater.inflate(layoutId, parent, attach);
        return this.bindView(rootView, parent, 0);
    }
}
