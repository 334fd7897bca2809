/*
 * Solid text view whose background is a left-to-right two-color gradient with its corner radius
 * set to the minimum height. It also paints a star icon over its content. onLayout sets the icon's
 * bounds on each layout pass, and onDraw paints the icon after the text view's own drawing, so the
 * star sits on top of it.
 */
package com.dalbera.lib.settings.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.settings.R;
import com.dalbera.lib.widget.text.SolidTextView;

import app.util.Dimens;

public class AppFeedbackDiscordView extends SolidTextView {

    private Drawable starIcon = getResources().getDrawable(R.drawable.icon_app_feedback_star);
    private boolean rtl = LibApplication.instance.isRtl();

    public AppFeedbackDiscordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Drawable getShape() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColors(new int[]{
                0x4CBDC7FF, 0x4CC8F0EF,
        });
        // A radius of at least half the view's height makes both ends fully round for views at
        // their minimum height.
        drawable.setCornerRadius(getMinimumHeight());
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        return drawable;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (starIcon != null){
            starIcon.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (starIcon != null){
            // The icon starts 28dp in from the left in right-to-left mode, otherwise 28dp before
            // the right edge, and sits 8dp from the top. For example, if dp28 is 56px, a
            // 300px-wide view puts the icon at x = 244.
            int left0 = Dimens.dp28;
            if (!rtl){
                left0 = getWidth() - left0;
            }
            int top0 = Dimens.dp8;

            int right0 = left0 + starIcon.getIntrinsicWidth();
            int bottom0 = top0 + starIcon.getIntrinsicWidth();
            starIcon.setBounds(left0,top0,right0,bottom0);
        }
    }
}
