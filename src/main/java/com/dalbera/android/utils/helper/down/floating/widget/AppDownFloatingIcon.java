/*
 * Shows an image with a progress overlay. The overlay is a thin translucent white ring, a
 * translucent dark disc inside it, and a red round-capped arc that grows clockwise from the top as
 * progress nears max. onLayout derives the arc bounds, both radii and the center from the current
 * width, and onDraw uses them, so the geometry is only right after a layout pass. setProgress
 * stores its values and requests a redraw. The 7 dp padding insets the image from the ring and
 * arc.
 */
package com.dalbera.android.utils.helper.down.floating.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalbera.android.R;

import app.util.Dimens;

public class AppDownFloatingIcon extends ImageView {

    private static final String TAG = AppDownFloatingIcon.class.getSimpleName();
    private RectF arcBounds = new RectF();
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progressStrokeWidth = Dimens.dp4;
    private int ringStrokeWidth = 0;
    private float outerRadius;
    private float innerRadius;
    private long progress;
    private long max;
    private float center;
    private int padding;

    public AppDownFloatingIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(getResources().getColor(R.color.color_red));
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        ringStrokeWidth = Dimens.dp1;
        ringPaint.setColor(0xC0FFFFFF);
        ringPaint.setStrokeWidth(ringStrokeWidth);
        ringPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setColor(0x48000000);

        padding = Dimens.dp7;
        setPadding(padding, padding, padding, padding);
    }

    public void setProgress(long progress, long max) {
        this.progress = progress;
        this.max = max;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The image is drawn first so the ring, disc and arc cover it.
        super.onDraw(canvas);
        //绘制环
        canvas.drawCircle(center, center, outerRadius, ringPaint);
        canvas.drawCircle(center, center, innerRadius, shadowPaint);
        //绘制圆弧
        if (max == 0) {
            max = 100;
        }
        // Rotating by -90 makes angle 0 point up; the second rotate restores the canvas.
        canvas.rotate(-90.0F, center, center);
        // The sweep is 360 × progress / max, e.g. 30 of 120 gives 90 degrees.
        canvas.drawArc(arcBounds, 0, 360F * progress / max, false, progressPaint);
        canvas.rotate(90.0F, center, center);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Insetting by half the stroke width keeps the arc's stroke inside the view.
        arcBounds.left = progressStrokeWidth / 2;
        arcBounds.top = progressStrokeWidth / 2;
        arcBounds.right = getWidth() - arcBounds.left;
        arcBounds.bottom = getHeight() - arcBounds.top;
        // Uses integer halves. With width 100, an 8 px progress stroke and a 2 px ring, outer = 50
        // - 8 - 1 = 41 and inner = 40, so the disc ends at the ring's inner edge.
        outerRadius = getWidth() / 2 - progressStrokeWidth - ringStrokeWidth / 2;
        innerRadius = getWidth() / 2 - progressStrokeWidth - ringStrokeWidth;

        progressPaint.setColor(getResources().getColor(R.color.color_red));
        // Both coordinates of the center come from the width alone.
        center = getWidth() / 2;

    }
}
