/*
 * A vertical dialog container, centered in a FrameLayout parent, that is optionally forced to a
 * fixed width and optionally paints a background drawable inset by its padding. The width passed
 * to the code constructors is both the layout params width and the value onMeasure forces. The XML
 * constructor leaves it at 0, so the parent's spec is kept.
 */
package com.dalbera.lib.widget.dlg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalbera.lib.R;

public class DlgLinearLayout extends LinearLayout {

    /**
     * A fixed width in pixels when positive; WRAP_CONTENT or 0 means no width is forced.
     */
    private int dlgWidth;
    private Drawable bgDrawable;

    public DlgLinearLayout(Context context, int dlgWidth) {
        this(context, dlgWidth, true);
    }

    public static ViewGroup wrap(View view) {
        // No fixed width: the layout wraps the width of its content.
        ViewGroup viewGroup = new DlgLinearLayout(view.getContext(), ViewGroup.LayoutParams.WRAP_CONTENT);
        viewGroup.addView(view);
        return viewGroup;
    }

    public int getDlgWidth() {
        // Assumes the layout params are still the FrameLayout.LayoutParams set by the code
        // constructors; the width may be a negative constant such as WRAP_CONTENT.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        return layoutParams.width;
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
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (bgDrawable != null) {
            // Bounds follow the padding box, so the background is inset; for example, a width of
            // 400 with 16 padding on each side gives left 16 and right 384.
            l = getPaddingStart();
            t = getPaddingTop();
            r = getWidth() - getPaddingEnd();
            b = getHeight() - getPaddingBottom();
            bgDrawable.setBounds(l, t, r, b);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When a dialog width is set, it replaces any width offered by the parent.
        if (dlgWidth > 0) {
            // Example: a dlgWidth of 600 measures at exactly 600 even if the parent offers 1080 or
            // less.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(dlgWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public DlgLinearLayout(Context context, int dlgWidth, boolean needBg) {
        super(context);
        this.dlgWidth = dlgWidth;

        setOrientation(LinearLayout.VERTICAL);

        // These are FrameLayout params, so the centering gravity applies inside a FrameLayout
        // parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dlgWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);

        if (needBg) {
            setWillNotDraw(false);
            bgDrawable = getResources().getDrawable(R.drawable.shape_dlg_bg);
        }
    }

    /**
     * When inflated from XML, dlgWidth stays 0, so onMeasure keeps the width offered by the parent.
     */
    public DlgLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgDrawable(Drawable bgDrawable) {
        this.bgDrawable = bgDrawable;
        // Bounds for the new drawable are assigned in onLayout.
        invalidate();
    }
}
