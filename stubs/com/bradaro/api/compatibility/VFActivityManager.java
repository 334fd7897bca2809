// Stand-in for the virtualization engine's activity manager. The real engine starts an installed app
// in a stub process of its own; this stand-in runs no app code: a launch marks the app as running
// under its user and sends the broadcast with which the engine's stub activity says it has shown
// ("com.bradaro.finish.stubactivity"); a kill marks it stopped.
package com.bradaro.api.compatibility;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.loader.AppContextHolder;
import app.provider2.PackageHolder;

public class VFActivityManager {
    public static final String ACTION_STUB_SHOWN = "com.bradaro.finish.stubactivity";

    private static final VFActivityManager sInstance = new VFActivityManager();

    private final Set<String> visibleOutside = new LinkedHashSet<>();
    private final Map<String, String> running = new LinkedHashMap<>();
    private volatile boolean vip;

    public static VFActivityManager get() {
        return sInstance;
    }

    public synchronized void addVisibilityOutsidePackage(String pkg) {
        visibleOutside.add(pkg);
    }

    public void setVIPStatus(boolean vip) {
        this.vip = vip;
    }

    public boolean launchApp(String user, String pkg) {
        return launch(user, pkg);
    }

    public boolean launchInnerApp(String user, String pkg) {
        return launch(user, pkg);
    }

    private boolean launch(String user, String pkg) {
        if (PackageHolder.get().getInnerAppPackageInfo(pkg, 0) == null) {
            return false;
        }
        synchronized (this) {
            running.put(pkg, user == null ? "0" : user);
        }
        Context context = AppContextHolder.get().getContext();
        context.sendBroadcast(new Intent(ACTION_STUB_SHOWN).setPackage(context.getPackageName()));
        return true;
    }

    public synchronized boolean isAppRunning(String pkg) {
        return running.containsKey(pkg);
    }

    public synchronized void killApp(String pkg) {
        running.remove(pkg);
    }

    public synchronized void killAllApps() {
        running.clear();
    }
}
