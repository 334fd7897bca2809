/*
 * Rating bar that draws its own stars from two drawables rather than the platform's progress
 * drawable. The stars share the width equally, with the start padding used as the gap between
 * them. Whole stars are drawn filled and the rest empty; a fractional rating then adds a filled
 * star, clipped to the filled share, over the next empty one. With rtl set, stars run leftward
 * from the right edge and the partial star fills from its right side. Touches map the finger's x
 * to a rating: whole stars when the step size is a whole number, fractional otherwise.
 */
package com.dalbera.android.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.dalbera.android.R;
import com.dalbera.lib.app.LibApplication;

public class CustomRatingBar extends AppCompatRatingBar {

    public boolean rtl;
    public Drawable emptyStar;
    public Drawable filledStar;
    private float touchDownX;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyStar = getResources().getDrawable(R.drawable.icon_star_big_empty);
        filledStar = getResources().getDrawable(R.drawable.icon_star_big);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The layout direction is read once, at construction.
        this.rtl = LibApplication.instance.isRtl();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();

        int left = 0;
        int top = getPaddingTop();
        int stars = getNumStars();
        int width = getWidth();
        int gap = getPaddingStart();
        // Example: width 500, 5 stars and a gap of 10 give (500 - 40) / 5 = 92 px per star.
        int starWidth = (width - (stars - 1) * gap) / stars;
        int starHeight = getHeight() - getPaddingBottom() - top;
        if (this.rtl) {
            // Under RTL the first star sits at the right edge, and each next one moves left by
            // starWidth + gap.
            left = getWidth() - starWidth;
        }
        int fullStars = (int) getRating();
        int i = 0;
        while (i < fullStars) {
            filledStar.setBounds(left, top, left + starWidth, top + starHeight);
            filledStar.draw(canvas);
            if (this.rtl) {
                left = left - gap - starWidth;
            } else {
                left = left + starWidth + gap;
            }
            ++i;
        }
        for (i = fullStars; i < stars; ++i) {
            emptyStar.setBounds(left, top, left + starWidth, top + starHeight);
            emptyStar.draw(canvas);
            if (this.rtl) {
                left = left - gap - starWidth;
            } else {
                left = left + starWidth + gap;
            }
        }
        canvas.restore();

        // Width of the filled share of the next star, e.g. rating 3.5 with 92 px stars gives 46
        // px.
        final int partialWidth = (int)((getRating() - fullStars) * starWidth);
        if (partialWidth > 0) {
            canvas.save();
            // Left edge of the star after the full ones, e.g. 3 × (92 + 10) = 306, so the clip
            // spans 306..352.
            int partialLeft = starWidth * fullStars + fullStars * gap;
            int clipRight = partialLeft + partialWidth;
            int clipLeft = partialLeft;
            if (this.rtl) {
                // Mirrored: 500 - 306 - 46 = 148, so the clip spans 148..194.
                clipLeft = getWidth() - partialLeft - partialWidth;
                clipRight = clipLeft + partialWidth;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the clip intersects the current one; older releases use
                // Region.Op.REPLACE to set it outright.
                canvas.clipRect(clipLeft, top, clipRight, starHeight+top);
            } else {
                canvas.clipRect(clipLeft, top, clipRight, starHeight+top, Region.Op.REPLACE);
            }
            if (this.rtl) {
                // Mirrored star box, e.g. 500 - 306 - 92 = 102, spanning 102..194, so only its
                // right 46 px show.
                partialLeft = getWidth() - partialLeft - starWidth;
            }
            filledStar.setBounds(partialLeft, top, partialLeft + starWidth, top + starHeight);
            // Drawn over the empty star already painted in the same slot.
            filledStar.draw(canvas);
            canvas.restore();
        }

    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int desiredWidth;
        final int counts = getNumStars();

        // An exact width takes both sizes as given, even when the height is not exact. An exact
        // height alone derives a width that makes each star square.
        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.EXACTLY) {
                setMeasuredDimension(widthSize, heightSize);
            } else {
                // Example: height 40 with no vertical padding, 5 stars and a gap of 8 give 40 × 5
                // + 8 × 4 = 232.
                desiredWidth = // the width of all the stars
                        (heightSize - getPaddingTop() - getPaddingBottom()) * counts +
                                // plus any inter-star padding
                                +getPaddingStart() * (counts - 1);
                setMeasuredDimension(desiredWidth, heightSize);
            }
        } else {
            // With neither size exact, the platform rating bar does the measuring.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Indicator-only or disabled bars ignore touches and return false.
        if (!isIndicator() && isEnabled()) {
            final float x = event.getX();
            switch (event.getAction()) {
                default:
                    break;
                case MotionEvent.ACTION_DOWN:
                    // A down only records x; the rating changes on the first move or on the lift.
                    touchDownX = x;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                    final float stepSize = getStepSize();
                    final int width = getWidth();

                    final int gap = getPaddingStart();
                    int number = getNumStars();
                    // A count of 0 is treated as 5 so the division below never divides by zero.
                    number = number != 0 ? number : 5;
                    final int starWidth = (width - gap * (number - 1)) / number;

                    final int starStride = starWidth + gap;

                    // The star under the finger; under RTL the position is counted from the right.
                    final float pos = this.rtl ? width - x : x;
                    // Index of the star under the finger, e.g. stride 102 and pos 250 give 2.
                    final int num = (int)(pos / starStride);
                    // True when stepSize is a whole number, e.g. 1.0. The touched star then counts
                    // fully, giving 3 for pos 250.
                    if (stepSize * 10 % 10 == 0) {
                        setRating(num + 1);
                    } else {
                        // Otherwise the rating is fractional: 2 + (250 - 204) / 92 = 2.5.
                        setRating(num + (pos - num * starStride) / starWidth);
                    }
                    break;
            }

            invalidate();
            // Every event on an active bar is consumed and triggers a redraw.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Redraws so the custom onDraw reflects the new progress.
        invalidate();
    }

    @Override
    public void setRating(float rating) {
        super.setRating(rating);
    }
}
