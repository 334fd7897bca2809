package app.ui.linktouch;

import android.text.style.ClickableSpan;

/**
 * A clickable span that LinkTouchMovement marks pressed while a finger is on it.
 */
public abstract class LinkTouchSpan extends ClickableSpan {

    public boolean pressed;

    public boolean clickable;

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
