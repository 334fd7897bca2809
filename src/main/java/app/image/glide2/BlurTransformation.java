/*
 * Crops a fixed padding off every edge of the decoded bitmap, then hands the cropped bitmap to
 * BitmapUtils.blurBitmap with the stored radius and iteration count. A side shorter than twice the
 * padding is left uncropped. Radius, iterations, padding and the caller's key all feed the disk
 * cache key, so changing any of them stores a separate cached result.
 */
package app.image.glide2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.util.BitmapUtils;
import app.ui.helper.ScreenUtils;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    /**
     * 渲染时候的半径
     */
    private float radius;


    /**
     * 迭代系数
     */
    private int iterations;

    private int padding;

    private Object key;

    /**
     * Delegates to the four-argument constructor, using 20 passed through ScreenUtils.dp2px as the
     * padding.
     */
    public BlurTransformation(Object key, float radius, int iteration) {
        this(key, radius, iteration, ScreenUtils.dp2px(20.0F));

    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != this) {
            return result;
        }
        if (o instanceof BlurTransformation) {
            BlurTransformation transformation = (BlurTransformation) o;

            if (transformation.iterations == iterations || transformation.radius == radius || String.valueOf(transformation.key).equals(String.valueOf(key))) {
                result = true;

            }
        }

        return result;
    }

    /**
     * Every instance returns this same hash, because it comes from the fixed cache key string
     * alone.
     */
    @Override
    public int hashCode() {
        return (CACHE_KEY.hashCode());
    }

    private static final int VERSION = 1;
    private static final String NAME = "a";
    /**
     * VERSION is part of this prefix, so raising it makes earlier disk-cached blur results
     * unreachable.
     */
    private static final String CACHE_KEY = UIApp.getInstance().getPackageName() + ".BlurTransformation." + VERSION;
    private static final byte[] CACHE_KEY_BYTES = CACHE_KEY.getBytes(Key.CHARSET);

    public BlurTransformation(Object key, float radius, int iteration, int padding) {
        this.radius = radius;
        this.iterations = iteration;
        this.key = key;
        this.padding = padding;
    }


    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A padding of zero or less skips cropping, and the whole bitmap is blurred.
        if (padding > 0) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            int posX = padding;
            int posY = padding;
            // Example: a 100x80 bitmap with padding 20 gives 60 here and 40 for the height, so the
            // crop starts at (20, 20) and is 60x40. A 30-pixel-wide bitmap gives -10 here, so its
            // full width is kept starting from x = 0.
            int paddingWidth = toTransform.getWidth() - padding * 2;
            if (paddingWidth < 0) {
                width = toTransform.getWidth();
                posX = 0;
            } else {
                width = paddingWidth;
                posX = padding;
            }

            int paddingHeight = toTransform.getHeight() - padding * 2;
            if (paddingHeight < 0) {
                height = toTransform.getHeight();
                posY = 0;
            } else {
                height = paddingHeight;
                posY = padding;
            }
            // The crop depends only on the source size and the padding, not on outWidth or
            // outHeight.
            Bitmap newBitmap = Bitmap.createBitmap(toTransform, posX, posY, width, height, null, true);
            toTransform = newBitmap;
        }
        return BitmapUtils.blurBitmap(toTransform, radius, iterations);
    }


    /**
     * The fixed key is written together with radius, iterations, padding and key, so each of them
     * enters the disk cache key.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY_BYTES);
        messageDigest.update((String.valueOf(key) + "|" + radius + "|" + iterations + "|" + padding).getBytes(Key.CHARSET));
    }
}
