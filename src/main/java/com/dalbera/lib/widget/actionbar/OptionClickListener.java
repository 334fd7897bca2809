/*
 * Back click handler for the search bar; it finishes the activity reached from the layout's
 * context through ViewUtils.
 */
package com.dalbera.lib.widget.actionbar;

import android.view.View;

import app.util.ViewUtils;

/**
 * 左上角返回
 */
public class OptionClickListener implements View.OnClickListener {
    public final ActionBarSearchLayout layout;

    public OptionClickListener(ActionBarSearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        performOptionClick(this, view);
    }

    private static final void performOptionClick(OptionClickListener listener, View view) {
        ViewUtils.finishActivity(listener.layout.getContext());
    }
}
