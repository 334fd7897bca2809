package com.dalbera.lib.widget.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose compound drawables are drawn at getCompoundWidth() x getCompoundHeight();
 * subclasses give the size, and 0 keeps a drawable's own size.
 */
public class CompoundTextView extends AppCompatTextView {

    public CompoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCompoundWidth() {
        return 0;
    }

    public int getCompoundHeight() {
        return 0;
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        setCompoundDrawables(sized(left), sized(top), sized(right), sized(bottom));
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        setCompoundDrawablesRelative(sized(start), sized(top), sized(end), sized(bottom));
    }

    private Drawable sized(Drawable drawable) {
        if (drawable != null) {
            int width = getCompoundWidth() > 0 ? getCompoundWidth() : drawable.getIntrinsicWidth();
            int height = getCompoundHeight() > 0 ? getCompoundHeight() : drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }
}
