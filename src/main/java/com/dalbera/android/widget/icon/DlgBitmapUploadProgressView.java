/*
 * Draws upload progress as a filled pie wedge over a background circle. onLayout sizes the radius
 * and the arc rectangle from the view, and setProgress stores a value and redraws. onDraw sweeps
 * progress/max of a full turn clockwise from the top, starting at 50 of 100.
 */
package com.dalbera.android.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalbera.android.R;

public class DlgBitmapUploadProgressView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);// 构造直接开启抗锯齿

    /**
     * Colour 0 is fully transparent, so the background circle does not show at this value.
     */
    private int backgroundColor = 0;
    private int progressColor = 0;


    private float radius = 0;

    private RectF arcBounds = new RectF();

    private float progress = 0;

    private float max = 100f;

    public DlgBitmapUploadProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progressColor = getResources().getColor(R.color.color_blue);
        setProgress(50);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }



    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.save();
        paint.setColor(backgroundColor);
        canvas.drawCircle(radius,radius,radius,paint);
        // 画进度弧
        paint.setColor(progressColor);
        // The sweep is progress × 360 / max degrees from −90, the top: progress 25 with max 100
        // gives a 90° quarter wedge. useCenter true closes it to the centre; max is a divisor, so
        // it must be non-zero for a finite sweep.
        canvas.drawArc(arcBounds, -90, (getProgress()*360) / getMax(), true, paint);

        canvas.save();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Integer division: a 101 px width gives radius 50. The circle is centred at (radius,
        // radius), using the width for both axes, while the arc spans the whole view.
        radius = getWidth()/2;
        arcBounds.left = 0f;
        arcBounds.top = 0f;
        arcBounds.right = getWidth();
        arcBounds.bottom = getHeight();
    }
}
