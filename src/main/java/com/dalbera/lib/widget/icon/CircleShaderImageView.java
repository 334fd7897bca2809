package com.dalbera.lib.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;

/**
 * Round image: a ring of the border colour, inside it a ring of the background colour, and the
 * image clipped to the circle within.
 */
public class CircleShaderImageView extends ShaderImageView {

    public CircleShaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void createShape() {
        shape = new OvalShape();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight();
        int height = getHeight() - top - getPaddingBottom();
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        float radius = Math.min(width, height) / 2f;
        if (borderWidth > 0) {
            canvas.drawCircle(cx, cy, radius, borderPaint);
        }
        if (bgWidth > 0) {
            canvas.drawCircle(cx, cy, radius - borderWidth, bgPaint);
        }
        if (shapeDrawable != null) {
            // The shader's bitmap starts at the origin, so the canvas is moved to the inner area
            // instead of the drawable's bounds.
            int inset = borderWidth + bgWidth;
            canvas.save();
            canvas.translate(left + inset, top + inset);
            shapeDrawable.setBounds(0, 0, width - inset * 2, height - inset * 2);
            shapeDrawable.draw(canvas);
            canvas.restore();
        }
    }
}
