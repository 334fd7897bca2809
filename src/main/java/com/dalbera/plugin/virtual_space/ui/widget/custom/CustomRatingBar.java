/*
 * Draws a rating bar as a row of equal-width stars: whole stars use the select drawable, the rest
 * use the normal drawable, and a clipped slice of the select drawable covers the first unfilled
 * star to show the fractional part. Both drawables are read from styled attributes in the
 * constructor and used only by onDraw. Touch and progress changes trigger a redraw, and touch
 * input keeps the rating at least 1 unless the bar is an indicator.
 */
package com.dalbera.plugin.virtual_space.ui.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.dalbera.plugin.virtual_space.ui.R;

/**
 * 自定义的 RatingBar，实现了上下两层变换
 */
public class CustomRatingBar extends AppCompatRatingBar{

    /**
     * Either drawable is null when its attribute is absent; onDraw then skips that layer but still
     * advances the star position.
     */
    public Drawable normalDrawable;
    public Drawable selectDrawable;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRatingBar);
        normalDrawable = mTypedArray.getDrawable(R.styleable.CustomRatingBar_CustomRatingBar_Normal);
        selectDrawable = mTypedArray.getDrawable(R.styleable.CustomRatingBar_CustomRatingBar_Select);
        mTypedArray.recycle();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        // The left padding is used as the gap between stars and is not added before the first
        // star, which starts at x 0. For example, width 500, paddingLeft 10 and 5 stars give stars
        // (500 - 40) / 5 = 92 pixels wide.
        int singleStarWidth = (getWidth() - (getPaddingLeft() * (getNumStars() -1))) / getNumStars();

        // Truncating the rating gives the number of fully selected stars; the first loop draws
        // those and the second loop draws the remaining stars as normal.
        int cur = (int) getRating();
        int startLeft = 0;
        for (int i = 0; i < cur; i++) {
            int right = (startLeft + singleStarWidth);
            if (selectDrawable != null) {
                selectDrawable.setBounds(startLeft, top, right, bottom);
                selectDrawable.draw(canvas);
            }
            startLeft = right + getPaddingLeft();
        }
        for (int i = cur; i < getNumStars(); i++) {
            int right = (startLeft + singleStarWidth);
            if (normalDrawable != null) {
                normalDrawable.setBounds(startLeft, top, right, bottom);
                normalDrawable.draw(canvas);
            }
            startLeft = right + getPaddingLeft();
        }
        canvas.restore();

        // Scales the fractional part to the star width. For rating 3.5 and star width 92 this
        // gives 46, so the overlay covers x 306 to 352 on the fourth star.
        int selectWidth = (int) ((((getRating() - cur)) * singleStarWidth));
        if (selectWidth > 0 && selectDrawable != null) {
            canvas.save();
            int left = cur * singleStarWidth + (cur * getPaddingLeft());
            int right = left + selectWidth;
            // From API 26 the clip intersects the current clip; older versions replace it with
            // this rectangle.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipRect(left, top, right, bottom);
            } else {
                canvas.clipRect(left, top, right, bottom, Region.Op.REPLACE);
            }
            // The bounds span the whole star so the clip shows its left part instead of squeezing
            // the drawable into the slice.
            int selectRight = left + singleStarWidth;
            selectDrawable.setBounds(left, top, selectRight, bottom);
            selectDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        if (!isIndicator()) {
            // This runs after super has applied the touched rating, so a touch that lands at or
            // below one star ends at exactly 1.
            if (getRating() <= 1.0f) {
                // 如果小于 1 则为其设置为 1
                setRating(1.0f);
            }
            invalidate();
        }
        return result;
    }

    @Override
    public synchronized void setProgress(int progress){
        // RatingBar derives its rating from progress, so the custom stars must be redrawn whenever
        // progress changes.
        super.setProgress(progress);
        invalidate();
    }

    @Override
    public void setRating(float rating) {
        super.setRating(rating);
    }
}
