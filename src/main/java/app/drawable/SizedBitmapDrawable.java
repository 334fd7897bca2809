/*
 * A bitmap drawable that reports the width and height given by the caller as its intrinsic size,
 * in place of the bitmap's own pixel size, so layouts size it from those numbers.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.Serializable;

public class SizedBitmapDrawable extends BitmapDrawable implements Serializable {

    private int width;
    private int height;

    /**
     * Width and height are stored as given, with no check for zero or negative values.
     */
    public SizedBitmapDrawable(Resources resources, Bitmap bitmap, int width, int height) {
        super(resources, bitmap);
        this.width = width;
        this.height = height;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }
}
