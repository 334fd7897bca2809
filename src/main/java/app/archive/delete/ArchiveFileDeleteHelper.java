/*
 * Handles CleanRule configs by turning sdcard and data rule patterns into concrete paths. For each
 * pattern, %s is filled with the package name and the path is rooted under virtual storage,
 * external storage or a data user directory. The result goes into task.destName just before
 * resolveRealPath receives the task. Exclude patterns are resolved first into a set, then each
 * include is added whole when there are no excludes, or walked by collectFiles so excluded parts
 * survive.
 */
package app.archive.delete;

import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.download.task.unzip.UnzipTask;
import app.clean.rule.CleanRule;

import java.io.File;
import java.util.HashSet;
import java.util.List;

public class ArchiveFileDeleteHelper extends ArchiveDeleteBaseHelper<CleanRule> {

    private static volatile ArchiveFileDeleteHelper INSTANCE = null;

    private ArchiveFileDeleteHelper() {

    }

    /**
     * Three outcomes: skip a path that lies inside an exclude, descend into a path that contains
     * an exclude, or add the whole path. Example: include "/d/f" with exclude "/d/f/keep"
     * descends, skips "/d/f/keep" and adds "/d/f/other" as one entry, which deleteArchive then
     * removes recursively.
     */
    private void collectFiles(File file, List<String> result, HashSet<String> excludeFiles) {
        String deletePath = file.getAbsolutePath();
        if (!file.exists()) {
            return;
        }
        // With no excludes, the path is added as is, directory or not.
        if (excludeFiles.isEmpty()) {
            result.add(deletePath);
            return;
        }
        boolean ignoreDelete = false;
        boolean containsExclude = false;
        // Whole path segments, so "/a/b" does not match "/a/bc".
        for (String exclude : excludeFiles) {
            if (deletePath.equals(exclude) || deletePath.startsWith(exclude.endsWith(File.separator) ? exclude : exclude + File.separator)) {
                ignoreDelete = true;
                break;
            }
            // This is a raw string prefix test, so an exclude beside the path sharing its start
            // also causes a descent, which only makes the collection finer.
            if (exclude.startsWith(deletePath)) {
                containsExclude = true;
                break;
            }
        }
        if (ignoreDelete) {
            return;
        }
        if (containsExclude) {
            // A plain file that prefixes an exclude without equalling it is still added.
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files == null) {
                    return;
                }
                for (File f : files) {
                    collectFiles(f, result, excludeFiles);
                }
            } else {
                result.add(deletePath);
            }
        } else {
            result.add(deletePath);
        }
    }

    public static final ArchiveFileDeleteHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (ArchiveFileDeleteHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ArchiveFileDeleteHelper();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void collectPaths(final UnzipTask task) {
        String gameKey = task.sourceName;
        final CleanRule gameRule = task.unzipStep;
        // Chooses between dataUserPathExt and dataUserPath for the data rules below.
        boolean isExtGame = UIApp.getInstance().isExtApp(task.sourceName);
        if (gameRule.sdcardRules != null) {
            HashSet<String> excludeFiles = new HashSet<>();
            // Read from the unzipState flag that loadArchiveData set from the redirect folder.
            boolean redirected = task.unzipState.isRedirected();
            for (String relativePath : gameRule.sdcardRules.excludes) {
                if (relativePath.contains("%s")) {
                    relativePath = String.format(relativePath, task.getPackageNameOr(task.sourceName));
                }
                // Entries under Android/data always map into virtual storage. Other entries go
                // there only when redirected: with redirection off, "Download/x" becomes
                // externalStorage/Download/x.
                if (relativePath.startsWith("Android/data/")
                        || relativePath.startsWith("/Android/data/")) {
                    // destName is overwritten for every entry, so it must be set right before each
                    // resolveRealPath call.
                    task.destName = new File(task.vStoragePath, relativePath).getAbsolutePath();
                } else if (redirected) {
                    task.destName = new File(task.vStoragePath, relativePath).getAbsolutePath();
                } else {
                    task.destName = new File(task.externalStorage, relativePath).getAbsolutePath();
                }
                String deleteFilePath = resolveRealPath(task, task.getPackageNameOr(task.sourceName), task.sourceName);
                excludeFiles.add(deleteFilePath);
            }
            for (String relativePath : gameRule.sdcardRules.includes) {
                if (relativePath.contains("%s")) {
                    relativePath = String.format(relativePath, task.getPackageNameOr(task.sourceName));
                }
                if (relativePath.startsWith("Android/data/")
                        || relativePath.startsWith("/Android/data/")) {
                    task.destName = new File(task.vStoragePath, relativePath).getAbsolutePath();
                } else if (redirected) {
                    task.destName = new File(task.vStoragePath, relativePath).getAbsolutePath();
                } else {
                    task.destName = new File(task.externalStorage, relativePath).getAbsolutePath();
                }
                String deleteFilePath = resolveRealPath(task, task.getPackageNameOr(task.sourceName), task.sourceName);
                // Paths added here skip the existence check that collectFiles makes.
                if (excludeFiles.isEmpty()) {
                    task.targetPaths.add(deleteFilePath);
                    continue;
                }
                collectFiles(new File(deleteFilePath), task.targetPaths, excludeFiles);
            }
        }
        if (gameRule.dataRules != null) {
            HashSet<String> excludeFiles = new HashSet<>();
            for (String relativePath : gameRule.dataRules.excludes) {
                //去掉路径前10个字符的固定前缀
                relativePath = relativePath.substring(10);
                // Strings shorter than 10 characters make substring throw. A leading "%s/" is
                // dropped, and "%s" alone becomes empty, so "%s" targets the data user directory
                // itself.
                if (relativePath.startsWith("%s/") || relativePath.startsWith("/%s/")) {
                    relativePath = relativePath.substring(3);
                } else if (TextUtils.equals(relativePath, "%s")) {
                    relativePath = "";
                }
                // Any %s still left after the strip is filled with the package name or source
                // name.
                if (relativePath.contains("%s")) {
                    relativePath = String.format(relativePath, task.getPackageNameOr(task.sourceName));
                }
                // External-app games keep their data under the separate ext user directory.
                if (isExtGame) {
                    task.destName = new File(task.dataUserPathExt, relativePath).getAbsolutePath();
                } else {
                    task.destName = new File(task.dataUserPath, relativePath).getAbsolutePath();
                }
                String deleteFilePath = resolveRealPath(task, task.getPackageNameOr(task.sourceName), task.sourceName);
                excludeFiles.add(deleteFilePath);
            }
            for (String relativePath : gameRule.dataRules.includes) {
                //去掉路径前10个字符的固定前缀
                relativePath = relativePath.substring(10);
                if (relativePath.startsWith("%s/") || relativePath.startsWith("/%s/")) {
                    relativePath = relativePath.substring(3);
                } else if (TextUtils.equals(relativePath, "%s")) {
                    relativePath = "";
                }
                if (isExtGame) {
                    task.destName = new File(task.dataUserPathExt, relativePath).getAbsolutePath();
                } else {
                    task.destName = new File(task.dataUserPath, relativePath).getAbsolutePath();
                }
                String deleteFilePath = resolveRealPath(task, task.getPackageNameOr(task.sourceName), task.sourceName);
                if (excludeFiles.isEmpty()) {
                    task.targetPaths.add(deleteFilePath);
                    continue;
                }
                collectFiles(new File(deleteFilePath), task.targetPaths, excludeFiles);
            }
        }
    }

    @Override
    public boolean isApplicable(UnzipTask task) {
        // True only when the config's mode fell through to CleanRule and loaded.
        return task.unzipStep != null;
    }
}
