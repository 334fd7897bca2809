/*
 * An AppCompatImageView subclass adding only the two-argument constructor used when it is inflated
 * from an XML layout.
 */
package com.dalbera.android.widget.dlg;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class DlgKeyboardView extends AppCompatImageView {
    public DlgKeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
