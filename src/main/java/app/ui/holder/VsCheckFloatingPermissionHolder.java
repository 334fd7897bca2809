/*
 * Binds a floating-permission check dialog: a LinearLayout root, an icon, a content text, a
 * RelativeLayout area, a floating icon and a nested TwoButtonHolder. The inflate overloads default
 * to dlg_vs_check_floating_permission with no parent and attachToRoot true, and bindView then
 * resolves every field by id under the root.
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

public final class VsCheckFloatingPermissionHolder extends ViewBinder {
    public LinearLayout root;
    public ImageView icon;
    public TextView content;
    public RelativeLayout floatingLayout;
    public ImageView floatingIcon;
    public TwoButtonHolder twoButtons;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public VsCheckFloatingPermissionHolder bindView(View rootView, View parent, int viewType) {
        // Uses rootView, or parent when rootView is null; the view must be a LinearLayout or the
        // cast throws ClassCastException.
        this.root = (LinearLayout) (rootView == null ? parent : rootView);
        this.icon = this.root.findViewById(R.id.dlg_vs_check_floating_permission_icon);
        this.content = this.root.findViewById(R.id.dlg_vs_check_floating_permission_content);
        this.floatingLayout = this.root.findViewById(R.id.dlg_vs_check_floating_permission_floating_layout);
        this.floatingIcon = this.root.findViewById(R.id.dlg_vs_check_floating_permission_floating);
        // The two-button row is bound by a TwoButtonHolder attached to the view with id
        // dlg_vs_two_btn, a different binding type from the TwoBtnDialogBinding used by
        // GameTipsDialogHolder.
        this.twoButtons = new TwoButtonHolder().attach(this.root.findViewById(R.id.dlg_vs_two_btn));
        return this;
    }

    @Override
    public VsCheckFloatingPermissionHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_check_floating_permission);
    }

    @Override
    public VsCheckFloatingPermissionHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public VsCheckFloatingPermissionHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public VsCheckFloatingPermissionHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
