/*
 * Binds a dialog from the plugin module under a LinearLayout root. It holds an update icon frame,
 * tip and content texts, an update info block with version and notes, a custom progress view, two
 * notice texts and two button bars, one horizontal and one vertical. bindView fills all fields in
 * one pass and builds the two button holders from child views. The inflate overloads supply the
 * dialog layout, no parent and attach true before the four-argument form inflates and binds.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.custom.CustomProgress;

public final class VsInstallExtHolder extends BaseViewHolder {
    public LinearLayout root;
    public FrameLayout updateIcon;
    public TextView tips;
    public TextView content;
    /**
     * Container layout. version and updateContent are looked up directly from root, not through
     * this field.
     */
    public LinearLayout updateInfo;
    public TextView version;
    public TextView updateContent;
    public CustomProgress progress;
    public TextView notice;
    public TextView notShowNotice;
    /**
     * bindView binds both button bars and sets no visibility on either of them.
     */
    public TwoButtonHolder twoButton;
    public TwoBtnVerticalHolder twoButtonVertical;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public VsInstallExtHolder bindView(View view, View viewParent, int position) {
        // With a parent and attach true, LayoutInflater returns the parent, which becomes root
        // here.
        root = (LinearLayout) (view != null ? view : viewParent);

        updateIcon = root.findViewById(R.id.dlg_vs_install_ext_update_icon);

        tips = root.findViewById(R.id.dlg_vs_install_ext_tips);

        content = root.findViewById(R.id.dlg_vs_install_ext_content);

        updateInfo = root.findViewById(R.id.dlg_vs_install_ext_update_info);

        version = root.findViewById(R.id.dlg_vs_install_ext_version);

        updateContent = root.findViewById(R.id.dlg_vs_install_ext_update_content);

        // Typed as the plugin's CustomProgress; null if the id is missing under root.
        progress = root.findViewById(R.id.dlg_vs_install_ext_progress);

        notice = root.findViewById(R.id.dlg_vs_install_ext_notice);

        notShowNotice = root.findViewById(R.id.dlg_vs_install_ext_notshow_notice);

        // Both sub-holders are created fresh on each call and receive, through attach, the child
        // found by id.
        twoButton = new TwoButtonHolder().attach(root.findViewById(R.id.dlg_vs_two_btn));

        twoButtonVertical = new TwoBtnVerticalHolder().attach(root.findViewById(R.id.dlg_vs_two_btn_vertical));

        return this;
    }

    @Override
    public VsInstallExtHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_install_ext);
    }

    @Override
    public VsInstallExtHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public VsInstallExtHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public VsInstallExtHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
