/*
 * Text span that draws in a configurable color, size and boldness and dims its color while
 * pressed. It reports clicks to a FaceChangeListener, passing itself as the argument.
 */
package app.text.span;

import android.text.TextPaint;
import android.view.View;

import com.dalbera.lib.app.LibApplication;

import net.pro.playmods.R;

import app.callback.face.FaceChangeListener;
import app.ui.linktouch.LinkTouchSpan;

public class ClickableColorSpan extends LinkTouchSpan {
    public boolean bold;
    public float textSize;
    public FaceChangeListener listener;
    public int color = LibApplication.instance.getResources().getColor(R.color.color_text);
    public int pressedColor = LibApplication.instance.getResources().getColor(
            com.dalbera.lib.R.color.color_translucence);

    @Override
    public void onClick(View v) {
        // Invalidating makes the view redraw, so updateDrawState picks up the current pressed
        // state.
        v.invalidate();
        if (listener != null) {
            listener.onFaceChanged(this);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // A color of 0 leaves the paint's color alone.
        if (color != 0) {
            // Alpha is forced to exactly 0x80 while the RGB is kept, so 0xFF336699 becomes
            // 0x80336699.
            if (pressed && clickable) {
                // Same color at half opacity while pressed
                paint.setColor((color | 0x80000000) & 0x80ffffff);
            } else {
                paint.setColor(color);
            }
        }
        if (textSize > 0f) {
            paint.setTextSize(textSize);
        }
        paint.setFakeBoldText(bold);
    }
}
