/*
 * Draws a file size as a large bold white number, centred horizontally near the bottom of its
 * bounds, with a smaller unit label at the number's upper right. setSize turns a byte count into
 * the number text and the unit, and draw measures and places both on every call. The two baselines
 * are worked out on the first draw and then kept, so later bound changes move the text sideways
 * but not up or down.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.Dimens;

public class FileSizeDrawable extends Drawable {

    private Paint paint;
    private float unitX;
    private float unitY;
    private String unitText;
    private float textX;
    private float textY;
    private String sizeText;

    public FileSizeDrawable() {
        super();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitX = 0;
        unitY = 0;
        unitText = "";
        textX = 0;
        textY = 0;
        sizeText = "";
        paint.setColor(Color.WHITE);
    }

    /**
     * Picks the unit by steps of 1024, so each unit from KB up shows one decimal; for example, 500
     * gives "500" B, 1536 gives "1.5" KB and 5242880 gives "5.0" MB.
     */
    public void setSize(long length) {
        if (length < 1024) {
            sizeText = String.valueOf(length);
            unitText = "B";
        } else if (length < 1024 * 1024) {
            sizeText = String.format("%.1f", length / 1024f);
            // String.format uses the default locale, which may write a comma as the decimal mark;
            // replacing it keeps the output with a dot.
            sizeText = sizeText.replace(",", ".");
            unitText = "KB";
        } else if (length < 1024 * 1024 * 1024) {
            sizeText = String.format("%.1f", length / 1024f / 1024f);
            sizeText = sizeText.replace(",", ".");
            unitText = "MB";
        } else {
            sizeText = String.format("%.1f", length / 1024f / 1024f / 1024f);
            sizeText = sizeText.replace(",", ".");
            unitText = "GB";
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        paint.setTextSize(Dimens.dp53);
        paint.setFakeBoldText(true);
        float sizeTextWidth = paint.measureText(sizeText);
        textX = (getBounds().width() - sizeTextWidth) / 2;
        // A zero value means the baseline has not been computed yet; once set, it stays 17dp above
        // the bottom of the bounds seen on the first draw.
        if (textY == 0) {
            textY = getBounds().height() - Dimens.dp17;
        }
        canvas.drawText(sizeText, textX, textY, paint);

        if (unitY == 0) {
            // ascent is negative, so this puts the unit's baseline at the top of the 53dp number's
            // glyphs; it must be read before the text size drops to 12dp.
            unitY = textY + paint.ascent();
        }
        paint.setTextSize(Dimens.dp12);
        paint.setFakeBoldText(false);
        // Starts the unit 4dp inside the number's right edge, so the two sit tight together.
        unitX = textX + sizeTextWidth - Dimens.dp4;
        canvas.drawText(unitText, unitX, unitY, paint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        return getBounds().height();
    }

    @Override
    public int getIntrinsicWidth() {
        return getBounds().width();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // 0 is the value of PixelFormat.UNKNOWN.
        return 0;
    }
}
