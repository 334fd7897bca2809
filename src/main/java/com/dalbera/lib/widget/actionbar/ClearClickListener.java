/*
 * Click handler for the search bar's clear button; it sends an empty query to the layout's search
 * listener when one is set.
 */
package com.dalbera.lib.widget.actionbar;

import android.view.View;

/**
 * 清理点击
 */
public class ClearClickListener implements View.OnClickListener {
    public final ActionBarSearchLayout layout;

    public ClearClickListener(ActionBarSearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        clearSearchText(this, view);
    }

    /**
     * Only notifies the listener; this method does not change the input field's text.
     */
    private static final void clearSearchText(ClearClickListener listener, View view) {
        if (ActionBarSearchLayout.getSearchListener(listener.layout) != null) {
            ActionBarSearchLayout.getSearchListener(listener.layout).D1("");
        }
    }
}
