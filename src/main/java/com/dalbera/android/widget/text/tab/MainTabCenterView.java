/*
 * Center tab item with a dp47 wide by dp51 tall top compound drawable. Every drawable-state
 * refresh also reapplies the compound drawable tint through ViewHelper with the argument 1.
 */
package com.dalbera.android.widget.text.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.lib.widget.text.compound.CompoundTopTextView;

import app.util.Dimens;
import app.util.ViewHelper;

public class MainTabCenterView extends CompoundTopTextView {

    public MainTabCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCompoundHeight() {
        return Dimens.dp51;
    }

    @Override
    public int getCompoundWidth() {
        return Dimens.dp47;
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        ViewHelper.refreshCompoundDrawableTint(this, 1);
    }
}
