/*
 * A CoordinatorLayout subclass that adds no behaviour of its own. Both constructors forward
 * straight to the parent, so it can be created from code or from XML.
 */
package com.dalbera.lib.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CustomCoordinatorLayout extends CoordinatorLayout {

    private static final String TAG = CustomCoordinatorLayout.class.getSimpleName();

    public CustomCoordinatorLayout(Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
