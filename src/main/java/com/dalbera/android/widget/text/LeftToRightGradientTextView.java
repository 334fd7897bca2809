/*
 * Text view whose glyphs are painted with a horizontal linear gradient through gradientColors,
 * spanning the view's width. Each constructor builds the shader while the width is still 0, and
 * onSizeChanged rebuilds it with the real width.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalbera.android.R;

import com.blankj.utilcode.util.ColorUtils;

public class LeftToRightGradientTextView extends AppCompatTextView {

    /**
     * Field initialisers run before the constructor bodies, so these arrays exist when
     * updateGradient is first called.
     */
    public int[] gradientColors = new int[]{
            ColorUtils.getColor(R.color.color_FFB942D2),
            ColorUtils.getColor(R.color.color_FF57CBFC),
    };

    public float[] gradientPositions = new float[]{
            0.0F,0.20F,0.5F
    };

    public LeftToRightGradientTextView(Context context) {
        super(context);
        updateGradient();
    }

    public LeftToRightGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateGradient();
    }

    public LeftToRightGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateGradient();
    }

    private void updateGradient() {
        // Positions are passed as null, so the colours are spaced evenly from x 0 to the current
        // width, and CLAMP holds the end colours beyond it. A width of 200 puts the first colour
        // at 0 and the second at 200.
        LinearGradient mLinearGradient = new LinearGradient(0, 0, getWidth(), 0, gradientColors
                , null, Shader.TileMode.CLAMP);
        Paint paint = getPaint();
        paint.setShader(mLinearGradient);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without this rebuild the shader would keep the zero width it was created with in the
        // constructor.
        updateGradient();
    }
}
