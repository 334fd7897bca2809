package com.dalbera.plugin.virtual_space.shortcut;

import android.app.Activity;

import app.permission2.AppSettings;

/**
 * Opens the page where this app's shortcut permission is switched on.
 */
public class ShortcutSettingsOpener {
    private final Activity activity;

    public ShortcutSettingsOpener(Activity activity) {
        this.activity = activity;
    }

    public void open() {
        AppSettings.openPermissionSettings(activity, activity.getPackageName());
    }
}
