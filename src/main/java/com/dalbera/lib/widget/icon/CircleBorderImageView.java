package com.dalbera.lib.widget.icon;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar whose outer ring takes the colour given with setBorderColor.
 */
public class CircleBorderImageView extends CircleShaderImageView {

    public CircleBorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
