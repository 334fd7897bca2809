package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap helpers for drawables, blurred backgrounds and launcher icons.
 */
public class BitmapUtils {

    /**
     * The colour of a ColorDrawable, or defaultColor for any other drawable.
     */
    public static int getUseColor(Drawable drawable, int defaultColor) {
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        return defaultColor;
    }

    /**
     * RGB_565 for an opaque drawable, ARGB_8888 when it has transparency.
     */
    public static Bitmap.Config getBitmapConfig(Drawable drawable) {
        return drawable.getOpacity() == PixelFormat.OPAQUE ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
    }

    /**
     * The drawable's own bitmap, or the drawable drawn at its intrinsic size (1 px when it has
     * none).
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The icon centred in the 72/108 safe zone of an adaptive launcher icon, on a transparent
     * square 1.5 times its size.
     */
    public static Bitmap toAdaptiveBitmap(Bitmap bitmap, Context context) {
        int size = Math.max(bitmap.getWidth(), bitmap.getHeight()) * 3 / 2;
        Bitmap adaptive = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(adaptive);
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, null);
        return adaptive;
    }

    /**
     * A blurred copy: the source is scaled by scale (0 to 1; smaller blurs more and costs less),
     * then box-blurred with the given radius in pixels, horizontally and vertically.
     */
    public static Bitmap blurBitmap(Bitmap source, float scale, int radius) {
        int width = Math.max(1, Math.round(source.getWidth() * Math.min(1f, Math.max(scale, 0.01f))));
        int height = Math.max(1, Math.round(source.getHeight() * Math.min(1f, Math.max(scale, 0.01f))));
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[pixels.length];
        boxBlur(pixels, out, width, height, radius, true);
        boxBlur(out, pixels, width, height, radius, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One pass of a box blur along rows (horizontal) or columns; edge pixels repeat outwards.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            long a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = in[index(line, Math.min(length - 1, Math.max(0, k)), width, horizontal)];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] = (int) (a / window) << 24 | (int) (r / window) << 16 | (int) (g / window) << 8 | (int) (b / window);
                int leaving = in[index(line, Math.max(0, i - radius), width, horizontal)];
                int entering = in[index(line, Math.min(length - 1, i + radius + 1), width, horizontal)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }
}
