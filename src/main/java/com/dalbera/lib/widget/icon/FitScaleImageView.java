package com.dalbera.lib.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view with an extra way to fit its image; without one set it scales like any ImageView.
 */
public class FitScaleImageView extends ImageView {

    public enum FitScaleType {
        /**
         * Scaled to fit inside the padding, centred across and placed at the top.
         */
        FIT_CENTER_HORIZONTAL_TOP
    }

    private FitScaleType fitScaleType;

    private final Matrix fitMatrix = new Matrix();

    public FitScaleImageView(Context context) {
        super(context);
    }

    public FitScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFitScaleType(FitScaleType fitScaleType) {
        this.fitScaleType = fitScaleType;
        if (fitScaleType != null) {
            setScaleType(ScaleType.MATRIX);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (fitScaleType == FitScaleType.FIT_CENTER_HORIZONTAL_TOP && drawable != null) {
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            int height = getHeight() - getPaddingTop() - getPaddingBottom();
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();
            if (width > 0 && height > 0 && drawableWidth > 0 && drawableHeight > 0) {
                float scale = Math.min((float) width / drawableWidth, (float) height / drawableHeight);
                fitMatrix.setScale(scale, scale);
                fitMatrix.postTranslate((width - drawableWidth * scale) / 2f, 0);
                // Only a changed matrix invalidates, so this settles after one pass.
                setImageMatrix(fitMatrix);
            }
        }
        super.onDraw(canvas);
    }
}
