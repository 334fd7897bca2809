/*
 * A ClickableSpan with public pressed and enabled flags that ClickSpanMovement sets during a
 * touch. It is drawn without an underline, and its onClick does nothing unless a subclass
 * overrides it.
 */
package app.ui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class PressableSpan extends ClickableSpan {

    public boolean pressed;
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void onClick(View widget) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
