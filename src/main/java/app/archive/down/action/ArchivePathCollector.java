/*
 * Turns a CleanRule's sdcard and data rule entries into absolute paths in the task's sourcePaths,
 * leaving out whatever the rule's excludes resolve to. For each rule group, every exclude is
 * resolved first into a keep set. Each include is then resolved the same way and either added
 * whole, when there are no excludes, or handed to collectPath, which splits a directory only as
 * far as needed to step around the kept paths. Each resolution stages the joined path in
 * unzipTask.destName and passes the task to ArchiveHelper.resolveRealPath, whose result is the
 * path used.
 */
package app.archive.down.action;

import android.text.TextUtils;

import app.archive.download2.ArchiveHelper;
import app.clean.rule.CleanRule;
import app.download.task.unzip.UnzipTask;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import java.io.File;
import java.util.HashSet;
import java.util.List;

public class ArchivePathCollector extends ArchiveUploadBaseHelper<CleanRule> {

    private static final String TAG = "h";
    private static volatile ArchivePathCollector INSTANCE;

    private ArchivePathCollector() {
    }


    // 跳过保留路径；保留路径位于当前目录之下时递归拆分收集
    private void collectPath(File file, List<String> collectedPaths, HashSet<String> keepPaths) {
        String path = file.getAbsolutePath();
        if (!file.exists()) {
            return;
        }
        // With no kept paths the item is taken whole, directory or file, without listing its
        // contents.
        if (keepPaths.isEmpty()) {
            collectedPaths.add(path);
            return;
        }
        // Example: path /s/A with keep set {/s/A/b}: the keep path starts with /s/A, so the
        // directory is listed; /s/A/b is then skipped and a sibling /s/A/c is added whole rather
        // than file by file.
        boolean needScan = false;
        for (String item : keepPaths) {
            // The prefix test works on whole path segments, so keep path "/a/b" does not match "/a/bc".
            if (path.equals(item) || path.startsWith(item.endsWith(File.separator) ? item : item + File.separator)) {
                return;
            } else if (item.startsWith(path)) {
                needScan = true;
                break;
            }
        }
        if (!needScan) {
            collectedPaths.add(path);
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // An unlistable directory that encloses a kept path adds nothing at all.
            if (files == null) {
                return;
            }
            for (File subFile : files) {
                collectPath(subFile, collectedPaths, keepPaths);
            }
        } else {
            collectedPaths.add(path);
        }
    }


    public static final ArchivePathCollector getInstance() {
        if (INSTANCE == null) {
            synchronized (ArchivePathCollector.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ArchivePathCollector();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void prepareArchive(UnzipTask unzipTask) {
        String path = unzipTask.sourceName;
        CleanRule cleanRule = unzipTask.unzipStep;
        // Decided once per call and used only by the data rules, to choose between dataUserPathExt
        // and dataUserPath.
        boolean isExtApp = UIApp.getInstance().isExtApp(unzipTask.sourceName);
        if (cleanRule.sdcardRules != null) {
            HashSet<String> keepPaths = new HashSet<>();
            // When the task's state reports redirection, plain sdcard entries resolve under
            // vStoragePath instead of externalStorage.
            boolean isFloatWindow = unzipTask.unzipState.isRedirected();
            for (String item : cleanRule.sdcardRules.excludes) {
                // A %s placeholder is filled with the package name from
                // getPackageNameOr(sourceName) before the entry is joined to a root.
                if (item.contains("%s")) {
                    item = String.format(item, unzipTask.getPackageNameOr(unzipTask.sourceName));
                }
                // Entries under Android/data/, with or without a leading slash, resolve under
                // vStoragePath whatever the redirection state.
                if (!item.startsWith("Android/data/") && !item.startsWith("/Android/data/")) {
                    if (isFloatWindow) {
                        unzipTask.destName = new File(unzipTask.vStoragePath, item).getAbsolutePath();
                    } else {
                        unzipTask.destName = new File(unzipTask.externalStorage, item).getAbsolutePath();
                    }
                } else {
                    unzipTask.destName = new File(unzipTask.vStoragePath, item).getAbsolutePath();
                }
                String absPath = ArchiveHelper.resolveRealPath(unzipTask, unzipTask.getPackageNameOr(unzipTask.sourceName), unzipTask.sourceName);
                keepPaths.add(absPath);
            }

            // All excludes have been resolved by now, so an empty keep set means each include goes
            // in as a single path.
            for (String item : cleanRule.sdcardRules.includes) {
                if (item.contains("%s")) {
                    item = String.format(item, unzipTask.getPackageNameOr(unzipTask.sourceName));
                }
                if (!item.startsWith("Android/data/") && !item.startsWith("/Android/data/")) {
                    if (isFloatWindow) {
                        unzipTask.destName = new File(unzipTask.vStoragePath, item).getAbsolutePath();
                    } else {
                        unzipTask.destName = new File(unzipTask.externalStorage, item).getAbsolutePath();
                    }
                } else {
                    unzipTask.destName = new File(unzipTask.vStoragePath, item).getAbsolutePath();
                }
                String absPath = ArchiveHelper.resolveRealPath(unzipTask, unzipTask.getPackageNameOr(unzipTask.sourceName), unzipTask.sourceName);
                if (keepPaths.isEmpty()) {
                    unzipTask.sourcePaths.add(absPath);
                } else {
                    File file = new File(absPath);
                    collectPath(file, unzipTask.sourcePaths, keepPaths);
                }
            }
        }
        if (cleanRule.dataRules != null) {
            HashSet<String> keepPaths = new HashSet<>();
            for (String item : cleanRule.dataRules.excludes) {
                // The first ten characters of each data entry are dropped, and an entry shorter
                // than that throws StringIndexOutOfBoundsException. A leading package placeholder
                // segment is then removed: %s/cache becomes cache and /%s/cache becomes /cache. An
                // entry that is only %s addresses the base directory itself.
                String show = item.substring(10);
                if (show.startsWith("%s/") || show.startsWith("/%s/")) {
                    show = show.substring(3);
                } else if (TextUtils.equals(show, "%s")) {
                    show = "";
                }
                if (show.contains("%s")) {
                    show = String.format(show, unzipTask.getPackageNameOr(unzipTask.sourceName));
                }
                if (isExtApp) {
                    unzipTask.destName = new File(unzipTask.dataUserPathExt, show).getAbsolutePath();
                } else {
                    unzipTask.destName = new File(unzipTask.dataUserPath, show).getAbsolutePath();
                }
                String absPath = ArchiveHelper.resolveRealPath(unzipTask, unzipTask.getPackageNameOr(unzipTask.sourceName), unzipTask.sourceName);
                keepPaths.add(absPath);
            }
            // Includes follow the exclude handling above, and each is either added directly or
            // filtered through collectPath against the data keep set.
            for (String item : cleanRule.dataRules.includes) {
                String show = item.substring(10);
                if (show.startsWith("%s/") || show.startsWith("/%s/")) {
                    show = show.substring(3);
                } else if (TextUtils.equals(show, "%s")) {
                    show = "";
                }
                if (isExtApp) {
                    unzipTask.destName = new File(unzipTask.dataUserPathExt, show).getAbsolutePath();
                } else {
                    unzipTask.destName = new File(unzipTask.dataUserPath, show).getAbsolutePath();
                }
                String absPath = ArchiveHelper.resolveRealPath(unzipTask, unzipTask.getPackageNameOr(unzipTask.sourceName), unzipTask.sourceName);
                if (keepPaths.isEmpty()) {
                    unzipTask.sourcePaths.add(absPath);
                } else {
                    collectPath(new File(absPath), unzipTask.sourcePaths, keepPaths);
                }
            }
        }
    }
}
