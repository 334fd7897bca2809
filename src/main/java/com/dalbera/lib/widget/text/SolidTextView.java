/*
 * A text view whose background is a RippleDrawable over a custom shape: a filled rectangle with
 * rounded corners, plus an optional stroke. The XML attributes read in the constructor set the
 * fill and stroke colour lists, stroke width and style, corner radius, circle mode, a corner bit
 * mask, and the ripple colour. onLayout sizes the shared contentRect and strokeRect and, in circle
 * mode, the radius. The shape's draw method reads those fields together with the selected state on
 * every draw instead of using its own bounds, so layout has to run before drawing gives meaningful
 * geometry.
 */
package com.dalbera.lib.widget.text;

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

import androidx.appcompat.content.res.AppCompatResources;

import com.dalbera.lib.R;

import app.util.ViewHelper;

public class SolidTextView extends CompoundTextView
{
    /**
     * Fill colours; only two states are ever looked up, selected or none, so other state entries
     * in the list are not used.
     */
    public ColorStateList shapeColor;
    public boolean circle;
    public ColorStateList paintColor;
    public float paintWidth;
    /**
     * Stroke bit flags, applied only when paintWidth is above 0. Value 1 strokes in both states, 2
     * strokes only while selected, 3 strokes in both states, and 0 draws no stroke.
     */
    public int paintStyle;

    public RippleDrawable rippleDrawable;
    public Paint strokePaint;
    public Paint fillPaint;
    /**
     * Corner mask: bits 1, 2, 4 and 8 keep the top-left, top-right, bottom-left and bottom-right
     * corners rounded. A clear bit squares that corner, and 0 rounds all four.
     */
    public int redirection;

    public SolidTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //获取自定义属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SolidTextView);
        shapeColor = typedArray.getColorStateList(R.styleable.SolidTextView_SolidTextView_color);
        paintStyle = typedArray.getInteger(R.styleable.SolidTextView_SolidTextView_paint_style, 0);
        radius = typedArray.getDimension(R.styleable.SolidTextView_SolidTextView_radius, 0);
        paintWidth = typedArray.getDimension(R.styleable.SolidTextView_SolidTextView_paint_width, 0);
        paintColor = typedArray.getColorStateList(R.styleable.SolidTextView_SolidTextView_paint_color);
        circle = typedArray.getBoolean(R.styleable.SolidTextView_SolidTextView_circle, false);
        redirection = typedArray.getInt(R.styleable.SolidTextView_SolidTextView_redirection, 0);
        ColorStateList stateList = typedArray.getColorStateList(R.styleable.SolidTextView_SolidTextView_ripple);
        typedArray.recycle();
        if (stateList == null)
        {
            // Falls back to the library's color_ripple when the attribute is absent.
            stateList = getResources().getColorStateList(R.color.color_ripple);
        }

        //设置背景
        rippleDrawable = new RippleDrawable(stateList, getShape(), null);
        setBackgroundDrawable(rippleDrawable);
        strokePaint.setStyle(Paint.Style.STROKE);//设置画笔的样式为描边
        strokePaint.setStrokeWidth(paintWidth);//设置描边宽度

        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * These initializers run right after super returns and before the constructor body, so the
     * radius read from attributes is not overwritten with 0.
     */
    private RectF contentRect = new RectF();
    private Path fillPath = new Path();
    private float radius = 0;

    private RectF strokeRect = new RectF();
    private Path strokePath = new Path();

    public Drawable getShape()
    {
        return new ShapeDrawable(new RectShape()
        {
            // The paint argument is ignored; drawing uses fillPaint and strokePaint instead. save
            // and restore are balanced on both exit paths.
            @Override
            public void draw(Canvas canvas, Paint paint)
            {
                canvas.save();
                fillPath.reset();
                fillPath.addRoundRect(contentRect, radius, radius, Path.Direction.CCW);
                // Each clear bit adds a radius-by-radius square at that corner, which fills in the
                // rounded corner. For example, redirection 3 keeps the top corners round and
                // squares the bottom ones.
                if (redirection > 0)
                {
                    if ((redirection & 1) == 0)
                    {
                        fillPath.addRect(0, 0, radius, radius, Path.Direction.CCW);
                    }
                    if ((redirection & 2) == 0)
                    {
                        int width = SolidTextView.this.getWidth();
                        fillPath.addRect(width - radius, 0, width, radius, Path.Direction.CCW);
                    }
                    if ((redirection & 4) == 0)
                    {
                        int height = SolidTextView.this.getHeight();
                        fillPath.addRect(0, height - radius, radius, height, Path.Direction.CCW);
                    }
                    if ((redirection & 8) == 0)
                    {
                        int width = SolidTextView.this.getWidth();
                        int height = SolidTextView.this.getHeight();
                        fillPath.addRect(width - radius, height - radius, width, height, Path.Direction.CCW);
                    }
                }
                // The fill colour is chosen from the selected state alone, not the full drawable
                // state.
                fillPaint.setColor(shapeColor.getColorForState(isSelected() ? ViewHelper.STATE_SELECTED : ViewHelper.STATE_NONE, shapeColor.getDefaultColor()));
                canvas.drawPath(fillPath, fillPaint);
                if (paintWidth > 0)
                {
                    strokePath.reset();
                    strokePath.addRoundRect(strokeRect, radius, radius, Path.Direction.CCW);
                    if (redirection > 0)
                    {
                        if ((redirection & 1) == 0)
                        {
                            strokePath.addRect(0, 0, radius, radius, Path.Direction.CCW);
                        }
                        if ((redirection & 2) == 0)
                        {
                            int width = SolidTextView.this.getWidth();
                            strokePath.addRect(width - radius, 0, width, radius, Path.Direction.CCW);
                        }
                        if ((redirection & 4) == 0)
                        {
                            int height = SolidTextView.this.getHeight();
                            strokePath.addRect(0, height - radius, radius, height, Path.Direction.CCW);
                        }
                        if ((redirection & 8) == 0)
                        {
                            int width = SolidTextView.this.getWidth();
                            int height = SolidTextView.this.getHeight();
                            strokePath.addRect(width - radius, height - radius, width, height, Path.Direction.CCW);
                        }
                    }
                    // For paintStyle 2 or 3 while selected, bit 2 alone decides the stroke and the
                    // method returns early. Otherwise bit 1 decides, so style 1 strokes even when
                    // selected.
                    if (isSelected() && paintStyle > 1)
                    {
                        if ((paintStyle & 2) == 2)
                        {
                            strokePaint.setColor(paintColor.getColorForState(isSelected() ? ViewHelper.STATE_SELECTED : ViewHelper.STATE_NONE, paintColor.getDefaultColor()));
                            canvas.drawPath(strokePath, strokePaint);
                        }
                        canvas.restore();
                        return;
                    }
                    if ((paintStyle & 1) == 1)
                    {
                        strokePaint.setColor(paintColor.getColorForState(isSelected() ? ViewHelper.STATE_SELECTED : ViewHelper.STATE_NONE, paintColor.getDefaultColor()));
                        canvas.drawPath(strokePath, strokePaint);
                    }
                }
                canvas.restore();
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        contentRect.left = 0;
        contentRect.top = 0;
        contentRect.right = getWidth();
        contentRect.bottom = getHeight();
        if (circle)
        {
            // Integer division gives a pill shape; for example, a height of 45 yields a radius of
            // 22.
            radius = getHeight() / 2;
        }

        strokeRect.left = 0;
        strokeRect.top = 0;
        strokeRect.right = getWidth();
        strokeRect.bottom = getHeight();
        // Insetting by half the stroke width keeps the whole stroke inside the view; for example,
        // width 4 shifts every edge inward by 2.
        strokeRect.inset(paintWidth / 2, paintWidth / 2);

        if (circle)
        {
            radius = getHeight() / 2;
        }
    }

    public void setShapeColor(int colorId)
    {
        // Loads a colour-state list from a resource id; the new colours take effect at the next
        // draw.
        shapeColor = AppCompatResources.getColorStateList(getContext(), colorId);
    }
}
