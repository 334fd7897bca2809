package com.dalbera.archive.tk.widget.archive;

import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.app.LibApplication;

public class ShareDelegateClickListener implements View.OnClickListener {

    public final ArchiveUserShareLayout layout;

    public ShareDelegateClickListener(ArchiveUserShareLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // When isLoggedIn is false, a toast shows and login opens instead of sharing. When it is
        // true, the click goes to the layout's share listener.
        if (!LibApplication.instance.isLoggedIn()) {
            LibApplication.instance.showToastAndLogin(v.getContext(), LibApplication.instance.getResources().getString(R.string.playmods_toast_share_archive_by_login));
        } else {
            // Read at click time, so a listener set after inflation is still used. A null listener
            // makes the click a no-op.
            View.OnClickListener shareClickListener = layout.shareClickListener;
            if (null != shareClickListener) {
                shareClickListener.onClick(v);
            }
        }
    }
}
