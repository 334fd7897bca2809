/*
 * Paints a view background made of a filled rounded rectangle and an optional outline, where any
 * corner can be squared off, and wraps it in a ripple. The constructor reads XML attributes into
 * the fields, builds the ShapeDrawable from getShape and installs it as the ripple's content
 * layer. onLayout then sizes the fill and stroke rectangles and, in circle mode, the radius. The
 * shape's draw reads these fields on every pass, so layout must run before the first draw. Fill
 * and outline colors follow the view's selected state.
 */
package com.dalbera.lib.widget.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalbera.lib.R;

import app.util.ViewHelper;

public class CustomBgFrameLayout extends FrameLayout {

    /**
     * Fill colors; the shape's draw resolves them against the selected or unselected state on each
     * pass.
     */
    public ColorStateList color;

    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF bounds = new RectF();
    private Path fillPath = new Path();

    /**
     * Corner radius in pixels from the radius attribute; in circle mode onLayout replaces it with
     * half the height.
     */
    private float radius = 0f;

    public ColorStateList paintColor;

    /**
     * Bit flags for when the outline shows: bit 2 for the selected case, bit 1 otherwise; see the
     * check near the end of draw.
     */
    public int paintStyle;

    public float paintWidth;

    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The full view rectangle inset by half the stroke width, so the outline, which is centered on
     * its path, stays inside the view.
     */
    private RectF strokeBounds = new RectF();
    private Path strokePath = new Path();
    /**
     * Scratch path that addStrokeCorner reuses to hold one corner square before merging it.
     */
    private Path cornerPath = new Path();

    public boolean circle;

    /**
     * Corner mask: bits 1, 2, 4 and 8 are top-left, top-right, bottom-left and bottom-right. A set
     * bit keeps that corner rounded and a clear bit squares it; 0 or less leaves all four rounded.
     */
    public int redirection;

    public RippleDrawable ripple;

    public CustomBgFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomBgFrameLayout);
        color = typedArray.getColorStateList(R.styleable.CustomBgFrameLayout_CustomBgFrameLayout_color);
        paintStyle = typedArray.getInteger(R.styleable.CustomBgFrameLayout_CustomBgFrameLayout_paint_style, 0);
        radius = typedArray.getDimension(R.styleable.CustomBgFrameLayout_CustomBgFrameLayout_radius, 0f);
        paintWidth = typedArray.getDimension(R.styleable.CustomBgFrameLayout_CustomBgFrameLayout_paint_width, 0f);
        paintColor = typedArray.getColorStateList(R.styleable.CustomBgFrameLayout_CustomBgFrameLayout_paint_color);
        circle = typedArray.getBoolean(R.styleable.CustomBgFrameLayout_CustomBgFrameLayout_circle, false);
        redirection = typedArray.getInt(R.styleable.CustomBgFrameLayout_CustomBgFrameLayout_redirection, 0);
        ColorStateList ripple = typedArray.getColorStateList(R.styleable.CustomBgFrameLayout_CustomBgFrameLayout_ripple);
        typedArray.recycle();
        // Uses the library's ripple color when the layout gives none.
        if (ripple == null) {
            ripple = getResources().getColorStateList(R.color.color_ripple);
        }
        // No mask layer is given, so the ripple is masked by the drawn shape content.
        this.ripple = new RippleDrawable(ripple, getShape(), null);
        setBackgroundDrawable(this.ripple);
        // The stroke width is fixed here. Draw only changes paint colors, so changing paintWidth
        // later affects whether the outline is drawn and the onLayout inset, but not the stroke
        // thickness.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(paintWidth);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    private Path getFillPath() {
        return fillPath;
    }

    private RectF getBounds() {
        return bounds;
    }

    private float getRadius() {
        return radius;
    }

    private Path getStrokePath() {
        return strokePath;
    }

    private RectF getStrokeBounds() {
        return strokeBounds;
    }

    /**
     * Merges an axis-aligned square into strokePath with UNION, so the outline traces the border
     * of the combined shape rather than stroking the square as a separate contour.
     */
    private void addStrokeCorner(float left, float top, float right, float bottom) {
        cornerPath.reset();
        cornerPath.addRect(left, top, right, bottom, Path.Direction.CCW);
        strokePath.op(cornerPath, Path.Op.UNION);
    }

    /**
     * Each call returns a new drawable whose draw rebuilds both paths from the current fields. The
     * Paint passed in is ignored; fillPaint and strokePaint are used instead.
     */
    public Drawable getShape() {
        return new ShapeDrawable(new RectShape(){
            @Override
            public void draw(Canvas canvas, Paint paint) {
                getFillPath().reset();

                getFillPath().addRoundRect(getBounds(), getRadius(), getRadius(),
                        Path.Direction.CCW);

                //未指定的角补成直角
                if(redirection > 0) {
                    //左上角
                    if((redirection & 1) == 0) {
                        // Each clear bit adds a radius-by-radius square at that view corner,
                        // covering the rounded cut so the corner renders square. For example,
                        // redirection 3 keeps the top two corners rounded and squares the bottom
                        // two.
                        getFillPath().addRect(0,0,getRadius(),getRadius(), Path.Direction.CCW);
                    }

                    //右上角
                    if((redirection & 2) == 0) {
                        float x = CustomBgFrameLayout.this.getWidth();
                        getFillPath().addRect(x - getRadius(), 0, x, getRadius(), Path.Direction.CCW);
                    }

                    //左下角
                    if((redirection & 4) == 0) {
                        float y = CustomBgFrameLayout.this.getHeight();
                        getFillPath().addRect(0, y - getRadius() , getRadius(), y, Path.Direction.CCW);
                    }

                    //右下角
                    if((redirection & 8) == 0) {
                        float x = CustomBgFrameLayout.this.getWidth();
                        float y = CustomBgFrameLayout.this.getHeight();
                        getFillPath().addRect( x - getRadius(), y - getRadius(), x, y, Path.Direction.CCW);
                    }
                }

                // Uses the selected-state color when the view is selected, otherwise the plain
                // state, and falls back to the list's default color.
                fillPaint.setColor(color.getColorForState(
                        isSelected() ? ViewHelper.STATE_SELECTED : ViewHelper.STATE_NONE, color.getDefaultColor()));
                canvas.drawPath(getFillPath(), fillPaint);

                // A width of 0, the attribute default, skips the outline entirely.
                if(paintWidth > 0f) {
                    getStrokePath().reset();

                    // The outline follows the inset rectangle, while the corner squares below sit
                    // on the full view edges.
                    getStrokePath().addRoundRect(getStrokeBounds(), getRadius(), getRadius(),
                            Path.Direction.CCW);

                    //未指定的角补成直角
                    if(redirection > 0) {
                        //左上角
                        if((redirection & 1) == 0) {
                            addStrokeCorner(0, 0, getRadius(), getRadius());
                        }

                        //右上角
                        if((redirection & 2) == 0) {
                            float x = CustomBgFrameLayout.this.getWidth();
                            addStrokeCorner(x - getRadius(), 0, x, getRadius());
                        }

                        //左下角
                        if((redirection & 4) == 0) {
                            float y = CustomBgFrameLayout.this.getHeight();
                            addStrokeCorner(0, y - getRadius(), getRadius(), y);
                        }

                        //右下角
                        if((redirection & 8) == 0) {
                            float x = CustomBgFrameLayout.this.getWidth();
                            float y = CustomBgFrameLayout.this.getHeight();
                            addStrokeCorner(x - getRadius(), y - getRadius(), x, y);
                        }
                    }

                    // Selected with style above 1 draws only if bit 2 is set; every other case
                    // checks bit 1. So style 1 draws in both states, 2 draws only when selected,
                    // and 3 draws in both.
                    if(isSelected() && paintStyle > 1) {
                        if((paintStyle & 2) == 2) {
                            strokePaint.setColor(paintColor.getColorForState(
                                    isSelected() ? ViewHelper.STATE_SELECTED : ViewHelper.STATE_NONE, paintColor.getDefaultColor()));
                            canvas.drawPath(getStrokePath(), strokePaint);
                        }
                    } else {
                        if ((paintStyle & 1) == 1) {
                            strokePaint.setColor(paintColor.getColorForState(
                                    isSelected() ? ViewHelper.STATE_SELECTED : ViewHelper.STATE_NONE, paintColor.getDefaultColor()));
                            canvas.drawPath(getStrokePath(), strokePaint);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The rectangle starts at 0 in view-local coordinates, where the background drawable
        // paints.
        bounds.left = 0f;
        bounds.top = 0f;
        bounds.right = getWidth();
        bounds.bottom = getHeight();
        // Integer division: a view 41 pixels high gets radius 20, which makes the short ends of a
        // wide view semicircular.
        if (circle) {
            radius = getHeight() / 2;
        }

        strokeBounds.left = 0f;
        strokeBounds.top = 0f;
        strokeBounds.right = getWidth();
        strokeBounds.bottom = getHeight();
        // With paintWidth 4 the rectangle shrinks by 2 on every side, so the 4-pixel stroke covers
        // exactly 0 to 4 at each edge.
        strokeBounds.inset(paintWidth / 2, paintWidth / 2);
        if (circle) {
            radius = getHeight() / 2;
        }
    }
}
