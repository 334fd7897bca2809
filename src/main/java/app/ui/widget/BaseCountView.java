/*
 * Icon view measured as a square of the action-bar height that dims its drawable only while
 * pressed, leaves the drawable alone once a custom filter is flagged, and stores the checked state
 * as selected.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

public class BaseCountView extends RatioColorFilterImageView {

    public boolean mHasColorFilter;

    public BaseCountView(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.CENTER);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = getResources().getDimensionPixelSize(R.dimen.common_actionbar_height);
        int defaultHeightSpec = MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY);
        // Passing the height spec for both axes ignores the parent's width constraint.
        super.onMeasure(defaultHeightSpec, defaultHeightSpec);
    }

    @Override
    public void refreshDrawable() {
        boolean check = isSelected();
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        // Returning before any change keeps a filter the caller set.
        if (mHasColorFilter) {
            // 有自定义颜色过滤的时候
            return;
        }

        if (isPressed()) {
            // 按压状态
            drawable.setColorFilter(LibApplication.dimColor, PorterDuff.Mode.DST_IN);
        } else {
            drawable.clearColorFilter();
        }
    }

    /**
     * The checked state is the selected state, which refreshDrawable reads.
     */
    public boolean isCheck() {
        return isSelected();
    }

    public void setCheck(boolean check) {
        setSelected(check);
    }

    public void setHasColorFilter(boolean hasColorFilter) {
        // Only stores the flag; it takes effect on the next refreshDrawable.
        mHasColorFilter = hasColorFilter;
    }
}
