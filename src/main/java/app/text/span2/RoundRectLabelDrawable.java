/*
 * Adds a text Layout and an optional left icon on top of the rounded-rectangle background.
 * setLayout records the text width from the first line and a baseline value from the paint's
 * metrics, and must be called before drawing. drawForeground places the icon and text horizontally
 * from getTextStart and centres the text vertically in the bounds. Icon slots 0 to 3 pair with
 * iconPaddings by index; slot 0 is drawn, and slots 0 and 2 are counted in widths.
 */
package app.text.span2;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

/**
 * 圆角矩形背景
 */
public class RoundRectLabelDrawable extends RoundRectDrawable {

    /**文字内容*/
    public Layout layout;
    /**文字用居中位移*/
    public float textBaseline;
    /**左边间距*/
    public int paddingLeft;
    /**右边间距*/
    public int paddingRight;
    /**上下间距间距*/
    public int paddingVertical;
    /**文字宽度*/
    public int textWidth;
    /**图片内容*/
    public Drawable[] iconDrawables = new Drawable[4];
    /**图片间距*/
    public int[] iconPaddings = new int[4];

    public RoundRectLabelDrawable() {
    }

    public RoundRectLabelDrawable setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public RoundRectLabelDrawable setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        return this;
    }

    public RoundRectLabelDrawable setPaddingVertical(int paddingVertical) {
        this.paddingVertical = paddingVertical;
        return this;
    }

    @Override
    public void drawForeground(Canvas canvas) {
        super.drawForeground(canvas);

        float textStart = getTextStart();

        // The icon is drawn to the left of this point, its right edge one icon padding before the
        // text.
        int iconLeft = (int) textStart;
        drawIcon(canvas, iconLeft);

        canvas.save();
        // With height 40, paddingVertical 4 and textBaseline 20 the layout starts (40 - 4 - 20) /
        // 2 = 8 below the top.
        canvas.translate(textStart + getBounds().left, getBounds().top + (getBounds().height() - paddingVertical - textBaseline)/2);
        this.layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        // Width 0 means unset: a 16 wide icon with padding 4, text 50 and paddings of 8 give 20 +
        // 50 + 8 + 8 = 86.
        return width != 0 ? width : getIconWidth(0) + textWidth + paddingLeft + paddingRight + getIconWidth(2);
    }

    public void drawIcon(Canvas canvas, int left) {
        if(this.iconDrawables[0] != null) {
            left = left + getBounds().left;
            int top = getBounds().top + (getBounds().height() - iconDrawables[0].getIntrinsicHeight()) / 2;
            iconDrawables[0].getBounds().offsetTo(left - getIconWidth(0), top);
            iconDrawables[0].draw(canvas);
        }
    }

    /**
     * Uses the icon's bounds width, not its intrinsic width, plus its padding; an empty slot
     * counts 0.
     */
    public int getIconWidth(int index) {
        return iconDrawables[index] != null ? iconDrawables[index].getBounds().width() + iconPaddings[index] : 0;
    }

    public float getTextStart() {
        int iconLeftWidth = getIconWidth(0);
        float textStart = 0;
        //有设定自身宽度
        if(this.width > 0) {
            int iconRightWidth = getIconWidth(2);
            // With a set width the paddings are ignored: width 100, text 50, left icon 20 and no
            // right icon give 20 + (100 - 50 - 20 + 0) / 2 = 35.
            textStart = iconLeftWidth + (this.width - this.textWidth - iconLeftWidth + iconRightWidth) / 2;
        }
        else {
            textStart = iconLeftWidth + paddingLeft;
        }
        return textStart;
    }

    public RoundRectLabelDrawable setIconPadding(int padding) {
        return this.setIconPaddings(padding, padding, padding, padding);
    }

    public RoundRectLabelDrawable setIconPaddings(int left, int top, int right, int bottom) {
        this.iconPaddings[0] = left;
        this.iconPaddings[1] = top;
        this.iconPaddings[2] = right;
        this.iconPaddings[3] = bottom;
        return this;
    }

    public RoundRectLabelDrawable setIconPaddingBottom(int padding) {
        this.iconPaddings[3] = padding;
        return this;
    }

    public RoundRectLabelDrawable setIconPaddingLeft(int padding) {
        this.iconPaddings[0] = padding;
        return this;
    }

    public RoundRectLabelDrawable setIconPaddingRight(int padding) {
        this.iconPaddings[2] = padding;
        return this;
    }

    public RoundRectLabelDrawable setIconPaddingTop(int padding) {
        this.iconPaddings[1] = padding;
        return this;
    }

    /**
     * Needs a non-null icon, sizes it to its intrinsic size and resets the left icon padding to 0.
     */
    public RoundRectLabelDrawable setIcon(Drawable iconDrawable) {
        return this.setIconWithBounds(iconDrawable, 0, 0, iconDrawable.getIntrinsicWidth(),
                iconDrawable.getIntrinsicHeight(), 0);
    }

    public RoundRectLabelDrawable setIconWithBounds(Drawable iconDrawable, int left, int top, int right, int bottom, int padding) {
        this.iconDrawables[0] = iconDrawable;
        iconDrawable.setBounds(left, top, right, bottom);
        this.iconPaddings[0] = padding;
        return this;
    }

    public RoundRectLabelDrawable setLayout(Layout layout) {
        this.layout = layout;
        // Adding 1 before truncating rounds up: a first line of 49.3 gives 50.
        this.textWidth = (int)(layout.getLineWidth(0) + 1);
        // The ascent is negative, so ascent -16 and descent 4 give 4 / 2 + 16 = 18.
        this.textBaseline = ((layout.getPaint().descent())/2 - layout.getPaint().ascent());
        return this;
    }

    public RoundRectLabelDrawable setPadding(int padding) {
        this.paddingLeft = padding;
        this.paddingRight = padding;
        return this;
    }
}
