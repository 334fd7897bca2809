/*
 * Category text view whose compound drawable box is 47 by 47 dp. It is re-tinted through
 * ViewHelper with argument 0 each time its drawable state refreshes.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.lib.widget.text.CompoundTextView;

import app.util.Dimens;
import app.util.ViewHelper;

/**
 * 游戏分类项
 */
public class GameCategoryNewItemView extends CompoundTextView {

    public GameCategoryNewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        // The tint is applied after the superclass has refreshed the drawable state.
        super.refreshDrawableState();
        ViewHelper.refreshCompoundDrawableTint(this, 0);
    }

    @Override
    public int getCompoundWidth() {
        return Dimens.dp47;
    }

    @Override
    public int getCompoundHeight() {
        return Dimens.dp47;
    }
}
