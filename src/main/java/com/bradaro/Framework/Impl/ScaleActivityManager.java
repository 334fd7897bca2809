/*
 * A bound Android service that hands every client the same process-management binder and routes
 * each call to the VFActivityManagerStore singleton, the ReceiverRegistry, or a launcher or
 * reporter. Calls that take no user name fill in the default user name from Users and delegate to
 * their AsUser counterpart. Most per-user calls turn a package name plus a user name into a data
 * path through getUserPath before they reach the store. A newly started target process attaches
 * through registerCallback, which records a dispatcher by pid, watches for the caller's death and
 * hands over one pending intent. On creation the service enables auto launch and finishes foreign
 * tasks; on start it may enter the foreground with a notification taken from the intent.
 */
package com.bradaro.Framework.Impl;

import android.app.ActivityManager;
import android.app.IServiceConnection;
import android.app.Notification;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.RemoteException;

import app.broadcast.ReceiverRegistry;

import com.bradaro.Data.VFTargetProcessInfo;
import com.bradaro.Framework.service.VFActivityManagerStore;

import config.PackageSettings;
import config.common.values.IntentExtras;
import config.common.values.ProcessStatus;
import config.common.values.Users;

import app.device.DeviceChecks;
import app.device.LogFacade;

import dispatch.IntentLauncher;
import dispatch.ResultReporter;
import dispatch.StatusReporter;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ipc2.IProcessService;
import app.ipc2.RemoteIntentService;

import java.util.List;

import loader.AppContextHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.provider2.PackageHolder;

import app.hiddenapi.TargetProcessHelper;

import strings.StringDecoder;

import app.cache3.DataPaths;
import app.cache3.IntentRedirector;

/**
 * The service object itself holds only the notification id. All process state lives in the
 * singletons that the static binder calls, so every bind shares that state whichever intent was
 * used.
 */
@Metadata(bv = {}, d1 = "", d2 = {"Lcom/bradaro/Framework/Impl/ScaleActivityManager;", "Landroid/app/Service;", "Landroid/content/Intent;", "intent", "", "flags", "startId", "onStartCommand", "", "onCreate", "Landroid/os/IBinder;", "onBind", "", "", "I", "mNotificationId", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
public final class ScaleActivityManager extends Service {
    @NotNull
    public static final Companion Companion = new Companion(null);
    // Created once when the class is initialised and returned from every onBind, so every client
    // talks to one Stub instance.
    @NotNull
    public static final Companion.ActivityManagerImpl sActivityManagerImpl = new Companion.ActivityManagerImpl();
    // Fixed id given to startForeground. Calling startForeground again with the same id updates
    // that notification instead of posting a second one.
    public final int mNotificationId;

    public ScaleActivityManager() {
        mNotificationId = 10086;
    }

    // Static accessor that Companion.getSActivityManagerImpl goes through to reach the
    // private-by-convention field.
    public static final Companion.ActivityManagerImpl access$getSActivityManagerImpl$cp() {
        return sActivityManagerImpl;
    }

    @Metadata(bv = {}, d1 = "", d2 = {"Lcom/bradaro/Framework/Impl/ScaleActivityManager$OooO00o;", "", "Lcom/bradaro/Framework/Impl/ScaleActivityManager$OooO00o$OooO00o;", "sActivityManagerImpl", "Lcom/bradaro/Framework/Impl/ScaleActivityManager$OooO00o$OooO00o;", "", "()Lcom/bradaro/Framework/Impl/ScaleActivityManager$OooO00o$OooO00o;", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ActivityManagerImpl getSActivityManagerImpl() {
            return ScaleActivityManager.access$getSActivityManagerImpl$cp();
        }

        // Synthetic constructor whose marker argument is ignored; it only chains to the
        // no-argument constructor.
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Binder implementation of IProcessService; its methods run on binder threads of the
        // calling processes. Of all its methods, only registerCallback is synchronized; the rest
        // rely on whatever locking the store and registry do.
        @Metadata(bv = {}, d1 = "", d2 = {"Lcom/bradaro/Framework/Impl/ScaleActivityManager$OooO00o$OooO00o;", "LOooOooo/o0ooOOo$OooO0O0;", "Landroid/content/Intent;", "currentlyIntent", "", "fakeIntent", "startActivityIntent", "", "LOooOooo/o0OO00O;", "dispatcher", "Lcom/bradaro/Data/VFTargetProcessInfo;", "pendingInfo", "", "", "targetPackage", "", "", "pkgName", "userName", "", "remoteUserName", "", "Landroid/content/pm/ProviderInfo;", "info", "", "intent", "Landroid/content/pm/ServiceInfo;", "Landroid/content/ComponentName;", "", "Landroid/app/IServiceConnection;", "conn", "VFTargetProcessInfo", "", "", "targetIntent", "", "appPkg", "", "", "OooOoOO", "", "originIntent", "Landroid/content/IntentFilter;", "intentFilter", "Landroid/os/IBinder;", "ir", "caller", "", "pidToQuery", "killExt", "pkg", "orientation", "OooOo0", "", "Landroid/app/job/JobInfo;", "job", "enable", "", "splitPkgs", "status", "id", "foregroundServiceType", "Landroid/app/Notification;", "notification", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
        public static final class ActivityManagerImpl extends IProcessService.Stub {
            @Override // app.ipc2.IProcessService
            public void clearPackage(@NotNull String pkg) {
                // Fails fast with an exception when a caller passes null despite the NotNull
                // annotation, before the store is touched.
                Intrinsics.checkNotNullParameter(pkg, StringDecoder.decode(new byte[]{}, new byte[]{}));
                VFActivityManagerStore.Companion.getInstance().clearPackage(pkg);
            }

            @Override // app.ipc2.IProcessService
            public boolean isPackageRunning(@Nullable String pkg) {
                // Same answer as isPackageRunningAsUser for the default user name.
                return isPackageRunningAsUser(pkg, Users.Companion.getDefaultUserName());
            }

            @Override // app.ipc2.IProcessService
            public int bindService(@Nullable Intent intent, @Nullable ServiceInfo serviceInfo, @Nullable IServiceConnection iServiceConnection, @Nullable VFTargetProcessInfo vFTargetProcessInfo) {
                // Forwards with the default user name, so it also returns -1 when serviceInfo is
                // null or the store throws.
                return bindServiceWithToken(intent, serviceInfo, iServiceConnection, Users.Companion.getDefaultUserName(), vFTargetProcessInfo);
            }

            @Override // app.ipc2.IProcessService
            public void sendBroadcastIntent(@Nullable Intent intent, @Nullable String str) {
                // The target package comes from the intent's explicit package, or else from its
                // component. An intent with neither is dropped without error. Example: component
                // com.example/.R with no package gives packageName com.example, which becomes
                // getUserPath("com.example", str).
                String packageName = null;
                String intentPackage;
                if (intent == null) {
                    intentPackage = null;
                } else {
                    intentPackage = intent.getPackage();
                }
                if (intentPackage == null) {
                    ComponentName componentName;
                    if (intent == null) {
                        componentName = null;
                    } else {
                        componentName = intent.getComponent();
                    }
                    if (componentName != null) {
                        packageName = componentName.getPackageName();
                    }
                } else {
                    packageName = intentPackage;
                }
                if (packageName != null) {
                    // The mask 4 tells Kotlin's default-argument helper to use the default value
                    // for the third parameter, so the null passed there is only a placeholder.
                    VFActivityManagerStore.sendBroadcast$default(VFActivityManagerStore.Companion.getInstance(), intent, getUserPath(packageName, str), null, 4, null);
                }
            }

            @Override // app.ipc2.IProcessService
            public int getDefaultContentProvider(@Nullable ProviderInfo info) {
                // Delegates with the default user name; the -1 cases are those of
                // getContentProvider.
                return getContentProvider(info, Users.Companion.getDefaultUserName());
            }

            @Override // app.ipc2.IProcessService
            @Nullable
            public String getNameByPid(int pid) {
                return VFActivityManagerStore.Companion.getInstance().getNameByPid(pid);
            }

            @Override // app.ipc2.IProcessService
            public boolean isPackageRunningAsUser(@Nullable String str, @Nullable String str2) {
                return VFActivityManagerStore.Companion.getInstance().isPackageRunning(str, str2);
            }

            @Override // app.ipc2.IProcessService
            public void setServiceForeground(int id, int foregroundServiceType, @Nullable Notification notification, @Nullable VFTargetProcessInfo vFTargetProcessInfo) {
                VFActivityManagerStore.Companion.getInstance().setServiceForeground(id, foregroundServiceType, notification, vFTargetProcessInfo);
            }

            @Override // app.ipc2.IProcessService
            public int unbindService(@Nullable IServiceConnection iServiceConnection) {
                // A null connection returns -1 without reaching the store.
                if (iServiceConnection == null) {
                    return -1;
                }
                return VFActivityManagerStore.Companion.getInstance().unbindService(iServiceConnection);
            }

            @Override // app.ipc2.IProcessService
            public void killPackageAsUser(@Nullable String str, @Nullable String str2) {
                VFActivityManagerStore.Companion.getInstance().killPackage(str, str2);
            }

            @Override // app.ipc2.IProcessService
            public boolean isDebugMode() {
                return VFActivityManagerStore.Companion.getInstance().isDebugMode();
            }

            @Override // app.ipc2.IProcessService
            public boolean isInstalled(@NotNull String str) {
                // Null is rejected before the installed check runs.
                Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return VFActivityManagerStore.Companion.getInstance().isInstalled(str);
            }

            @Override // app.ipc2.IProcessService
            public void stopPackage(@Nullable String str) {
                VFActivityManagerStore.Companion.getInstance().stopPackage(str);
            }

            @Override // app.ipc2.IProcessService
            public void updatePackageStatus(@NotNull String str, int status) {
                Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exceptions from the store are logged and swallowed, so the binder caller never
                // sees them and a failed status update is silently lost.
                try {
                    VFActivityManagerStore.Companion.getInstance().updatePackageStatus(str, status);
                } catch (Exception e) {
                    LogFacade.impl.logError(e);
                }
            }

            @Override // app.ipc2.IProcessService
            public int getContentProvider(@Nullable ProviderInfo info, @Nullable String str) {
                // Returns -1 when info or the user name is null, or when the store throws. The
                // provider's own package name, not the caller's, picks the data path.
                if (info != null && str != null) {
                    try {
                        return VFActivityManagerStore.Companion.getInstance().getContentProvider(info, getUserPath(info.packageName, str));
                    } catch (Exception e) {
                        LogFacade.impl.logError(e);
                        return -1;
                    }
                }
                return -1;
            }

            @Override // app.ipc2.IProcessService
            public void releasePackage(@NotNull String str) {
                Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    VFActivityManagerStore.Companion.getInstance().releasePackage(str);
                } catch (Exception e) {
                    LogFacade.impl.logError(e);
                }
            }

            @Override // app.ipc2.IProcessService
            public void broadcastIntent(@Nullable Intent intent) {
                String userName;
                // The user name is read from an extra on the intent. When it is missing or the
                // intent is null, the default user name is used, and sendBroadcastIntent does the
                // package resolution.
                if (intent == null) {
                    userName = null;
                } else {
                    userName = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                sendBroadcastIntent(intent, userName == null ? Users.Companion.getDefaultUserName() : userName);
            }

            @Override // app.ipc2.IProcessService
            public void forceStopAsUser(@Nullable String str, @Nullable String str2) {
                // getUserPath checks its package argument for null, so a null package fails here
                // instead of reaching forceStop. Mask 4 again defaults the third parameter.
                VFActivityManagerStore.forceStop$default(VFActivityManagerStore.Companion.getInstance(), str, getUserPath(str, str2), null, 4, null);
            }

            @Override // app.ipc2.IProcessService
            public int stopService(@Nullable Intent intent, @Nullable ServiceInfo info) {
                return stopServiceAsUser(intent, info, Users.Companion.getDefaultUserName());
            }

            @Override // app.ipc2.IProcessService
            public void dispatchBroadcast(@Nullable Intent intent) {
                // Delivery to registered receivers is left to ReceiverRegistry; this method adds
                // no filtering.
                ReceiverRegistry.Companion.getInstance().dispatch(intent);
            }

            @Override // app.ipc2.IProcessService
            public void killPackage(@Nullable String str) {
                killPackageAsUser(str, Users.Companion.getDefaultUserName());
            }

            @Override // app.ipc2.IProcessService
            public void unregisterReceiver(@Nullable IBinder iBinder) {
                // Registrations are keyed by the binder passed to registerReceiver, so the same
                // binder must be given here to remove one.
                ReceiverRegistry.Companion.getInstance().unregister(iBinder);
            }

            @Override // app.ipc2.IProcessService
            public void setAutoLaunch(boolean enable) {
                VFActivityManagerStore.Companion.getInstance().setAutoLaunch(enable);
            }

            @Override // app.ipc2.IProcessService
            public void stopProcessAsUser(@Nullable String str, @Nullable String str2) {
                VFActivityManagerStore.Companion.getInstance().stopProcess(str, str2);
            }

            @Override // app.ipc2.IProcessService
            public void clearAll() {
                VFActivityManagerStore.Companion.getInstance().clearAll();
            }

            @Override // app.ipc2.IProcessService
            public void registerReceiver(@Nullable IntentFilter intentFilter, @Nullable IBinder iBinder, @Nullable String str) {
                // The filter, the receiver binder and the string are stored together;
                // unregisterReceiver later removes the entry by that binder.
                ReceiverRegistry.Companion.getInstance().register(intentFilter, iBinder, str);
            }

            @Override // app.ipc2.IProcessService
            public void setSplitPackages(boolean enable, @Nullable List<String> splitPkgs) {
                VFActivityManagerStore.Companion.getInstance().setSplitPackages(enable, splitPkgs);
            }

            @Override // app.ipc2.IProcessService
            public void stopTask(@Nullable String str) {
                PackageHolder packageHolder = PackageHolder.Companion.getInstance();
                // A null package fails this check, so stopTask needs a real package name.
                Intrinsics.checkNotNull(str);
                Iterable userNames = packageHolder.getUserNames(str);
                if (userNames != null) {
                    // Stops the package's process for every user it is running under
                    for (String userName : (Iterable<String>) userNames) {
                        // Only users with a live process get a stop call; a null user list stops
                        // nothing.
                        if (isPackageRunningAsUser(str, userName)) {
                            stopProcessAsUser(str, userName);
                        }
                    }
                }
            }

            // The path is isolated only when the package asks for it and the host has no shared user id
            @NotNull
            public final String getUserPath(@Nullable String str, @Nullable String str2) {
                // Worked cases: isIsolated true with no shared user id gives true; isIsolated true
                // with a shared user id gives false; isIsolated false gives false without the host
                // settings being read.
                PackageHolder packageHolder = PackageHolder.Companion.getInstance();
                Intrinsics.checkNotNull(str);
                boolean isolated;
                if (packageHolder.isIsolated(str)) {
                    PackageSettings hostSettings = AppContextHolder.Companion.getInstance().getHostPackageSettings();
                    // Host settings are only consulted for isolated packages, and must exist then
                    // or the check fails.
                    Intrinsics.checkNotNull(hostSettings);
                    if (!hostSettings.hasSharedUserId()) {
                        isolated = true;
                    } else {
                        isolated = false;
                    }
                } else {
                    isolated = false;
                }
                String filePathWithUserName = DataPaths.instance.getFilePathWithUserName(str, str2, isolated);
                // The caller always gets a non-null path; a null result from DataPaths fails here.
                Intrinsics.checkNotNull(filePathWithUserName);
                return filePathWithUserName;
            }

            @Override // app.ipc2.IProcessService
            public void forceStop(@Nullable String str) {
                // Default-user form of forceStopAsUser, so a null package fails in getUserPath.
                forceStopAsUser(str, Users.Companion.getDefaultUserName());
            }

            @Override // app.ipc2.IProcessService
            @Nullable
            public ComponentName startService(@Nullable Intent intent, @Nullable ServiceInfo serviceInfo) {
                // Default-user form; it returns null in the same cases as startServiceAsUser.
                return startServiceAsUser(intent, serviceInfo, Users.Companion.getDefaultUserName());
            }

            @Override // app.ipc2.IProcessService
            public void resetState() {
                VFActivityManagerStore.Companion.getInstance().resetState();
            }

            @Override // app.ipc2.IProcessService
            public void finishPackageAsUser(@Nullable String str, @Nullable String str2) {
                // This call passes a data path to the store, while killPackageAsUser and
                // stopProcessAsUser pass the raw user name. Keep that difference in mind when
                // changing either.
                VFActivityManagerStore.Companion.getInstance().finishPackage(str, getUserPath(str, str2));
            }

            @Override // app.ipc2.IProcessService
            public int countIntentReceivers(@Nullable Intent intent) {
                return VFActivityManagerStore.Companion.getInstance().countIntentReceivers(intent);
            }

            @Override // app.ipc2.IProcessService
            @Nullable
            public Intent getOriginIntent(@Nullable Intent intent) {
                // Recovers the intent that IntentRedirector wrapped; what comes back for an intent
                // that was never wrapped is up to unwrapOriginIntent.
                return IntentRedirector.unwrapOriginIntent(intent);
            }

            @Override // app.ipc2.IProcessService
            public int stopServiceAsUser(@Nullable Intent intent, @Nullable ServiceInfo info, @Nullable String str) {
                // Returns -1 when any argument is null; the path comes from the service's own
                // package.
                if (intent != null && info != null && str != null) {
                    return VFActivityManagerStore.Companion.getInstance().stopService(intent, info, getUserPath(info.packageName, str));
                }
                return -1;
            }

            // Synchronized on the impl instance, so attaches from several processes are handled
            // one at a time.
            @Override // app.ipc2.IProcessService
            public synchronized boolean registerCallback(@Nullable RemoteIntentService remoteIntentService, @NotNull VFTargetProcessInfo vFTargetProcessInfo) throws RemoteException {
                byte[] encodedName = new byte[11];
                boolean launchFlag = false;
                encodedName[0] = 107;
                encodedName[1] = 41;
                encodedName[2] = 117;
                encodedName[3] = 40;
                encodedName[4] = 114;
                encodedName[5] = 34;
                encodedName[6] = 124;
                encodedName[7] = 5;
                encodedName[8] = 117;
                encodedName[9] = 42;
                encodedName[10] = 116;
                // The process info must be non-null; the check runs before any state is recorded.
                Intrinsics.checkNotNullParameter(vFTargetProcessInfo, StringDecoder.decode(encodedName, new byte[]{}));
                // A null callback returns false and nothing is recorded.
                if (remoteIntentService != null) {
                    VFActivityManagerStore.Companion storeCompanion = VFActivityManagerStore.Companion;
                    // The store learns of the attach first, then the process info is reported back
                    // to the new process through its callback.
                    storeCompanion.getInstance().onProcessAttached(vFTargetProcessInfo);
                    LogFacade.LogImpl logImpl = LogFacade.impl;
                    logImpl.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + vFTargetProcessInfo
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + vFTargetProcessInfo.getProcessName());
                    IBinder asBinder = remoteIntentService.asBinder();
                    remoteIntentService.reportProcessInfo(vFTargetProcessInfo);
                    Number pid = vFTargetProcessInfo.getPid();
                    // The dispatcher is stored under the pid only when the pid is known. Without a
                    // pid nothing is registered here, and the death handler has nothing to remove.
                    if (pid != null) {
                        int pidValue = pid.intValue();
                        storeCompanion.getInstance().putDispatcher(pidValue, remoteIntentService, vFTargetProcessInfo.getUserName());
                    }
                    logImpl.logDebug(Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), vFTargetProcessInfo.getProcessName()));
                    // When the attached process dies, its package is marked with the died status
                    // and the dispatcher stored under the same pid is removed. Flags 0 is the only
                    // value linkToDeath takes.
                    asBinder.linkToDeath(new IBinder.DeathRecipient() {
                        @Override
                        public void binderDied() {
                            ActivityManagerImpl.this.unlinkToDeath(this, 0);
                            LogFacade.impl.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(vFTargetProcessInfo)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + vFTargetProcessInfo.getUserName());
                            if (vFTargetProcessInfo.getPackageName() != null) {
                                ActivityManagerImpl impl = ActivityManagerImpl.this;
                                String packageName = vFTargetProcessInfo.getPackageName();
                                Intrinsics.checkNotNull(packageName);
                                impl.updatePackageStatus(packageName, ProcessStatus.Companion.getDiedStatus());
                            }
                            Number deadPid = vFTargetProcessInfo.getPid();
                            if (deadPid != null) {
                                int deadPidValue = deadPid.intValue();
                                VFActivityManagerStore.Companion.getInstance().removeDispatcher(deadPidValue);
                            }
                        }
                    }, 0);
                    // Pending work is checked in a fixed order: activity intent, then status
                    // intent, then result intent. Only the first one found is delivered in this
                    // call, and delivery returns true.
                    Intent activityIntent = storeCompanion.getInstance().getPendingActivityIntent(vFTargetProcessInfo);
                    if (activityIntent != null) {
                        logImpl.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + activityIntent + ".");
                        try {
                            launchFlag = new Intent(activityIntent).getBooleanExtra(IntentExtras.Companion.getLaunchFlagKey(), false);
                        } catch (Throwable th) {
                            // the flag stays false when the extras cannot be read
                        }
                        // The launch flag read from the intent's extras is passed on, false when
                        // absent or unreadable.
                        IntentLauncher.Companion.getInstance().launch(activityIntent, remoteIntentService, vFTargetProcessInfo, launchFlag);
                        return true;
                    }
                    logImpl.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intent statusIntent = storeCompanion.getInstance().getPendingStatusIntent(vFTargetProcessInfo);
                    if (statusIntent != null) {
                        logImpl.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A status intent is only reached when no activity intent was pending.
                        StatusReporter.Companion.getInstance().report(statusIntent, remoteIntentService, vFTargetProcessInfo);
                        return true;
                    }
                    logImpl.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intent resultIntent = storeCompanion.getInstance().getPendingResultIntent(vFTargetProcessInfo);
                    if (resultIntent != null) {
                        logImpl.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A result intent is only reached when neither an activity nor a status
                        // intent was pending.
                        ResultReporter.Companion.getInstance().report(resultIntent, remoteIntentService, vFTargetProcessInfo);
                        return true;
                    }
                    logImpl.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // False means either a null callback or a successful attach with nothing pending;
                // in the latter case the registration and death watch are still in place.
                return false;
            }

            @Override // app.ipc2.IProcessService
            public int scheduleJob(@NotNull JobInfo job) {
                Intrinsics.checkNotNullParameter(job, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null context or a missing system service throws NullPointerException to the
                // caller. The service found is cast to JobScheduler, and its schedule result
                // (RESULT_SUCCESS or RESULT_FAILURE) is returned unchanged.
                Context context = AppContextHolder.Companion.getInstance().getContext();
                Object systemService;
                if (context == null) {
                    systemService = null;
                } else {
                    systemService = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (systemService == null) {
                    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ((JobScheduler) systemService).schedule(job);
            }

            @Override // app.ipc2.IProcessService
            @Nullable
            public Intent createStubIntentForProcess(@Nullable Intent intent, @Nullable Intent intent2, @Nullable VFTargetProcessInfo vFTargetProcessInfo) {
                // The caller's process info is passed on so the store can build the stub intent
                // for that process.
                return VFActivityManagerStore.Companion.getInstance().createStubIntentForProcess(intent, intent2, vFTargetProcessInfo);
            }

            @Override // app.ipc2.IProcessService
            @Nullable
            public Intent createStubIntent(@Nullable Intent intent, @Nullable Intent intent2) {
                // Mask 12 sets bits 4 and 8, so the third and fourth parameters take their Kotlin
                // defaults and the two nulls are placeholders.
                return VFActivityManagerStore.createStubIntent$default(VFActivityManagerStore.Companion.getInstance(), intent, intent2, null, null, 12, null);
            }

            @Override // app.ipc2.IProcessService
            public int bindServiceWithToken(@Nullable Intent intent, @Nullable ServiceInfo serviceInfo, @Nullable IServiceConnection iServiceConnection, @Nullable String str, @Nullable VFTargetProcessInfo vFTargetProcessInfo) {
                // Returns -1 for a null serviceInfo or user name, or when the store throws. A null
                // intent or connection is still passed on to the store.
                if (serviceInfo != null && str != null) {
                    try {
                        return VFActivityManagerStore.Companion.getInstance().bindService(intent, serviceInfo, getUserPath(serviceInfo.packageName, str), iServiceConnection, vFTargetProcessInfo);
                    } catch (Exception e) {
                        LogFacade.impl.logError(e);
                        return -1;
                    }
                }
                return -1;
            }

            @Override // app.ipc2.IProcessService
            public void finishPackage(@Nullable String str) {
                finishPackageAsUser(str, Users.Companion.getDefaultUserName());
            }

            @Override // app.ipc2.IProcessService
            @Nullable
            public ComponentName startServiceAsUser(@Nullable Intent intent, @Nullable ServiceInfo serviceInfo, @Nullable String str) {
                try {
                    // A component is returned only when the store's start result is non-null; it
                    // is built from serviceInfo, not taken from that result. Mask 8 means the
                    // false in the fourth position is replaced by its default. Exceptions are
                    // logged and give null.
                    if (serviceInfo != null && str != null && VFActivityManagerStore.startService$default(VFActivityManagerStore.Companion.getInstance(), intent, serviceInfo, getUserPath(serviceInfo.packageName, str), false, 8, null) != null) {
                        return new ComponentName(serviceInfo.packageName, serviceInfo.name);
                    }
                } catch (Exception e) {
                    LogFacade.impl.logError(e);
                }
                return null;
            }

            @Override // app.ipc2.IProcessService
            public void setDebugMode(boolean z) {
                VFActivityManagerStore.Companion.getInstance().setDebugMode(z);
            }
        }
    }

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(@Nullable Intent intent) {
        // Every bind gets the same static binder, whatever the intent holds.
        try {
            return sActivityManagerImpl;
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        // Auto launch is turned on before foreign tasks are removed.
        VFActivityManagerStore.Companion.getInstance().setAutoLaunch(true);
        removeForeignTasks();
    }

    @Override // android.app.Service
    public int onStartCommand(@Nullable Intent intent, int i, int i2) {
        try {
            // The service only goes foreground when isOreo holds and isAndroid12 does not; on
            // other versions the notification is ignored.
            if (DeviceChecks.isOreo() && !DeviceChecks.isAndroid12()) {
                Notification notification;
                if (intent == null) {
                    notification = null;
                } else {
                    // A null intent or a missing notification extra leaves the service in the
                    // background.
                    notification = (Notification) intent.getParcelableExtra(IntentExtras.Companion.getNotificationKey());
                }
                if (notification != null) {
                    startForeground(mNotificationId, notification);
                }
            }
        } catch (Exception e) {
            LogFacade.impl.logError(e);
        }
        // Returns START_STICKY, so the system may recreate the service after killing it and call
        // this again with a null intent, which the checks above allow for.
        return 1;
    }

    // Finishes tasks whose original intent carries the extra but targets a package other than the host
    public final void removeForeignTasks() {
        // A null base context or ActivityManager makes this a no-op.
        Context baseContext = TargetProcessHelper.INSTANCE.getBaseContext();
        if (baseContext != null) {
            ActivityManager activityManager = baseContext.getSystemService(ActivityManager.class);
            if (activityManager != null) {
                // getAppTasks lists only tasks that belong to the calling application, so only
                // this app's own tasks are inspected.
                for (ActivityManager.AppTask appTask : activityManager.getAppTasks()) {
                    Intent intent = appTask.getTaskInfo().baseIntent;
                    Intrinsics.checkNotNullExpressionValue(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Each base intent is unwrapped to recover the original; tasks whose original
                    // lacks the extra are left alone.
                    Intent unwrapOriginIntent = IntentRedirector.unwrapOriginIntent(intent);
                    String packageName = null;
                    if ((unwrapOriginIntent == null ? null
                            : unwrapOriginIntent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}))) != null) {
                        ComponentName component = unwrapOriginIntent.getComponent();
                        if (component != null) {
                            packageName = component.getPackageName();
                        }
                        // A missing component gives a null package, which differs from any
                        // non-null host package name, so such tasks are finished as well.
                        if (!Intrinsics.areEqual(packageName, AppContextHolder.Companion.getInstance().getHostPackageName())) {
                            LogFacade.impl.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + intent
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            appTask.finishAndRemoveTask();
                        }
                    }
                }
            }
        }
    }
}
