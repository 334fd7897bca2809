/*
 * Lays out text as a Layout from settings gathered by chained setters, and shortens it when it
 * needs more lines than maxLines. build applies size, color and fake bold to its own paint, makes
 * a StaticLayout or DynamicLayout at the set width, and on overflow finds the character offset on
 * the last allowed line where the text must end. In suffix mode the cut leaves room for the suffix
 * or "...", which is then appended and optionally colored; otherwise the text is cut at the full
 * width. The shortened text is laid out again as a StaticLayout and also replaces the stored text.
 */
package app.text.span2;

import android.graphics.Paint;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import app.util.ViewUtils;

/**
 *  文本厚实创建，以Layout简单创建
 */
public class EllipsizedTextBuilder {

    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingAdd = 0.0f;
    /**
     * Size, color and width start at 0 and build passes them on unchanged, so they need setting
     * before it.
     */
    private float textSize = 0f;
    private int textColor = 0;
    private int width = 0;
    /**最大行数*/
    private int maxLines = Integer.MAX_VALUE;
    /**Layout显示方式，左右居中*/
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    /**主画笔*/
    private TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**文字内容*/
    private CharSequence text = null;
    /**自定义后缀*/
    private CharSequence suffix = null;

    private boolean skipMeasure = false;

    /**文字后缀*/
    public final static String ELLIPSIS = "...";

    /**阴影参数*/
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor;

    private boolean staticLayout = false;

    private boolean bold = false;

    /**
     * When false, overflowing text is cut bare with no suffix or ellipsis.
     */
    private boolean suffixMode = false;

    /**后缀颜色*/
    private int ellipsisColor = 0;

    public EllipsizedTextBuilder() {

    }

    public Layout build() {
        if(null == text) {
            text = "";
        }

        // Applied on every build, so changes made between builds take effect.
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setFakeBoldText(bold);

        Layout layout = null;
        // Only the first layout depends on this flag; overflowing text is always relaid as a
        // StaticLayout.
        if(this.staticLayout) {
            layout = new StaticLayout(this.text, this.paint, this.width, this.alignment,
                    lineSpacingMultiplier, lineSpacingAdd, false);
        }
        else {
            layout = new DynamicLayout(this.text, this.paint, this.width, this.alignment,
                    lineSpacingMultiplier, lineSpacingAdd, false);
        }

        // maxLines defaults to Integer.MAX_VALUE, so text is never cut unless setMaxLines is
        // called.
        if (layout.getLineCount() > maxLines) {
            if (suffixMode) {
                //存在后缀
                boolean isSuffix =!TextUtils.isEmpty(this.suffix);
                //求出最大行的Ellipsis尾椎
                int offset;
                if (isSuffix) {
                    // With width 300 and a suffix measuring 40, the cut is the offset nearest x
                    // 260 on line maxLines - 1, leaving 40 pixels for the suffix.
                    offset = layout.getOffsetForHorizontal(this.maxLines - 1, this.width - paint
                            .measureText(this.suffix, 0, this.suffix.length()));
                } else {
                    offset = layout.getOffsetForHorizontal(this.maxLines - 1, this.width - paint.measureText(ELLIPSIS));
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // Offsets count from the start of the text, so all earlier lines are kept whole.
                spannableStringBuilder.append(this.text.subSequence(0, offset));
                // 0 stands for no color here, so the tail then keeps the paint's text color.
                if(0 != this.ellipsisColor) {
                    int start = spannableStringBuilder.length();
                    spannableStringBuilder.append(isSuffix ? this.suffix : ELLIPSIS);
                    int end = spannableStringBuilder.length();
                    ViewUtils.setSpan(spannableStringBuilder, new ForegroundColorSpan(this.ellipsisColor), start, end);
                }
                else {
                    spannableStringBuilder.append(isSuffix ? this.suffix : ELLIPSIS);
                }

                // Storing the cut text means a second build on this builder starts from the
                // shortened version.
                this.text = spannableStringBuilder;
            } else {
                // The cut is at the full width of the last allowed line, with nothing appended.
                int endOffset = layout.getOffsetForHorizontal(this.maxLines - 1, this.width);
                this.text = this.text.subSequence(0, endOffset);
            }
            //重新生成Layout
            layout = new StaticLayout(this.text, this.paint, this.width, this.alignment,
                    this.lineSpacingMultiplier, this.lineSpacingAdd, false);
        }
        //阴影效果
        if(this.shadowDx > 0 || this.shadowDy > 0 || this.shadowRadius > 0) {
            // Set only when an offset or radius is positive, and left on the shared paint for
            // later builds.
            paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
        }
        return layout;

    }

    public EllipsizedTextBuilder setSuffix(CharSequence suffix) {
        this.suffix = suffix;
        return this;
    }

    public EllipsizedTextBuilder setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public EllipsizedTextBuilder setSuffixMode(boolean suffixMode) {
        this.suffixMode = suffixMode;
        return this;
    }

    public EllipsizedTextBuilder setSkipMeasure(boolean skipMeasure) {
        this.skipMeasure = skipMeasure;
        return this;
    }

    public EllipsizedTextBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public EllipsizedTextBuilder setShadow(float radius, float dx, float dy, int color) {
        this.shadowRadius = radius;
        this.shadowDx = dx;
        this.shadowDy = dy;
        this.shadowColor = color;
        return this;
    }

    public EllipsizedTextBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public EllipsizedTextBuilder setLineSpacingAdd(float lineSpacingAdd) {
        this.lineSpacingAdd = lineSpacingAdd;
        return this;
    }

    public EllipsizedTextBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public EllipsizedTextBuilder setStaticLayout(boolean staticLayout) {
        this.staticLayout = staticLayout;
        return this;
    }

    public EllipsizedTextBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public EllipsizedTextBuilder setEllipsisColor(int ellipsisColor) {
        this.ellipsisColor = ellipsisColor;
        return this;
    }

    public EllipsizedTextBuilder setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public EllipsizedTextBuilder setWidth(int width) {
        this.width = width;
        return this;
    }
}
