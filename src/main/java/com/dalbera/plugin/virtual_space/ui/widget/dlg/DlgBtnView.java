/*
 * A text view that draws a divider line across its top edge, over its text, unless hasLine is
 * false. onLayout sizes the line and onDraw paints it.
 */
package com.dalbera.plugin.virtual_space.ui.widget.dlg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalbera.plugin.virtual_space.ui.R;

public class DlgBtnView extends TextView {

    public boolean hasLine = true;
    private Drawable lineDrawable;

    public DlgBtnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Loading a color resource as a drawable gives a solid-color line.
        lineDrawable = getResources().getDrawable(R.color.common_line);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasLine) {
            canvas.save();
            lineDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int dH = getResources().getDimensionPixelSize(R.dimen.common_line);
        // The line spans the full width at the top, with a height taken from the common_line
        // dimension. Until the first layout the bounds are empty, so nothing is drawn.
        lineDrawable.setBounds(0, 0, width, dH);
    }

    /**
     * No redraw is requested here; the change appears on the next draw.
     */
    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
    }

}
