/*
 * Adds nothing to BaseCountView beyond a one-argument constructor that passes the context up.
 */
package com.dalbera.android.widget.toolbar.menu;

import android.content.Context;

import app.ui.widget.BaseCountView;

public class GameTopicDetailMenu extends BaseCountView {

    public GameTopicDetailMenu(Context context) {
        super(context);
    }

}
