/*
 * Helps a View draw its content clipped to a rounded rectangle. The owner sets the bounds with
 * updateClipPath, saves the canvas before drawing its content, then calls drawMask with that save
 * count, which draws a white rounded shape over the content in MULTIPLY mode and restores the
 * canvas to the count.
 */
package app.misc;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import app.util.Dimens;

/**
 * 对于圆角矩形的剪切工具类
 */
public class RoundClipHelper {

    private Paint mMaskPaint;

    private float radius = Dimens.dp10;

    private Path clipPath = new Path();
    private RectF clipRect = new RectF();

    public RoundClipHelper(View view) {
        // Lets the view's own draw methods run even for views that skip drawing by default.
        view.setWillNotDraw(false);

        mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMaskPaint.setColor(Color.WHITE);

        view.setLayerType(View.LAYER_TYPE_NONE, mMaskPaint);
    }

    public void drawMask(Canvas canvas, int savedCount) {
        // The mode is set only for the mask draw and cleared afterwards so the shared paint does
        // not affect other draws.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        canvas.drawPath(clipPath, mMaskPaint);
        canvas.restoreToCount(savedCount);
        mMaskPaint.setXfermode(null);
    }

    public void updateClipPath(int left, int top, int right, int bottom) {
        clipRect.left = left;
        clipRect.top = top;
        clipRect.right = right;
        clipRect.bottom = bottom;
        // Uses the radius current at call time, so setRadius must come before this to take effect.
        clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CW);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

}
