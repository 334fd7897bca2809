package com.dalbera.plugin.virtual_space.ui.widget.picture;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of screenshot slots (ResourceScreenshotItemLayout children) of the feedback page.
 */
public class PictureSelector extends LinearLayout {

    public PictureSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
