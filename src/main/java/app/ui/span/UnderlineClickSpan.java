/*
 * The same two-color clickable span as ColorClickSpan, except that its text stays underlined. Its
 * colors default to UIApp color resources, so UIApp must be available when it is built.
 */
package app.ui.span;

import android.content.res.Resources;
import android.text.TextPaint;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

public class UnderlineClickSpan extends PressableSpan {

    public int enabledColor;
    public int pressedColor;

    public SpanClickListener listener;

    public UnderlineClickSpan(SpanClickListener listener) {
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

    @Override
    public void onClick(View widget) {
        // Disabled spans ignore clicks; otherwise the listener runs and the widget is then
        // redrawn.
        if (!this.isEnabled()) return;
        if (listener != null) {
            listener.onSpanClick();
        }
        widget.invalidate();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Turns the underline back on after PressableSpan.updateDrawState removes it, so this call
        // must come after the super call.
        ds.setUnderlineText(true);
        if (this.isPressed() && this.isEnabled()) {
            ds.setColor(pressedColor);
        } else {
            ds.setColor(enabledColor);
        }
    }

}
