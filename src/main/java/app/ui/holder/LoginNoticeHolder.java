/*
 * Binds a login notice dialog: a LinearLayout root with a description text and a two-button bar
 * wrapped in its own TwoButtonDialogHolder. bindView builds that child holder anew each time it
 * runs, replacing any earlier one.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;

public final class LoginNoticeHolder extends ViewBinder {

    public LinearLayout layout;

    public TextView descText;

    public TwoButtonDialogHolder buttons;


    @Override
    public View getRootView() {
        return layout;
    }

    @Override
    public LoginNoticeHolder bindView(View root, View parent, int viewType) {
        layout = (LinearLayout) (root != null ? root : parent);
        descText = layout.findViewById(R.id.tk_velrovan_dlg_notice_login_notice_desc);
        // The button bar is found by id under this root and handed to attach on a fresh holder,
        // and this class keeps no other reference to the bar.
        buttons = new TwoButtonDialogHolder().attach(layout.findViewById(R.id.dlg_tk_two_btn));
        return this;
    }

    @Override
    public LoginNoticeHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_velrovan_dlg_notice_login);
    }

    @Override
    public LoginNoticeHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public LoginNoticeHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public LoginNoticeHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root,
                                               boolean attachNow) {
        View view = inflater.inflate(layoutId, root, attachNow);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
