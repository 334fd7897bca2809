/*
 * A text view that shows install progress as a translucent rounded overlay rising from the bottom.
 * Once showBtn is set, it draws a background drawable behind the text instead. Progress and max
 * only set the overlay's height. Their setters invalidate, and layout sizes both the overlay
 * rectangle and the drawable to the full view.
 */
package com.dalbera.plugin.virtual_space.ui.widget.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

import app.util.GameLog;

public class VSAppInstallStatus extends TextView {

    private static final String TAG = VSAppInstallStatus.class.getSimpleName();

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Starts at 2 out of 100, so a thin strip shows before any progress is reported.
     */
    private long progress = 2;

    private long max = 100;

    private RectF rect = new RectF();

    private float radius;

    private boolean showBtn;

    private Drawable drawable;

    public VSAppInstallStatus(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        paint.setColor(getResources().getColor(R.color.color_translucence));
        radius = getResources().getDimension(R.dimen.common_margin);
        drawable = getResources().getDrawable(R.drawable.shape_main_app_bg);
    }

    private void drawProgress(Canvas canvas) {
        // A max of zero or less draws nothing, which also avoids dividing by zero below.
        if (this.max <= 0) {
            return;
        }
        // The math runs in long before becoming a float. For example, a height of 200 with
        // progress 30 and max 100 gives 200 - 6000 / 100 = 140, so the bottom 60 px are filled.
        float top = getHeight() - getHeight() * progress / max;
        float right = getWidth();
        float bottom = getHeight();
        // From API 26 the plain intersecting clip is used. Older versions replace the clip with
        // the strip instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipRect(0, top, right, bottom);
        } else {
            canvas.clipRect(0, top, right, bottom, Region.Op.REPLACE);
        }
        // The rectangle covers the whole view and the clip keeps only the bottom part, so the
        // lower corners stay rounded while the top edge is cut straight.
        canvas.drawRoundRect(this.rect, this.radius, this.radius, this.paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!showBtn) {
            // Saving and restoring keeps the progress clip from cutting off the text drawn by
            // super.onDraw.
            canvas.save();
            drawProgress(canvas);
            canvas.restore();
        }
        if (showBtn) {
            drawable.draw(canvas);
        }
        // The text is drawn last, so it sits above the overlay or the drawable.
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }
        this.rect.set(0, 0, getWidth(), getHeight());
    }

    public void setMax(long max) {
        this.max = max;
        GameLog.infoAll(TAG, this.progress, this.max);
        invalidate();
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    public void setShowBtn(boolean showBtn) {
        this.showBtn = showBtn;
    }
}
