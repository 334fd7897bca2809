// Stand-in for the virtualization engine's package manager core: it answers from the engine
// stand-in's package service (PackageHolder), which is ready as soon as the host runs.
package app.broadcast;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.List;

import app.provider2.PackageHolder;

public final class AppManager {
    private static final AppManager sInstance = new AppManager();

    public static final Companion Companion = new Companion();

    public boolean isInitialized() {
        return PackageHolder.get().isReady();
    }

    /** The service of an installed virtual app that the intent names by its component. */
    public ServiceInfo resolveServiceInfo(Intent intent) {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            return null;
        }
        PackageInfo info = PackageHolder.get().getInnerAppPackageInfo(cn.getPackageName(), PackageManager.GET_SERVICES);
        if (info != null && info.services != null) {
            for (ServiceInfo service : info.services) {
                if (cn.getClassName().equals(service.name)) {
                    return service;
                }
            }
        }
        return null;
    }

    public List<ResolveInfo> queryActivities(Intent intent, String resolvedType, int flags) {
        return PackageHolder.get().queryIntentActivities(intent, resolvedType, flags);
    }

    /** Kotlin's default-argument form: bit 1 drops resolvedType, bit 2 drops flags. */
    public static List<ResolveInfo> queryActivities$default(AppManager manager, Intent intent, String resolvedType, int flags, int mask, Object marker) {
        return manager.queryActivities(intent, (mask & 2) != 0 ? null : resolvedType, (mask & 4) != 0 ? 0 : flags);
    }

    public static final class Companion {
        public AppManager getInstance() {
            return sInstance;
        }
    }
}
