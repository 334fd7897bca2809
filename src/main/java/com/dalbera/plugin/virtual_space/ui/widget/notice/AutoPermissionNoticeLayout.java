/*
 * Notice that leads the user to an auto-start permission screen; it is set up once in
 * onFinishInflate. It is hidden when isAutoShow is no longer 1, when DeviceInfo2.isAutoStartRom()
 * is false, or when the API level is above 28. Otherwise it fills its text, sets
 * AutoPermissionCloseListener on the close view and sets OpenAppListener on the text.
 */
package com.dalbera.plugin.virtual_space.ui.widget.notice;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

import app.device.DeviceInfo2;

public class AutoPermissionNoticeLayout extends LinearLayout {

    private View closeView;

    private final static String autoShowKey = "isAutoShow";

    public AutoPermissionNoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isAutoShown() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A missing key reads as 1, so the notice shows until AutoPermissionCloseListener stores
        // 0.
        return preferences.getInt(autoShowKey, 1) == 1;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (!isAutoShown() || !DeviceInfo2.isAutoStartRom() || Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            setVisibility(GONE);
        } else {
            TextView contentText = findViewById(R.id.layout_auto_permission_content);
            String content = getContext().getString(R.string.text_vs_auto_permission_notice);
            // The resource is parsed as HTML, so any tags in it render as styling instead of
            // literal text.
            contentText.setText(Html.fromHtml(content));
            closeView = findViewById(R.id.layout_auto_permission_close);
            closeView.setOnClickListener(new AutoPermissionCloseListener(this));
            contentText.setOnClickListener(new OpenAppListener(this));
        }
    }

}
