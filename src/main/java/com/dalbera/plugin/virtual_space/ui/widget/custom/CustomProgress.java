/*
 * Draws a rounded horizontal bar filled to progress/max with a centered percentage label. onLayout
 * computes the content rectangle, corner radius, bar width and text baseline, and onDraw reuses
 * them, moving only the rectangle's right edge. The fill and label styling come from the setters
 * rather than fixed themes.
 */
package com.dalbera.plugin.virtual_space.ui.widget.custom;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import app.ui.helper.ScreenUtils;

public class CustomProgress extends View {
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF progressRect = new RectF();
    private float radius;
    private long progress;
    private long max;
    private int barWidth;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float textBaseline;

    public CustomProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(ScreenUtils.dp2px(13.0f));
        textPaint.setColor(0xff4862ed);
    }

    public void updateProgress(long progress, long max) {
        this.progress = progress;
        this.max = max;
        invalidate();
    }

    /**
     * The styling setters do not invalidate, so changes show at the next redraw, such as after
     * updateProgress.
     */
    public void setShaderColor(int color) {
        progressPaint.setColor(color);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setShadowLayer(int color) {
        textPaint.setShadowLayer(0.7f, 0.7f, 0.7f, color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long max = this.max;
        // A zero total falls back to 100 so that both divisions below stay defined.
        if (max == 0) {
            max = 100;
        }
        // With barWidth 300, progress 1 and max 4, right = left + 75 in long arithmetic.
        progressRect.right = progressRect.left + barWidth * progress / max;
        canvas.drawRoundRect(progressRect, radius, radius, progressPaint);
        // The percentage truncates: 1 of 3 gives 33%.
        String text = String.format("%s%%", Long.valueOf(progress * 100 / max));
        canvas.drawText(
                text,
                (getWidth() - textPaint.measureText(text)) / 2f,
                textBaseline,
                textPaint
        );
    }

    @Override
    public void onLayout(
            boolean changed,
            int left,
            int top,
            int right,
            int bottom
    ) {
        this.radius =
                (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        this.barWidth =
                getWidth() - getPaddingRight() - getPaddingLeft();
        progressRect.set(
                getPaddingLeft(),
                getPaddingTop(),
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom()
        );
        // Vertical center: height 40, ascent -12 and descent 3 give 26 - 1.5 = 24.5.
        textBaseline =
                (getHeight() - textPaint.ascent()) / 2f - textPaint.descent() / 2f;
    }

    public void setShaderResId(int file) {
        // Requires a bitmap drawable resource; the shader tiles along the bar's length and clamps
        // vertically.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(file);
        BitmapShader shader = new BitmapShader(
                drawable.getBitmap(),
                Shader.TileMode.REPEAT,
                Shader.TileMode.CLAMP
        );
        progressPaint.setShader(shader);
    }

}
