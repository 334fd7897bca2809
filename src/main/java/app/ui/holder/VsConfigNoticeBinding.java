/*
 * Binds the virtual space configuration notice dialog. The inflate chain supplies the dialog
 * layout from the virtual_space ui R, a null parent and attach=true. bindView casts the root to
 * LinearLayout and finds the gms section, its notice text and the close button.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.dlg.DlgBtnView;

public final class VsConfigNoticeBinding extends ViewBinder {
    public LinearLayout rootLayout;

    /**
     * Only the reference to this section container is kept; its visibility and content are not set
     * here.
     */
    public LinearLayout gmsLayout;
    public TextView contentText;
    /**
     * A DlgBtnView from the plugin's dialog widgets; it is null if the id is missing from the
     * inflated layout.
     */
    public DlgBtnView closeButton;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public VsConfigNoticeBinding bindView(View view, View parent, int position) {
        // the parent serves as root when no view is given
        rootLayout = (LinearLayout) (view == null ? parent : view);
        gmsLayout = rootLayout.findViewById(R.id.dlg_vs_config_notice_gms_layout);
        // The content text is looked up from rootLayout, not from gmsLayout, so it is found even
        // if it sits outside that section.
        contentText = rootLayout.findViewById(R.id.dlg_vs_config_notice_gms_notice_content);
        closeButton = rootLayout.findViewById(R.id.dlg_vs_config_notice_close);
        return this;
    }

    @Override
    public VsConfigNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_config_notice);
    }

    @Override
    public VsConfigNoticeBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public VsConfigNoticeBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public VsConfigNoticeBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return bindView(inflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
