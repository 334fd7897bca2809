/*
 * Handles ScanRule configs by adding FileSearch matches to task.targetPaths. It searches the gywj
 * items first, then the rw and dj absolute paths and keywords picked by task.rwIndex and
 * task.jzIndex, where -1 skips that group. Last, each prefix is rooted in virtual storage or a
 * data user directory and scanned against the directory paths and keywords gathered earlier.
 */
package app.archive.delete;

import app.download.task.unzip.UnzipTask;
import app.clean.rule.ScanRule;
import app.archive.download2.ArchiveHelper;
import app.cache2.FileSearch;

import java.io.File;
import java.util.ArrayList;

public class ArchiveFullDeleteHelper extends ArchiveDeleteBaseHelper<ScanRule> {

    private static volatile ArchiveFullDeleteHelper INSTANCE = null;

    private ArchiveFullDeleteHelper() {

    }

    public static final ArchiveFullDeleteHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (ArchiveFullDeleteHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ArchiveFullDeleteHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 收集gywj数据并扫描可删除文件
     */
    @Override
    public void collectPaths(final UnzipTask task) {
        ArrayList<String> dirPaths = new ArrayList<>();
        ArrayList<String> dirKeywords = new ArrayList<>();
        final ScanRule gameRule = task.unzipHelper;
        // An index past the end of rwAbsPaths makes get throw, which is swallowed, and the keyword
        // search below still runs with that index.
        final int rwIndex = task.rwIndex;
        FileSearch.search(task, gameRule.gywjItems, task.targetPaths, dirPaths, -1);
        if (rwIndex != -1) {
            try {
                FileSearch.search(task, gameRule.rwAbsPaths.get(rwIndex), task.targetPaths, dirPaths, -1);
            } catch (Exception e) {

            }
            try {
                FileSearch.search(task, gameRule.rwKeywords, task.targetPaths, dirKeywords, rwIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The dj selection comes from task.jzIndex and follows the same -1 and swallowed-failure
        // rules as rw.
        final int djIndex = task.jzIndex;
        if (djIndex != -1) {
            try {
                FileSearch.search(task, gameRule.djAbsPaths.get(djIndex), task.targetPaths, dirPaths, -1);
            } catch (Exception e) {

            }
            try {
                FileSearch.search(task, gameRule.djKeywords, task.targetPaths, dirKeywords, djIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String gameUid = task.sourceName;
        for (String relativePath : gameRule.prefixes) {
            // The fixed package string and the game's source name go through replaceUserPath
            // before the prefix is rooted.
            relativePath = ArchiveHelper.replaceUserPath(relativePath, "jp.garud.ssimulator.shiba", gameUid);
            File file;
            // The prefix test has no trailing slash, so any path starting with "Android" goes to
            // virtual storage. Other paths use isExtApp, which scheduleDelete set before
            // collection ran.
            if (relativePath.startsWith("Android")
                    || relativePath.startsWith("/Android")) {
                file = new File(task.vStoragePath, relativePath);
            } else if (task.isExtApp) {
                file = new File(task.dataUserPathExt, relativePath);
            } else {
                file = new File(task.dataUserPath, relativePath);
            }
            if (!file.exists()) {
                continue;
            }
            // Uses dirPaths and dirKeywords filled above, so the searches must run before this
            // loop.
            FileSearch.collectMatches(file, task.targetPaths, dirPaths, dirKeywords);
        }
    }

    @Override
    public boolean isApplicable(UnzipTask task) {
        return task.unzipHelper != null;
    }
}
