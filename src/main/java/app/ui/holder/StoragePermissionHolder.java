/*
 * Holds the views of a dialog about storage, floating-window and notice permissions: an icon, a
 * title and a content text, plus three row layouts. Each row layout is paired with its own icon,
 * and a nested two-button binding completes the dialog. inflate(inflater) picks the dialog layout,
 * and each overload adds one default down to the four-argument one, which inflates and calls
 * bindView. bindView casts the LinearLayout root and resolves every field from it, attaching a new
 * TwoButtonHolder to the child with id dlg_vs_two_btn.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class StoragePermissionHolder extends ViewBinder {
    public LinearLayout root;
    public ImageView iconView;

    public TextView titleView;
    public TextView contentView;

    public RelativeLayout storageLayout;
    public ImageView externalStorageIcon;
    public RelativeLayout floatingLayout;
    public ImageView floatingIcon;
    public RelativeLayout noticeLayout;
    public ImageView noticeIcon;
    public TwoButtonHolder dualButtons;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public StoragePermissionHolder bindView(View rootView, View parent, int position) {
        rootView = rootView == null ? parent : rootView;
        root = (LinearLayout) rootView;
        iconView = root.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_icon);
        // titleView is looked up by the id ending in permission_content and contentView below by
        // the id ending in spec_notice, so the field names do not match the ids.
        titleView = root.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_content);
        contentView = root.findViewById(R.id.dlg_vs_check_notice_and_storage_spec_notice);
        // Each row layout and the icon inside it are separate fields, so a caller can change a
        // whole row or just its icon.
        storageLayout = root.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_storage_layout);
        externalStorageIcon = root.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_external_storage);
        floatingLayout = root.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_floating_layout);
        floatingIcon = root.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_floating);
        noticeLayout = root.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_notice_layout);
        noticeIcon = root.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_notice);
        dualButtons = new TwoButtonHolder().attach(root.findViewById(R.id.dlg_vs_two_btn));
        return this;
    }

    @Override
    public StoragePermissionHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_check_notice_and_storage_permission);
    }

    @Override
    public StoragePermissionHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public StoragePermissionHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public StoragePermissionHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View rootview = inflater.inflate(layoutId, parent, attachToParent);
        return bindView(rootview, parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
