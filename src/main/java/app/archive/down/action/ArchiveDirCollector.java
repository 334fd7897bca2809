/*
 * Gathers the absolute paths of individual files named by a FileRule into the task's sourcePaths.
 * It walks each included directory recursively and prunes anything matching an excluded directory
 * or file. prepareArchive resolves the four rule lists against the task's storage roots. It then
 * feeds included directories first and included files second through collectPath, so the list
 * keeps that order and nothing is deduplicated. getInstance hands out a single shared instance.
 */
package app.archive.down.action;

import app.clean.rule.FileRule;
import app.download.task.unzip.UnzipTask;

import java.io.File;
import java.util.HashSet;
import java.util.List;

public class ArchiveDirCollector extends ArchiveUploadBaseHelper<FileRule> {

    private static final String TAG = "i";
    private static volatile ArchiveDirCollector INSTANCE;

    private ArchiveDirCollector() {
    }


    /**
     * Only regular files are added; directories are descended into, and an empty or unlistable
     * directory contributes nothing. The excluded-directory test matches whole path segments, so
     * keeping /a/b prunes /a/b and /a/b/c but not /a/bc.
     */
    private void collectPath(File file, List<String> collectedPaths, HashSet<String> keepDirsPath, HashSet<String> keepFilesPath) {
        if (!file.exists()) {
            return;
        }
        String apkPath = file.getAbsolutePath();
        for (String keepDir : keepDirsPath) {
            if (apkPath.equals(keepDir) || apkPath.startsWith(keepDir.endsWith(File.separator) ? keepDir : keepDir + File.separator)) {
                return;
            }
        }
        if (keepFilesPath.contains(apkPath)) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            if (files.length == 0) {
                return;
            }
            for (File subFile : files) {
                collectPath(subFile, collectedPaths, keepDirsPath, keepFilesPath);
            }
        } else {
            collectedPaths.add(apkPath);
        }
    }


    /**
     * Double-checked locking over the volatile field creates the instance at most once, even when
     * threads race on first use.
     */
    public static final ArchiveDirCollector getInstance() {
        if (INSTANCE == null) {
            synchronized (ArchiveDirCollector.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ArchiveDirCollector();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void prepareArchive(UnzipTask unzipTask) {
        FileRule fileRule = unzipTask.unzipCallback;

        List<String> dataAbsPathList = fileRule.resolveIncludeFiles(true, unzipTask.externalStorage, unzipTask.vStoragePath);
        List<String> dataDirsAbsPathList = fileRule.resolveIncludeDirs(true, unzipTask.externalStorage, unzipTask.vStoragePath);
        HashSet<String> dataKeepAbsPathSet = fileRule.resolveExcludeFiles(true, unzipTask.externalStorage, unzipTask.vStoragePath);
        HashSet<String> dataKeepDirsAbsPathSet = fileRule.resolveExcludeDirs(true, unzipTask.externalStorage, unzipTask.vStoragePath);

        for (String item : dataDirsAbsPathList) {
            collectPath(new File(item), unzipTask.sourcePaths, dataKeepDirsAbsPathSet, dataKeepAbsPathSet);
        }

        for (String item : dataAbsPathList) {
            collectPath(new File(item), unzipTask.sourcePaths, dataKeepDirsAbsPathSet, dataKeepAbsPathSet);
        }

    }
}
