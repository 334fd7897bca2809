/*
 * Linear layout that reserves offset pixels above its content. Its height is forced to offset plus
 * its minimum height, and a negative scroll of offset pushes the children down by that amount.
 * setOffset changes the reserve and applies the scroll at once unless anim is true, in which case
 * the current scroll is left as it is. setScoreEnable(false) turns every setScrollY call into a
 * no-op.
 */
package com.dalbera.android.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.util.Dimens;

public class CustomFaceLayout extends LinearLayout {

    private int offset;
    private boolean scoreEnabled = true;

    public CustomFaceLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        offset = Dimens.dp200;
        // scoreEnabled is already true here, since field initializers run before the constructor
        // body.
        this.setScrollY(-offset);
    }

    public void setOffset(int offset, boolean anim) {
        this.offset = offset;
        if (!anim) {
            this.setScrollY(-offset);
        }
        this.requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: offset 600 and a minimum height of 100 force an exact height of 700, whatever
        // the parent offered.
        super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(offset + ViewCompat.getMinimumHeight(this),MeasureSpec.EXACTLY));
    }

    public void setScoreEnable(boolean enable) {
        scoreEnabled = enable;
    }

    @Override
    public void setScrollY(int value) {
        if (scoreEnabled) {
            super.setScrollY(value);
        }
    }
}
