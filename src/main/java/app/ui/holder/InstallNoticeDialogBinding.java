/*
 * Binds the install notice dialog. The inflate chain defaults to the notice layout, a null parent
 * and attach=true. bindView casts the root to LinearLayout, finds the title and content texts, and
 * hands the dlg_two_btn subtree to a nested TwoBtnDialogBinding. The dialog buttons are therefore
 * reached through buttonsHolder.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.R;

public final class InstallNoticeDialogBinding extends ViewBinder {
    public LinearLayout rootLayout;

    public TextView titleText;
    public TextView contentText;
    /**
     * Replaced with a new TwoBtnDialogBinding on every bind; the old holder is not reused.
     */
    public TwoBtnDialogBinding buttonsHolder;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public InstallNoticeDialogBinding bindView(View view, View parent, int position) {
        // the parent serves as root when no view is given
        rootLayout = (LinearLayout) (view == null ? parent : view);

        titleText = rootLayout.findViewById(R.id.dlg_install_notice_title);
        contentText = rootLayout.findViewById(R.id.dlg_install_notice_content);
        // The nested lookup searches under rootLayout using com.dalbera.lib.R ids, the same R
        // class used for the title and content.
        buttonsHolder = new TwoBtnDialogBinding().attach(rootLayout.findViewById(R.id.dlg_two_btn));

        return this;
    }

    @Override
    public InstallNoticeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_install_notice);
    }

    @Override
    public InstallNoticeDialogBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public InstallNoticeDialogBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public InstallNoticeDialogBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return bindView(inflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
