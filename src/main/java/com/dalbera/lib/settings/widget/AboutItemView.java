/*
 * Compound text view with a fixed 33dp drawable area that also draws its own text layout.
 * updateText or setSequence builds the layout and calls invalidate. onDraw centers the layout's
 * first line vertically and places it horizontally from the compound padding. In right-to-left
 * mode that is near the left edge; otherwise the line is right-aligned.
 */
package com.dalbera.lib.settings.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.settings.R;
import com.dalbera.lib.widget.text.CompoundTextView;

import app.util.Dimens;
import app.text.span2.StaticTextLayoutBuilder;

public class AboutItemView extends CompoundTextView {

    /**
     * Set on the first draw that has text and reused after that, so a later height change does not
     * move the text.
     */
    private float textTop = 0;
    private Layout textLayout = null;
    private CharSequence text = null;

    public AboutItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCompoundHeight() {
        return Dimens.dp33;
    }

    @Override
    public int getCompoundWidth() {
        return Dimens.dp33;
    }

    /**
     * Lays the text out at the full screen width, and wrap=false limits it to one line. The view
     * is only invalidated, not re-measured, so its size does not follow the new text.
     */
    public void updateText(CharSequence text, int textSize, boolean wrap) {
        this.text = text;
        textLayout = new StaticTextLayoutBuilder()
                .setText(this.text)
                .setTextColor(getResources().getColor(R.color.color_text_gray))
                .setTextSize(textSize)
                .setMaxLines(wrap ? Integer.MAX_VALUE : 1)
                .setWidth(LibApplication.instance.screenWidth)
                .build();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(text)) {
            canvas.save();
            if (textTop == 0) {
                // Centers the first line only: a 120px-high view with a 30px first line gives (120
                // - 30) / 2 = 45.
                textTop = (getHeight() - (textLayout.getLineBottom(0) - textLayout.getLineTop(0))) / 2;
            }
            // In right-to-left mode the text starts after the left compound padding plus the
            // drawable padding. Otherwise the first line ends at width minus right padding, then
            // shifts by the drawable padding.
            canvas.translate(rtl ? getCompoundPaddingLeft() + getCompoundDrawablePadding() : getWidth() - getCompoundPaddingRight() + getCompoundDrawablePadding() - textLayout.getLineWidth(0), textTop);
            textLayout.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Read once per view from the app-wide instance when the view is created; onDraw uses it to
     * pick the text side.
     */
    private boolean rtl = LibApplication.instance.isRtl();

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        // Keeps the current right drawable when none is given while a bottom drawable is set
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, (right == null && compoundDrawables != null && compoundDrawables.length == 4 && compoundDrawables[3] != null) ? compoundDrawables[2] : right, bottom);
    }

    /**
     * Shows the sequence as one line at the 12dp text size.
     */
    public void setSequence(CharSequence decode) {
        updateText(decode, Dimens.dp12, false);
    }
}
