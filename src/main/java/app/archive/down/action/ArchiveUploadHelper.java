/*
 * Builds the task's sourcePaths from a ScanRule and offers the result in a confirmation dialog.
 * prepareArchive runs FileSearch.search over the gywjItems list. Then, for each of rwIndex and
 * jzIndex that is not -1, it searches the absolute-path list at that index, filling keepList, and
 * the keyword list, filling prefixList. The prefix loop afterwards passes both lists to
 * FileSearch.collectMatches, so the searches must come first. startDefaultTask shows the dialog
 * whose buttons finish the task or start it again.
 */
package app.archive.down.action;

import app.archive.download2.ArchiveHelper;
import app.cache2.FileSearch;
import app.clean.rule.ScanRule;
import app.dialog.archive.DlgArchiveUploadTypeYH;
import app.download.task.unzip.UnzipTask;

import java.io.File;
import java.util.ArrayList;

public class ArchiveUploadHelper extends ArchiveUploadBaseHelper<ScanRule> {

    private static volatile ArchiveUploadHelper INSTANCE;

    private ArchiveUploadHelper() {}

    public static final ArchiveUploadHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (ArchiveUploadHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ArchiveUploadHelper();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void prepareArchive(UnzipTask task) {
        // 扫描
        ArrayList<String> keepList = new ArrayList<>();
        ArrayList<String> prefixList = new ArrayList<>();
        ScanRule scanRule = task.unzipHelper;
        int rwIndex = task.rwIndex;
        FileSearch.search(task, scanRule.gywjItems, task.sourcePaths, keepList, -1);
        // rw
        if (rwIndex != -1) {
            // An exception from the indexed path search, such as an index outside rwAbsPaths, is
            // swallowed silently, while a failure in the keyword search is printed; either way the
            // remaining steps still run.
            try {
                FileSearch.search(
                    task, scanRule.rwAbsPaths.get(rwIndex),
                    task.sourcePaths, keepList, -1
                );
            } catch (Exception ignore) {
            }
            try {
                FileSearch.search(
                    task, scanRule.rwKeywords,
                    task.sourcePaths, prefixList, rwIndex
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The dj branch reads task.jzIndex and repeats the rw steps against djAbsPaths and
        // djKeywords.
        int djIndex = task.jzIndex;
        // dj
        if (djIndex != -1) {
            try {
                FileSearch.search(
                    task, scanRule.djAbsPaths.get(djIndex),
                    task.sourcePaths, keepList, -1
                );
            } catch (Exception ignore) {
            }
            try {
                FileSearch.search(
                    task, scanRule.djKeywords,
                    task.sourcePaths, prefixList, djIndex
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (String prefix : scanRule.prefixes) {
            File file;
            prefix = ArchiveHelper.replaceUserPath(prefix, "jp.garud.ssimulator.shiba", task.sourceName);
            // Prefixes starting with Android, with or without a slash, resolve under vStoragePath;
            // the rest go under the user data directory, and a target that does not exist is
            // skipped.
            if (prefix.startsWith("Android") || prefix.startsWith("/Android")) {
                file = new File(task.vStoragePath, prefix);
            } else {
                // isExtApp picks externalRoot here, and internalRoot otherwise.
                if (task.isExtApp) {
                    file = new File(task.dataUserPathExt, prefix);
                } else {
                    file = new File(task.dataUserPath, prefix);
                }
            }
            if (file.exists()) {
                FileSearch.collectMatches(file, task.sourcePaths, keepList, prefixList);
            }
        }
    }

    @Override
    public void startDefaultTask(UnzipTask task) {
        // The positive button finishes the task through UploadClickListener, and the negative one
        // calls startSingleTask through ReselectClickListener.
        DlgArchiveUploadTypeYH dlgArchiveUploadTypeYH = new DlgArchiveUploadTypeYH(task.activity);
        dlgArchiveUploadTypeYH.setArchiveData(task);
        dlgArchiveUploadTypeYH.setPositiveListener(new UploadClickListener(this, task));
        dlgArchiveUploadTypeYH.setNegativeListener(new ReselectClickListener(this, task));
        showDialog(task.activity, dlgArchiveUploadTypeYH);
    }
}
