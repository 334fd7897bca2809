/*
 * Action bar layout preset with a transparent background, a fixed title string and a white back
 * icon. onMeasure forces its height to exactly the suggested minimum height plus the top padding,
 * whatever the parent offers.
 */
package com.dalbera.android.widget.torsanor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.android.R;
import com.dalbera.lib.widget.actionbar.ActionBasicLayout;

public class TorsanorTitleLayout extends ActionBasicLayout {

    public TorsanorTitleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundColor(getResources().getColor(R.color.color_transparent));
        this.setTitle(R.string.playmods_260_text_torsanor_title);
        this.setNavigationIcon(R.drawable.icon_toolbar_back_white2);
    }

    @Override
    public void inflateMenu(int resId) {
        super.inflateMenu(resId);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a minimum of 150 and top padding of 60 give 210. Bottom padding is not added,
        // so it takes space from the content.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.getSuggestedMinimumHeight() + this.getPaddingTop(), MeasureSpec.EXACTLY));
    }
}
