/*
 * Text view that handles presses on LinkTouchSpan spans itself. DOWN on a clickable span marks it
 * pressed and stores it as activeSpan; MOVE keeps it pressed only while the finger stays over that
 * same span; UP over it calls its onClick. Leaving the span, CANCEL, or UP elsewhere clears the
 * pressed state. Events other than DOWN while no span is active go straight to TextView.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.linktouch.LinkTouchSpan;

public class LinkTextView extends AppCompatTextView {
    private LinkTouchSpan activeSpan;

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unpresses the span and redraws before forgetting it; does nothing when no span is active.
     */
    private void clearActiveSpan() {
        if (activeSpan != null) {
            activeSpan.setPressed(false);
            invalidate();
            activeSpan = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (activeSpan != null || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch from view to layout coordinates by removing padding and adding
            // scroll: x 120 with total left padding 16 and scrollX 0 gives 104.
            x -= getTotalPaddingLeft();
            y -= getTotalPaddingTop();

            x += getScrollX();
            y += getScrollY();

            Layout layout = getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            LinkTouchSpan[] spans = null;
            // Spans are looked up only when y lies within the found line's vertical extent, so a
            // touch above or below the text lines finds no span.
            if (y <= layout.getLineBottom(line) && layout.getLineTop(line) <= y)
                spans = ((Spanned) getText()).getSpans(off, off, LinkTouchSpan.class);

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    clearActiveSpan();
                    activeSpan = null;
                    // Only the first span at the offset is considered, and only if it is
                    // clickable; otherwise the event falls through to TextView.
                    if (spans != null && spans.length != 0 && spans[0].clickable) {
                        activeSpan = spans[0];
                        activeSpan.setPressed(true);
                        invalidate();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (spans == null || spans.length == 0 || !spans[0].equals(activeSpan)) {
                        clearActiveSpan();
                        break;
                    }
                    // Returning true keeps the gesture in this view while the finger stays on the
                    // span.
                    activeSpan.setPressed(true);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    clearActiveSpan();
                    break;
                case MotionEvent.ACTION_UP:
                    if (spans == null || spans.length == 0 || !spans[0].equals(activeSpan)) {
                        clearActiveSpan();
                        break;
                    }
                    // onClick runs before the pressed state is cleared.
                    activeSpan.onClick(this);
                    clearActiveSpan();
                    return true;
            }
        }
        return super.onTouchEvent(event);
    }

}
