/*
 * AppBarLayout with no overridden behavior: both constructors only pass their arguments to the
 * parent, so it measures, lays out and scrolls exactly as AppBarLayout.
 */
package com.dalbera.android.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class CustomAppBarLayout extends AppBarLayout {

    private static final String TAG = CustomAppBarLayout.class.getSimpleName();

    public CustomAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAppBarLayout(Context context) {
        super(context);
    }
}
