/*
 * A LinearLayout whose constructor and layout pass only delegate to the superclass, so children
 * are placed exactly as LinearLayout places them.
 */
package com.dalbera.android.widget.dlg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class DlgKeyboardLayout extends LinearLayout {
    public DlgKeyboardLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);
    }

}
