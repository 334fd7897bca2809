/*
 * Paints a rounded pill behind its children: a faint translucent outer shape filling the view and
 * a white inner shape inset by dp2 on every side. onLayout sizes both shapes and sets each radius
 * to half its height.
 */
package com.dalbera.android.widget.dlg.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.util.Dimens;

public class DlgShareImageTextLayout extends LinearLayout {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF outerRect = new RectF();
    private RectF innerRect = new RectF();

    private float cornerRadius;
    private float innerCornerRadius;
    private int outerColor = 0x0f000000;
    private int innerColor = 0xffffffff;

    public DlgShareImageTextLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        innerRect.left = Dimens.dp2;
        innerRect.top = Dimens.dp2;
        // LinearLayout skips onDraw by default; clearing this flag lets the pill be painted.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(outerColor);
        canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, paint);

        paint.setColor(innerColor);
        canvas.drawRoundRect(innerRect, innerCornerRadius, innerCornerRadius, paint);

        // The pill is drawn before the children, which are drawn after onDraw and so appear on top
        // of it.
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // 内容布局点与尺寸需要手动指定
        // 外边距的矩形位置
        outerRect.right = getWidth();
        outerRect.bottom = getHeight();

        // 矩形所需要设置的圆角边的尺寸
        cornerRadius = outerRect.bottom / 2f;

        // The inset mirrors left and top; e.g. a 200 by 40 view gives outer radius 20 and an inner
        // rect 2..198 by 2..38 with radius 18.
        innerRect.right = outerRect.right - innerRect.left;
        innerRect.bottom = outerRect.bottom - innerRect.top;

        innerCornerRadius = innerRect.height() / 2f;

    }
}
