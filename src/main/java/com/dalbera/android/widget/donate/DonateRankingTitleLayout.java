/*
 * Transparent toolbar preset with the donation-ranking title and a white back icon. Its height is
 * forced to the suggested minimum height plus the top padding.
 */
package com.dalbera.android.widget.donate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.android.R;
import com.dalbera.lib.widget.actionbar.ActionBasicLayout;

public class DonateRankingTitleLayout extends ActionBasicLayout {
    
    public DonateRankingTitleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.color_transparent));
        setTitle(R.string.playmods_text_donate_ranking);
        setNavigationIcon(R.drawable.icon_toolbar_back_white2);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // EXACTLY pins the height whatever the parent asks: a 56 px minimum with 24 px top padding
        // gives an 80 px bar.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop(),
                MeasureSpec.EXACTLY));
    }
}
