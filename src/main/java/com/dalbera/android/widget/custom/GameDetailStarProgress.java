/*
 * Draws a horizontal pill-shaped progress bar: a track across the full width, then a fill
 * proportional to progress over max that grows from the right edge when the app is right-to-left.
 * onLayout sets the shared rectangle and corner radius, and onDraw reuses that rectangle for both
 * shapes.
 */
package com.dalbera.android.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalbera.android.R;
import com.dalbera.lib.app.LibApplication;

public class GameDetailStarProgress extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF rect = new RectF();

    private float radius;

    private int max;

    private int progress;

    private boolean rtl;

    private int backgroundColor = getResources().getColor(R.color.color_bg);
    private int progressColor = getResources().getColor(R.color.color_blue);

    public GameDetailStarProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Replaces the top byte of the fill color with the view's alpha at construction; e.g.
        // alpha 0.5 gives 127 (0x7f).
        progressColor = progressColor & 0x00ffffff | ((int) (getAlpha() * 255) << 24);
        rtl = LibApplication.instance.isRtl();
    }

    public GameDetailStarProgress setMax(int max) {
        this.max = max;
        return this;
    }

    public GameDetailStarProgress setProgress(int progress) {
        this.progress = progress;
        invalidate();
        return this;
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        int width = getWidth();
        canvas.save();

        paint.reset();
        paint.setColor(backgroundColor);
        rect.left = 0;
        rect.right = width;
        canvas.drawRoundRect(rect, radius, radius, paint);

        // A zero max becomes 100 and stays stored, so the division below never divides by zero.
        if (max == 0) {
            max = 100;
        }
        // rect.right still holds the width here; with width 200, progress 30 and max 100 the fill
        // spans 0..60, or 140..200 when right-to-left.
        rect.left = rtl ? (width - (rect.right * progress / max)) : 0;
        rect.right = rtl ? width : (rect.right * progress / max);

        paint.setColor(progressColor);
        canvas.drawRoundRect(rect, radius, radius, paint);

        canvas.restore();
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Corner radius equals the full height, so both ends of each shape come out fully rounded.
        radius = getHeight();
        rect.left = 0;
        rect.top = 0;
        rect.right = getWidth();
        rect.bottom = getHeight();
    }
}
