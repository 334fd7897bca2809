/*
 * A LinearLayout that leaves room for the status bar. On KitKat and later, inflation adds the
 * status bar height to the top padding. When a minimum height is set, measuring forces an exact
 * height equal to that minimum plus the status bar.
 */
package com.dalbera.plugin.virtual_space.ui.widget.actionbar;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.host.util.SystemBarUtils;

public class VSNoneBarLayout extends LinearLayout {
    private static final String TAG = VSNoneBarLayout.class.getSimpleName();

    public VSNoneBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This adds to any top padding already set, including the padding a subclass
            // constructor applies before inflation finishes.
            int top = getPaddingTop() + SystemBarUtils.getInstance().getStatusBarHeight();
            setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minHeight = getMinimumHeight();

        int h = heightMeasureSpec;
        if (minHeight > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // For example, a minimum of 120 px and a 60 px status bar give an exact height of 180
            // px, so the padded-in bar does not eat into the minimum.
            h = MeasureSpec.makeMeasureSpec(minHeight + SystemBarUtils.getInstance().getStatusBarHeight(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, h);
    }

    /**
     * An empty hook that subclasses or callers can use to react to bar changes.
     */
    public void onBarChanged() {
    }
}
