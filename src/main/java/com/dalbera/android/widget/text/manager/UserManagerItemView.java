/*
 * Compound text view that paints an extra single-line text beside its normal content. It is
 * right-aligned in left-to-right layouts and placed after the left compound padding in
 * right-to-left ones. setLayoutText builds a static layout as wide as the screen and invalidates.
 * onDraw then centers that layout's first line vertically and translates the canvas to draw it.
 */
package com.dalbera.android.widget.text.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.android.R;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.text.CompoundTextView;

import app.text.span2.StaticTextLayoutBuilder;
import app.util.Dimens;

public class UserManagerItemView extends CompoundTextView {

    private float textOffsetY = 0;
    private Layout textLayout = null;
    private CharSequence text = null;
    /**
     * Read once per instance, so a direction change after construction is not picked up.
     */
    private boolean rightToLeft = LibApplication.instance.isRtl();

    public UserManagerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCompoundHeight() {
        // Converted from dp, like the sibling views.
        return (int) (33 * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public int getCompoundWidth() {
        return (int) (33 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLayoutText(CharSequence sequence, int textSize, boolean bold) {
        text = sequence;
        textLayout = new StaticTextLayoutBuilder().setText(text).setTextColor(getResources().getColor(R.color.color_text_gray)).setTextSize(textSize).setBold(bold).
                setWidth(DalberaApplication.instance2.screenWidth).build();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(text)) {
            canvas.save();
            // The offset is computed on the first draw that has text and then kept, with zero
            // meaning not yet computed. The arithmetic is integer, so a 45 px view with a 16 px
            // line gives 29 / 2 = 14.
            if (textOffsetY == 0) {
                textOffsetY = (getHeight() - (textLayout.getLineBottom(0) - textLayout.getLineTop(0))) / 2;
            }
            float translateDx;
            if (rightToLeft) {
                translateDx = getCompoundPaddingLeft() + +getCompoundDrawablePadding();
            } else {
                // Places the first line's right edge at the right compound padding edge shifted by
                // the drawable padding. For example, width 300, right padding 60, drawable padding
                // 8 and line width 50 give 198.
                translateDx = getWidth() - getCompoundPaddingRight() + getCompoundDrawablePadding() - textLayout.getLineWidth(0);
            }
            canvas.translate(translateDx, textOffsetY);
            textLayout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        Drawable[] drawables = getCompoundDrawables();
        // When right is null and a bottom drawable is currently set, the existing right drawable
        // is kept instead of being cleared.
        boolean nullRight = right == null && drawables != null && drawables.length == 4 && drawables[3] != null;
        Drawable rightDrawable = nullRight ? drawables[2] : right;
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, rightDrawable, bottom);
    }

    public void setSequence(CharSequence sequence) {
        setLayoutText(sequence, Dimens.dp12, false);
    }

}
