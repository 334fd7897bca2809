/*
 * A FrameLayout that adds nothing beyond the inflation constructor taking a context and an
 * attribute set.
 */
package com.dalbera.lib.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoadingLayout extends FrameLayout
{
    public LoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
