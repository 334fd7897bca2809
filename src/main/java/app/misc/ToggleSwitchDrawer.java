/*
 * Draws and animates a pill-shaped on/off switch for a host View. The rounded track blends from
 * light gray to the active colour as the thumb moves, and the round thumb follows touches and then
 * slides to one end. init must run first to create the paint and rectangles, then setBounds lays
 * out the track and marks the drawer ready. The host forwards its draw calls and touch events
 * here, and settle reports the new state to the view, when it implements OnToggleListener, before
 * animating.
 */
package app.misc;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dalbera.lib.R;

import app.util.Dimens;
import app.util.ViewUtils;

public class ToggleSwitchDrawer {

    private static final int THUMB_INSET = 4;

    public ValueAnimator animator;

    public RectF trackRect;
    public RectF thumbRect;
    public Paint paint;

    public int currentColor;
    public int activeColor;
    public int inactiveColor;
    public int thumbColor;

    public int colorRed;
    public int colorGreen;
    public int colorBlue;

    /**
     * Stays false until setBounds runs; animateThumb does nothing before then.
     */
    public boolean ready;

    /**
     * Thumb travel limits: minX is the leftmost thumb edge and maxX the rightmost, each inset 4 px
     * from the track.
     */
    public float minX;
    public float maxX;
    public float thumbWidth;
    public float thumbMargin;
    /**
     * Distance the thumb's left edge can move, used as the denominator of the colour blend in
     * draw.
     */
    public float travelDistance;

    /**
     * X of the previous touch event, so ACTION_MOVE can shift the thumb by the change since then.
     */
    private int lastTouchX;

    private VelocityTracker velocityTracker;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    private void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Animates the thumb's left edge when checked, or its right edge when unchecked, from start to
     * end and invalidates the view each frame. At the end, currentColor is set to the final
     * state's colour, though draw recomputes it from the thumb position on the next frame.
     */
    private void animateThumb(final View view, float start, float end, final boolean checked) {
        if (!ready) {
            return;
        }
        cancelAnimation();
        animator = new ValueAnimator();
        animator.setFloatValues(start, end);
        animator.setCurrentPlayTime(100L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = Float.parseFloat(animation.getAnimatedValue().toString());
                if (checked) {
                    thumbRect.offsetTo(value, thumbRect.top);
                    // Near the right end the right edge is pinned to maxX, trimming the extra
                    // width added by thumbMargin on press so the thumb returns to its square size;
                    // the unchecked branch does the same at minX.
                    if (thumbRect.left >= maxX - thumbWidth - thumbMargin) {
                        thumbRect.right = maxX;
                    }
                } else {
                    float width = thumbRect.width();
                    thumbRect.offsetTo(value - width, thumbRect.top);
                    if (thumbRect.right <= thumbWidth + minX + thumbMargin) {
                        thumbRect.left = minX;
                    }
                }
                view.invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (checked) {
                    currentColor = activeColor;
                } else {
                    currentColor = inactiveColor;
                }
                view.invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public ToggleSwitchDrawer init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackRect = new RectF();
        thumbRect = new RectF();
        currentColor = context.getResources().getColor(R.color.color_blue);
        inactiveColor = context.getResources().getColor(R.color.color_gray);
        activeColor = currentColor;
        thumbColor = context.getResources().getColor(R.color.color_common_white);
        thumbMargin = Dimens.dp7Alt;

        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        // Splits the active colour into 8-bit channels for the blend in draw; alpha is dropped.
        colorRed = (currentColor >> 16) & 0xFF;
        colorGreen = (currentColor >> 8) & 0xFF;
        colorBlue = currentColor & 0xFF;
        return this;
    }

    public void release() {
        cancelAnimation();
        recycleVelocityTracker();
    }

    public void draw(Canvas canvas) {
        // Track color blends from a light gray (230) to the active color as the thumb moves.
        float offset = (thumbRect.left - minX);
        // Example: with travelDistance 60 and the thumb 30 px from minX, a red channel of 30 gives
        // (30 - 230) * 30 / 60 + 230 = 130, halfway between gray and the active value.
        int colorRed = (int) ((this.colorRed - 230) * offset / travelDistance + 230F);
        int colorGreen = (int) ((this.colorGreen - 230) * offset / travelDistance + 230F);
        int colorBlue = (int) ((this.colorBlue - 230) * offset / travelDistance + 230F);

        currentColor = Color.argb(255, colorRed, colorGreen, colorBlue);
        paint.setColor(currentColor);
        canvas.drawRoundRect(trackRect, trackRect.height() / 2F, trackRect.height() / 2F, paint);
        paint.setColor(thumbColor);
        canvas.drawRoundRect(thumbRect, thumbRect.height() / 2F, thumbRect.height() / 2F, paint);
    }

    public void setBounds(int left, int top, int right, int bottom, boolean checked) {
        ready = true;
        trackRect.left = left;
        trackRect.top = top;
        trackRect.right = right;
        trackRect.bottom = bottom;

        // Example: bounds (0, 0, 100, 40) give a thumb spanning y 4..36, so thumbWidth is 32, minX
        // is 4 and maxX is 96. An unchecked thumb spans x 4..36; a checked one is shifted by 60 to
        // 64..96, and travelDistance is 96 - 32 - 4 = 60.
        thumbRect.top = top + THUMB_INSET;
        thumbRect.bottom = bottom - THUMB_INSET;
        minX = left + THUMB_INSET;
        maxX = right - THUMB_INSET;

        thumbWidth = thumbRect.height();
        thumbRect.left = minX;
        thumbRect.right = thumbRect.left + thumbRect.height();

        currentColor = inactiveColor;
        if (checked) {
            currentColor = activeColor;
            thumbRect.offset(maxX - thumbRect.right, 0);
        }
        travelDistance = maxX - thumbWidth - minX;
    }

    public void onTouchEvent(MotionEvent event, View view, boolean checked) {
        boolean nextCheckedState = false;
        int action = event.getAction();
        int x = (int) event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Pressing stretches the thumb by thumbMargin toward the side it would travel to:
                // to the left when checked, to the right when unchecked.
                if (checked) {
                    thumbRect.left -= thumbMargin;
                } else {
                    thumbRect.right += thumbMargin;
                }
                initVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = x - lastTouchX;
                thumbRect.offset(dx, 0);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {

                // Velocity is in pixels per second, capped at the maximum fling speed. A fling
                // faster than the minimum decides the state by its direction, with rightward
                // meaning checked.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int xVelocity = (int) velocityTracker.getXVelocity();
                boolean nextState = !checked;
                if (Math.abs(xVelocity) > minFlingVelocity) {
                    nextCheckedState = xVelocity > 0;
                } else {
                    // Without a fling and when the view is not pressed, the thumb's centre
                    // decides: checked when it is at or past half the track width if already
                    // checked, and strictly past it if unchecked. A pressed view simply toggles.
                    if (!view.isPressed()) {
                        nextCheckedState = !(checked && thumbRect.centerX() < trackRect.width() / 2F) &&
                                (checked || thumbRect.centerX() > trackRect.width() / 2F);
                    } else {
                        nextCheckedState = nextState;
                    }
                }
                settle(view, nextCheckedState);
                break;
            }
        }
        // Recorded after the switch so the tracker created on ACTION_DOWN already exists; the
        // thumb is then clamped back inside minX..maxX.
        velocityTracker.addMovement(event);
        if (thumbRect.left < minX) {
            thumbRect.offset(minX - thumbRect.left, 0);
        } else if (thumbRect.right > maxX) {
            thumbRect.offset(maxX - thumbRect.right, 0);
        }
        lastTouchX = x;
        view.invalidate();
    }

    /**
     * Endpoints put the thumb flush against maxX when checked or minX when unchecked. The slide
     * starts from the thumb's current edge, so it continues from wherever the drag left it, and
     * the listener hears the new state before the animation starts.
     */
    public void settle(View view, boolean checked) {
        float start = 0;
        float end = 0;
        if (checked) {
            start = thumbRect.left;
            end = maxX - thumbWidth;
        } else {
            start = thumbRect.right;
            end = minX + thumbWidth;
        }
        if (view instanceof OnToggleListener) {
            ((OnToggleListener) view).onStateChanged(view, checked);
        }
        animateThumb(view, start, end, checked);
    }

    /**
     * Clearing the field lets the next animateThumb start from a fresh animator.
     */
    public void cancelAnimation() {
        ViewUtils.cancelAnimator(animator);
        animator = null;
    }

    public interface OnToggleListener {
        void onStateChanged(View view, boolean checked);
    }

}
