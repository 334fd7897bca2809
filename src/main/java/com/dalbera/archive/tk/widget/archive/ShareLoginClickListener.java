package com.dalbera.archive.tk.widget.archive;

import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.tk.helper.TkToolHelper;

public class ShareLoginClickListener implements View.OnClickListener {

    public final ArchiveUserShareLayout layout;

    public ShareLoginClickListener(ArchiveUserShareLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Opens the login screen only when isLoggedIn returns false, using the clicked view's
        // context.
        if (!LibApplication.instance.isLoggedIn()) {
            TkToolHelper.gotoLogin(v.getContext());
        }
    }
}
