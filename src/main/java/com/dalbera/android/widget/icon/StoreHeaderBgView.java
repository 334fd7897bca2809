/*
 * An ImageView whose height is fixed at its minimum height plus the status bar height.
 */
package com.dalbera.android.widget.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import app.util.StatusBarUtils;

public class StoreHeaderBgView extends ImageView {

    public StoreHeaderBgView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored and the height is EXACTLY: a 200 px minimum height
        // plus a 72 px status bar measures 272 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(ViewCompat.getMinimumHeight(this)+ StatusBarUtils.getInstance().statusBarHeight,MeasureSpec.EXACTLY));
    }

    public StoreHeaderBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
