/*
 * Center-crops a bitmap to the requested size through CenterCrop, then redraws it into a new
 * ARGB_8888 bitmap through a rounded-rectangle path so that only the chosen corners are curved.
 * CornerType picks which of the four corners get the radius. drawCorners turns that choice into
 * Android's eight-value radii array, and drawRoundRect fills the path using a shader of the
 * cropped bitmap. Radius and corner type decide equality, the hash and the disk cache key, so
 * equal transforms share cached results.
 */
package app.image.glide2;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.ui.helper.ScreenUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Objects;

public class RoundedCornersTransform extends CenterCrop {

    private static final int VERSION = 1;
    /**
     * Fixed key prefix: radius and corner type are appended to it in the disk cache key.
     */
    private static final String CACHE_KEY = "com.dalbera.plugin.virtual_space.uiGlideRoundedCornersTransform." + VERSION;
    /**
     * VERSION sits inside this prefix, so changing it makes older disk-cached results unreachable.
     */
    private static final byte[] CACHE_KEY_BYTES = CACHE_KEY.getBytes(Key.CHARSET);
    /**
     * 圆角大小
     */
    private float radius;

    /**
     * Chooses which corners curve. A null value fails with a NullPointerException when the switch
     * in drawCorners runs.
     */
    private CornerType cornerType;


    /**
     * @param radius     圆角大小
     * @param cornerType 绘制圆角的位置
     */
    public RoundedCornersTransform(float radius, CornerType cornerType) {
        // The two-argument form treats radius as dp and converts it through ScreenUtils.dp2px.
        this(radius, cornerType, true);
    }

    public RoundedCornersTransform(float radius, CornerType cornerType, boolean dp) {
        super();
        // With dp false, the radius is taken as pixels unchanged; getAvatarOptions relies on this
        // after converting the value itself.
        if (dp) {
            this.radius = ScreenUtils.dp2px(radius);
        } else {
            this.radius = radius;
        }
        this.cornerType = cornerType;
    }

    /**
     * Path.addRoundRect reads radius as four (x, y) pairs in the order top-left, top-right,
     * bottom-right, bottom-left, and equal x and y give circular corners. Drawing the path with
     * the shader paint copies the bitmap only inside that outline.
     */
    private void drawRoundRect(float[] radius, Canvas canvas, Paint paint, Path path, int width,
                               int height) {
        path.addRoundRect(new RectF(0, 0, width, height),
                radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    private void drawCorners(Canvas canvas, Paint paint, Path path, int width,
                             int height) {
        // Each case sets the x/y pair of every rounded corner and leaves the rest at 0. Example:
        // TOP_LEFT_BOTTOM_RIGHT fills indices 0-1 (top-left) and 4-5 (bottom-right), while TOP
        // fills 0-3. A new CornerType constant needs its own case here, or the default throws at
        // transform time.
        switch (cornerType) {
            case ALL: {
                float[] radius = new float[8];
                radius[0] = this.radius;
                radius[1] = this.radius;
                radius[2] = this.radius;
                radius[3] = this.radius;
                radius[4] = this.radius;
                radius[5] = this.radius;
                radius[6] = this.radius;
                radius[7] = this.radius;
                drawRoundRect(radius, canvas, paint, path, width, height);
                break;
            }
            case TOP_LEFT: {
                float[] radius = new float[8];
                radius[0] = this.radius;
                radius[1] = this.radius;
                radius[2] = 0;
                radius[3] = 0;
                radius[4] = 0;
                radius[5] = 0;
                radius[6] = 0;
                radius[7] = 0;
                drawRoundRect(radius, canvas, paint, path, width, height);
                break;
            }
            case TOP_RIGHT: {
                float[] radius = new float[8];
                radius[0] = 0;
                radius[1] = 0;
                radius[2] = this.radius;
                radius[3] = this.radius;
                radius[4] = 0;
                radius[5] = 0;
                radius[6] = 0;
                radius[7] = 0;
                drawRoundRect(radius, canvas, paint, path, width, height);
                break;
            }
            case BOTTOM_RIGHT: {
                float[] radius = new float[8];
                radius[0] = 0;
                radius[1] = 0;
                radius[2] = 0;
                radius[3] = 0;
                radius[4] = this.radius;
                radius[5] = this.radius;
                radius[6] = 0;
                radius[7] = 0;
                drawRoundRect(radius, canvas, paint, path, width, height);
                break;
            }
            case BOTTOM_LEFT: {
                float[] radius = new float[8];
                radius[0] = 0;
                radius[1] = 0;
                radius[2] = 0;
                radius[3] = 0;
                radius[4] = 0;
                radius[5] = 0;
                radius[6] = this.radius;
                radius[7] = this.radius;
                drawRoundRect(radius, canvas, paint, path, width, height);
                break;
            }
            case TOP: {
                float[] radius = new float[8];
                radius[0] = this.radius;
                radius[1] = this.radius;
                radius[2] = this.radius;
                radius[3] = this.radius;
                radius[4] = 0;
                radius[5] = 0;
                radius[6] = 0;
                radius[7] = 0;
                drawRoundRect(radius, canvas, paint, path, width, height);
                break;

            }
            case BOTTOM: {
                float[] radius = new float[8];
                radius[0] = 0;
                radius[1] = 0;
                radius[2] = 0;
                radius[3] = 0;
                radius[4] = this.radius;
                radius[5] = this.radius;
                radius[6] = this.radius;
                radius[7] = this.radius;
                drawRoundRect(radius, canvas, paint, path, width, height);
                break;
            }
            case LEFT: {
                float[] radius = new float[8];
                radius[0] = this.radius;
                radius[1] = this.radius;
                radius[2] = 0;
                radius[3] = 0;
                radius[4] = 0;
                radius[5] = 0;
                radius[6] = this.radius;
                radius[7] = this.radius;
                drawRoundRect(radius, canvas, paint, path, width, height);
                break;
            }
            case RIGHT: {
                float[] radius = new float[8];
                radius[0] = 0;
                radius[1] = 0;
                radius[2] = this.radius;
                radius[3] = this.radius;
                radius[4] = this.radius;
                radius[5] = this.radius;
                radius[6] = 0;
                radius[7] = 0;
                drawRoundRect(radius, canvas, paint, path, width, height);
                break;
            }
            case TOP_LEFT_BOTTOM_RIGHT: {
                float[] radius = new float[8];
                radius[0] = this.radius;
                radius[1] = this.radius;
                radius[2] = 0;
                radius[3] = 0;
                radius[4] = this.radius;
                radius[5] = this.radius;
                radius[6] = 0;
                radius[7] = 0;
                drawRoundRect(radius, canvas, paint, path, width, height);
                break;
            }
            case TOP_RIGHT_BOTTOM_LEFT: {
                float[] radius = new float[8];
                radius[0] = 0;
                radius[1] = 0;
                radius[2] = this.radius;
                radius[3] = this.radius;
                radius[4] = 0;
                radius[5] = 0;
                radius[6] = this.radius;
                radius[7] = this.radius;
                drawRoundRect(radius, canvas, paint, path, width, height);
                break;
            }
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT: {
                float[] radius = new float[8];
                radius[0] = this.radius;
                radius[1] = this.radius;
                radius[2] = this.radius;
                radius[3] = this.radius;
                radius[4] = this.radius;
                radius[5] = this.radius;
                radius[6] = 0;
                radius[7] = 0;
                drawRoundRect(radius, canvas, paint, path, width, height);
                break;
            }
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT: {
                float[] radius = new float[8];
                radius[0] = 0;
                radius[1] = 0;
                radius[2] = this.radius;
                radius[3] = this.radius;
                radius[4] = this.radius;
                radius[5] = this.radius;
                radius[6] = this.radius;
                radius[7] = this.radius;
                drawRoundRect(radius, canvas, paint, path, width, height);
                break;
            }
            default: {
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
            }
        }
    }

    /**
     * @param pool   图片池
     * @param bitmap 需要装换的bitmap
     * @return 绘制圆角后的bitmap
     */
    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        // A null bitmap returns null without touching the pool.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Glide's BitmapPool.get returns a bitmap containing only transparent pixels, so the area
        // outside the rounded path stays transparent even when a bitmap is reused.
        Bitmap roundBitmap = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        if (roundBitmap == null) {
            // The size always matches the input, so the shader maps the source pixel for pixel
            // onto the canvas.
            roundBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(roundBitmap);
        Paint paint = new Paint();
        // Because the canvas and the source share one size, each pixel is drawn at its own
        // position and CLAMP only decides what lies past the edges.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // Anti-aliasing smooths the curved edges of the path.
        paint.setAntiAlias(true);

        drawCorners(canvas, paint, new Path(), width, height);
        return roundBitmap;
    }

    /**
     * Names which corners are rounded; each constant maps to one radii layout in drawCorners.
     */
    public enum CornerType {
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        TOP_LEFT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_LEFT,
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT,
    }

    /**
     * A RoundedCornersTransform equals another with the same radius and corner type.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform
                && Float.compare(((RoundedCornersTransform) o).radius, radius) == 0
                && ((RoundedCornersTransform) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, plus a fixed seed, so equal transforms
        // hash alike, as Glide's memory cache keys need.
        return Objects.hash(2038377596, radius, cornerType);
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // CenterCrop first scales and crops to outWidth x outHeight, so the corners are drawn at
        // the final size instead of being scaled afterwards.
        toTransform = super.transform(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, toTransform);
    }


    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY_BYTES);
        // ByteBuffer writes the float as four big-endian bytes, so radii that differ in any bit
        // give different keys. The corner type follows by its name.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
        messageDigest.update(String.valueOf(cornerType).getBytes(Key.CHARSET));
    }
}
