/*
 * Draws a rounded horizontal progress bar filled to progress/max, with a centered percentage
 * label. onLayout computes the content rectangle, corner radius, full bar width and text baseline;
 * onDraw reuses them and moves only the rectangle's right edge, so drawing relies on a prior
 * layout pass. updateProgress stores new values and requests a redraw, and each theme method picks
 * a solid fill or a tiled bitmap shader plus a background drawable.
 */
package com.dalbera.plugin.virtual_space.ui.widget.archive;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.ui.helper.ScreenUtils;

public class DownProcess extends View {
    private static final String TAG = DownProcess.class.getSimpleName();
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF progressRect = new RectF();
    private float radius;
    private long progress;
    private long max;
    private int barWidth;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float textBaseline;

    public DownProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(ScreenUtils.dp2px(13.0f));
        // applyNormalTheme replaces this label color with white; the other two themes keep it.
        textPaint.setColor(0xff4862ed);
    }

    public void updateProgress(long progress, long max) {
        this.progress = progress;
        this.max = max;
        invalidate();
    }

    public void applyNormalTheme() {
        int shaderColor = getResources().getColor(R.color.color_main);
        progressPaint.setColor(shaderColor);
        textPaint.setShadowLayer(0.7f, 0.7f, 0.7f, shaderColor);
        textPaint.setColor(getResources().getColor(R.color.color_common_white));
        setBackgroundResource(R.drawable.shape_dlg_progress_bg_normal);
    }

    public void applyTkTheme() {
        this.setShaderResId(R.drawable.icon_vs_dlg_progress_tk);
        setBackgroundResource(R.drawable.shape_dlg_progress_bg_tk);
    }

    public void applyYhTheme() {
        this.setShaderResId(R.drawable.icon_vs_dlg_progress_yh);
        setBackgroundResource(R.drawable.shape_dlg_progress_bg_yh);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long max = this.max;
        // A zero total would divide by zero in both the width and percentage math below, so it
        // falls back to 100.
        if (max == 0) {
            max = 100;
        }
        // Long arithmetic: with barWidth 200, progress 30 and max 60, right = left + 100.
        progressRect.right = progressRect.left + barWidth * progress / max;
        canvas.drawRoundRect(progressRect, radius, radius, progressPaint);
        // The percentage truncates: 2 of 3 gives 66%.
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
        // Half the content height, so the bar ends are fully rounded.
        this.radius =
                (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        this.barWidth =
                getWidth() - getPaddingRight() - getPaddingLeft();
        progressRect.set(
                getPaddingLeft(),
                getPaddingTop(),
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom()
        );
        // Centers the text vertically; ascent is negative, so height 40, ascent -12 and descent 3
        // give (40 + 12) / 2 - 1.5 = 24.5.
        textBaseline =
                (getHeight() - textPaint.ascent()) / 2f - textPaint.descent() / 2f;
    }

    public void setShaderResId(int file) {
        // The resource must be a BitmapDrawable, or the cast throws ClassCastException.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(file);
        // REPEAT tiles the bitmap along the bar's length; CLAMP repeats its edge pixels beyond its
        // height.
        BitmapShader shader = new BitmapShader(
                drawable.getBitmap(),
                Shader.TileMode.REPEAT,
                Shader.TileMode.CLAMP
        );
        progressPaint.setShader(shader);
    }
}
