/*
 * Turns touches on a TextView into presses and clicks on LinkSpan regions, using one lazily
 * created instance. Each event's coordinates are mapped to a text offset, and the LinkSpan at that
 * offset is looked up. activeSpan keeps the pressed span from the down event until the up event,
 * and the span is clicked only if the finger lifts on that same span.
 */
package app.ui.linktouch;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.pay.text.LinkSpan;

/**
 * 处理TextView中LinkSpan的触摸：按下时记录命中的Span并置为按下状态，移动时保持，抬起时触发该Span的点击
 */
public class LinkTouchMovement extends LinkMovementMethod {

    /**
     * This is shared by every TextView that uses the single instance, so only one span can be
     * pressed at a time.
     */
    private LinkSpan activeSpan = null;
    private static LinkTouchMovement instance;

    /**
     * The instance is created on the first call, without any locking.
     */
    public static LinkTouchMovement getInstance() {
        if (instance == null) {
            instance = new LinkTouchMovement();
        }
        return instance;
    }

    private void clearActiveSpan(View widget) {
        if (activeSpan != null) {
            activeSpan.setPressed(false);
            widget.invalidate();
            activeSpan = null;
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        // While no span is pressed, only a down event can start tracking. Every other event is
        // left to the TextView.
        if (activeSpan == null && action != MotionEvent.ACTION_DOWN) {
            return false;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        // View coordinates become layout coordinates by removing the padding and adding the
        // scroll. For example, a touch at y=50 with 10 of top padding and 30 scrolled maps to
        // y=70.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        LinkSpan[] spans = null;
        // getLineForVertical snaps to the nearest line, so this check stops touches above or below
        // the text from matching a span.
        if (y <= layout.getLineBottom(line) && (layout.getLineTop(line) <= y)) {
            spans = buffer.getSpans(off, off, LinkSpan.class);
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                clearActiveSpan(widget);
                activeSpan = null;
                if (spans != null && spans.length != 0) {
                    this.activeSpan = spans[0];
                    activeSpan.setPressed(true);
                    widget.invalidate();
                    return true;
                } else {
                    return false;
                }

            case MotionEvent.ACTION_MOVE:
                // Sliding off the span, or onto a different one, releases the press and ends
                // tracking for this gesture.
                if (spans == null || spans.length == 0 || !spans[0].equals(activeSpan)) {
                    clearActiveSpan(widget);
                    return false;
                }

                activeSpan.setPressed(true);
                return true;

            case MotionEvent.ACTION_UP:
                if (spans != null && spans.length != 0 && spans[0].equals(activeSpan)) {
                    // 设为不可点击，避免TextView自身的点击随之触发
                    widget.setClickable(false);
                    activeSpan.onClick(widget);
                    clearActiveSpan(widget);
                    return true;
                }
            // An up event that is not on the pressed span falls through to this case, which clears
            // the press without clicking.
            case MotionEvent.ACTION_CANCEL:
                clearActiveSpan(widget);
                return false;

            default:
                return false;

        }
    }
}
