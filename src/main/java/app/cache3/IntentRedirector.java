/*
 * Rewrites and wraps Android intents so that launches go through stub, proxy and process classes
 * inside a host or extension package. The build methods create an explicit intent to a stub class
 * whose name is a base class name plus an index. They store the caller's intent as an extra under
 * a shared key, and unwrapOriginIntent reads it back out. redirectIntentUris walks an intent's
 * data, clip data and selected extras, rewriting each URI through the stub provider's mapping for
 * one user. The remaining methods classify activities by launch mode and screen orientation and
 * manipulate intent flag bits, with the static sets and the verbose switch shared by every caller
 * in the process.
 */
package app.cache3;

import app.loader.AppContextHolder;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import app.device.LogFacade;
import app.hiddenapi.TargetProcessHelper;
import app.provider2.PackageHolder;

import com.bradaro.stubs.VFProxyActivity;
import com.bradaro.stubs.VFStubActivityGroup;
import com.bradaro.stubs.VFStubProcessGroup;
import com.bradaro.stubs.VFStubProvider;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import strings.StringDecoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.settings.intents.extras.IntentExtras;
import config.PackageSettings;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Holds no state beyond its static sets and the verbose switch; static methods reach the instance
 * helpers through INSTANCE, so callers never construct one.
 */
@Metadata(bv = {}, d1 = "", d2 = {"LOooOO0o/OooOO0O;", "", "Landroid/content/pm/ActivityInfo;", "activityInfo", "", "", "", "", "Landroid/content/Intent;", "intent", "", "iFreeStub", "isExt", "iSingle", "", "remoteIntentCouldBeLauncher", "", "", "", "stubId", "intentRemote", "intentWannaStart", "flag", "b", "originIntent", "newIntent", "", "strKey", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
public final class IntentRedirector {
    // Single shared instance through which the static methods call attachIntentType and
    // rewriteUriExtra.
    @NotNull
    public static final IntentRedirector INSTANCE = new IntentRedirector();
    // Orientations that hasFixedOrientation treats as locked landscape: landscape, sensor
    // landscape and user landscape. Portrait and unspecified values are not in it.
    @NotNull
    public static final HashSet<Integer> fixedOrientations;
    // Packages whose activities isMultiLaunchActivity always rejects, matched against
    // ActivityInfo.packageName.
    @NotNull
    public static final HashSet<String> excludedPackages;
    // Packages for which isMultiLaunchActivity still answers true even when the activity is locked
    // to landscape.
    @NotNull
    public static final HashSet<String> exemptPackages;
    // Activity class names for which isSingleLaunchActivity always answers false, matched against
    // ActivityInfo.name.
    @NotNull
    public static final HashSet<String> excludedActivities;
    // Launch modes that isSingleTopIntent and isSingleLaunchActivity count as single top, filled
    // in the static block below.
    @NotNull
    public static final HashSet<Integer> singleTopModes;
    // Launch modes that isMultiLaunchActivity counts as single instance; the contents depend on
    // the running API level.
    @NotNull
    public static final HashSet<Integer> singleInstanceModes;
    // Gates attachIntentType; while false, the wrapper intents carry no debug text in their type.
    // Written by setVerbose.
    public static boolean verbose;

    static {
        // Landscape, sensor landscape and user landscape orientations
        fixedOrientations = new HashSet<>(CollectionsKt.listOf(new Integer[]{ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE}));
        // These three sets are public and mutable and start empty, so any entry they hold is added
        // at run time through the public reference.
        excludedPackages = SetsKt.hashSetOf(new String[]{});
        exemptPackages = SetsKt.hashSetOf(new String[]{});
        excludedActivities = SetsKt.hashSetOf(new String[]{});
        // Launch mode 1 is singleTop
        singleTopModes = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? new HashSet<>(CollectionsKt.listOf(new Integer[]{ActivityInfo.LAUNCH_SINGLE_TOP})) : new HashSet<>(CollectionsKt.listOf(new Integer[]{ActivityInfo.LAUNCH_SINGLE_TOP}));
        // singleInstance, singleTask and, from API 31, singleInstancePerTask
        singleInstanceModes = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? new HashSet<>(CollectionsKt.listOf(new Integer[]{ActivityInfo.LAUNCH_SINGLE_INSTANCE, ActivityInfo.LAUNCH_SINGLE_TASK})) : new HashSet<>(CollectionsKt.listOf(new Integer[]{ActivityInfo.LAUNCH_SINGLE_INSTANCE, ActivityInfo.LAUNCH_SINGLE_INSTANCE_PER_TASK, ActivityInfo.LAUNCH_SINGLE_TASK}));
    }

    // Rewrites the URIs carried by an intent in place so they point at the stub provider's mapping
    // for userId, and returns the same intent object. A null intent yields null. Nested intents
    // are rewritten recursively with the same userId, both a single one under a keyed extra and
    // each Intent in a keyed array extra. Any exception is logged and the intent is returned with
    // whatever rewrites finished before the failure.
    @JvmStatic
    @Nullable
    public static final Intent redirectIntentUris(@Nullable Intent remoteIntentCouldBeLauncher, int userId) {
        Uri uri;
        if (remoteIntentCouldBeLauncher == null) {
            return null;
        }
        try {
            // A wrapped intent stored as an extra is rewritten first and put back under the same
            // key, so URIs are mapped at every nesting depth.
            Intent innerIntent = (Intent) remoteIntentCouldBeLauncher.getParcelableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (innerIntent != null) {
                remoteIntentCouldBeLauncher.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), redirectIntentUris(innerIntent, userId));
            }
            Uri data = remoteIntentCouldBeLauncher.getData();
            if (data != null) {
                // setDataAndType is used because setData alone would clear the intent's MIME type;
                // passing the current getType keeps the type while only the URI is mapped.
                remoteIntentCouldBeLauncher.setDataAndType(VFStubProvider.companion.mapUri(data, userId), remoteIntentCouldBeLauncher.getType());
            }
            ClipData clipData = remoteIntentCouldBeLauncher.getClipData();
            // The clip data is rebuilt only when the first item's URI actually changes under
            // mapping; if it maps to itself, the whole clip is left as it is.
            if (clipData != null && clipData.getItemCount() >= 0) {
                ClipData.Item itemAt = clipData.getItemAt(0);
                Uri firstUri = itemAt.getUri();
                if (firstUri != null) {
                    Uri mapUri = VFStubProvider.companion.mapUri(firstUri, userId);
                    if (!Intrinsics.areEqual(mapUri, firstUri)) {
                        // ClipData.Item offers no setter for its URI, so a new clip is built that
                        // keeps the original description and each item's text, HTML text and
                        // intent, replacing only the URI.
                        ClipData mappedClipData = new ClipData(clipData.getDescription(), new ClipData.Item(itemAt.getText(), itemAt.getHtmlText(), itemAt.getIntent(), mapUri));
                        int itemCount = clipData.getItemCount();
                        // Items after the first are copied from index 1 on. An item without a URI
                        // keeps a null URI, so a three-item clip whose second item has no URI
                        // still ends up with three items, two of them mapped.
                        for (int i = 1; i < itemCount; i++) {
                            ClipData.Item nextItem = clipData.getItemAt(i);
                            Uri itemUri = nextItem.getUri();
                            if (itemUri == null) {
                                uri = null;
                            } else {
                                uri = VFStubProvider.companion.mapUri(itemUri, userId);
                            }
                            mappedClipData.addItem(new ClipData.Item(nextItem.getText(), nextItem.getHtmlText(), nextItem.getIntent(), uri));
                        }
                        remoteIntentCouldBeLauncher.setClipData(mappedClipData);
                    }
                }
            }
            // Each of these two keyed extras may hold a single Uri or a list of them;
            // rewriteUriExtra handles both shapes and leaves other value types alone.
            if (remoteIntentCouldBeLauncher.hasExtra(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                INSTANCE.rewriteUriExtra(remoteIntentCouldBeLauncher, StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (remoteIntentCouldBeLauncher.hasExtra(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                INSTANCE.rewriteUriExtra(remoteIntentCouldBeLauncher, StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            // Each entry of this array extra that is an Intent is rewritten recursively into a new
            // Intent array, which replaces the extra. An entry that is not an Intent leaves a null
            // slot at the same position.
            Parcelable[] parcelableArrayExtra = remoteIntentCouldBeLauncher.getParcelableArrayExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (parcelableArrayExtra != null) {
                int length = parcelableArrayExtra.length;
                Intent[] intentArr = new Intent[length];
                int index = 0;
                while (index < length) {
                    int next = index + 1;
                    Parcelable parcelable = parcelableArrayExtra[index];
                    if (parcelable instanceof Intent) {
                        intentArr[index] = redirectIntentUris((Intent) parcelableArrayExtra[index], userId);
                    }
                    index = next;
                }
                remoteIntentCouldBeLauncher.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), intentArr);
            }
        } catch (Exception e) {
            // Failures are logged rather than rethrown, so callers with a non-null intent always
            // get it back, possibly only partly rewritten.
            LogFacade.logError(e);
        }
        return remoteIntentCouldBeLauncher;
    }

    // When bit 0 of mask is set, the intent is replaced by null, so the call below returns without
    // adding any flag; otherwise the flags are added to the given intent.
    public static void addNewTaskFlags(Intent intent, int mask, Object marker) {
        if ((mask & 1) != 0) {
            intent = null;
        }
        addNewTaskFlags(intent);
    }

    // Builds an explicit intent for the VFStubActivityS class with index and stubId appended; for
    // example, index 2 and stubId 5 append "2_5". The class lives in the extension package when
    // isExt is true and in the main package otherwise. The target intent travels under the shared
    // intent key so unwrapOriginIntent can recover it. If the settings or the chosen package name
    // is null, only the package is set and no component. Returns null if any step throws.
    @JvmStatic
    @Nullable
    public static final Intent buildIndexedStubIntent(@Nullable Intent intentWannaStart, int index, int stubId, boolean isExt) {
        try {
            Intent intent = new Intent();
            if (isExt) {
                AppContextHolder.ContextHolder contextHolder = AppContextHolder.instance;
                String packageName = contextHolder.get().getPackageName();
                // A null host package name falls back to a fixed decoded string, so setPackage
                // always receives a value.
                if (packageName == null) {
                    packageName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                intent.setPackage(packageName);
                PackageSettings packageSettings = contextHolder.get().getPackageSettings();
                if (packageSettings != null) {
                    String extPackageName = packageSettings.getExtPackageName();
                    if (extPackageName != null) {
                        // The component's package part comes from package settings, not from the
                        // host package name set above; only the class part varies with index and
                        // stubId.
                        intent.setClassName(extPackageName, VFStubActivityGroup.Companion.VFStubActivityS.class.getName() + index + "_" + stubId);
                    }
                }
            } else {
                AppContextHolder.ContextHolder contextHolder = AppContextHolder.instance;
                String packageName = contextHolder.get().getPackageName();
                if (packageName == null) {
                    packageName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                intent.setPackage(packageName);
                PackageSettings packageSettings = contextHolder.get().getPackageSettings();
                if (packageSettings != null) {
                    String mainPackageName = packageSettings.getMainPackageName();
                    if (mainPackageName != null) {
                        intent.setClassName(mainPackageName, VFStubActivityGroup.Companion.VFStubActivityS.class.getName() + index + "_" + stubId);
                    }
                }
            }
            intent.putExtra(IntentExtras.INSTANCE.getIntentKey(), intentWannaStart);
            INSTANCE.attachIntentType(intentWannaStart, intent);
            return intent;
        } catch (Exception e) {
            LogFacade.logError(e);
            return null;
        }
    }

    // Resolves the activity the intent would start and reports whether it is locked to landscape;
    // an unresolved intent or a failed lookup gives false.
    @JvmStatic
    public static final boolean isFixedOrientationIntent(@NotNull Intent intent) {
        // This null check runs before the try block, so a null intent throws to the caller instead
        // of being logged.
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            ActivityInfo resolveActivityInfo = PackageHolder.instance.get().resolveActivityInfo(intent);
            return hasFixedOrientation(resolveActivityInfo);
        } catch (Exception e) {
            LogFacade.logError(e);
            return false;
        }
    }

    // True only when screenOrientation is one of the three landscape values in fixedOrientations;
    // a null ActivityInfo gives false.
    @JvmStatic
    public static final boolean hasFixedOrientation(@Nullable ActivityInfo activityInfo) {
        if (activityInfo != null) {
            try {
                if (fixedOrientations.contains(Integer.valueOf(activityInfo.screenOrientation))) {
                    return true;
                }
            } catch (Exception e) {
                LogFacade.logError(e);
            }
        }
        return false;
    }

    // Builds an intent for the stub process class named VFStubProcess with flag appended (flag 3
    // appends "3"), loaded through that stub class's own class loader. If no class of that name
    // exists, loadClass throws, the error is logged and null is returned. The original intent
    // rides under the process intent key, and unlike the activity builders no debug type is
    // attached.
    @JvmStatic
    @Nullable
    public static final Intent buildProcessIntent(@Nullable Intent originIntent, int flag) {
        try {
            Context context = AppContextHolder.instance.get().getContext();
            ClassLoader classLoader = VFStubProcessGroup.Companion.VFStubProcess.class.getClassLoader();
            Intent intent = new Intent(context, classLoader.loadClass(VFStubProcessGroup.Companion.VFStubProcess.class.getName() + flag));
            intent.putExtra(IntentExtras.INSTANCE.getProcessIntentKey(), originIntent);
            return intent;
        } catch (Exception e) {
            LogFacade.logError(e);
            return null;
        }
    }

    // Builds the same intent as buildIndexedStubIntent for the same arguments: the VFStubActivityS
    // name followed by index, an underscore and stubId, with the target under the intent key and
    // null on failure.
    @JvmStatic
    @Nullable
    public static final Intent buildNumberedStubIntent(@Nullable Intent intentWannaStart, int index, int stubId, boolean isExt) {
        try {
            Intent intent = new Intent();
            if (isExt) {
                AppContextHolder.ContextHolder contextHolder = AppContextHolder.instance;
                String packageName = contextHolder.get().getPackageName();
                if (packageName == null) {
                    packageName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                intent.setPackage(packageName);
                PackageSettings packageSettings = contextHolder.get().getPackageSettings();
                if (packageSettings != null) {
                    String extPackageName = packageSettings.getExtPackageName();
                    if (extPackageName != null) {
                        intent.setClassName(extPackageName, VFStubActivityGroup.Companion.VFStubActivityS.class.getName() + index + "_" + stubId + "");
                    }
                }
            } else {
                AppContextHolder.ContextHolder contextHolder = AppContextHolder.instance;
                String packageName = contextHolder.get().getPackageName();
                if (packageName == null) {
                    packageName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                intent.setPackage(packageName);
                PackageSettings packageSettings = contextHolder.get().getPackageSettings();
                if (packageSettings != null) {
                    String mainPackageName = packageSettings.getMainPackageName();
                    if (mainPackageName != null) {
                        intent.setClassName(mainPackageName, VFStubActivityGroup.Companion.VFStubActivityS.class.getName() + index + "_" + stubId + "");
                    }
                }
            }
            intent.putExtra(IntentExtras.INSTANCE.getIntentKey(), intentWannaStart);
            INSTANCE.attachIntentType(intentWannaStart, intent);
            return intent;
        } catch (Exception e) {
            LogFacade.logError(e);
            return null;
        }
    }

    // Wraps an intent for the proxy activity class, in the extension package when isExt is true
    // and the main package otherwise. The extension branch sets only the component, with no
    // package restriction. The main branch sets the package first, so with null settings the
    // intent ends up with neither package nor component. Returns null on any exception.
    @JvmStatic
    @Nullable
    public static final Intent buildProxyActivityIntent(@Nullable Intent intent, boolean isExt) {
        try {
            Intent proxyIntent = new Intent();
            if (isExt) {
                PackageSettings packageSettings = AppContextHolder.instance.get().getPackageSettings();
                if (packageSettings != null) {
                    String extPackageName = packageSettings.getExtPackageName();
                    if (extPackageName != null) {
                        proxyIntent.setClassName(extPackageName, VFProxyActivity.class.getName());
                    }
                }
            } else {
                AppContextHolder.ContextHolder contextHolder = AppContextHolder.instance;
                PackageSettings packageSettings = contextHolder.get().getPackageSettings();
                proxyIntent.setPackage(packageSettings == null ? null : packageSettings.getMainPackageName());
                PackageSettings mainSettings = contextHolder.get().getPackageSettings();
                if (mainSettings != null) {
                    String mainPackageName = mainSettings.getMainPackageName();
                    if (mainPackageName != null) {
                        proxyIntent.setClassName(mainPackageName, VFProxyActivity.class.getName());
                    }
                }
            }
            IntentExtras.Companion intentExtras = IntentExtras.INSTANCE;
            proxyIntent.putExtra(intentExtras.getIntentKey(), intent);
            INSTANCE.attachIntentType(intent, proxyIntent);
            // The sanitized target package is read at build time, so the wrapper records the value
            // current when it was created.
            proxyIntent.putExtra(intentExtras.getTargetPackageKey(), TargetProcessHelper.INSTANCE.getSanitizedTargetPackage());
            return proxyIntent;
        } catch (Exception e) {
            LogFacade.logError(e);
            return null;
        }
    }

    // Same shape as buildStubActivityIntent but targets the VFStubActivityH class family; index 1,
    // for example, appends "1" to that class name.
    @JvmStatic
    @Nullable
    public static final Intent buildStubActivityHIntent(@Nullable Intent originIntent, int index, boolean isExt) {
        try {
            Intent intent = new Intent();
            if (isExt) {
                PackageSettings packageSettings = AppContextHolder.instance.get().getPackageSettings();
                if (packageSettings != null) {
                    String extPackageName = packageSettings.getExtPackageName();
                    if (extPackageName != null) {
                        intent.setClassName(extPackageName, VFStubActivityGroup.Companion.VFStubActivityH.class.getName() + index);
                    }
                }
            } else {
                AppContextHolder.ContextHolder contextHolder = AppContextHolder.instance;
                PackageSettings packageSettings = contextHolder.get().getPackageSettings();
                intent.setPackage(packageSettings == null ? null : packageSettings.getMainPackageName());
                PackageSettings mainSettings = contextHolder.get().getPackageSettings();
                if (mainSettings != null) {
                    String mainPackageName = mainSettings.getMainPackageName();
                    if (mainPackageName != null) {
                        intent.setClassName(mainPackageName, VFStubActivityGroup.Companion.VFStubActivityH.class.getName() + index);
                    }
                }
            }
            intent.putExtra(IntentExtras.INSTANCE.getIntentKey(), originIntent);
            INSTANCE.attachIntentType(originIntent, intent);
            return intent;
        } catch (Exception e) {
            LogFacade.logError(e);
            return null;
        }
    }

    // Targets the plain VFStubActivity class family with index appended, so index 0 appends "0".
    // The main branch restricts the package to the main package name, or clears it when settings
    // are null; the extension branch sets only the component. The caller's intent goes under the
    // intent key, and failure returns null.
    @JvmStatic
    @Nullable
    public static final Intent buildStubActivityIntent(@Nullable Intent intentWannaStart, int index, boolean isExt) {
        try {
            Intent intent = new Intent();
            if (isExt) {
                PackageSettings packageSettings = AppContextHolder.instance.get().getPackageSettings();
                if (packageSettings != null) {
                    String extPackageName = packageSettings.getExtPackageName();
                    if (extPackageName != null) {
                        intent.setClassName(extPackageName, VFStubActivityGroup.Companion.VFStubActivity.class.getName() + index);
                    }
                }
            } else {
                AppContextHolder.ContextHolder contextHolder = AppContextHolder.instance;
                PackageSettings packageSettings = contextHolder.get().getPackageSettings();
                intent.setPackage(packageSettings == null ? null : packageSettings.getMainPackageName());
                PackageSettings mainSettings = contextHolder.get().getPackageSettings();
                if (mainSettings != null) {
                    String mainPackageName = mainSettings.getMainPackageName();
                    if (mainPackageName != null) {
                        intent.setClassName(mainPackageName, VFStubActivityGroup.Companion.VFStubActivity.class.getName() + index);
                    }
                }
            }
            intent.putExtra(IntentExtras.INSTANCE.getIntentKey(), intentWannaStart);
            INSTANCE.attachIntentType(intentWannaStart, intent);
            return intent;
        } catch (Exception e) {
            LogFacade.logError(e);
            return null;
        }
    }

    // Targets VFStubActivityS with only index appended: index 4 appends "4", whereas
    // buildIndexedStubIntent with stubId 7 would append "4_7".
    @JvmStatic
    @Nullable
    public static final Intent buildStubActivitySIntent(@Nullable Intent intent, int index, boolean isExt) {
        try {
            Intent stubIntent = new Intent();
            if (isExt) {
                PackageSettings packageSettings = AppContextHolder.instance.get().getPackageSettings();
                if (packageSettings != null) {
                    String extPackageName = packageSettings.getExtPackageName();
                    if (extPackageName != null) {
                        stubIntent.setClassName(extPackageName, VFStubActivityGroup.Companion.VFStubActivityS.class.getName() + index);
                    }
                }
            } else {
                AppContextHolder.ContextHolder contextHolder = AppContextHolder.instance;
                PackageSettings packageSettings = contextHolder.get().getPackageSettings();
                stubIntent.setPackage(packageSettings == null ? null : packageSettings.getMainPackageName());
                PackageSettings mainSettings = contextHolder.get().getPackageSettings();
                if (mainSettings != null) {
                    String mainPackageName = mainSettings.getMainPackageName();
                    if (mainPackageName != null) {
                        stubIntent.setClassName(mainPackageName, VFStubActivityGroup.Companion.VFStubActivityS.class.getName() + index);
                    }
                }
            }
            stubIntent.putExtra(IntentExtras.INSTANCE.getIntentKey(), intent);
            INSTANCE.attachIntentType(intent, stubIntent);
            return stubIntent;
        } catch (Exception e) {
            LogFacade.logError(e);
            return null;
        }
    }

    // Resolves the target activity and checks its launch mode against singleTopModes. An intent
    // that resolves to nothing counts as launch mode 0, the standard mode, which is not in the
    // set, so it gives false; a failed lookup also gives false after logging.
    @JvmStatic
    public static final boolean isSingleTopIntent(@NotNull Intent intent) {
        // Runs outside the try, so a null intent throws to the caller.
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            ActivityInfo activityInfo = PackageHolder.instance.get().resolveActivityInfo(intent);
            int launchMode = activityInfo == null ? 0 : activityInfo.launchMode;
            if (singleTopModes.contains(Integer.valueOf(launchMode))) {
                return true;
            }
        } catch (Exception e) {
            LogFacade.logError(e);
        }
        return false;
    }

    // True when the launch mode is single top and the class name is not in excludedActivities. A
    // null ActivityInfo is looked up as a null name and then treated as standard mode, so it gives
    // false.
    @JvmStatic
    public static final boolean isSingleLaunchActivity(@Nullable ActivityInfo activityInfo) {
        int launchMode;
        try {
            if (CollectionsKt.contains(excludedActivities, activityInfo == null ? null : activityInfo.name)) {
                return false;
            }
            if (activityInfo == null) {
                launchMode = 0;
            } else {
                launchMode = activityInfo.launchMode;
            }
            if (singleTopModes.contains(Integer.valueOf(launchMode))) {
                return true;
            }
        } catch (Exception e) {
            LogFacade.logError(e);
        }
        return false;
    }

    // True when the launch mode is in singleInstanceModes and the package is not in
    // excludedPackages, except that a landscape-locked activity counts only if its package is in
    // exemptPackages. A singleTask portrait activity gives true. A singleTask landscape one from a
    // non-exempt package gives false, and any standard-mode activity gives false.
    @JvmStatic
    public static final boolean isMultiLaunchActivity(@Nullable ActivityInfo activityInfo) {
        int launchMode;
        try {
            if (CollectionsKt.contains(excludedPackages, activityInfo == null ? null : activityInfo.packageName)) {
                return false;
            }
            if (activityInfo == null) {
                launchMode = 0;
            } else {
                launchMode = activityInfo.launchMode;
            }
            if (singleInstanceModes.contains(Integer.valueOf(launchMode))) {
                return !hasFixedOrientation(activityInfo) || CollectionsKt.contains(exemptPackages, activityInfo != null ? activityInfo.packageName : null);
            }
        } catch (Exception e) {
            LogFacade.logError(e);
        }
        return false;
    }

    // Marks an intent to start in a fresh task of its own; addFlags ORs bits in, so flags already
    // on the intent are kept. A null intent is ignored.
    @JvmStatic
    public static final void addNewTaskFlags(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // MULTIPLE_TASK together with NEW_TASK or NEW_DOCUMENT makes the system create a new
            // task on each launch instead of bringing an existing one forward.
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } catch (Exception e) {
            LogFacade.logError(e);
        }
    }

    // Same as redirectIntentUris, with the user id taken from TargetProcessHelper at call time.
    @JvmStatic
    @Nullable
    public static final Intent rewriteIntentWithUserId(@Nullable Intent intent) {
        return redirectIntentUris(intent, TargetProcessHelper.INSTANCE.getUserId());
    }

    // Inverse of the build methods: returns the intent stored under the shared intent key, or the
    // given intent itself when no such extra exists, so an already unwrapped intent comes back
    // unchanged. Returns null for null input and when reading the extra throws, such as when the
    // stored value is not an Intent.
    @JvmStatic
    @Nullable
    public static final Intent unwrapOriginIntent(@Nullable Intent intent) {
        if (intent == null) {
            return null;
        }
        try {
            Intent originIntent = (Intent) intent.getParcelableExtra(IntentExtras.INSTANCE.getIntentKey());
            if (originIntent != null) {
                LogFacade.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + originIntent);
                return originIntent;
            }
            return intent;
        } catch (Exception e) {
            LogFacade.logError(e);
            return null;
        }
    }

    // Acts only in verbose mode and only when both intents exist. It sets newIntent's MIME type to
    // originIntent's text followed by its extras' text, or the word null when it has no extras.
    // setType also clears any data URI on newIntent; the builders here set none before calling it.
    public final void attachIntentType(@Nullable Intent originIntent, @Nullable Intent newIntent) {
        try {
            if (!verbose) {
                return;
            }
            if (originIntent == null || newIntent == null) {
                return;
            }
            // In verbose mode the original intent and its extras are written into the new intent's type
            String description = originIntent.toString();
            Bundle extras = originIntent.getExtras();
            newIntent.setType(description + (extras == null ? null : extras.toString()));
        } catch (Exception e) {
            LogFacade.logError(e);
        }
    }

    // Copies each listed flag that originIntent has onto newIntent, then adds MULTIPLE_TASK when
    // originIntent asked for a new task or document, so the wrapper also starts a separate task.
    // Does nothing when either intent is null.
    public final void copyAllFlags(@Nullable Intent originIntent, @Nullable Intent newIntent) {
        if (originIntent == null || newIntent == null) {
            return;
        }
        try {
            for (Integer num : CollectionsKt.listOf(new Integer[]{})) {
                INSTANCE.copyFlag(num.intValue(), originIntent, newIntent);
            }
            if (hasTaskFlags(originIntent)) {
                newIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
        } catch (Exception e) {
            LogFacade.logError(e);
        }
    }

    // Adds flag to newIntent when any of its bits is set on originIntent. A multi-bit flag is
    // added whole even if only one bit was present: flag 0x3 against origin flags 0x1 adds 0x3. A
    // null intent is logged as a warning and nothing changes.
    public final void copyFlag(int flag, @Nullable Intent originIntent, @Nullable Intent newIntent) {
        try {
            if (originIntent == null || newIntent == null) {
                LogFacade.logWarnText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (hasFlag(flag, originIntent)) {
                LogFacade.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + flag);
                newIntent.addFlags(flag);
            }
        } catch (Exception e) {
            LogFacade.logError(e);
        }
    }

    // Any-bit test: true when flag and the intent's flags share at least one bit, so a flag of 0
    // or a null intent always gives false.
    public final boolean hasFlag(int flag, @Nullable Intent intent) {
        if (intent == null) {
            return false;
        }
        return (flag & intent.getFlags()) != 0;
    }

    // True when either NEW_TASK or NEW_DOCUMENT is set; MULTIPLE_TASK alone does not count.
    public final boolean hasTaskFlags(@Nullable Intent intent) {
        if (intent == null) {
            return false;
        }
        return ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_DOCUMENT) == 0) ? false : true;
    }

    // Clears every bit of flag and keeps the rest: removing NEW_TASK (0x10000000) from flags
    // 0x18000000 leaves 0x08000000, which is MULTIPLE_TASK. A null intent is ignored.
    public final void removeFlag(int flag, @Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        intent.setFlags((~flag) & intent.getFlags());
    }

    // Maps the Uri or Uri list stored under strKey for userId and writes the result back under the
    // same key. Any other value type, or an intent without extras, is left untouched, and errors
    // are logged, not thrown.
    public final void rewriteUriExtra(Intent intent, String strKey, int userId) {
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Object value = extras.get(strKey);
                if (value instanceof Uri) {
                    intent.putExtra(strKey, VFStubProvider.companion.mapUri((Uri) value, userId));
                } else if (value instanceof ArrayList) {
                    ArrayList arrayList = new ArrayList();
                    for (Object item : (ArrayList) value) {
                        if (!(item instanceof Uri)) {
                            break;
                        }
                        Uri mapUri = VFStubProvider.companion.mapUri((Uri) item, userId);
                        if (mapUri != null) {
                            arrayList.add(mapUri);
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        intent.putExtra(strKey, arrayList);
                    }
                }
            }
        } catch (Exception e) {
            LogFacade.logError(e);
        }
    }

    // Switches verbose for the whole process, since the field is static and attachIntentType reads
    // it on every build.
    public final void setVerbose(boolean enabled) {
        verbose = enabled;
    }
}
