/*
 * User header with sharing. After onFinishInflate binds the ArchiveShareHeaderHolder views,
 * setLoginState shows or hides the share button and button row. onStateChanged toggles the login
 * button and notice. Button clicks go to ShareLoginClickListener and ShareDelegateClickListener.
 * The latter passes the click to the base class's shareClickListener only when logged in.
 */
package com.dalbera.archive.tk.widget.archive;

import android.content.Context;
import android.util.AttributeSet;

import app.callback4.StateListener;

import app.ui.holder.ArchiveShareHeaderHolder;

public class ArchiveUserShareLayout extends ArchiveUserHeaderLayout implements StateListener {

    private ArchiveShareHeaderHolder bindings = new ArchiveShareHeaderHolder();

    public ArchiveUserShareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLoginState(boolean login) {
        if (login) {
            bindings.shareButton.setVisibility(VISIBLE);
            bindings.btnLayout.setVisibility(VISIBLE);
        } else {
            bindings.shareButton.setVisibility(GONE);
            bindings.btnLayout.setVisibility(GONE);
        }
    }

    @Override
    public void onStateChanged(int state) {
        // State 1 hides the login prompt; any other value shows it.
        if (1 == state) {
            bindings.loginButton.setVisibility(GONE);
            bindings.loginNotice.setVisibility(GONE);
        } else {
            bindings.loginButton.setVisibility(VISIBLE);
            bindings.loginNotice.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindings.attach(this);
        bindings.loginButton.setOnClickListener(new ShareLoginClickListener(this));
        // The delegate reads shareClickListener when clicked, so a listener set after inflation
        // still takes effect.
        bindings.shareButton.setOnClickListener(new ShareDelegateClickListener(this));
    }
}
