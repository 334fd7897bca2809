/*
 * Top-compound text view that reports a fixed dp47 by dp47 size for its compound drawable through
 * the two size overrides the superclass asks for.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.lib.widget.text.compound.CompoundTopTextView;

import app.util.Dimens;

public class ShareItemView extends CompoundTopTextView {

    public ShareItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCompoundHeight() {
        return Dimens.dp47;
    }

    @Override
    public int getCompoundWidth() {
        return Dimens.dp47;
    }
}
