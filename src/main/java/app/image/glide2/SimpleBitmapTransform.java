package app.image.glide2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.blankj.utilcode.util.ImageUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Turns the bitmap into grayscale.
 */
public class SimpleBitmapTransform extends BitmapTransformation {

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return ImageUtils.toGray(toTransform);
    }

    /**
     * Adds this class's name to the digest, so the disk key carries a mark of this step.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(SimpleBitmapTransform.class.getName().getBytes(StandardCharsets.UTF_8));
    }
}
