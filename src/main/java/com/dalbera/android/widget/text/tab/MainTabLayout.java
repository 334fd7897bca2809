/*
 * LinearLayout subclass built from XML attributes; apart from its constructor it declares only a
 * private tab count of 5.
 */
package com.dalbera.android.widget.text.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class MainTabLayout extends LinearLayout {

    private static final int TAB_COUNT = 5;

    public MainTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

}
