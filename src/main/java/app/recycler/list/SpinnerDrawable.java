package app.recycler.list;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The loading spinner of the list footer: an arc that turns while running. Each frame asks the
 * callback to draw again, so the view holding it keeps redrawing until it is stopped.
 */
public class SpinnerDrawable extends Drawable {

    /** One turn takes this long. */
    private static final long TURN_MILLIS = 1000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int size;
    private boolean running;

    public SpinnerDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GRAY);
    }

    public void setSize(int size) {
        this.size = size;
        paint.setStrokeWidth(Math.max(1f, size / 10f));
    }

    public void setRunning(boolean running) {
        if (this.running == running) {
            return;
        }
        this.running = running;
        invalidateSelf();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (!running) {
            return;
        }
        float inset = paint.getStrokeWidth() / 2f;
        arcBounds.set(getBounds());
        arcBounds.inset(inset, inset);
        float angle = (SystemClock.uptimeMillis() % TURN_MILLIS) * 360f / TURN_MILLIS;
        canvas.drawArc(arcBounds, angle, 270f, false, paint);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
