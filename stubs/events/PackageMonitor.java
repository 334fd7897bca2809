// Stand-in for the virtualization engine's package monitor: it hears the engine stand-in's own
// broadcasts of an app installed into or removed from the virtual space and tells its listeners,
// with the app's package info (only its name once it is removed).
package events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.loader.AppContextHolder;
import app.provider2.PackageHolder;

public final class PackageMonitor {
    private static final PackageMonitor sInstance = new PackageMonitor();

    public static final Companion Companion = new Companion();

    private final List<PackageListener> listeners = new CopyOnWriteArrayList<>();
    private boolean registered;

    public void addListener(PackageListener listener) {
        listeners.add(listener);
        register();
    }

    private synchronized void register() {
        Context context = AppContextHolder.get().getContext();
        if (registered || context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter("PM.android.intent.action.PACKAGE_ADDED");
        filter.addAction(context.getPackageName() + ".android.intent.action.PACKAGE_REMOVED");
        filter.addDataScheme("package");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String pkg = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
                if (pkg == null) {
                    return;
                }
                PackageInfo info = PackageHolder.get().getInnerAppPackageInfo(pkg, 0);
                if (info == null) {
                    info = new PackageInfo();
                    info.packageName = pkg;
                }
                for (PackageListener listener : listeners) {
                    listener.onPackageChanged(info);
                }
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
        registered = true;
    }

    public static final class Companion {
        public PackageMonitor getInstance() {
            return sInstance;
        }
    }
}
