/*
 * FrameLayout subclass that adds no behaviour and forwards all four standard view constructors to
 * FrameLayout. It can therefore be created in code, inflated from XML, or given a default style
 * attribute or resource.
 */
package com.dalbera.android.widget.game.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeAdFrameLayout extends FrameLayout {
    public HomeAdFrameLayout(@NonNull Context context) {
        super(context);
    }

    public HomeAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * FrameLayout offers this four-argument form only from API 21.
     */
    public HomeAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
