/*
 * Binds an update-check dialog that holds three sections plus a confirm button, all under a
 * LinearLayout root. Each section is a container paired with a content text. Keeping both as
 * separate fields lets a caller act on a section's container independently of its text.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.dlg.DlgBtnView;

public final class VsCheckUpdateDialogHolder extends ViewBinder {

    public LinearLayout rootLayout;

    /**
     * Each container field is followed by the text field found under the same section id prefix.
     */
    public LinearLayout layout64;
    public TextView content64;
    public LinearLayout floatLayout;
    public TextView floatContent;
    public LinearLayout gmsLayout;
    public TextView gmsContent;
    public DlgBtnView sureButton;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public VsCheckUpdateDialogHolder bindView(View rootView, View parent, int viewType) {
        // A null rootView falls back to parent, which must then be a LinearLayout.
        this.rootLayout = (LinearLayout) (rootView != null ? rootView : parent);
        this.layout64 = this.rootLayout.findViewById(R.id.dlg_vs_check_update_64_layout);
        this.content64 = this.rootLayout.findViewById(R.id.dlg_vs_check_update_64_content);
        this.floatLayout = this.rootLayout.findViewById(R.id.dlg_vs_check_update_float_layout);
        this.floatContent = this.rootLayout.findViewById(R.id.dlg_vs_check_update_float_content);
        this.gmsLayout = this.rootLayout.findViewById(R.id.dlg_vs_check_update_gms_layout);
        this.gmsContent = this.rootLayout.findViewById(R.id.dlg_vs_check_update_gms_content);
        // The view with this id must be a DlgBtnView, since the generic lookup result is cast to
        // the field type.
        this.sureButton = this.rootLayout.findViewById(R.id.dlg_vs_check_update_sure);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public VsCheckUpdateDialogHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public VsCheckUpdateDialogHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.dlg_vs_check_update);
    }

    @Override
    public VsCheckUpdateDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Attach defaults to true, so a parent passed here receives the dialog layout as a child.
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public VsCheckUpdateDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        View rootView = inflater.inflate(layoutId, parent, attach);
        return this.bindView(rootView, parent, 0);
    }
}
