package badge;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

/**
 * Fill of one colour with rounded corners: of the given radius, or half the height (a pill) when
 * none is given.
 */
public class RoundRectColorDrawable extends ColorDrawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF rect = new RectF();

    private final int radius;

    public RoundRectColorDrawable(int color) {
        this(color, -1);
    }

    public RoundRectColorDrawable(int color, int radius) {
        super(color);
        this.radius = radius;
        paint.setColor(color);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        float r = radius < 0 ? rect.height() / 2 : radius;
        canvas.drawRoundRect(rect, r, r, paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rect.set(bounds);
    }
}
