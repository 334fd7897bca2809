/*
 * Image span that centres its drawable vertically within the line. getSize reports the drawable's
 * right edge as the width and, when given font metrics, rewrites them around the image height.
 * draw then translates the canvas so the image sits midway between the line's top and bottom.
 */
package app.core.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    private boolean centered;

    public CenteredImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // 图片在 top 与 bottom 之间垂直居中
        int fontHeight = bottom - top;
        // bounds.bottom serves as the image height, which matches the real height when bounds.top
        // is 0.
        int imageHeight = b.getBounds().bottom;
        // Example: with top 0, bottom 40 and an image of 20, offsetY is 0 + (40 - 20) / 2 = 10,
        // leaving 10 pixels above and 10 below.
        int offsetY = top + (fontHeight - imageHeight) / 2;
        canvas.translate(x, offsetY);

        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable b = getDrawable();
        Rect bounds = b.getBounds();

        if (fm != null) {
            Paint.FontMetrics defaultFontMetrics = paint.getFontMetrics();
            int defaultFontMetricsHeight = (int) (defaultFontMetrics.bottom - defaultFontMetrics.top);
            int imageHeight = bounds.bottom - bounds.top;
            int defaultFontMetricsHeight4 = defaultFontMetricsHeight / 4; // 为了文字居中，这里需要调整下文字高度的像素值
            // Example: a font height of 40 and an image of 30 give a quarter of 10, so down = 15 -
            // 10 = 5 and up = -(15 + 10) = -25. The line then spans 30 pixels, shifted upward.
            int down = imageHeight / 2 - defaultFontMetricsHeight4;
            int up = -(imageHeight / 2 + defaultFontMetricsHeight4);

            fm.top = up;
            fm.ascent = up;
            fm.bottom = down;
            fm.descent = down;
        }

        // The width is bounds.right, so a drawable whose bounds start at 0 reports its full width.
        return bounds.right;
    }
}
