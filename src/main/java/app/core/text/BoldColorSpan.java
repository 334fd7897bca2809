/*
 * Abstract link-touch span that always draws fake-bold text and applies its color only after
 * setColor has been called. The colorSet flag lets a color value of 0 still count as set, while an
 * unset span keeps the paint's current color.
 */
package app.core.text;

import android.text.TextPaint;

import app.ui.linktouch.LinkTouchSpan;

public abstract class BoldColorSpan extends LinkTouchSpan {
    private int color;
    private boolean colorSet;

    public void setColor(int color) {
        this.color = color;
        this.colorSet = true;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        if (this.colorSet) {
            paint.setColor(this.color);
        }
        paint.setFakeBoldText(true);
    }
}
