/*
 * A vertical dialog container that paints a background drawable inside its padding and can force
 * an exact width. The constructors used from code set centered FrameLayout params, optional margin
 * padding and the background. onLayout sizes the background to the content area, and onDraw paints
 * it before the children are drawn. wrap puts a single view into a layout that sizes to its
 * content.
 */
package com.dalbera.plugin.virtual_space.ui.widget.dlg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalbera.plugin.virtual_space.ui.R;

public class DlgLinearLayout extends LinearLayout {

    private Drawable bgDrawable;
    /**
     * onMeasure forces the width only for positive values; 0 and WRAP_CONTENT (-2) leave the
     * parent's spec unchanged.
     */
    private int fixedWidth = 0;

    /**
     * The layout wraps the width of its content; no fixed width is forced.
     */
    public static ViewGroup wrap(View view) {
        // WRAP_CONTENT is negative, so the params width wraps its content and fixedWidth never
        // forces a width.
        DlgLinearLayout layout = new DlgLinearLayout(view.getContext(), ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(view);
        return layout;
    }

    public DlgLinearLayout(Context context, int width) {
        this(context, width, R.drawable.shape_white_round_8);
    }

    public DlgLinearLayout(Context context, int width, int bgResId) {
        this(context, width, bgResId, true);
    }

    public DlgLinearLayout(Context context, int width, int bgResId, boolean hasPadding) {
        super(context);
        this.fixedWidth = width;
        setOrientation(LinearLayout.VERTICAL);
        // The params are typed for a FrameLayout parent, and getDlgWidth casts them back, so it
        // needs FrameLayout params to still be set.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        if (hasPadding) {
            int padding = getResources().getDimensionPixelSize(R.dimen.common_margin);
            setPadding(padding, padding, padding, padding);
        }
        // A ViewGroup skips onDraw by default, so this is required for the background to be
        // painted.
        setWillNotDraw(false);
        // A resource id of zero or below falls back to the default white rounded shape.
        bgResId = bgResId <= 0 ? R.drawable.shape_white_round_8 : bgResId;
        bgDrawable = getResources().getDrawable(bgResId);
    }

    /**
     * Inflated instances get no background drawable and fixedWidth 0 until setBgDrawable is
     * called.
     */
    public DlgLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bgDrawable != null) {
            canvas.save();
            bgDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bgDrawable != null) {
            // The background fills the area inside the padding. For example, width 300 with 16 px
            // padding gives horizontal bounds 16 to 284.
            int _left = getPaddingLeft();
            int _top = getPaddingTop();
            int _right = getWidth() - getPaddingRight();
            int _bottom = getHeight() - getPaddingBottom();
            bgDrawable.setBounds(_left, _top, _right, _bottom);
        }
    }

    /**
     * A positive fixedWidth replaces the given width spec; otherwise the given spec is used.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int _width = fixedWidth > 0 ? MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY) : widthMeasureSpec;
        super.onMeasure(_width, heightMeasureSpec);
    }

    /**
     * Passing null stops the background from being drawn. Bounds are set only in onLayout, so a
     * new drawable keeps its own bounds until the next layout.
     */
    public void setBgDrawable(Drawable drawable) {
        this.bgDrawable = drawable;
        invalidate();
    }

    public int getDlgWidth() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        return params.width;
    }

}
