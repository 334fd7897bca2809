/*
 * A drawable that draws nothing and reports only the width and height given to it, so it can
 * reserve horizontal space in text. insertSpacer appends one through insertImage, whose span uses
 * the width as its advance.
 */
package app.text.span2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;

import androidx.annotation.NonNull;

/**
 * 插入文本中用于占位的空白Drawable
 */
public class SpannableTextUtils extends BitmapDrawable {

    private int width;
    private int height;

    public static void insertSpacer(Editable editable, int width) {
        // Height 1 stays below any font's height, so getSize keeps the font's own line metrics.
        SpannableImageUtils.insertImage(editable, new SpannableTextUtils().setWidth(width).setHeight(1));
    }

    public SpannableTextUtils() {
    }

    public SpannableTextUtils setHeight(int height) {
        this.height = height;
        return this;
    }

    public SpannableTextUtils setWidth(int width) {
        this.width = width;
        return this;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public void setBounds(Rect rect) {
        super.setBounds(rect);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

}
