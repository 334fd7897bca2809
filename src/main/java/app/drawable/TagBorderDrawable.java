/*
 * Paints a row background as three horizontal bands: a background-coloured strip from the left up
 * to the tag margin, a line-coloured band up to one common margin short of the width, and a
 * background-coloured strip after that. onBoundsChange computes the bands and draw only paints
 * them, so nothing useful is drawn before bounds are set. Colours and margins are read from
 * resources once, in the constructor.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

public class TagBorderDrawable extends ColorDrawable {

    public Paint paint;
    public int tagMarginLeft;
    public int margin;
    public RectF tagRect;
    public RectF dividerRect;
    public RectF rightRect;
    public int backgroundColor;
    public int lineColor;

    public TagBorderDrawable() {
        super();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Reads resources through the application singleton, which must already exist when this
        // drawable is built.
        tagMarginLeft = LibApplication.instance.getResources().getDimensionPixelOffset(R.dimen.common_tag_margin_left);
        margin = LibApplication.instance.getResources().getDimensionPixelOffset(R.dimen.common_margin);
        tagRect = new RectF();
        dividerRect = new RectF();
        rightRect = new RectF();
        backgroundColor = LibApplication.instance.getResources().getColor(net.pro.playmods.R.color.color_common_white);
        lineColor = LibApplication.instance.getResources().getColor(net.pro.playmods.R.color.color_line);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        paint.setColor(backgroundColor);
        canvas.drawRect(tagRect, paint);
        canvas.drawRect(rightRect, paint);
        paint.setColor(lineColor);
        canvas.drawRect(dividerRect, paint);
        canvas.restore();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        tagRect.set(bounds);
        // Both margins are used as absolute x positions, not offsets from bounds.left; with bounds
        // 0 to 400 and both margins 16, the bands are 0–16, 16–384 and 384–400.
        tagRect.right = tagMarginLeft;

        dividerRect.set(bounds);
        dividerRect.left = tagMarginLeft;
        dividerRect.right = bounds.width() - margin;

        rightRect.set(bounds);
        rightRect.left = dividerRect.right;
    }
}
