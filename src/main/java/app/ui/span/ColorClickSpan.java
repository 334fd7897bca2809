/*
 * A clickable text span that calls its SpanClickListener when clicked. It draws in the pressed
 * color while ClickSpanMovement holds it pressed and in the enabled color otherwise. Both colors
 * come by default from UIApp color resources, so UIApp must be available before a span is built.
 */
package app.ui.span;

import android.content.res.Resources;
import android.text.TextPaint;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

public class ColorClickSpan extends PressableSpan {

    public int enabledColor;
    public int pressedColor;

    public SpanClickListener listener;

    public ColorClickSpan(SpanClickListener listener) {
        this.listener = listener;
        this.setEnabled(true);
        Resources resources = UIApp.getInstance().getResources();
        enabledColor = resources.getColor(R.color.color_main);
        pressedColor = resources.getColor(R.color.color_main_pre);
    }

    public void setPressedColor(int pressedColor) {
        this.pressedColor = pressedColor;
    }

    public void setEnabledColor(int enabledColor) {
        this.enabledColor = enabledColor;
    }

    /**
     * A disabled span ignores the click and does not redraw; otherwise the listener runs first,
     * then the widget is invalidated.
     */
    @Override
    public void onClick(View widget) {
        if (!this.isEnabled()) return;
        if (listener != null) {
            listener.onSpanClick();
        }
        widget.invalidate();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass call removes the underline. A disabled span keeps the enabled color even
        // while pressed.
        super.updateDrawState(ds);
        if (this.isPressed() && this.isEnabled()) {
            ds.setColor(pressedColor);
        } else {
            ds.setColor(enabledColor);
        }
    }

}
