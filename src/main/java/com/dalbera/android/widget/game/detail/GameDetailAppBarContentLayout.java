/*
 * Fixes the minimum height at construction to 48dp plus the status bar height, so this
 * LinearLayout never measures shorter than that band.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.util.Dimens;
import app.util.StatusBarUtils;

public class GameDetailAppBarContentLayout
extends LinearLayout {
    public GameDetailAppBarContentLayout(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setMinimumHeight(Dimens.dp48 + StatusBarUtils.getInstance().statusBarHeight);
    }
}
