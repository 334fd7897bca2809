/*
 * A CompoundTextView that reports zero compound width and height. It re-tints the compound
 * drawable at index 1 each time its drawable state refreshes.
 */
package com.dalbera.lib.widget.text.compound;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.lib.widget.text.CompoundTextView;

import app.util.ViewHelper;

/**
 * 上面一个头图
 */
public class CompoundTopTextView extends CompoundTextView {

    public CompoundTopTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCompoundWidth() {
        return 0;
    }

    @Override
    public int getCompoundHeight() {
        return 0;
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // Runs after super so the tint follows the state just refreshed.
        ViewHelper.refreshCompoundDrawableTint(this, 1);
    }
}
