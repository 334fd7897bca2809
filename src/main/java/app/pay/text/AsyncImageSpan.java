/*
 * Shows a remote image inside text at a width that fills the screen minus the TextView's
 * horizontal padding, with a height half that width. A placeholder drawable is used while
 * ImageLoader fetches the source with rounded corners; on arrival the loaded drawable takes the
 * same bounds and the TextView is invalidated so it redraws.
 */
package app.pay.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;

import app.util.Dimens;
import app.util.ImageLoader;

// 固定图片比例
public class AsyncImageSpan extends ImageSpan {
    private Rect bounds;
    private Drawable drawable;
    private int width;

    public AsyncImageSpan(Context context, TextView textView, String source) {
        super(null, source);
        width = context.getResources().getDisplayMetrics().widthPixels;
        int imageWidth = width - textView.getPaddingStart() - textView.getPaddingEnd();
        // Integer math, multiply before divide: a 1080 px screen with 24 px padding on each side
        // gives 1032 by 516.
        bounds = new Rect(0, 0, imageWidth, imageWidth * 360 / 720);
        drawable = context.getResources().getDrawable(com.dalbera.plugin.lib.pay.R.drawable.shape_game_icon_default);
        ImageLoader.ImageRequestBuilder builder = new ImageLoader.ImageRequestBuilder().context(context).model(source)
                .roundedCorners(Dimens.dp8)
                .target(new DrawableTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        drawable = resource;
                        drawable.setBounds(bounds);
                        // 当图片加载成功后，重新绘制文本视图
                        textView.invalidate();
                    }
                });
        builder.load();
        // The placeholder needs bounds too, since draw reads getBounds().bottom from whichever
        // drawable is current.
        drawable.setBounds(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = drawable;
        canvas.save();
        // The image's bottom sits on baseline y; for example, y 200 and height 516 give transY
        // -316, so it is drawn upward from the baseline, raised further by the font descent under
        // ALIGN_BASELINE.
        int transY = y - b.getBounds().bottom;

        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    /**
     * Returns the current drawable: the placeholder until the load completes, the loaded image
     * after.
     */
    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
