/*
 * Draws a row of dots along its width, each a circle whose diameter equals the view height,
 * separated by a fixed gap.
 */
package com.dalbera.android.widget.dlg.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.Dimens;

public class DlgShareLineView extends View {
    public Paint paint;
    private float radius;
    private int spacing;

    public DlgShareLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xffbbb6da);
        spacing = Dimens.dp1Alt;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Centers start at radius and step one diameter plus spacing; e.g. height 6 and spacing 2
        // give centers 3, 11, 19 and onward while below the width.
        for (float x = radius; x < getWidth(); x += radius * 2f + spacing) {
            canvas.drawCircle(x, radius, radius, paint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        
        radius = getHeight() / 2f;
    }
}
