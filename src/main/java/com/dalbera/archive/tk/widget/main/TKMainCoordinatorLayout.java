package com.dalbera.archive.tk.widget.main;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The Toca tool main page's scrolling frame: the banner's app bar over the content.
 */
public class TKMainCoordinatorLayout extends CoordinatorLayout {

    public TKMainCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
