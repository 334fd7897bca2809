/*
 * Hint banner that stays visible until the user dismisses it. The int preference isLongClickShow
 * decides visibility both at inflation and in updateVisibility. CloseListener writes 0 to that
 * same key when the close view is tapped.
 */
package com.dalbera.plugin.virtual_space.ui.widget.notice;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dalbera.plugin.virtual_space.ui.R;

public class AppItemLongClickNoticeLayout extends FrameLayout {

    private final static String longClickKey = "isLongClickShow";

    public AppItemLongClickNoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isLongClickShown() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A missing key reads as 1, so the hint shows on first run. Any stored value other than 1
        // keeps it hidden.
        return preferences.getInt(longClickKey, 1) == 1;
    }

    public void updateVisibility(boolean visible) {
        // Both conditions must hold. After a dismissal, even visible=true gives GONE.
        if (isLongClickShown() && visible) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // When the hint is already dismissed, no close listener is attached.
        if (isLongClickShown()) {
            View close = findViewById(R.id.layout_long_click_close);
            close.setOnClickListener(new CloseListener(this));
        } else {
            setVisibility(GONE);
        }
    }
}
