/*
 * Glide bitmap transformation that crops a fixed margin off each edge of the input, then blurs the
 * rest with the given radius and iteration count. The disk cache key depends only on the values
 * written in updateDiskCacheKey.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import app.util.BitmapUtils;
import app.util.Dimens;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    /**
     * Part of ID, so changing it changes every disk cache key this transformation produces.
     */
    private static final int VERSION = 1;
    private static final String ID = "com.dalbera.lib.BlurTransformation." + VERSION;

    private float radius;
    private int margin;
    private int iterations;
    private Object tag;

    /**
     * The disk cache key uses this fixed ID plus radius, iterations and margin, not tag.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    public BlurTransformation(Object tag, float radius, int iterations) {
        // Uses Dimens.blurMargin as the crop margin.
        this(tag, radius, iterations, Dimens.blurMargin);
    }

    public BlurTransformation(Object tag, float radius, int iterations, int margin) {
        this.radius = radius;
        this.iterations = iterations;
        this.tag = tag;
        this.margin = margin;
    }

    @Override
    public boolean equals(Object o) {
        if (o != this) return false;
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.iterations == iterations || other.radius == radius || String.valueOf(other.tag).equals(String.valueOf(tag));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1979718884;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A margin of zero or less skips the crop and blurs the input as it is.
        if (this.margin > 0) {
            // The crop keeps the input size minus twice the margin. For example, 200 by 120 with
            // margin 10 gives 180 by 100, so width and height must both exceed twice the margin.
            toTransform = Bitmap.createBitmap(toTransform, margin, margin, toTransform.getWidth() - margin * 2, toTransform.getHeight() - margin * 2, null, true);
        }
        return BitmapUtils.blurBitmap(toTransform, radius, iterations);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update((radius + ":" + iterations + ":" + margin).getBytes(Key.CHARSET));
    }
}
