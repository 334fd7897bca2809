package com.dalbera.archive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The panel of the game tool's dialogs: its rows stacked from the top.
 */
public class GamePluginDlgLayout extends LinearLayout {

    public GamePluginDlgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
