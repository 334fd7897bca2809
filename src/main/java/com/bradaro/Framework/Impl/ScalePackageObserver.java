/*
 * Runs an Android service whose binder answers package-manager style queries and install requests
 * by delegating to singleton managers, mainly AppManager, with ProcessConfigManager,
 * PackageFilter, AbiSupport and InstallerManager covering process configs, package status, ABI
 * checks and the installer service. Creating the service starts AppManager initialization
 * asynchronously, and clients can poll isInitialized and isReady on the binder. One static
 * PackageObserver instance is created when the class loads and handed to every bind, so all
 * clients share it and no per-client state exists. Calls that change the package set (installing,
 * reinstalling existing, split or APK installs, uninstalling) persist package state after the
 * manager returns, except reinstallPackage.
 */
package com.bradaro.Framework.Impl;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import com.bradaro.Data.UserSpaceItemInfo;
import com.bradaro.Data.VFProcessConfig;
import com.bradaro.Data.VFTargetProcessInfo;

import abi.AbiSupport;
import core.runtime.config.PathConstants;
import core.runtime.config.RuntimeEnv;
import install.InstallerManager;
import app.install.InstallerService;
import app.ipc2.PackageManagerStub;
import kotlin.text.StringsKt;
import app.loader.AppContextHolder;
import app.device.LogFacade;
import app.broadcast.AppManager;
import app.broadcast.ProcessConfigManager;
import dispatch.PackageFilter;
import app.provider2.ServiceBridge;
import strings.StringDecoder;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScalePackageObserver extends Service {

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Created once when the class loads; onBind, getPackageObserver and Companion.getObserver all
     * return this same instance, so every bound client talks to one binder object.
     */
    @NotNull
    public static final Companion.PackageObserver observer = new Companion.PackageObserver();

    public static final Companion.PackageObserver getPackageObserver() {
        return observer;
    }

    /**
     * Hands out the shared observer for any intent; the intent is not examined, and on an
     * exception the error is logged and null is returned so the bind yields no binder.
     */
    @Override
    @Nullable
    public IBinder onBind(@Nullable Intent intent) {
        try {
            return observer;
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    /**
     * AppManager initialization is only started here and continues in the background, so binder
     * calls can arrive before it completes; isInitialized and isReady report its progress.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.Companion.getInstance().initAsync();
    }

    /**
     * START_STICKY asks the system to recreate the service if its process is killed, keeping the
     * binder available; the intent and flags are ignored.
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final PackageObserver getObserver() {
            return ScalePackageObserver.getPackageObserver();
        }

        /**
         * Binder that forwards package manager calls to {@link AppManager}.
         */
        public static final class PackageObserver extends PackageManagerStub {
            /**
             * Runs on the executor thread used by installPackageAsync, not on the binder thread.
             * It records the package name against the current space in ServiceBridge, starts
             * user-space registration asynchronously, then removes a user-space item built from
             * the same name with the remaining fields defaulted.
             */
            public static final void installPackage(String packageName) {
                ServiceBridge.Companion.getInstance().storeValue(packageName, RuntimeEnv.Companion.getCurrentSpace());
                AppManager.Companion companion = AppManager.Companion;
                companion.getInstance().registerUserSpaceAsync(packageName);
                companion.getInstance().removeUserSpaceItem(new UserSpaceItemInfo(packageName, null, false, false, 12, null));
            }

            @Override
            @Nullable
            public ApplicationInfo getApplicationInfo(@Nullable String pkgName, int flags) {
                PackageInfo info = AppManager.Companion.getInstance().getPackageInfoForUser(pkgName, flags);
                return info == null ? null : info.applicationInfo;
            }

            @Override
            @Nullable
            public ProviderInfo getProviderInfo(@Nullable ComponentName componentName, int flags) {
                return AppManager.Companion.getInstance().getProviderInfo(componentName, flags);
            }

            @Override
            public boolean isAbiSupportedForApk(@NotNull String path) {
                String abi = AppManager.Companion.getInstance().getAbiForFile(new File(path));
                return AbiSupport.Companion.getInstance().isAbiSupported(abi);
            }

            @Override
            public boolean isPackageInstalled(@Nullable String packageName) {
                return AppManager.Companion.getInstance().isPackageInstalled(packageName);
            }

            @Override
            public int copyPackageData(@Nullable String str, @Nullable String str2, @Nullable String str3, int flags) {
                return AppManager.Companion.getInstance().copyPackageData(str, str2, str3, flags);
            }

            @Override
            public boolean isInitialized() {
                return AppManager.Companion.getInstance().isInitialized();
            }

            @Override
            @NotNull
            public VFProcessConfig getProcessConfig(@Nullable VFTargetProcessInfo info) {
                return ProcessConfigManager.Companion.getInstance().getConfig(info);
            }

            @Override
            @Nullable
            public PackageInfo getInstalledPackageInfo(@Nullable String packageName, int flags) {
                return AppManager.Companion.getInstance().getInstalledPackageInfo(packageName, flags);
            }

            @Override
            public int getComponentEnabledState(@Nullable ComponentName componentName) {
                // Maps the manager's boolean onto PackageManager's COMPONENT_ENABLED_STATE_ENABLED
                // (1) and COMPONENT_ENABLED_STATE_DISABLED (2); the default state (0) is never
                // reported, so an unknown component shows as disabled when the manager returns
                // false.
                return AppManager.Companion.getInstance().isComponentEnabled(componentName) ? 1 : 2;
            }

            @Override
            public int installExistingPackage(@Nullable String packageName, int userId, boolean z) {
                AppManager.Companion companion = AppManager.Companion;
                int result = companion.getInstance().installExistingPackage(packageName, userId, z);
                companion.getInstance().persistPackages(false);
                return result;
            }

            @Override
            public boolean isPackageLocked(@Nullable String packageName) {
                return AppManager.Companion.getInstance().isPackageLocked(packageName);
            }

            @Override
            public int getPackageStatus(@NotNull String packageName) {
                return PackageFilter.Companion.getInstance().getStatus(packageName);
            }

            @Override
            public boolean hasPackageData(@NotNull String packageName) {
                return AppManager.Companion.getInstance().hasPackageData(packageName);
            }

            @Override
            @Nullable
            public ActivityInfo getActivityInfo(@Nullable ComponentName componentName, int flags) {
                return AppManager.Companion.getInstance().getActivityInfo(componentName, flags);
            }

            @Override
            public void setPackageEnabled(@NotNull String packageName, boolean enable) {
                AppManager.Companion.getInstance().setPackageEnabled(packageName, enable);
            }

            @Override
            public void persistPackages(boolean z) {
                AppManager.Companion.getInstance().persistPackages(z);
            }

            @Override
            @Nullable
            public ActivityInfo getReceiverInfo(@Nullable ComponentName componentName, int flags) {
                return AppManager.Companion.getInstance().getReceiverInfo(componentName, flags);
            }

            @Override
            public int syncPackage(@Nullable String str, @Nullable String str2, boolean z, boolean z2) {
                return AppManager.Companion.getInstance().syncPackage(str, str2, z, z2);
            }

            @Override
            @Nullable
            public List<String> getSplitNames(@NotNull String packageName) {
                return AppManager.Companion.getInstance().getSplitNames(packageName);
            }

            @Override
            @Nullable
            public ServiceInfo resolveService(@Nullable Intent intent) {
                return AppManager.Companion.getInstance().resolveService(intent);
            }

            @Override
            public int installApk(@Nullable String str, @NotNull String path, boolean z) {
                AppManager.Companion companion = AppManager.Companion;
                int result = companion.getInstance().installApk(str, path, z);
                companion.getInstance().persistPackages(false);
                return result;
            }

            @Override
            @Nullable
            public List<PackageInfo> getInstalledPackages(int flags) {
                return AppManager.Companion.getInstance().getInstalledPackages(flags);
            }

            @Override
            public void setComponentEnabledSetting(@Nullable ComponentName componentName, int state) {
                AppManager.Companion.getInstance().setComponentEnabledSetting(componentName, state);
            }

            @Override
            public boolean isPackageVisible(@Nullable String packageName) {
                return AppManager.Companion.getInstance().isPackageVisible(packageName);
            }

            @Override
            @NotNull
            public String getPackagePath(@NotNull String packageName) {
                return AppManager.Companion.getInstance().getPackagePath(packageName);
            }

            @Override
            public boolean isReady() {
                return AppManager.Companion.getInstance().isReady();
            }

            @Override
            public boolean isApkSupported(@NotNull String str) {
                return AbiSupport.Companion.getInstance().isApkSupported(str);
            }

            @Override
            @Nullable
            public String getUserDataPath(@NotNull String str, @NotNull String str2) {
                return AppManager.Companion.getInstance().getUserDataPath(str, str2);
            }

            @Override
            @Nullable
            public List<PackageInfo> getAllPackages() {
                return AppManager.Companion.getInstance().getAllPackages();
            }

            @Override
            @Nullable
            public List<ResolveInfo> queryIntentActivities(@Nullable Intent intent, @Nullable String resolvedType, int flags) {
                return AppManager.Companion.getInstance().queryIntentActivities(intent, resolvedType, flags);
            }

            @Override
            public void grantPermission(@NotNull String packageName, @NotNull String permissionName) {
                AppManager.Companion.getInstance().grantPermission(packageName, permissionName);
            }

            @Override
            @Nullable
            public ServiceInfo getServiceInfo(@Nullable ComponentName componentName, int flags) {
                return AppManager.Companion.getInstance().getServiceInfo(componentName, flags);
            }

            @Override
            @Nullable
            public ProviderInfo resolveProvider(@Nullable String authority) {
                return AppManager.Companion.getInstance().resolveProvider(authority);
            }

            @Override
            @NotNull
            public List<String> getSharedPackages(@Nullable String str) {
                return AppManager.Companion.getInstance().getSharedPackages(str);
            }

            @Override
            @Nullable
            public List<ResolveInfo> queryIntentServices(@Nullable Intent intent, @Nullable String resolvedType, int flags) {
                return AppManager.Companion.getInstance().queryIntentServices(intent, resolvedType, flags);
            }

            @Override
            @NotNull
            public String buildDataPath(@NotNull String str, @NotNull String str2) {
                return AppManager.Companion.getInstance().buildDataPath(str, str2);
            }

            @Override
            public void setProcessConfig(@Nullable String processName, @Nullable VFProcessConfig config) {
                ProcessConfigManager.Companion.getInstance().setConfig(processName, config);
            }

            @Override
            public int reinstallPackage(@NotNull String packageName) {
                ApplicationInfo info = getApplicationInfo(packageName, 0);
                Objects.requireNonNull(info);
                String sourceDir = info.sourceDir;
                // The APK lives in external storage when its path contains the external directory
                boolean isExternal = StringsKt.contains(sourceDir, PathConstants.Companion.getExtPath(), false);
                AppManager.Companion companion = AppManager.Companion;
                // The install runs for the current runtime user, and the final true argument is
                // passed on to the manager as given.
                int result = companion.getInstance().installFromApk(new File(info.sourceDir), info, isExternal, RuntimeEnv.Companion.getUserId(), true);
                // Only a result of 1 triggers the installed callback; any other value is returned
                // to the caller with no callback and, unlike the other install paths, without
                // persisting package state.
                if (result == 1) {
                    companion.getInstance().onPackageInstalled(info);
                }
                return result;
            }

            @Override
            @Nullable
            public List<PackageInfo> getPackageVersions(@NotNull String packageName) {
                return AppManager.Companion.getInstance().getPackageVersions(packageName);
            }

            @Override
            public int installFromPath(@NotNull String packageName, @Nullable String str, @Nullable String str2, int flags) {
                return AppManager.Companion.getInstance().installFromPath(packageName, str, str2, flags);
            }

            @Override
            @NotNull
            public InstallerService getInstallerService() {
                return InstallerManager.Companion.getInstance();
            }

            @Override
            @Nullable
            public ProviderInfo resolveContentProvider(@Nullable String authority, int flags) {
                // The flags argument is not forwarded; lookup is by authority alone, as in
                // resolveProvider.
                return AppManager.Companion.getInstance().resolveContentProvider(authority);
            }

            @Override
            @NotNull
            public String getPackageProperty(@Nullable String str, @Nullable String str2) {
                // Exceptions from the manager do not reach the binder caller: they are logged and
                // the decoded fallback string is returned, keeping the non-null return contract.
                try {
                    return AppManager.Companion.getInstance().getPackageProperty(str, str2);
                } catch (Exception e) {
                    LogFacade.impl.logError(e);
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            @Override
            @NotNull
            public String getAppProperty(@Nullable String str, @Nullable String str2) {
                // Same failure handling as getPackageProperty: log the exception and return the
                // decoded fallback string instead of propagating.
                try {
                    return AppManager.Companion.getInstance().getAppProperty(str, str2);
                } catch (Exception e) {
                    LogFacade.impl.logError(e);
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            @Override
            public int installSplitPackage(@Nullable String str, boolean z, @NotNull String str2, boolean z2) {
                AppManager.Companion companion = AppManager.Companion;
                int result = companion.getInstance().installSplitPackage(str, z, str2, z2);
                companion.getInstance().persistPackages(false);
                return result;
            }

            @Override
            @Nullable
            public ActivityInfo resolveActivity(@Nullable Intent intent) {
                return AppManager.Companion.getInstance().resolveActivity(intent);
            }

            @Override
            public int uninstallPackage(@Nullable String packageName, boolean z, int userId, boolean z2) {
                AppManager.Companion companion = AppManager.Companion;
                int result = companion.getInstance().uninstallPackage(packageName, z, userId, z2);
                companion.getInstance().persistPackages(false);
                return result;
            }

            @Override
            @NotNull
            public String installPackageAsync(@Nullable String packageName) {
                try {
                    // The actual work runs on a background executor
                    AppContextHolder.Companion.getInstance().getExecutor().execute(() -> installPackage(packageName));
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } catch (Exception e) {
                    LogFacade.impl.logError(e);
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            @Override
            @Nullable
            public List<ResolveInfo> queryIntentReceivers(@Nullable Intent intent, @Nullable String resolvedType, int flags) {
                return AppManager.Companion.getInstance().queryIntentReceivers(intent, resolvedType, flags);
            }

            @Override
            @Nullable
            public List<PackageInfo> getInstalledApps(int flags) {
                return getAllPackages();
            }

            @Override
            @Nullable
            public PackageInfo getPackageInfo(@Nullable String packageName, int flags) {
                return AppManager.Companion.getInstance().getPackageInfoForUser(packageName, flags);
            }

            @Override
            public boolean isPackageHidden(@Nullable String packageName) {
                return AppManager.Companion.getInstance().isPackageHidden(packageName);
            }

            @Override
            @Nullable
            public List<ResolveInfo> queryIntentContentProviders(@Nullable Intent intent, @Nullable String resolvedType, int flags) {
                return AppManager.Companion.getInstance().queryIntentContentProviders(intent, resolvedType, flags);
            }
        }
    }
}
