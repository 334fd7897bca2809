/*
 * A NestedScrollView subclass with no added behaviour. Its two constructors only forward to the
 * parent, for creation from code or from XML.
 */
package com.dalbera.lib.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
