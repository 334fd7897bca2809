/*
 * An ImageSpan that keeps its own drawable and places it against the text line. insertSpan appends
 * placeholder text to an Editable and covers it with the span, optionally sizing the drawable to
 * its intrinsic size first. getSize gives the drawable's right edge as the span width and, for
 * drawables taller than the font, sets line metrics spanning about the drawable's height; draw
 * then picks a vertical offset that centres the drawable on the line or on the glyphs.
 */
package app.text.span2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import app.util.ViewUtils;

/**
 * 便捷创建图像用ImageSpan
 */
public class SpannableImageUtils extends ImageSpan {

    private boolean keepBounds;
    private Drawable drawable;
    private Object tag;
    /**占位文字*/
    private static final String PLACEHOLDER_TEXT = "图片";
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpannableImageUtils(Drawable drawable) {
        this(drawable, ImageSpan.ALIGN_BASELINE);
    }

    /**
     * Kept in a field as well, which getDrawable returns ahead of ImageSpan's own.
     */
    public SpannableImageUtils(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
        setDrawable(drawable);
    }

    public static void insertImage(android.text.Editable editable, Drawable drawable) {
        insertSpan(editable, new SpannableImageUtils(drawable), true);
    }

    public static void insertImageSpan(android.text.Editable editable, SpannableImageUtils span) {
        insertSpan(editable, span, false);
    }

    /**
     * 插入节点
     */
    public static void insertSpan(android.text.Editable editable, SpannableImageUtils span, boolean resizeByDrawable) {
        // A null span inserts nothing, not even the placeholder.
        if(null == span) {
            return;
        }
        if(resizeByDrawable) {
            span.drawable.setBounds(0, 0, span.drawable.getIntrinsicWidth(), span.drawable.getIntrinsicHeight());
        }
        // The span always lands at the end, over just the characters appended here.
        int start = editable.length();
        editable.append(PLACEHOLDER_TEXT);
        int end = start + PLACEHOLDER_TEXT.length();
        ViewUtils.setSpan(editable, span, start, end);
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        float transY;
        int bDrawable = drawable.getBounds().height();
        //获得将要显示的文本高度
        int bText = bottom - top ;
        // baseline + top equals y plus the ascent, the top of the glyphs in canvas coordinates.
        float baseline = y - top + fontMetrics.ascent;
        //获得行高
        float lineHeight = fontMetrics.descent - fontMetrics.ascent;
        if(bText<=bDrawable) {
            transY = ((bText- drawable.getBounds().height())) / 2 + top;
        }
        else if(lineHeight>bDrawable) {
            // A smaller one is centred on the glyphs: y 100, ascent -30, descent 8 and drawable 20
            // give 70 + 9 = 79.
            transY = baseline + top + (lineHeight - bDrawable) / 2;
        }
        else {
            // Same centring, but a negative result moves to the line top.
            transY = baseline + top + (lineHeight - bDrawable) / 2;
            if (transY < 0) {
                transY = top ;
            }
        }
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    public SpannableImageUtils setBoundsRect(int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        return this;
    }

    public SpannableImageUtils setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public void setKeepBounds(boolean keepBounds) {
        this.keepBounds = keepBounds;
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable;


        if (this.drawable != null) {
            drawable = this.drawable;
        } else {
            drawable = super.getDrawable();
        }

        return drawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect drawableBounds=getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetrics fmPaint = paint.getFontMetrics();
            float fontHeight = fmPaint.bottom - fmPaint.top;
            float drHeight = drawableBounds.bottom - drawableBounds.top;
            if(fontHeight<drawableBounds.height()){
                float centerY = drHeight / 2;
                float halfFontHeight = fontHeight / 4;
                int descent = (int) (centerY - halfFontHeight + 0.5f);
                fm.ascent = -(int) (centerY + halfFontHeight + 0.5f);
                fm.top = fm.ascent;
                fm.bottom = descent;
                fm.descent = descent;
            } else {
                // Adding 0.5 then truncating rounds positives but not negatives: an ascent of
                // -29.7 becomes -29.
                fm.ascent = (int) (fmPaint.ascent + 0.5f);
                fm.top = (int) (fmPaint.top + 0.5f);
                fm.bottom = (int) (fmPaint.bottom + 0.5f);
                fm.descent = (int) (fmPaint.descent + 0.5f);
            }
        }

        // The width is bounds.right, so a left bound above 0 adds blank space before the image.
        return drawableBounds.right;
    }

    public SpannableImageUtils setTag(Object tag) {
        this.tag = tag;
        return this;
    }
}
