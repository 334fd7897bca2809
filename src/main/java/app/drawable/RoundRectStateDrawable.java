/*
 * Fills its bounds with a pill-shaped rounded rectangle and shows a faint form of its colour while
 * pressed. The paint colour is set only in setState, so the stored colour appears once a state has
 * been applied. The no-argument constructor leaves the stored colour at 0.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class RoundRectStateDrawable extends ColorDrawable {

    private int color;

    public Paint paint;
    public RectF rect;

    public RoundRectStateDrawable() {
        super();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
    }

    public RoundRectStateDrawable(int color) {
        super(color);
        this.color = color;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // A radius of half the height gives round ends; with integer division, a 41px height gives
        // a radius of 20.
        canvas.drawRoundRect(rect, getBounds().height() / 2, getBounds().height() / 2, paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        rect.set(bounds);
    }

    @Override
    public boolean setState(@NonNull int[] stateSet) {
        if (stateSet.length == 0) {
            paint.setColor(color);
        } else {
            // pressed: same color with a low alpha
            if (Arrays.binarySearch(stateSet, android.R.attr.state_pressed) >= 0) {
                // The mask keeps the RGB bits and cuts the alpha byte down; for example,
                // 0xFF2196F3 becomes 0x102196F3.
                paint.setColor(color & 0x10ffffff);
            } else {
                paint.setColor(color);
            }
        }
        // Returns true for every state set, so the framework always treats the state change as a
        // visible change and redraws.
        return true;
    }
}
