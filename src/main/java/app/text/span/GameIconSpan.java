/*
 * Image span that shows a rounded game icon loaded from a URL. Its width is the screen width minus
 * the TextView's padding, and its height is half that. A placeholder drawable shows until the
 * loader delivers the image. The image then replaces the drawable field and the view is
 * invalidated. draw and getDrawable always use whichever drawable is current.
 */
package app.text.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.request.transition.Transition;

import net.pro.playmods.R;

import app.drawable.target.EmptyDrawableTarget;
import app.util.Dimens;
import app.util.ImageLoader;

public class GameIconSpan extends ImageSpan {
    private int width;
    private Rect bounds;
    private Drawable drawable;

    /**
     * Loads the image at {@code url} into a span as wide as the view's content area.
     *
     * @param url game icon url.
     */
    public GameIconSpan(final Context context,
                        final TextView view,
                        final String url) {
        // The URL is kept as the span's source; getDrawable supplies the drawable instead.
        super((Drawable) null, url);

        width = context.getResources().getDisplayMetrics().widthPixels;
        int contentWidth = width - view.getPaddingStart() - view.getPaddingEnd();
        // Height is half the content width: a 1080 px screen with 24 px padding on each side gives
        // 1032 by 516.
        bounds = new Rect(0, 0, contentWidth, contentWidth * 360 / 720);
        drawable = context.getResources().getDrawable(R.drawable.shape_game_icon_default);
        new ImageLoader.ImageRequestBuilder()
                .context(context)
                .model(url)
                .roundedCorners(Dimens.dp8)
                .target(new EmptyDrawableTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource,
                                                Transition<? super Drawable> transition) {
                        // The loaded image takes the same bounds as the placeholder, so the span's
                        // size does not change when it arrives.
                        drawable = resource;
                        drawable.setBounds(bounds);
                        view.invalidate();
                    }
                })
                .load();
        drawable.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {

        Drawable b = drawable;
        canvas.save();

        // Subtracting the bounds' bottom puts the image's bottom edge on the baseline y.
        int drawableTop = y - b.getBounds().bottom;

        if (mVerticalAlignment == ALIGN_BASELINE) {
            // Align to font baseline rather than bounding box
            drawableTop -= paint.getFontMetricsInt().descent;
        }

        canvas.translate(x, drawableTop);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
