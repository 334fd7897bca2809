/*
 * Text view with a file-size drawable above the text, starting at size 0. setClearSize updates
 * that drawable and redraws. showFinishIcon replaces the drawable with a finish icon and narrows
 * the reported compound width from dp200 to dp108. The reported height stays dp87 throughout.
 */
package com.dalbera.android.widget.clear;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.android.R;
import com.dalbera.lib.widget.text.compound.CompoundTopTextView;

import app.drawable.FileSizeDrawable;
import app.util.Dimens;

public class AppClearSizeView extends CompoundTopTextView {

    private boolean cleared = false;
    private FileSizeDrawable sizeDrawable = null;

    public AppClearSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sizeDrawable = new FileSizeDrawable();
        sizeDrawable.setSize(0);
        this.setCompoundDrawablesWithIntrinsicBounds(null, sizeDrawable, null, null);
    }

    public void showFinishIcon() {
        cleared = true;
        // After this the size drawable is detached, so setClearSize still updates it but nothing
        // shows the change.
        this.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_app_clear_finish, 0, 0);
    }

    @Override
    public int getCompoundHeight() {
        return Dimens.dp87;
    }

    @Override
    public int getCompoundWidth() {
        return cleared ? Dimens.dp108 : Dimens.dp200;
    }

    public void setClearSize(long size) {
        sizeDrawable.setSize(size);
        this.invalidate();
    }
}
