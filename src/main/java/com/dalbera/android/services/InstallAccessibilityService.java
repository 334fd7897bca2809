package com.dalbera.android.services;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

/**
 * The accessibility service the user turns on for installing by auto; the accessibility guide
 * opens the system settings while it is not running.
 */
public class InstallAccessibilityService extends AccessibilityService {

    public static boolean isRunning;

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        isRunning = true;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        isRunning = false;
        return super.onUnbind(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
