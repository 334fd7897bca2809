/*
 * Handles FileRule configs. The rule's include and exclude file and directory lists are resolved
 * against external and virtual storage, then each included entry is walked and every regular file
 * not under an excluded directory and not an excluded file is collected. Included directories are
 * walked before included files, and the helper is a lazily created singleton.
 */
package app.archive.delete;

import app.download.task.unzip.UnzipTask;
import app.clean.rule.FileRule;

import java.io.File;
import java.util.HashSet;
import java.util.List;

public class ArchiveDirDeleteHelper extends ArchiveDeleteBaseHelper<FileRule> {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ArchiveDirDeleteHelper INSTANCE = null;

    private ArchiveDirDeleteHelper() {

    }

    /**
     * Only regular files are added, never directories, so emptied folders remain after deletion.
     * An excluded directory matches itself or whole path segments below it: excluding "/s/a" skips
     * "/s/a/x" but not "/s/ab".
     */
    private void collectFiles(File file, List<String> result, HashSet<String> excludeDirs, HashSet<String> excludeFiles) {
        if (!file.exists()) {
            return;
        }
        String deletePath = file.getAbsolutePath();
        boolean ignoreDeleteDir = false;
        for (String exclude : excludeDirs) {
            if (deletePath.equals(exclude) || deletePath.startsWith(exclude.endsWith(File.separator) ? exclude : exclude + File.separator)) {
                ignoreDeleteDir = true;
                break;
            }
        }
        if (ignoreDeleteDir) {
            return;
        }
        boolean ignoreDeleteFile = excludeFiles.contains(deletePath);
        if (ignoreDeleteFile) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null when the directory cannot be read, and that subtree is then
            // skipped.
            if (files == null) {
                return;
            }
            if (files.length == 0) {
                return;
            }
            for (File f : files) {
                collectFiles(f, result, excludeDirs, excludeFiles);
            }
        } else {
            result.add(deletePath);
        }
    }

    public static final ArchiveDirDeleteHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (ArchiveDirDeleteHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ArchiveDirDeleteHelper();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void collectPaths(final UnzipTask task) {
        final FileRule gameRule = task.unzipCallback;
        // All four lists are resolved with the same arguments, so includes and excludes share one
        // root mapping.
        List<String> fileList = gameRule.resolveIncludeFiles(true, task.externalStorage, task.vStoragePath);
        List<String> dirList = gameRule.resolveIncludeDirs(true, task.externalStorage, task.vStoragePath);
        HashSet<String> excludeFiles = gameRule.resolveExcludeFiles(true, task.externalStorage, task.vStoragePath);
        HashSet<String> excludeDirs = gameRule.resolveExcludeDirs(true, task.externalStorage, task.vStoragePath);
        for (String dir : dirList) {
            collectFiles(new File(dir), task.targetPaths, excludeDirs, excludeFiles);
        }
        for (String file : fileList) {
            collectFiles(new File(file), task.targetPaths, excludeDirs, excludeFiles);
        }
    }

    @Override
    public boolean isApplicable(UnzipTask task) {
        return task.unzipCallback != null;
    }
}
