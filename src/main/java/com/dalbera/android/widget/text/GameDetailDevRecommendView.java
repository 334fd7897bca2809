/*
 * Text view that draws a left and a right icon over its text, 20 dp from the top and flush with
 * the left and right edges. The bounds are recomputed in every onDraw from the current width, so a
 * resize needs no layout hook.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalbera.android.R;

import app.util.Dimens;

public class GameDetailDevRecommendView extends AppCompatTextView {
    private int iconOffsetY;

    private Drawable leftIcon;

    private Drawable rightIcon;

    public GameDetailDevRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftIcon = getResources().getDrawable(R.drawable.icon_double_sign_left);
        rightIcon = getResources().getDrawable(R.drawable.icon_double_sign_right);
        iconOffsetY = Dimens.dp20;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int offsetY = iconOffsetY;
        {
            // The left icon's box takes its width and height from rightIcon's intrinsic size, so
            // both icons get the same box.
            int l = (0);
            int r = (l + rightIcon.getIntrinsicWidth());
            int t = offsetY;
            int b = t + rightIcon.getIntrinsicHeight();
            leftIcon.setBounds(l, t, r, b);
            leftIcon.draw(canvas);
        }
        {
            // Right-aligned: a width of 300 and a 24-wide icon give l 276 and r 300.
            int l = getWidth() - rightIcon.getIntrinsicWidth();
            int r = l + rightIcon.getIntrinsicWidth();
            int t = offsetY;
            int b = t + rightIcon.getIntrinsicHeight();
            rightIcon.setBounds(l, t, r, b);
            rightIcon.draw(canvas);
        }
    }
}
