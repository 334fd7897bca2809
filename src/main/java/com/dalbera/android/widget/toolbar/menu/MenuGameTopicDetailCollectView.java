/*
 * Adds nothing to MenuGameDetailCollectView beyond a constructor that passes the context up.
 */
package com.dalbera.android.widget.toolbar.menu;

import android.content.Context;

import com.dalbera.lib.widget.actionbar.MenuGameDetailCollectView;

public class MenuGameTopicDetailCollectView extends MenuGameDetailCollectView {

    public MenuGameTopicDetailCollectView(Context context) {
        super(context);
    }
}
