/*
 * Draws three guide dots, using the selected drawable for the dot at selectedIndex and the normal
 * one for the rest. The initial selection comes from the indicatorSelected attribute, and setIndex
 * changes it and redraws.
 */
package com.dalbera.android.widget.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalbera.android.R;

public class GuideIndicator extends View {

    /**
     * Field initialisers run after the View constructor, so getResources already works here.
     */
    private Drawable normalDrawable = getResources().getDrawable(R.drawable.icon_guide_indicator);
    private Drawable selectedDrawable = getResources().getDrawable(R.drawable.icon_guide_indicator_pre);

    private int selectedIndex = 0;

    private int defaultIndex = 0;

    private int dotWidth;

    private int dotSpacing;

    public GuideIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.GuideIndicator);
        selectedIndex = typedArray.getInt(R.styleable.GuideIndicator_indicatorSelected,0);
        defaultIndex = typedArray.getInt(R.styleable.GuideIndicator_guide_index,0);
        typedArray.recycle();
        // Both sizes come from dimension resources in pixels: dotWidth fixes each dot's width and
        // dotSpacing the gap between dots.
        dotWidth = getResources().getDimensionPixelOffset(R.dimen.common_margin_15);
        dotSpacing = getResources().getDimensionPixelOffset(R.dimen.common_margin_5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Half the width left after three intrinsic widths and two gaps is the start. Example:
        // width 300, no padding, intrinsic 45, spacing 15 gives (300 − 135 − 30) / 2 = 67.
        int startX = (getWidth() - getPaddingStart() - getPaddingEnd() - selectedDrawable.getIntrinsicWidth()*3 - 2*dotSpacing)/2;

        // There are always three dots; a selectedIndex outside 0–2 leaves every dot in the normal
        // drawable.
        for (int i=0;i<3;i++) {
            Drawable drawable = (selectedIndex==i?selectedDrawable:normalDrawable);
            int left = startX + (dotWidth+dotSpacing)*i;
            // Dots step by dotWidth + dotSpacing and are stretched to the full view height.
            drawable.setBounds(left,0,left+dotWidth,getHeight());
            drawable.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    public void setIndex(int index) {
        this.selectedIndex = index;
        invalidate();
    }

}
