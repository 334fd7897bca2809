/*
 * A rounded image that overlays a red delete icon in its top-right corner while selected. onLayout
 * positions the icon from its intrinsic size, and onDraw paints it over the image only when
 * isSelected is true.
 */
package com.dalbera.android.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.android.R;
import com.dalbera.lib.widget.icon.RoundedImageView;

public class PictureIconView extends RoundedImageView {

    /**
     * This field initialiser runs after the superclass constructor, so resources are available.
     */
    private Drawable deleteIcon = getResources().getDrawable(R.drawable.icon_del_red_2);

    public PictureIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isSelected()) {
            deleteIcon.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Anchors the icon at its intrinsic size to the right edge and top: a 200 px wide view
        // with a 40×40 icon gives bounds (160, 0, 200, 40). Before the first layout, the drawable
        // keeps its default empty bounds.
        int deleteLeft = getWidth() - deleteIcon.getIntrinsicWidth();
        int deleteTop = 0;
        int deleteRight = deleteLeft + deleteIcon.getIntrinsicWidth();
        int deleteBottom = deleteTop+ deleteIcon.getIntrinsicHeight();
        deleteIcon.setBounds(deleteLeft,deleteTop,deleteRight,deleteBottom);
    }
}
