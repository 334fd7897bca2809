/*
 * Shows one game screenshot with rounded corners, its width taken from the image's aspect ratio
 * and its height from the view's minimum height. setImageDrawable works out the width when an
 * image arrives, and onMeasure then forces that width exactly. Until a non-null drawable is set,
 * the width stays 0.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.dalbera.lib.widget.icon.RoundedImageView;

/**
 * 说明 : 游戏详情的图片集合
 */
public class GameDetailPictureItemView extends RoundedImageView {

    /**
     * 当前的宽度
     */
    private int scaledWidth;

    public GameDetailPictureItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is always exact and the height spec is passed through; for example, minimum
        // height 300 and a 1600x900 image give 300 * 1600 / 900 = 533 after integer division.
        int widthSpec = MeasureSpec.makeMeasureSpec(scaledWidth, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightMeasureSpec);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable != null) {
            //计算宽高比获取缩放后的宽度
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // The drawable must report a non-zero intrinsic height, or the division below throws
            // ArithmeticException.
            int imageViewHeight = getSuggestedMinimumHeight();
            scaledWidth = (imageViewHeight * intrinsicWidth) / intrinsicHeight;
        }
        // A null drawable leaves the last scaledWidth in place.
        super.setImageDrawable(drawable);
    }
}
