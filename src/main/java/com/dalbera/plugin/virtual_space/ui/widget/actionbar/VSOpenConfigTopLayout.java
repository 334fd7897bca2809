/*
 * A status-bar-padded layout that paints a drawable behind itself, then a filled shape with
 * rounded top corners over a 44 dp strip at its top, then its normal content. The constructor sets
 * the top padding to the drawable's own top padding. The parent's onFinishInflate then adds the
 * status bar height to it. Each layout pass resizes the drawable and rebuilds the shape for the
 * current padding and width.
 */
package com.dalbera.plugin.virtual_space.ui.widget.actionbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.dalbera.plugin.virtual_space.ui.R;

import app.ui.helper.ScreenUtils;

public class VSOpenConfigTopLayout extends VSNoneBarLayout {

    private Rect paddingRect = new Rect();
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF contentRect = new RectF();
    private Path clipPath = new Path();
    private float cornerRadius = 0;
    private Drawable backgroundDrawable;

    public VSOpenConfigTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.backgroundDrawable = getResources().getDrawable(R.drawable.icon_vs_framework_bg);
        backgroundDrawable.getPadding(paddingRect);
        // Without this, the framework could skip this layout's own draw and only dispatch to the
        // children.
        setWillNotDraw(false);
        fillPaint.setColor(getResources().getColor(R.color.color_F5F0F0));
        cornerRadius = ScreenUtils.dp2px(6.0F);
        setPadding(getPaddingLeft(), paddingRect.top, getPaddingRight(), getPaddingBottom());
        // The left edge and the 44 dp height are fixed here. The top and right edges are set in
        // onLayout once the padding and width are final.
        contentRect.set(getPaddingLeft(), 0, 0, ScreenUtils.dp2px(44.0F) + 0.0F);
    }

    @Override
    public void draw(Canvas canvas) {
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        }
        canvas.drawPath(clipPath, fillPaint);
        super.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The content box is widened by the drawable's padding, so the drawable's inset edges line
        // up with the padded content.
        backgroundDrawable.setBounds(getPaddingLeft() - paddingRect.left,
                getPaddingTop() - paddingRect.top,
                this.getWidth() - getPaddingRight() + paddingRect.right,
                this.getHeight() - getPaddingBottom() + paddingRect.bottom);
        clipPath.reset();
        // The strip keeps its height and moves to sit just below the top padding.
        contentRect.offsetTo(contentRect.left, getPaddingTop());
        contentRect.right = getWidth() - getPaddingRight();
        clipPath.addRoundRect(this.contentRect, cornerRadius, cornerRadius, Path.Direction.CCW);
        // This second rectangle covers everything below the corner radius, which squares off the
        // bottom corners so only the top two stay rounded.
        clipPath.addRect(contentRect.left, contentRect.top + cornerRadius, contentRect.right, contentRect.bottom, Path.Direction.CCW);
    }


}
