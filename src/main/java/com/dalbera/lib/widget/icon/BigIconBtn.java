package com.dalbera.lib.widget.icon;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Large icon button of the floating tools and dialogs; dims while pressed, and its selector art
 * shows the selected state.
 */
public class BigIconBtn extends RatioColorFilterImageView {

    public BigIconBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
