/*
 * Turns raw touches on a view into item clicks. At touch down the callback maps the point to a
 * position, and ViewHelper records that point. The view stays pressed until ViewHelper reports
 * movement from it. On release, onItemClick gets the position, followed by a reset that calls
 * onCancel and clears the pressed state. Movement, a cancel, or a release with nothing pressed
 * only resets. Builder makes the view clickable and attaches the listener; its callback must be
 * set and non-null before touches arrive, because the listener calls it unchecked.
 */
package app.util;

import android.view.MotionEvent;
import android.view.View;

public class TouchFeedbackHelper {

    private View view;

    /**
     * Position from getPositionAt at touch down; -1 means no item is pressed.
     */
    private int pressedPosition;

    private TouchCallback callback;

    /**
     * Runs synchronously on touch up. The click is reported first and resetPress follows, so
     * onCancel also comes after every click.
     */
    private Runnable clickRunnable = new Runnable() {
        @Override
        public void run() {
            callback.onItemClick(pressedPosition);
            resetPress();
        }
    };

    private TouchFeedbackHelper() {
    }

    private void attachTo(View view) {
        this.view = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                // A view made non-clickable after build gets no feedback; returning false passes
                // the event on.
                boolean isClickable = TouchFeedbackHelper.this.view.isClickable();
                if (!isClickable) return false;
                boolean handled = false;
                int action = e.getAction();
                float x = e.getX();
                float y = e.getY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        pressedPosition = callback.getPositionAt(x, y);
                        ViewHelper.getInstance().setTouchDown(x, y);
                        TouchFeedbackHelper.this.view.setPressed(true);
                        // Returning true on a hit consumes the down event, so the rest of the
                        // gesture is delivered here.
                        if (pressedPosition > -1) {
                            TouchFeedbackHelper.this.view.invalidate();
                            return true;
                        }
                        // no item hit: handled like a move
                    case MotionEvent.ACTION_MOVE:
                        if (ViewHelper.getInstance().isMoved(x, y)) {
                            // After this reset pressedPosition is -1, so the later touch up also
                            // takes the cancel path, and onCancel can fire twice in one gesture.
                            resetPress();
                        }
                        if (pressedPosition > -1)
                            handled = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (pressedPosition != -1) {
                            clickRunnable.run();
                            handled = true;
                            break;
                        }
                        // nothing pressed: handled like a cancel
                    case MotionEvent.ACTION_CANCEL:
                        resetPress();
                        break;
                }
                return handled;
            }
        });
    }

    private void resetPress() {
        callback.onCancel();
        pressedPosition = -1;
        this.view.setPressed(false);
        this.view.invalidate();
    }

    public static class TouchCallback {

        /**
         * The default reports no hit, so a callback that does not override it never presses or
         * clicks.
         */
        public int getPositionAt(float x, float y) {
            return -1;
        }

        public void onItemClick(int pressedPosition) {
        }

        public void onCancel() {
        }
    }

    public static class Builder {

        private View view;

        private boolean stayPressed;

        private TouchCallback callback;

        public Builder(View view) {
            this.view = view;
        }

        /**
         * attachTo runs before the callback is assigned. The listener reads callback only when
         * events arrive, so the callback is in place by the first touch.
         */
        public TouchFeedbackHelper build() {
            this.view.setClickable(true);
            TouchFeedbackHelper helper = new TouchFeedbackHelper();
            helper.attachTo(view);
            helper.callback = this.callback;
            return helper;
        }

        public Builder setStayPressed(boolean stayPressed) {
            this.stayPressed = stayPressed;
            return this;
        }

        public Builder setCallback(TouchCallback callback) {
            this.callback = callback;
            return this;
        }
    }

}
