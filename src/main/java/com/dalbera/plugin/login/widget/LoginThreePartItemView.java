/*
 * Top-compound text view that returns Dimens.dp44 from both the compound width and height hooks of
 * CompoundTopTextView.
 */
package com.dalbera.plugin.login.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.lib.widget.text.compound.CompoundTopTextView;

import app.util.Dimens;

public class LoginThreePartItemView extends CompoundTopTextView {
    public LoginThreePartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCompoundHeight() {
        return Dimens.dp44;
    }

    @Override
    public int getCompoundWidth() {
        return Dimens.dp44;
    }
}
