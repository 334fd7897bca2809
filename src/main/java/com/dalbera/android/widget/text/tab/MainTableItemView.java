/*
 * Shared by the recommend and user tab items: a top-compound text view with a fixed dp26 square
 * compound drawable that is set unselected at the end of construction.
 */
package com.dalbera.android.widget.text.tab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.lib.widget.text.compound.CompoundTopTextView;

import app.util.Dimens;

public class MainTableItemView extends CompoundTopTextView {

    public MainTableItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 默认不选中
        setSelected(false);
    }

    @Override
    public int getCompoundHeight() {
        return Dimens.dp26;
    }

    @Override
    public int getCompoundWidth() {
        return Dimens.dp26;
    }

}
