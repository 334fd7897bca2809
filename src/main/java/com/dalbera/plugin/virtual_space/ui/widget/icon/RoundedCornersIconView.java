/*
 * Image view that clips what it draws to a rounded rectangle. onLayout builds roundPath from the
 * four getRoundPath bounds, radius and roundType through ImageUtils.buildRoundRectPath. draw then
 * opens an offscreen layer and lets the parent draw into it. On API 28 and later the layer is
 * clipped to roundPath before that drawing. Below API 28, drawRoundMark afterwards erases
 * everything outside the path with a DST_OUT paint. The shape is therefore taken from the path
 * built by the most recent layout pass.
 */
package com.dalbera.plugin.virtual_space.ui.widget.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.dalbera.lib.widget.icon.RatioColorFilterImageView;
import com.dalbera.plugin.virtual_space.ui.R;

import app.ui.helper.ScreenUtils;
import app.host.util.ImageUtils;

public class RoundedCornersIconView extends RatioColorFilterImageView {

    /**
     * Corner selector handed unchanged to ImageUtils.buildRoundRectPath. The XML default is 15,
     * and the condition in draw treats a value of 0 or less as no rounding.
     */
    public int roundType = 0;

    /**
     * Corner radius in pixels. The attribute constructor converts it from dp; the other two
     * constructors leave it at 0 until setRadius is called.
     */
    public float radius = 0;

    public RoundedCornersIconView(Context context) {
        super(context);
    }

    public RoundedCornersIconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.RoundedCornersIconView);
        // The attribute is read in dp with a default of 6 and is converted to pixels two lines
        // below. Callers of setRadius must therefore pass pixels, since that setter does no
        // conversion.
        radius = array.getFloat(R.styleable.RoundedCornersIconView_RoundedCornersIconView_radius, 6);
        roundType = array.getInt(R.styleable.RoundedCornersIconView_RoundedCornersIconView_type, 15);
        radius = ScreenUtils.dp2px(radius);
        array.recycle();

        // The view keeps no layer of its own; draw creates its own offscreen layer on each frame
        // instead.
        setLayerType(View.LAYER_TYPE_NONE, paint);

        // Under DST_OUT only the source alpha counts, so the black color only needs to be opaque.
        // Antialiasing softens the erased edge along the curve.
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(Color.BLACK);
    }

    private Paint paint = new Paint();
    public Path roundPath = new Path();

    public RoundedCornersIconView(Context context, int defStyle, int defStyleRes) {
        super(context, defStyle, defStyleRes);
    }

    public boolean shouldRound() {
        return true;
    }

    public void drawRoundMark(Canvas canvas, int saveId) {
        // Below Android P the inverse of the round path is applied as a DST_OUT mask instead of a clip
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // DST_OUT removes the already drawn pixels wherever the inverse path is painted, so drawing
            // must happen inside the saveLayer opened in draw.
            roundPath.toggleInverseFillType();
            // The xfermode is removed again right after drawing, so the paint carries no transfer
            // mode between calls.
            paint.setXfermode(xfermode);
            canvas.drawPath(roundPath, paint);
            paint.setXfermode(null);
            // Toggling back restores the normal fill, so the next frame starts from the plain
            // rounded shape again.
            roundPath.toggleInverseFillType();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // shouldRound returns true here. The plain draw is therefore reached only when a subclass
        // returns false and the drawable test also fails, for example when radius is 0 or the
        // drawable is not a BitmapDrawable.
        if (!shouldRound() && !(radius > 0 && roundType > 0 && getDrawable() != null && getDrawable() instanceof BitmapDrawable)) {
            super.draw(canvas);
            return;
        }
        // An offscreen layer is needed so the DST_OUT mask affects only this view's pixels and not
        // what lies behind it.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // From API 28 the shape is applied as a clip before anything is painted, so pixels outside
        // it are never drawn. drawRoundMark then does nothing on these versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.clipPath(roundPath);
        }
        super.draw(canvas);
        // Runs after super.draw so that, below API 28, the mask erases pixels that are already in
        // the layer.
        drawRoundMark(canvas, count);
        // Restoring the saved count composites the rounded layer back onto the real canvas.
        canvas.restoreToCount(count);
    }

    /**
     * Empty hook called from onDraw after the image is drawn. Because it runs inside the layer,
     * anything painted here is rounded too.
     */
    public void drawOverlay(Canvas canvas) {

    }

    public void drawForeground(Canvas canvas) {

    }

    /**
     * The four bounds default to the full view. A subclass can override them to move or shrink the
     * rounded rectangle that onLayout builds.
     */
    public int getRoundPathLeft() {
        return 0;
    }

    public int getRoundPathTop() {
        return 0;
    }

    public int getRoundPathRight() {
        return getWidth();
    }

    public int getRoundPathBottom() {
        return getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawOverlay(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        roundPath.reset();
        // Rebuilt on every layout pass, even when changed is false, so the path follows the
        // current width and height.
        roundPath.set(ImageUtils.buildRoundRectPath(getRoundPathLeft(), getRoundPathTop(), getRoundPathRight(), getRoundPathBottom(), radius, roundType));
    }

    /**
     * Only stores the value, in pixels. roundPath is not rebuilt, so the new radius shows after
     * the next onLayout.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setRoundType(int roundType) {
        this.roundType = roundType;
    }

    /**
     * One DST_OUT mode shared by every instance; it carries no per-view state.
     */
    private static PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

}
