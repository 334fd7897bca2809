/*
 * A BaseCountView that keeps checked (mCheck) and selected (mSelect) as separate flags and turns
 * their four combinations into drawable state sets before the base refresh runs.
 */
package com.dalbera.lib.widget.actionbar;

import android.content.Context;

import app.ui.widget.BaseCountView;

public class MenuGameDetailCollectView extends BaseCountView {

    public boolean mCheck;
    public boolean mSelect;

    public MenuGameDetailCollectView(Context context) {
        super(context);
    }

    @Override
    public boolean isCheck() {
        return mCheck;
    }

    @Override
    public void refreshDrawable() {
        // Without a drawable there is no state to set, and the base refresh is skipped too.
        if (getDrawable() == null) {
            return;
        }
        if (mCheck && mSelect) {
            getDrawable().setState(new int[]{
                android.R.attr.state_checked,
                android.R.attr.state_selected
            });
        } else if (mCheck) {
            getDrawable().setState(new int[]{
                android.R.attr.state_checked
            });
        } else if (mSelect) {
            getDrawable().setState(new int[]{
                android.R.attr.state_selected
            });
        } else {
            // An empty state set clears both checked and selected from the drawable.
            getDrawable().setState(new int[]{

            });
        }
        super.refreshDrawable();
    }

    @Override
    public void setCheck(boolean check) {
        if (mCheck != check) {
            mCheck = check;
        }
        // Refreshes and invalidates even when the value did not change; setSelected relies on this
        // to redraw.
        refreshDrawable();
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        // Does not call super.setSelected. Selection is stored in mSelect and shown only through
        // the drawable state that setCheck refreshes.
        mSelect = selected;
        setCheck(mCheck);
    }

}
