/*
 * Draws a row of count rectangles, like a page indicator, with one of them highlighted as the
 * selection. onMeasure sizes the width to fit all items plus padding, and onDraw computes a
 * horizontal start from gravity, paints every item in the normal style, then paints the selected
 * item over its slot. Each style is either a non-color drawable stretched to the item bounds, or a
 * solid color drawn as a rounded rectangle with the shared paint; a ColorDrawable is reduced to
 * its color at construction. In RTL the selected slot is mirrored so index 0 sits at the right
 * end.
 */
package com.dalbera.lib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.util.BitmapUtils;

public class RectIndicator extends View {

    /**
     * Default color of unselected item
     */
    private static final int DEFAULT_NORMAL_COLOR = 0xff519a83;
    private static final int DEFAULT_SELECTED_COLOR = 0xff7fc7c5;

    /**
     * Default radius of item
     */
    private static final int DEFAULT_RADIUS = 10;

    /**
     * Default count
     */
    private static final int DEFAULT_COUNT = 3;

    /**
     * Default selection
     */
    private static final int DEFAULT_SELECTION = 0;

    private int count;

    public Paint paint = new Paint();

    /**
     * Corner radius in pixels, used only when an item is painted as a color.
     */
    public int radius;

    private Drawable normalDrawable;

    public Drawable selectedDrawable;

    private int selection;

    private int normalColor;

    public int selectedColor;

    /**
     * 0 centers, 1 aligns to the start padding, 2 aligns to the end padding; any other value
     * leaves items starting at x 0.
     */
    private int gravity;

    /**
     * Defaults to 0, so without the attribute the items have no width.
     */
    private int itemWidth;

    private int itemPadding;

    /**
     * Read once from the application-wide setting rather than from this view's layout direction.
     */
    private boolean isRtl;

    public RectIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RectIndicator);
        count = ta.getInt(R.styleable.RectIndicator_RectIndicator_Count, DEFAULT_COUNT);
        radius = ta.getDimensionPixelSize(R.styleable.RectIndicator_RectIndicator_Radius, DEFAULT_RADIUS);
        normalDrawable = ta.getDrawable(R.styleable.RectIndicator_RectIndicator_Normal);
        selectedDrawable = ta.getDrawable(R.styleable.RectIndicator_RectIndicator_Selected);
        selection = ta.getInt(R.styleable.RectIndicator_RectIndicator_Selection, DEFAULT_SELECTION);
        gravity = ta.getInt(R.styleable.RectIndicator_RectIndicator_Gravity, 0);
        itemWidth = ta.getDimensionPixelOffset(R.styleable.RectIndicator_RectIndicator_ItemWidth, 0);
        itemPadding = ta.getDimensionPixelOffset(R.styleable.RectIndicator_RectIndicator_ItemPadding, 0);
        paint.setAntiAlias(true);
        // A ColorDrawable is reduced to a color so it is drawn with the paint and radius; any
        // other drawable is kept and drawn directly, leaving the color unused.
        if (normalDrawable == null) {
            normalColor = DEFAULT_NORMAL_COLOR;
        } else if (normalDrawable instanceof ColorDrawable) {
            normalColor = BitmapUtils.getUseColor(normalDrawable, DEFAULT_NORMAL_COLOR);
        }
        if (selectedDrawable == null) {
            selectedColor = DEFAULT_SELECTED_COLOR;
        } else if (selectedDrawable instanceof ColorDrawable) {
            selectedColor = BitmapUtils.getUseColor(selectedDrawable, DEFAULT_NORMAL_COLOR);
        }
        ta.recycle();

        isRtl = LibApplication.instance.isRtl();
    }

    /**
     * Item i starts at offsetX + i * (itemWidth + itemPadding) and spans the padded height;
     * offsetY is not used. With offset 20, width 16 and padding 8, item 2 spans x 68..84.
     */
    private void drawNormalIndicators(Canvas canvas, int offsetX, int offsetY) {
        if (normalDrawable != null && !(normalDrawable instanceof ColorDrawable)) {
            for (int i = 0; i < count; i++) {
                int l = offsetX + i * (itemWidth + itemPadding);
                int t = getPaddingTop();
                int r = l + itemWidth;
                int b = getHeight() - getPaddingBottom();
                normalDrawable.setBounds(l, t, r, b);
                normalDrawable.draw(canvas);
            }
        } else {
            paint.setColor(normalColor);
            for (int i = 0; i < count; i++) {
                float l = offsetX + i * (itemWidth + itemPadding);
                float t = getPaddingTop();
                float r = l + itemWidth;
                float b = getHeight() - getPaddingBottom();
                canvas.drawRoundRect(l, t, r, b, radius, radius, paint);
            }
        }
    }

    public void drawSelectedIndicator(Canvas canvas, int offsetX, int offsetY) {
        int reverseCount;
        if (isRtl) {
            // Mirrors the slot: with 5 items, selection 1 is drawn at slot 3 counted from the
            // left.
            reverseCount = count - selection - 1;
        } else {
            reverseCount = selection;
        }
        int l = offsetX + reverseCount * (itemWidth + itemPadding);
        int t = getPaddingTop();
        int r = l + itemWidth;
        int b = getHeight() - getPaddingBottom();
        if (selectedDrawable != null && !(selectedDrawable instanceof ColorDrawable)) {
            selectedDrawable.setBounds(l, t, r, b);
            selectedDrawable.draw(canvas);
        } else {
            // Alpha is forced to opaque whatever the stored color holds.
            paint.setColor(0xff000000 | selectedColor);
            canvas.drawRoundRect(l, t, r, b, radius, radius, paint);
        }
    }

    public int getCount() {
        return count;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int height = getHeight();
        int available = height / 2;
        int offsetX = 0;
        // Centering example: width 200, no padding, 3 items 16 wide with padding 8 give (200 - 48
        // - 16) / 2 = 68.
        if (gravity == 0) {
            // center
            offsetX = (getWidth() - getPaddingStart() - getPaddingEnd() - itemWidth * count - itemPadding * (count - 1)) / 2;
        } else if (gravity == 1) {
            // start
            offsetX = getPaddingStart();
        } else if (gravity == 2) {
            // end
            offsetX = getWidth() - getPaddingEnd() - itemWidth * count - itemPadding * (count - 1);
        }
        drawNormalIndicators(canvas, offsetX, available);
        drawSelectedIndicator(canvas, offsetX, available);
    }

    /**
     * Width is the content width, raised to the spec size only in EXACTLY mode; height is the spec
     * size whatever the mode. Three 16-wide items with 8 gaps and no padding need 64.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int calculatedWidth = getPaddingStart() + getPaddingEnd() + itemWidth * count + itemPadding * (count - 1);
        int calculatedHeight = height;
        if (widthMode == MeasureSpec.EXACTLY) {
            calculatedWidth = Math.max(calculatedWidth, width);
        }
        setMeasuredDimension(calculatedWidth, calculatedHeight);
    }

    /**
     * Neither requests layout nor invalidates, so the new count shows only when the view is next
     * measured or drawn.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Forces full alpha and drops any drawable so the color path is taken.
     */
    public void setNormalColor(int color) {
        normalColor = color | 0xff000000;
        normalDrawable = null;
        invalidate();
    }

    public void setNormalDrawable(Drawable drawable) {
        normalDrawable = drawable;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color | 0xff000000;
        selectedDrawable = null;
        invalidate();
    }

    public void setSelectedDrawable(Drawable drawable) {
        selectedDrawable = drawable;
        invalidate();
    }

    /**
     * Wraps the index into range, for example 7 with count 3 becomes 1; negative input stays
     * negative, and a count of 0 throws ArithmeticException.
     */
    public void setSelection(int selection) {
        this.selection = selection % count;
        invalidate();
    }
}
