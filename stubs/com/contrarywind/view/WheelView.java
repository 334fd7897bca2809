// Stand-in for com.contrarywind.view.WheelView of the Android-PickerView wheel library
// (com.contrarywind:wheelview), which Maven Central does not serve. Only the members the app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Vertical wheel of text items: the one on the middle line is the selected item. It follows a drag,
 * flings, settles on the nearest item and then reports it; a tap on another row scrolls to it.
 * A cyclic wheel wraps around, a plain one stops at its first and last items.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;

    private OnItemSelectedListener listener;

    private boolean cyclic = true;

    private float lineSpacingMultiplier = 1.6F;

    private int textColorCenter = 0xFF2A2A2A;

    private int textColorOut = 0xFFA8A8A8;

    private int gravity = Gravity.CENTER;

    /**
     * Scroll position in items: the item at this index sits on the middle line.
     */
    private float position;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Scroller scroller;

    private VelocityTracker velocityTracker;

    private float lastY;

    private float downY;

    private boolean settling;

    private final int touchSlop;

    private final int minFlingVelocity;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        settling = false;
        position = currentItem;
        invalidate();
    }

    /**
     * The selected index, wrapped into the items on a cyclic wheel and clamped to them on a plain
     * one; 0 without items.
     */
    public final int getCurrentItem() {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(position);
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Size in dp.
     */
    public final void setTextSize(float size) {
        if (size > 0) {
            textPaint.setTextSize(size * getResources().getDisplayMetrics().density);
            requestLayout();
            invalidate();
        }
    }

    /**
     * Row height as a multiple of the text height, kept between 1 and 4.
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = Math.max(1.0F, Math.min(4.0F, lineSpacingMultiplier));
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return (metrics.descent - metrics.ascent) * lineSpacingMultiplier;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < itemCount(); i++) {
            Object item = adapter.getItem(i);
            textWidth = Math.max(textWidth, textPaint.measureText(String.valueOf(item)));
        }
        int width = resolveSize((int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int count = itemCount();
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2F;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (count == 0) {
            return;
        }
        int base = (int) Math.floor(position);
        float fraction = position - base;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = base + k;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + (k - fraction) * itemHeight;
            textPaint.setColor(Math.abs(rowCenter - centerY) < itemHeight / 2 ? textColorCenter : textColorOut);
            String text = String.valueOf(adapter.getItem(index));
            float textWidth = textPaint.measureText(text);
            float x;
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    x = getPaddingLeft();
                    break;
                case Gravity.RIGHT:
                    x = getWidth() - getPaddingRight() - textWidth;
                    break;
                default:
                    x = (getWidth() - textWidth) / 2;
                    break;
            }
            float baseline = rowCenter - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(text, x, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                lastY = downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                position -= (event.getY() - lastY) / itemHeight;
                if (!cyclic) {
                    position = Math.max(-0.5F, Math.min(position, itemCount() - 0.5F));
                }
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap: the tapped row moves to the middle line.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2F;
                    settleTo(Math.round(position + (event.getY() - centerY) / itemHeight));
                } else if (Math.abs(velocity) > minFlingVelocity) {
                    int startY = Math.round(position * itemHeight);
                    int minY = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int maxY = cyclic ? Integer.MAX_VALUE / 2 : Math.round((itemCount() - 1) * itemHeight);
                    settling = false;
                    scroller.fling(0, startY, 0, (int) -velocity, 0, 0, minY, maxY);
                    invalidate();
                } else {
                    settleTo(Math.round(position));
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                settleTo(Math.round(position));
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    private void settleTo(int target) {
        if (!cyclic) {
            target = Math.max(0, Math.min(target, itemCount() - 1));
        }
        float itemHeight = itemHeight();
        int startY = Math.round(position * itemHeight);
        int endY = Math.round(target * itemHeight);
        settling = true;
        scroller.startScroll(0, startY, 0, endY - startY, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        position = scroller.getCurrY() / itemHeight();
        if (scroller.isFinished()) {
            if (settling) {
                settling = false;
                position = Math.round(position);
                if (listener != null) {
                    listener.onItemSelected(getCurrentItem());
                }
            } else {
                // The end of a fling: settle on the nearest row.
                settleTo(Math.round(position));
            }
        }
        invalidate();
    }
}
