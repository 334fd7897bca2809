/*
 * Manages per-package, per-user data directories: it lists them, picks the next numeric name,
 * creates and resolves them, empties or deletes them, and broadcasts after a deletion. Each path
 * comes from FileResolver, given a base directory. getBaseDir takes that base from customDir or
 * from the app context's private data dir. resolveBaseDir can instead swap the main package name
 * for the ext package name inside that path. Static state is shared by all callers: hostContext
 * gates the listing and creating methods, and customDir redirects every getBaseDir caller.
 * Deleting methods call isAccessible or isAccessibleFor first and go ahead whatever those return.
 */
package app.cache3;

import app.loader.AppContextHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import config.PackageSettings;
import app.common.core.constants.DefaultStrings;
import app.common.core.constants.PathConstants;
import app.common.core.constants.ReceiverActions;
import app.device.LogFacade;
import app.hiddenapi.FileCopier;
import app.hook3.StorageDirs;
import app.provider2.ExtPackageService;
import app.provider2.PackageHolder;
import strings.StringDecoder;


import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Metadata(bv = {}, d1 = {""}, d2 = {"LOooOO0o/Oooo0;","", "Landroid/content/Context;", "sContext", "", "", "Ljava/io/File;", "", "", "isExt", "allDataPath", "", "fozaInnerPackageName", "", "userName", "", "pkgName", "filePath", "", "fozaPath", "", "", "(Ljava/lang/String;)[Ljava/lang/String;", "xUserName", "massivePath", "Ljava/io/File;", "()Ljava/io/File;", "(Ljava/io/File;)V", "currentContext", "Landroid/content/Context;", "()Landroid/content/Context;", "(Landroid/content/Context;)V", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
@SuppressLint({"StaticFieldLeak"})
public final class DataPaths {
    // Singleton that the methods of this class also call internally, for example deleteAndNotify
    // reaching isAccessibleFor and notifyChange through it.
    @NotNull
    public static final DataPaths instance = new DataPaths();

    // Static, so one value serves the whole process; set by both setHostContext and
    // setCurrentContext.
    @Nullable
    public static Context hostContext;

    // When non-null, getBaseDir returns this instead of the app context's data dir, which
    // redirects listing, creating by getOrCreateDir, and deleting. resolveBaseDir ignores it.
    @Nullable
    public static File customDir;

    @Nullable
    public final Context getHostContext() {
        return hostContext;
    }

    public final void setHostContext(@Nullable Context context) {
        hostContext = context;
    }

    // Writes the same field as setHostContext; the two setters are interchangeable.
    public final void setCurrentContext(@Nullable Context context) {
        hostContext = context;
    }


    // Returns the absolute paths of every entry in the package's directory under getBaseDir.
    // Returns null for a null package, when no context is available, or when the directory cannot
    // be resolved or does not exist. Exceptions are logged and give null.
    @Nullable
    public final String[] listPaths(@Nullable String packageName) {
        if (packageName == null) {
            return null;
        }
        try {
            Context appContext = AppContextHolder.ContextHolder.getInstance().getAppContext();
            Context hostContext2 = hostContext;
            // hostContext wins over the holder's context, but either one only serves as a presence
            // check; with neither set the method gives up before touching the file system.
            if (hostContext2 != null) {
                appContext = hostContext2;
            }
            if (appContext == null) {
                return null;
            }
            File resolvePath = FileResolver.instance.getResolver().resolvePath(getBaseDir(), packageName);

            File file = resolvePath;
            if (resolvePath == null) {
                return null;
            }
            if (!file.exists()) {
                return null;
            }
            // File.listFiles returns null for a non-directory or an I/O error; that case yields an
            // empty array rather than null.
            File[] listFiles = file.listFiles();
            ArrayList arrayList = new ArrayList();
            if (listFiles != null) {
                int i = 0;
                int length = listFiles.length;
                while (i < length) {
                    File child = listFiles[i];
                    i++;
                    arrayList.add(child.getAbsolutePath());
                }
            }
            return (String[]) arrayList.toArray(new String[0]);
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    // Same lookup and null rules as listPaths, but returns bare entry names. getNextUserName reads
    // these to find numeric user directories.
    @Nullable
    public final String[] listNames(@Nullable String packageName) {
        if (packageName == null) {
            return null;
        }
        try {
            Context appContext = AppContextHolder.ContextHolder.getInstance().getAppContext();
            Context hostContext2 = hostContext;
            if (hostContext2 != null) {
                appContext = hostContext2;
            }
            if (appContext == null) {
                return null;
            }

            File resolvePath = FileResolver.instance.getResolver().resolvePath(getBaseDir(), packageName);
            File file = resolvePath;

            if (resolvePath == null) {
                return null;
            }

            if (!file.exists()) {
                return null;
            }
            File[] listFiles = file.listFiles();
            ArrayList arrayList = new ArrayList();
            if (listFiles != null) {
                int i = 0;
                int length = listFiles.length;
                while (i < length) {
                    File child = listFiles[i];
                    i++;
                    arrayList.add(child.getName());
                }
            }
            return (String[]) arrayList.toArray(new String[0]);
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    // Picks the next free numeric name: the first gap in the sorted numbers, or the one after the highest
    @Nullable
    public final String getNextUserName(@Nullable String pkgName) {
        // Example: entries "0", "1", "3" give sorted ids [0,1,3]; at index 0 the gap is 1, at
        // index 1 the gap is 2, so "2" is returned. With [0,1,2] no gap is found and the last step
        // returns "3". The search only starts at the smallest id, so [2,5] returns "3".
        if (pkgName == null) {
            return null;
        }
        String[] names = listNames(pkgName);
        if (names != null) {
            ArrayList<Integer> ids = new ArrayList<>();
            int length = names.length;
            int i = 0;
            while (i < length) {
                String name = names[i];
                i++;
                // Names that are not integers, such as "abc", are skipped; only numeric directory
                // names count as ids.
                if ((name == null ? null : StringsKt.toIntOrNull(name)) != null) {
                    ids.add(Integer.valueOf(Integer.parseInt(name)));
                }
            }
            // The gap scan needs at least two ids. Exactly one id falls to the check below, and
            // none falls to the final default.
            if (ids.size() > 1) {
                if (ids.size() > 1) {
                    CollectionsKt.sortWith(ids, (first, second) -> Integer.compare(first, second));
                }
                int last = ids.size() - 1;
                int next;
                for (int index = 0; index < last; index = next) {
                    next = index + 1;
                    int nextValue = ids.get(next).intValue();
                    Integer current = ids.get(index);
                    Intrinsics.checkNotNullExpressionValue(current, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (nextValue - current.intValue() > 1) {
                        return "" + (ids.get(index).intValue() + 1);
                    }
                    // Reached only when no gap was found before the last pair, so the answer is
                    // one past the highest id.
                    if (next == ids.size() - 1) {
                        return "" + (ids.get(next).intValue() + 1);
                    }
                }
            }
            // A lone id 0 gets its own decoded result. A single nonzero id skips this and falls
            // through to the default below.
            if (ids.size() == 1) {
                Integer first = ids.get(0);
                if (first != null && first.intValue() == 0) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Resolves base/package/userName and creates it when it is missing. A null userName is
    // replaced with DefaultStrings' empty value, so the package-level path is resolved instead.
    // Returns null only for a null package, no context, an unresolved path or an exception.
    @Nullable
    public final String getOrCreateDir(@Nullable String packageName, @Nullable String userName) {
        String dirName = userName;
        if (packageName == null) {
            return null;
        }
        if (dirName == null) {
            dirName = DefaultStrings.instance.getEmpty();
        }
        try {
            Context appContext = AppContextHolder.ContextHolder.getInstance().getAppContext();
            Context hostContext2 = hostContext;
            if (hostContext2 != null) {
                appContext = hostContext2;
            }

            if (appContext == null) {
                return null;
            }

            File resolvePath = FileResolver.instance.getResolver().resolvePath(getBaseDir(), packageName, dirName);
            File file = resolvePath;

            if (resolvePath == null) {
                return null;
            }


            // If mkdirs fails, the path is still returned below even though the directory does not
            // exist. Callers that need the directory must check it themselves.
            if (!file.exists()) {
                file.mkdirs();
                try {
                    if (file.exists()) {
                        FileCopier.instance.setPermissions(file, 493);
                        return file.getAbsolutePath();
                    }
                } catch (Exception e) {
                    // A failure in setPermissions is only logged; control falls through and the
                    // path is still returned.
                    LogFacade.impl.logError(e);
                }
            }
            return file.getAbsolutePath();

        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    // Like getOrCreateDir, but the base comes from resolveBaseDir(inExtProcess), so customDir is
    // not consulted. With inExtProcess true, the directory is created under the ext package's data
    // path.
    @Nullable
    public final String getOrCreateDirInScope(@Nullable String packageName, @Nullable String userName, boolean inExtProcess) {
        String dirName = userName;
        if (packageName == null) {
            return null;
        }
        if (dirName == null) {
            dirName = DefaultStrings.instance.getEmpty();
        }
        try {
            Context appContext = AppContextHolder.ContextHolder.getInstance().getAppContext();
            Context context = hostContext;
            if (context != null) {
                appContext = context;
            }

            if (appContext == null) {
                return null;
            }

            File resolvePath = FileResolver.instance.getResolver().resolvePath(resolveBaseDir(inExtProcess), packageName, dirName);
            File file = resolvePath;

            if (resolvePath == null) {
                return null;
            }


            if (!file.exists()) {
                file.mkdirs();
                try {
                    if (file.exists()) {
                        FileCopier.instance.setPermissions(file, 493);
                        return file.getAbsolutePath();
                    }
                } catch (Exception e) {
                    LogFacade.impl.logError(e);
                }
            }
            return file.getAbsolutePath();

        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    // Returns the app context's private data dir, or its ext-package counterpart when inExtProcess
    // is set. With no app context, path stays null; new File(null) then throws, and the catch logs
    // it and returns null.
    @Nullable
    public final File resolveBaseDir(boolean inExtProcess) {
        try {
            AppContextHolder appContextHolder = AppContextHolder.ContextHolder.getInstance();
            Context appContext = appContextHolder.getAppContext();
            File dir = appContext != null ? appContext.getDir(PathConstants.instance.getDataDirName(), Context.MODE_PRIVATE) : null;
            String path = dir != null ? dir.getAbsolutePath() : null;
            if (inExtProcess && dir != null) {
                String dataDirPath = dir.getAbsolutePath();
                if (dataDirPath != null) {
                    PackageSettings mainSettings = AppContextHolder.ContextHolder.getInstance().getSettings();
                    // Both prefixes are the package name followed by the same decoded suffix. The
                    // replace below therefore swaps only the whole name-plus-suffix piece of the
                    // path, case-sensitively, and every occurrence of it.
                    String mainPrefix = Intrinsics.stringPlus(mainSettings == null ? null : mainSettings.getMainPackageName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    PackageSettings extSettings = AppContextHolder.ContextHolder.getInstance().getSettings();
                    String extPrefix = Intrinsics.stringPlus(extSettings == null ? null : extSettings.getExtPackageName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    path = StringsKt.replace(dataDirPath, mainPrefix == null ? "" : mainPrefix, extPrefix == null ? "" : extPrefix, false);
                } else {
                    path = null;
                }
            }
            return new File(path);
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    @Nullable
    public final File getCustomDir() {
        return customDir;
    }

    public final void setCustomDir(@Nullable File file) {
        customDir = file;
    }

    // Only computes the path and never creates it. The ext base is used only when inExtProcess is
    // true and the settings report no shared user id; with a shared user id both processes use the
    // main data dir.
    @Nullable
    public final String getFilePath(@Nullable String packageName, @Nullable String userName, boolean inExtProcess) {
        try {
            AppContextHolder appContextHolder = AppContextHolder.ContextHolder.getInstance();
            PackageSettings settings = appContextHolder.getSettings();
            // Missing settings throw here; the catch logs the error and the method returns null.
            Intrinsics.checkNotNull(settings);
            boolean hasSharedUserId = settings.hasSharedUserId();
            FileResolver.Companion instance2 = FileResolver.instance;
            boolean useExtBaseDir = false;
            if (inExtProcess && !hasSharedUserId) {
                useExtBaseDir = true;
            }
            File resolvePath = instance2.getResolver().resolvePath(resolveBaseDir(useExtBaseDir), packageName, userName);
            File file = resolvePath;

            if (file == null) {
                return null;
            }
            return file.getAbsolutePath();

        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    // Creates nothing itself, but Context.getDir makes the directory when it is absent. Returns
    // null when neither customDir nor an app context is available.
    @Nullable
    public final File getBaseDir() {
        try {
            File file = customDir;
            if (file != null) {
                return file;
            }

            Context appContext = AppContextHolder.ContextHolder.getInstance().getAppContext();
            if (appContext != null) {
                return appContext.getDir(PathConstants.instance.getDataDirName(), Context.MODE_PRIVATE);
            }
            return null;
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    // Splits on the platform separator and returns the last piece: "a/b/c" gives "c" and "abc"
    // gives "abc". A trailing separator, as in "a/b/", leaves an empty last piece, which maps to
    // the empty default.
    @NotNull
    public final String getLastSegment(@Nullable String path) {
        if (path == null || TextUtils.isEmpty(path)) {
            return DefaultStrings.instance.getEmpty();
        }
        try {
            List parts = StringsKt.split(path, new char[]{File.separatorChar}, false, 0);
            String lastSegment = (String) CollectionsKt.last(parts);

            return TextUtils.isEmpty(lastSegment) ? DefaultStrings.instance.getEmpty() : lastSegment;
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return DefaultStrings.instance.getEmpty();
        }
    }

    // Removes the user directory dir of package pkg from the base dir and from the matching
    // storage directory, then broadcasts the change. Null arguments return at once without a
    // broadcast.
    public final void deleteAndNotify(@Nullable String dir, @Nullable String pkg) {
        if (pkg == null || dir == null) {
            return;
        }
        try {
            FileResolver.Companion instance2 = FileResolver.instance;
            File file = instance2.getResolver().resolvePath(getBaseDir(), pkg, dir);

            File folder = file;
            if (folder == null) {
                folder = null;
            }
            // isAccessibleFor is called before the removal, but its result does not stop it. The
            // removal happens whenever the folder exists.
            if (folder != null && folder.exists()) {
                String absolutePath = folder.getAbsolutePath();
                DataPaths.instance.isAccessibleFor(pkg, absolutePath);
                FileCopier.instance.removeEntry(folder);
            }
            // Also check the matching directory under the storage dirs
            StorageDirs storageDirs = StorageDirs.companion.getInstance();
            // StorageDirs looks this up separately from the base dir, so removing the internal
            // folder does not cover the storage copy.
            File sdCardFolder = storageDirs.findStorageDirForPackage(pkg, dir);
            File sdCard = sdCardFolder;
            if (sdCard != null && sdCard.exists()) {
                String sdCardPath = sdCard.getAbsolutePath();
                DataPaths.instance.isAccessibleFor(pkg, sdCardPath);
                FileCopier.instance.removeEntry(sdCard);
            }
            // Broadcasts even when neither folder existed. The only cases with no broadcast are an
            // exception earlier in the try, or null arguments.
            DataPaths.instance.notifyChange(dir, pkg);
        } catch (Exception e) {
            LogFacade.impl.logError(e);
        }
    }

    // Returns false only when the package is allowed, the settings exist with no shared user id,
    // and key is not excluded; that case is also logged. Missing settings make sharedUser null, so
    // the result is true.
    public final boolean isAccessible(@NotNull String packageName, @NotNull String key) {
        Intrinsics.checkNotNullParameter(packageName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String xState = packageName;
        // An empty package name counts as allowed without asking PackageHolder; cleanBaseDir
        // relies on this by passing "".
        boolean allowed = xState.equals("");
        if (!allowed) {

            PackageHolder.Companion instance2 = PackageHolder.instance;
            PackageHolder pkg = instance2.getInstance();
            xState = packageName;
            allowed = pkg.isAllowed(xState);
        }

        AppContextHolder appContextHolder = AppContextHolder.ContextHolder.getInstance();
        PackageSettings settings = appContextHolder.getSettings();
        Boolean sharedUser = settings != null ? Boolean.valueOf(settings.hasSharedUserId()) : null;
        if (allowed && Intrinsics.areEqual(sharedUser, Boolean.FALSE)) {

            ExtPackageService.Companion instance3 = ExtPackageService.instance;
            ExtPackageService allowedService = instance3.getInstance();
            if (allowedService.isExcluded(key)) {
                return true;
            }
            LogFacade.LogImpl instance4 = LogFacade.impl;
            StringBuilder builder = new StringBuilder();
            instance4.logErrorText(StringDecoder.decode(new byte[]{}, new byte[]{}, builder, key)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .toString());
            return false;
        }
        return true;
    }

    // Same rule as isAccessible but without the empty-name shortcut, so PackageHolder is always
    // asked.
    public final boolean isAccessibleFor(@NotNull String pkg, @NotNull String key) {
        Intrinsics.checkNotNullParameter(pkg, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean allowed = PackageHolder.instance.getInstance().isAllowed(pkg);
        PackageSettings settings = AppContextHolder.ContextHolder.getInstance().getSettings();
        Boolean sharedUser = settings != null ? Boolean.valueOf(settings.hasSharedUserId()) : null;

        if (allowed && Intrinsics.areEqual(sharedUser, Boolean.FALSE)) {
            // Check exclusions
            ExtPackageService allowedService = ExtPackageService.instance.getInstance();
            if (allowedService.isExcluded(key)) {
                return true;
            }
            LogFacade.LogImpl instance4 = LogFacade.impl;
            StringBuilder builder = new StringBuilder();
            instance4.logErrorText(StringDecoder.decode(new byte[]{}, new byte[]{}, builder, key)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            return false;
        }
        return true;
    }

    // Empties every package directory under the base dir but keeps the package directories
    // themselves. Files are deleted and directories deleted recursively through FileCopier. No
    // change broadcast is sent.
    public final void cleanBaseDir() {
        try {
            File baseDir = getBaseDir();
            if (baseDir != null) {
                File[] listFiles = baseDir.listFiles();
                if (listFiles != null) {
                    int len = listFiles.length;
                    for (int j = 0; j < len; ++j) {
                        File pkgDir = listFiles[j];
                        String packageName = pkgDir.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(packageName, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        DataPaths.instance.isAccessible("", packageName);
                        File[] subDirs = pkgDir.listFiles();
                        // A plain file directly under the base dir has a null listing. This check
                        // then throws, and the outer catch logs it and stops the sweep for the
                        // remaining entries.
                        Intrinsics.checkNotNullExpressionValue(subDirs, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        int len2 = subDirs.length;
                        for (int i2 = 0; i2 < len2; ++i2) {
                            File subFile = subDirs[i2];
                            boolean isDir = subFile.isDirectory();
                            if (isDir) {
                                FileCopier.instance.deleteDirectory(subFile);
                            } else {
                                FileCopier.instance.deleteFile(subFile);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogFacade.impl.logError(e);
        }
    }

    // Empties base/pkgName/childDir and leaves the directory itself in place; unlike
    // deleteAndNotify it does not touch storage dirs or broadcast. Null arguments do nothing.
    public final void cleanPackageDir(@Nullable String childDir, @Nullable String pkgName) {
        if (pkgName != null && childDir != null) {
            try {
                File resolvePath = FileResolver.instance.getResolver().resolvePath(getBaseDir(), pkgName, childDir);
                File targetDir = resolvePath;
                if (targetDir == null) {
                    targetDir = null;
                }
                if (targetDir != null && targetDir.exists()) {
                    String targetPath = targetDir.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(targetPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DataPaths.instance.isAccessible(pkgName, targetPath);
                    File[] files = targetDir.listFiles();
                    if (files == null) {
                        return;
                    }
                    int index = 0;
                    int total = files.length;
                    while (index < total) {
                        File subFile = files[index];
                        index++;
                        boolean isDir = subFile.isDirectory();
                        if (isDir) {
                            FileCopier.instance.deleteDirectory(subFile);
                        } else {
                            FileCopier.instance.deleteFile(subFile);
                        }
                    }
                }
            } catch (Exception e) {
                LogFacade.impl.logError(e);
            }
        }
    }

    // Works two levels down: for each child of dir, it deletes that child's contents but keeps the
    // child and dir. A plain file among dir's children throws at the check below, and the rest are
    // skipped after logging.
    public final void clearDirectory(@NotNull File dir) {
        Intrinsics.checkNotNullParameter(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            File[] listFiles = dir.listFiles();
            if (listFiles != null) {
                int len = listFiles.length;
                int i = 0;
                while (i < len) {
                    File sub = listFiles[i];
                    int i2 = i + 1;
                    File[] subFiles = sub.listFiles();
                    Intrinsics.checkNotNullExpressionValue(subFiles, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    int xLen = subFiles.length;
                    int j = 0;
                    while (j < xLen) {
                        File subFile = subFiles[j];
                        int j2 = j + 1;
                        boolean isDir = subFile.isDirectory();
                        if (isDir) {
                            FileCopier.instance.deleteDirectory(subFile);
                        } else {
                            FileCopier.instance.deleteFile(subFile);
                        }
                        j = j2;
                    }
                    i = i2;
                }
            }
        } catch (Exception e) {
            LogFacade.impl.logError(e);
        }
    }

    // Removes whole top-level entries under the base dir whose name equals dirName exactly. Since
    // the base dir holds package directories, dirName acts as a package name, which is why it is
    // passed to isAccessibleFor.
    public final void deleteByName(@Nullable String dirName) {
        if (dirName == null) return;
        try {
            File baseDir = getBaseDir();
            File[] entries = baseDir != null ? baseDir.listFiles() : null;

            if (entries == null) {
                return;
            }
            int i = 0;
            int length = entries.length;
            while (i < length) {
                File entry = entries[i];
                i++;

                String objectName = entry.getName();
                if (objectName.equals(dirName)) {
                    DataPaths instance2 = DataPaths.instance;
                    String absolutePath = entry.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    instance2.isAccessibleFor(dirName, absolutePath);
                    FileCopier.Companion instance3 = FileCopier.instance;
                    Intrinsics.checkNotNullExpressionValue(entry, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    instance3.removeEntry(entry);
                }
            }
        } catch (Exception e) {
            LogFacade.impl.logError(e);
        }
    }

    // Sends a broadcast whose data URI ends with pkg, whose action comes from ReceiverActions, and
    // which carries dir as an extra. deleteAndNotify calls this after removing a user directory.
    public final void notifyChange(@NotNull String dir, @Nullable String pkg) {
        Intrinsics.checkNotNullParameter(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent();
        intent.setData(Uri.parse(Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), pkg)));
        intent.setAction(ReceiverActions.instance.getAction());
        Context appContext = AppContextHolder.ContextHolder.getInstance().getAppContext();

        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), dir);

        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), intent));
        // Only the holder's app context can send the broadcast; hostContext is not used here.
        // Without an app context the intent is built and logged but never sent.
        if (appContext != null) {
            appContext.sendBroadcast(intent);
        }
    }
}
