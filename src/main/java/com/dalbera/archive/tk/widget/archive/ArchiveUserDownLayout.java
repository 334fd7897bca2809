/*
 * User header that swaps its notice text by login flag and shows or hides a login button and its
 * notice by numeric state. Views come from ArchiveUserDownHolder2, bound in onFinishInflate, so
 * setLoginState and onStateChanged need attach to have run first.
 */
package com.dalbera.archive.tk.widget.archive;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.archive.tk.R;

import app.ui.holder.ArchiveUserDownHolder2;

public class ArchiveUserDownLayout extends ArchiveUserHeaderLayout {

    private ArchiveUserDownHolder2 bindings = new ArchiveUserDownHolder2();

    public ArchiveUserDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLoginState(boolean login) {
        if (login) {
            bindings.noticeText.setText(R.string.playmods_tk_archive_use_down_notice);
        } else {
            bindings.noticeText.setText(R.string.playmods_tk_archive_use_down_notice_2);
        }
    }

    @Override
    public void onStateChanged(int state) {
        // State 1 hides the login button and its notice; every other value, 0 included, shows
        // both.
        if (1 == state) {
            bindings.loginButton.setVisibility(GONE);
            bindings.loginNoticeText.setVisibility(GONE);
        } else {
            bindings.loginButton.setVisibility(VISIBLE);
            bindings.loginNoticeText.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindings.attach(this);
        // This listener opens the login screen only while isLoggedIn returns false.
        bindings.loginButton.setOnClickListener(new DownLoginClickListener(this));
    }
}
