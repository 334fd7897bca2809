/*
 * Builds a StaticLayout from chained settings. build applies size, color and fake bold to its own
 * paint. With marquee on it returns a marquee-truncated layout of the whole text. Otherwise, when
 * the text needs more lines than maxLines, it finds the offset on the last allowed line where the
 * text must end, appends "..." if ellipsizeEnd is on, stores the cut text and lays it out again.
 */
package app.text.span2;

import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 *  文本Layout制作
 */
public class StaticTextLayoutBuilder {

    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingAdd = 0.0f;
    /**
     * Size and color start at 0 and are applied to the paint on every build.
     */
    private float textSize = 0f;
    private int textColor = 0;
    private boolean bold = false;
    private int width = 0;
    /**最大行数*/
    private int maxLines = Integer.MAX_VALUE;
    /**是否文字超出换行符处理*/
    private boolean ellipsizeEnd = false;
    /**Layout显示方式，左右居中*/
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    /**主画笔*/
    private TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**文字内容*/
    private CharSequence text = null;
    /**是否跑马灯*/
    private boolean marquee = false;

    /**文字后缀*/
    public final static String ELLIPSIS = "...";

    public StaticTextLayoutBuilder() {

    }

    public Layout build() {
        // Null text is laid out as empty text.
        if(null == this.text) {
            this.text = "";
        }

        this.paint.setTextSize(this.textSize);
        this.paint.setColor(this.textColor);
        this.paint.setFakeBoldText(this.bold);

        //跑马灯
        if(this.marquee) {
            // This path ignores maxLines and ellipsizeEnd.
            return new StaticLayout(this.text, 0, this.text.length(), this.paint, this.width,
                    this.alignment,
                    this.lineSpacingMultiplier, this.lineSpacingAdd, false, TextUtils.TruncateAt.MARQUEE, 0);
        }
        //结束符处理
        else {
            StaticLayout layout = new StaticLayout(this.text, this.paint, this.width, this.alignment,
                    this.lineSpacingMultiplier, this.lineSpacingAdd, false);
            // maxLines defaults to Integer.MAX_VALUE, so nothing is cut unless it is set.
            if (layout.getLineCount() > this.maxLines) {
                if (ellipsizeEnd) {
                    // With width 200 and "..." measuring 15, the cut is the offset nearest x 185
                    // on line maxLines - 1.
                    int offset = layout.getOffsetForHorizontal(this.maxLines - 1, this.width - this.paint.measureText(ELLIPSIS));
                    // Joining with a String yields a plain String, so spans on the text are lost.
                    this.text = (this.text.subSequence(0, offset)) + "...";
                } else {
                    // The text simply ends at the full width of the last allowed line.
                    int endOffset = layout.getOffsetForHorizontal(this.maxLines - 1, this.width);
                    this.text = this.text.subSequence(0, endOffset);
                }
                layout = new StaticLayout(this.text, this.paint, this.width, this.alignment,
                        this.lineSpacingMultiplier, this.lineSpacingAdd, false);
            }
            return layout;
        }
    }

    public StaticTextLayoutBuilder setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public StaticTextLayoutBuilder setEllipsizeEnd(boolean ellipsizeEnd) {
        this.ellipsizeEnd = ellipsizeEnd;
        return this;
    }

    public StaticTextLayoutBuilder setMarquee(boolean marquee) {
        this.marquee = marquee;
        return this;
    }

    public StaticTextLayoutBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public StaticTextLayoutBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public StaticTextLayoutBuilder setLineSpacingAdd(float lineSpacingAdd) {
        this.lineSpacingAdd = lineSpacingAdd;
        return this;
    }

    public StaticTextLayoutBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public StaticTextLayoutBuilder setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public StaticTextLayoutBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public StaticTextLayoutBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }
}
