/*
 * Builds a NestedScrollHelper bound to this LinearLayout when created with attributes; the class
 * forwards no touch events and does not call the helper after construction.
 */
package com.dalbera.lib.widget.custom.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.nestedscroll.NestedScrollHelper;

public class NestedScrollableLinearLayout extends LinearLayout {

    private NestedScrollHelper scrollHelper;

    public NestedScrollableLinearLayout(@NonNull Context context) {
        super(context);
    }

    public NestedScrollableLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scrollHelper = new NestedScrollHelper(context, this);
    }

}
