/*
 * A LinkMovementMethod that follows one pressed PressableSpan through a touch gesture. DOWN over a
 * span marks it pressed, MOVE keeps it pressed while the finger stays on it, and UP on that same
 * span fires its onClick. onTouchEvent turns TextView coordinates into layout space and delegates
 * to handleTouch, which any View can call with its own Layout and offsets. The pressed span lives
 * in an instance field, so the instance from shared() tracks one gesture at a time.
 */
package app.ui.span;

import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class ClickSpanMovement extends LinkMovementMethod {

    private static ClickSpanMovement sInstance;

    public static ClickSpanMovement shared() {
        if (sInstance == null) {
            sInstance = new ClickSpanMovement();
        }
        return sInstance;
    }

    /**
     * The span claimed by the current gesture's DOWN, or null when no gesture is on a span.
     */
    private PressableSpan activeSpan;

    /**
     * Unpresses and forgets the active span, then redraws so its pressed color goes away; it does
     * nothing when no span is active.
     */
    private void clearActiveSpan(View widget) {
        if (activeSpan != null) {
            activeSpan.setPressed(false);
            widget.invalidate();
            activeSpan = null;
        }
    }

    public boolean handleTouch(View widget, Layout layout, float pLeft, float pTop, Spanned buffer, MotionEvent event) {
        // handle clickspan touch
        int action = event.getAction();
        // With no active span, only a DOWN can begin handling, so stray MOVE or UP events return
        // false.
        if (activeSpan == null && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Touch point in layout coordinates; pLeft and pTop already account for padding and
        // scroll.
        int x = (int) (event.getX() - pLeft);
        int y = (int) (event.getY() - pTop);
        int line = layout.getLineForVertical(y);
        if (line >= layout.getLineCount()) return false;
        int off = layout.getOffsetForHorizontal(line, x);
        float bottom = layout.getLineBottom(line);
        float top = layout.getLineTop(line);

        PressableSpan[] link = null;
        // Spans are looked up only when y lies within the vertical bounds of the line found.
        if (top <= y && y <= bottom) {
            link = buffer.getSpans(off, off,
                    PressableSpan.class);
        }

        if (MotionEvent.ACTION_CANCEL == action) {
            clearActiveSpan(widget);
        } else {
            if (action == MotionEvent.ACTION_DOWN) {
                clearActiveSpan(widget);
                activeSpan = null;
            }
            if (link != null && link.length > 0) {
                if (link.length > 0) {
                    PressableSpan span = link[0];
                    int start = buffer.getSpanStart(span);
                    int end = buffer.getSpanEnd(span);
                    float startLeft = layout.getPrimaryHorizontal(start);
                    float endRight = layout.getPrimaryHorizontal(end);
                    int startLine = layout.getLineForOffset(start);
                    int endLine = layout.getLineForOffset(end);
                    float lineLeft = layout.getLineLeft(line);
                    float lineRight = layout.getLineRight(line);
                    boolean touched = false;
                    // getOffsetForHorizontal snaps to the nearest character, so the span's
                    // horizontal extent is checked again. A span that wraps counts as hit on its
                    // first line right of its start, on its last line left of its end, and
                    // anywhere on the lines between.
                    if (startLine == endLine) {
                        touched = startLeft <= x && x <= endRight;
                    } else if (startLine < endLine) {
                        touched = startLine == line && startLeft <= x && x <= lineRight
                                || endLine == line && lineLeft <= x && x <= endRight
                                || startLine < line && line < endLine && lineLeft <= x && x <= lineRight;
                    }

                    // A DOWN on a span claims it and consumes the event; a DOWN beside the span is
                    // not consumed.
                    if (action == MotionEvent.ACTION_DOWN) {
                        if (touched) {
                            activeSpan = span;
                            span.setPressed(true);
                            widget.invalidate();
                            return true;
                        } else {
                            return false;
                        }
                    }

                    // Reached only for a MOVE or UP on the span that got the DOWN. MOVE keeps it
                    // pressed; any other action, such as UP, clicks it and ends the press.
                    if (touched && span.equals(activeSpan)) {
                        if (MotionEvent.ACTION_MOVE == event.getAction()) {
                            activeSpan.setPressed(true);
                        } else {
                            widget.setClickable(false);
                            activeSpan.onClick(widget);
                            clearActiveSpan(widget);
                        }
                        return true;
                    } else {
                        // Moving off the span ends the press, so lifting the finger later does not
                        // click.
                        clearActiveSpan(widget);
                    }
                }
            }
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Padding minus scroll on each axis, which handleTouch subtracts from the raw event
        // coordinates.
        int padding = widget.getTotalPaddingLeft() - widget.getScrollX();
        int paddingTop = widget.getTotalPaddingTop() - widget.getScrollY();

        return handleTouch(widget, widget.getLayout(), padding, paddingTop, buffer, event);
    }
}
