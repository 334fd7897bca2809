/*
 * A FrameLayout whose height follows its width: it subtracts a fixed dp60 from the offered width,
 * keeps a 156:305 ratio and forces that height as an exact spec.
 */
package com.dalbera.android.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.Dimens;

public class HomeHeaderAdFrameLayout extends FrameLayout {

    public HomeHeaderAdFrameLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored. Example: with a 1080 px width and dp60 at 180 px,
        // (1080 − 180) × 156 / 305 = 140400 / 305, which integer division truncates to 460 px.
        // Multiplying before dividing keeps that precision.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec)-Dimens.dp60)*156/305, MeasureSpec.EXACTLY));
    }

    public HomeHeaderAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHeaderAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeHeaderAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
