/*
 * Tappable permission notice that remembers when it has sent the user to settings. onFinishInflate
 * sets LayoutClickListener on the whole layout and PackageInfoCloseListener on the close view. The
 * click listener sets resumePending through setResumePending. resumeIfPending then clears that
 * flag and runs the given ResumeListener once.
 */
package com.dalbera.plugin.virtual_space.ui.widget.notice;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.plugin.virtual_space.ui.R;

import app.util.RomProperties;
import app.plugin.ads.ResumeListener;
import app.host.util.ToastUtils;

public class PackageInfoNoticeLayout extends LinearLayout {

    /**
     * True from a tap that opened settings until the next resumeIfPending call.
     */
    private boolean resumePending;
    private View closeView;

    private final static String showKey = "isShow";

    public PackageInfoNoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isShowEnabled() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        return preferences.getInt(showKey, 1) == 1;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Hidden only when both fail: the isShow value is no longer 1 and the RomProperties check
        // is false. If either holds, both listeners are attached.
        if (!isShowEnabled() && !RomProperties.isHuaweiAndroid7Plus()) {
            resumePending = false;
            setVisibility(GONE);
        } else {
            setOnClickListener(new LayoutClickListener(this));
            closeView = findViewById(R.id.layout_package_permission_close);
            closeView.setOnClickListener(new PackageInfoCloseListener(this));
        }
    }

    private void showUninstallNoticeOnce() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        if (preferences.getInt(String.valueOf(getContext()), 0) == 0) {
            preferences.edit().putInt(String.valueOf(getContext()), 1).apply();
            ToastUtils.getInstance().showLongToast(R.string.toast_apk_uninstall_notice);
        }
    }

    public void resumeIfPending(ResumeListener listener) {
        if (resumePending) {
            // Cleared before the listener runs, so a repeated resume, or a call made from inside
            // onResume, does nothing.
            resumePending = false;
            listener.onResume();
        }
    }

    /**
     * Static so the listener class can write the private field. It returns the value it stored.
     */
    public static boolean setResumePending(PackageInfoNoticeLayout packageInfoNoticeLayout, boolean pending) {
        packageInfoNoticeLayout.resumePending = pending;
        return pending;
    }
}
