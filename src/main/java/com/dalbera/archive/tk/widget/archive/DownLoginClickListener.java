package com.dalbera.archive.tk.widget.archive;

import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.tk.helper.TkToolHelper;

public class DownLoginClickListener implements View.OnClickListener {

    public final ArchiveUserDownLayout layout;

    public DownLoginClickListener(ArchiveUserDownLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Opens the login screen only when isLoggedIn returns false. Otherwise the click does
        // nothing.
        if (!LibApplication.instance.isLoggedIn()) {
            TkToolHelper.gotoLogin(v.getContext());
        }
    }
}
