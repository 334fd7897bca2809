package app.cache2;

import app.archive.download2.ArchiveHelper;
import app.clean.rule.ScanRule;
import app.download.task.unzip.UnzipTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the save files of a lighting (Yh) game from its ScanRule: fixed paths, and the files of a
 * building (dj) or character (rw) slot, whose names carry the slot's keyword and number.
 */
public class FileSearch {

    private static final String RULE_PACKAGE = "jp.garud.ssimulator.shiba";

    /**
     * With index -1 the items are paths: each existing one is added to found and to keepList.
     * Otherwise they are slot keywords: keyword plus index goes to keepList as a name to match.
     */
    public static void search(UnzipTask task, List<String> items, List<String> found, List<String> keepList, int index) {
        for (String item : items) {
            if (index == -1) {
                File file = resolve(task, item);
                if (file.exists() && !found.contains(file.getAbsolutePath())) {
                    found.add(file.getAbsolutePath());
                    keepList.add(file.getAbsolutePath());
                }
            } else {
                keepList.add(item + index);
            }
        }
    }

    /**
     * Walks file and adds every file whose name contains one of the slot names, leaving out the
     * paths already in keepList.
     */
    public static void collectMatches(File file, List<String> found, List<String> keepList, List<String> names) {
        String path = file.getAbsolutePath();
        if (keepList.contains(path)) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File child : files) {
                collectMatches(child, found, keepList, names);
            }
            return;
        }
        for (String name : names) {
            if (file.getName().contains(name)) {
                if (!found.contains(path)) {
                    found.add(path);
                }
                return;
            }
        }
    }

    /**
     * Whether the chosen building (or character) slot holds any file.
     */
    public static boolean checkIndex(UnzipTask task, boolean building) {
        ScanRule rule = task.unzipHelper;
        int index = building ? task.jzIndex : task.rwIndex;
        List<String> found = new ArrayList<>();
        List<String> keepList = new ArrayList<>();
        List<String> names = new ArrayList<>();
        try {
            search(task, (building ? rule.djAbsPaths : rule.rwAbsPaths).get(index), found, keepList, -1);
        } catch (Exception ignore) {
        }
        search(task, building ? rule.djKeywords : rule.rwKeywords, found, names, index);
        for (String prefix : rule.prefixes) {
            File file = resolve(task, prefix);
            if (file.exists()) {
                collectMatches(file, found, keepList, names);
            }
        }
        return !found.isEmpty();
    }

    /**
     * Rule paths name the rule's own package: they are moved to the task's package, under the
     * virtual sdcard for Android/... paths and under the app's data dir otherwise.
     */
    private static File resolve(UnzipTask task, String path) {
        path = ArchiveHelper.replaceUserPath(path, RULE_PACKAGE, task.sourceName);
        if (path.startsWith("Android") || path.startsWith("/Android")) {
            return new File(task.vStoragePath, path);
        }
        return new File(task.isExtApp ? task.dataUserPathExt : task.dataUserPath, path);
    }
}
