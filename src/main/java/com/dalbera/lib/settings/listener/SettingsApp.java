/*
 * Application subclass that adds no behavior of its own beyond android.app.Application.
 */
package com.dalbera.lib.settings.listener;

import android.app.Application;

public class SettingsApp extends Application {
}
