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

/**
 * Draws stars itself instead of using the stock drawable, and supports partial stars and RTL.
 */
public class CustomRatingBar extends AppCompatRatingBar {

    public boolean rtl;
    public Drawable emptyStar;
    public Drawable filledStar;
    private float touchDownX;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyStar = getResources().getDrawable(R.drawable.icon_star_big_empty);
        filledStar = getResources().getDrawable(R.drawable.icon_star_big);
        // A software layer is used so the clip with Region.Op.REPLACE below works.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.rtl = LibApplication.instance.isRtl();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();

        int w = 0;
        int h = getPaddingTop();
        int stars = getNumStars();
        int w2 = getWidth();
        int w3 = getPaddingStart();
        // The star width shares the view width with gaps; the start padding is reused as the gap,
        // e.g. 5 stars, width 260, gap 10 give 44 px stars.
        int w4 = (w2 - (stars - 1) * w3) / stars;
        int n = getHeight() - getPaddingBottom() - h;
        if (this.rtl) {
            w = getWidth() - w4;
        }
        int r = (int) getRating();
        int i = 0;
        while (i < r) {
            filledStar.setBounds(w, h, w + w4, h + n);
            filledStar.draw(canvas);
            if (this.rtl) {
                w = w - w3 - w4;
            } else {
                w = w + w4 + w3;
            }
            ++i;
        }
        for (i = r; i < stars; ++i) {
            emptyStar.setBounds(w, h, w + w4, h + n);
            emptyStar.draw(canvas);
            if (this.rtl) {
                w = w - w3 - w4;
            } else {
                w = w + w4 + w3;
            }
        }
        canvas.restore();

        // The fractional part of the rating in pixels, e.g. rating 2.5 with 44 px stars gives 22
        // px of a filled star.
        final int w8 = (int)((getRating() - r) * w4);
        if (w8 > 0) {
            canvas.save();
            int w5 = w4 * r + r * w3;
            int w6 = w5 + w8;
            int clipLeft = w5;
            if (this.rtl) {
                // Under RTL the clip window is mirrored from the right edge, so the partial star
                // fills from the right.
                clipLeft = getWidth() - w5 - w8;
                w6 = clipLeft + w8;
            }
            // From API 26 clipRect with REPLACE is not allowed, so the plain intersecting clip is
            // used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipRect(clipLeft, h, w6, n+h);
            } else {
                canvas.clipRect(clipLeft, h, w6, n+h, Region.Op.REPLACE);
            }
            if (this.rtl) {
                w5 = getWidth() - w5 - w4;
            }
            final int w7 = w5 + w4;
            filledStar.setBounds(w5, h, w7, h + n);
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

        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.EXACTLY) {
                setMeasuredDimension(widthSize, heightSize);
            } else {
                // With only the height exact, stars are square: the height inside the padding
                // times the count, plus the gaps.
                desiredWidth = // the width of all the stars
                        (heightSize - getPaddingTop() - getPaddingBottom()) * counts +
                                // plus any inter-star padding
                                +getPaddingStart() * (counts - 1);
                setMeasuredDimension(desiredWidth, heightSize);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isIndicator() && isEnabled()) {
            final float x = event.getX();
            switch (event.getAction()) {
                default:
                    break;
                case MotionEvent.ACTION_DOWN:
                    touchDownX = x;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                    final float progress = getStepSize();
                    final int w = getWidth();

                    final int p2 = getPaddingStart();
                    int number = getNumStars();
                    // A star count of 0 falls back to 5 so the division below is never by zero.
                    number = number != 0 ? number : 5;
                    final int w2 = (w - p2 * (number - 1)) / number;

                    final int w22 = w2 + p2;

                    // The star under the finger; under RTL the position is counted from the right.
                    final float pos = this.rtl ? w - x : x;
                    final int num = (int)(pos / w22);
                    // A whole-number step size rounds up to full stars; otherwise the fraction
                    // inside the touched star is kept.
                    if (progress * 10 % 10 == 0) {
                        setRating(num + 1);
                    } else {
                        setRating(num + (float)(pos - num * w22) / w2);
                    }
                    break;
            }

            invalidate();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        invalidate();
    }

    @Override
    public void setRating(float rating) {
        super.setRating(rating);
    }
}
