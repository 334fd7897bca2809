/*
 * Builds Android Path outlines with a chosen set of rounded corners and uses them to mask bitmaps
 * into rounded or oval shapes, alongside center-cropping and Drawable tinting helpers. Corners are
 * picked with a bit mask: bottom-right 1, bottom-left 2, top-right 4, top-left 8, and every named
 * combination is the sum of those bits. The bitmap masking methods chain down to
 * drawRoundedBitmap, which paints the path as a solid shape and then draws the source over it
 * through a PorterDuff mode; with the default SRC_IN only pixels inside the shape are kept.
 */
package app.host.util;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

public class ImageUtils {
    // constants used for specifying which corner to round.
    public static final int CORNER_BOTTOM_RIGHT = 1;
    public static final int CORNER_BOTTOM_LEFT = 2;
    public static final int CORNER_BOTTOM = 3;
    public static final int CORNER_TOP_RIGHT = 4;
    public static final int CORNER_RIGHT = 5;
    /**
     * 6 is 4 + 2, top-right with bottom-left; each combined constant is the bitwise OR of the
     * single-corner values above it.
     */
    public static final int CORNER_TOP_RIGHT_BOTTOM_LEFT = 6;
    public static final int CORNER_EXCEPT_TOP_LEFT = 7;
    public static final int CORNER_TOP_LEFT = 8;
    public static final int CORNER_TOP_LEFT_BOTTOM_RIGHT = 9;
    public static final int CORNER_LEFT = 10;
    public static final int CORNER_EXCEPT_TOP_RIGHT = 11;
    public static final int CORNER_TOP = 12;
    public static final int CORNER_EXCEPT_BOTTOM_LEFT = 13;
    public static final int CORNER_EXCEPT_BOTTOM_RIGHT = 14;
    public static final int CORNER_ALL = 15;

    /**
     * 获取圆角Path
     *
     * @param width   宽
     * @param height  高
     * @param radius  圆角半径
     * @param rectSum 指定需要圆角的顶角序列之和
     * @return Path
     */
    public static Path buildRoundPath(int width, int height, float radius, int rectSum) {
        // The origin is 0,0 here, so width and height serve directly as the right and bottom
        // edges.
        return buildRoundRectPath(0, 0, width, height, radius, rectSum);
    }

    public static Path buildCornerRoundPath(int left, int top, int right, int bottom, float rx, float ry, int rectSum) {
        Path path = new Path();
        RectF rectF = new RectF(left, top, right, bottom);
        // The whole rectangle is first added with all four corners rounded; each corner that
        // should stay square is then filled back in with an overlapping rx by ry rectangle.
        path.addRoundRect(rectF, rx, ry, Path.Direction.CCW);
        // Each test checks one bit of rectSum, so CORNER_TOP (12) has bits 8 and 4 set and only
        // the two bottom corners are squared off.
        if ((rectSum & CORNER_TOP_LEFT) == 0) { // 如果左上角不圆角
            path.addRect(left, top, left + rx, top + ry, Path.Direction.CCW);//Path逆时针添加左上角矩形
        }
        if ((rectSum & CORNER_TOP_RIGHT) == 0) {// 如果右上角不圆角
            path.addRect(right - rx, top, right, top + ry, Path.Direction.CCW);//Path逆时针添加右上角矩形
        }
        if ((rectSum & CORNER_BOTTOM_LEFT) == 0) {// 如果左下角不圆角
            path.addRect(left, bottom - ry, left + rx, bottom, Path.Direction.CCW);//Path逆时针添加左下角矩形
        }
        if ((rectSum & CORNER_BOTTOM_RIGHT) == 0) {// 如果右下角不圆角
            path.addRect(right - rx, bottom - ry, right, bottom, Path.Direction.CCW);//Path逆时针添加右下角矩形
        }
        return path;
    }

    /**
     * 获取圆角矩形Path
     *
     * @param width   宽
     * @param height  高
     * @param radius  圆角半径
     * @param rectSum 指定需要圆角的顶角序列之和
     * @return Path
     */
    public static Path buildRoundRectPath(int left, int top, int width, int height, float radius, int rectSum) {
        // width and height are passed on as the right and bottom coordinates, so with a non-zero
        // left or top they act as edges, not sizes.
        return buildCornerRoundPath(left, top, width, height, radius, radius, rectSum);
    }

    /**
     * 裁剪居中的bitmap
     * ratioWidth 宽
     * ratioHeight 高
     */
    public static Bitmap centerCropBitmap(Bitmap srcBitmap, int ratioWidth, int ratioHeight) {
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        int targetWidth = 0;
        int targetHeight = 0;
        int partX = 0;
        int partY = 0;
        // Compares the source aspect with ratioWidth:ratioHeight by cross-multiplying, which
        // avoids integer division; if the source is relatively narrower, its full width is kept
        // and the height is trimmed equally top and bottom. Example: a 100x300 source at 1:1 gives
        // 100 < 300, so a 100x100 crop starting at y 100.
        if (srcWidth * ratioHeight < srcHeight * ratioWidth) {
            //原图比例换算成固定比例偏胖了
            targetWidth = srcWidth;
            targetHeight = targetWidth * ratioHeight / ratioWidth;
            partY = (srcHeight - targetHeight) / 2;
        } else {
            //原图比例换算成固定比例偏瘦了
            targetHeight = srcHeight;
            // Otherwise the full height is kept: a 300x100 source at 1:1 becomes 100x100 starting
            // at x 100. Integer division can leave the crop a pixel away from the exact ratio.
            targetWidth = targetHeight * ratioWidth / ratioHeight;
            partX = (srcWidth - targetWidth) / 2;
        }

        return Bitmap.createBitmap(srcBitmap, partX, partY, targetWidth, targetHeight);
    }

    /**
     * 获取圆形bitmap
     */
    public static Bitmap toCircleBitmap(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears to fully transparent so everything outside the oval stays see-through in the
        // ARGB_8888 output.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.BLACK);
        // The opaque oval is the mask; its color does not reach the result, because SRC_IN keeps
        // source colors wherever the destination has alpha.
        canvas.drawOval(rectF, paint);

        // SRC_IN keeps the source bitmap only where the oval was drawn; for a non-square source
        // the result is an ellipse rather than a circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        return output;
    }

    /**
     * 获取圆角bitmap
     *
     * @param radius       圆角半径
     * @param cornerSum    指定需要圆角的顶角序列之和
     * @return Bitmap
     */
    public static Bitmap toRoundedBitmap(Bitmap source, int radius, int cornerSum) {
        return toRoundedBitmapWithMode(source, radius, cornerSum, PorterDuff.Mode.SRC_IN);
    }

    /**
     * 获取圆角bitmap
     *
     * @param radius       圆角半径
     * @param cornerSum    指定需要圆角的顶角序列之和
     * @param porterDuff   xfermode
     * @return Bitmap
     */
    public static Bitmap toRoundedBitmapWithMode(Bitmap source, int radius, int cornerSum, PorterDuff.Mode porterDuff) {
        return toRoundedBitmapWithColor(source, radius, cornerSum, porterDuff, Color.BLACK);
    }

    /**
     * 获取圆角bitmap
     *
     * @param radius       圆角半径
     * @param cornerSum    指定需要圆角的顶角序列之和
     * @param porterDuff   xfermode
     * @param color        混色
     * @return Bitmap
     */
    public static Bitmap toRoundedBitmapWithColor(Bitmap source, int radius, int cornerSum, PorterDuff.Mode porterDuff, int color) {
        return drawRoundedBitmap(source, radius, cornerSum, porterDuff, color, -1);
    }

    /**
     * 绘制圆角bitmap
     *
     * @param radius       圆角半径
     * @param cornerSum    指定需要圆角的顶角序列之和
     * @param porterDuff   xfermode
     * @param color        混色
     * @param filterBitmapFlag 未使用
     * @return Bitmap
     */
    public static Bitmap drawRoundedBitmap(Bitmap src, int radius, int cornerSum, PorterDuff.Mode porterDuff,
                                           int color, int filterBitmapFlag) {
        int width = src.getWidth();
        int height = src.getHeight();
        // The mask is built at the source size with origin 0,0, which is why the bitmap is drawn
        // at 0,0 below so the two line up.
        Path path = buildRoundPath(width, height, radius, cornerSum);
        Bitmap dst = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dst);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        // color fills the mask shape; with SRC_IN only its alpha affects the result, but other
        // modes can blend it into the output.
        paint.setColor(color);
        canvas.drawPath(path, paint);
        // The xfermode is set only after the mask is drawn so it applies to the bitmap draw and
        // not to the mask itself.
        paint.setXfermode(new PorterDuffXfermode(porterDuff));
        canvas.drawBitmap(src, 0, 0, paint);
        return dst;
    }

    /**
     * 为Drawable着色
     */
    public static Drawable tintDrawable(@NonNull Drawable drawable, int color){
        // DrawableCompat.wrap may return a different object from the one passed in, so callers
        // must use the returned Drawable for the tint to show.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }
    /**
     * Same as tintDrawable but with a ColorStateList, so the tint follows the drawable's state,
     * such as pressed or disabled.
     */
    public static Drawable tintDrawableList(@NonNull Drawable drawable, ColorStateList tint){
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, tint);
        return wrappedDrawable;
    }
}
