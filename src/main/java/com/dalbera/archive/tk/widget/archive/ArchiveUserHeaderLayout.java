/*
 * Base for the user header layouts: it holds a share click listener and gives empty setLoginState
 * and onStateChanged hooks for subclasses to override.
 */
package com.dalbera.archive.tk.widget.archive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.callback4.StateListener;

public class ArchiveUserHeaderLayout extends LinearLayout implements StateListener {

    /**
     * Public so ShareDelegateClickListener reads it directly at click time; null until
     * setShareClickListener is called.
     */
    public View.OnClickListener shareClickListener;

    public ArchiveUserHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShareClickListener(OnClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public void setLoginState(boolean login) {

    }

    @Override
    public void onStateChanged(int state) {

    }
}
