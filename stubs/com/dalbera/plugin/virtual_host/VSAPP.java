// Stand-in for the virtual-space host library's entry point. It starts the engine stand-in with the
// host context, installs downloaded APKs and device apps into the virtual space through the
// engine's package service, and launches them through the engine's activity manager.
package com.dalbera.plugin.virtual_host;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.bradaro.api.compatibility.VFActivityManager;

import java.util.List;

import app.loader.AppContextHolder;
import app.provider2.PackageHolder;

public class VSAPP {
    private static final VSAPP sInstance = new VSAPP();

    public static void initVirtualApp(Context context) {
        AppContextHolder.get().init(context);
    }

    public static VSAPP getInstance() {
        return sInstance;
    }

    public PackageInfo getPackageInfo(String pkg) {
        return PackageHolder.get().getInnerAppPackageInfo(pkg, 0);
    }

    public boolean isPackageInstalled(String pkg) {
        return getPackageInfo(pkg) != null;
    }

    public List<PackageInfo> getInstalledPackages() {
        return PackageHolder.get().getInstalledInnerApps();
    }

    public boolean checkSupport(Context context) {
        return VSRunFilter.isSupportedSdk();
    }

    /** Installs an APK that was downloaded to path; the engine reports the result by broadcast. */
    public void installApp(Context context, String name, String pkg, String versionName, String icon, String path) {
        new Thread(() -> PackageHolder.get().installSync(path, 0, false)).start();
    }

    public void installWithParams(Context context, String name, String pkg, String versionName, String icon, String path) {
        installApp(context, name, pkg, versionName, icon, path);
    }

    /** Installs the device's copy of pkg into the virtual space when it is not there yet. */
    public void preloadApp(Context context, String pkg, String path) {
        if (!isPackageInstalled(pkg)) {
            PackageHolder.get().installLocalPackage(pkg, false, 0, false);
        }
    }

    public void launchApp(Context context, String name, String pkg) {
        preloadApp(context, pkg, null);
        VFActivityManager.get().launchApp("0", pkg);
    }
}
