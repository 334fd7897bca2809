/*
 * Describes one directory under external storage and the files and subdirectories in it to include
 * or exclude. Every path is stored as an absolute path built against rootDir. parseJson fills four
 * base collections. Each resolve method returns either its base collection or a copy with a path
 * part rewritten, and that copy is built once and then cached. The getters only read what parsing
 * stored, so parseJson must run first.
 */
package app.clean.rule;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FileRule extends RuleBase {

    public File rootDir;
    /**
     * The include lists keep order and duplicates, while the exclude sets drop repeated paths.
     */
    private List<String> includeFiles = new ArrayList<>();
    private List<String> includeDirs = new ArrayList<>();
    private HashSet<String> excludeFiles = new HashSet<>();
    private HashSet<String> excludeDirs = new HashSet<>();
    /**
     * Filled by the first resolve call made with resolve true, and never rebuilt after that.
     */
    private List<String> includeFilesCache = new ArrayList<>();
    private List<String> includeDirsCache = new ArrayList<>();
    private HashSet<String> excludeFilesCache = new HashSet<>();
    private HashSet<String> excludeDirsCache = new HashSet<>();

    /**
     * String.replace swaps every occurrence of target, not only a leading one.
     */
    private String replacePath(String path, String target, String replacement) {
        return path.replace(target, replacement);
    }

    @Override
    public void parseJson(JSONObject object) throws Exception {
        // Read outside the try, so a missing "dir" key throws to the caller and no lists are
        // filled.
        rootDir = new File(Environment.getExternalStorageDirectory(), object.getString("dir"));
        // All four keys are required and are read in this fixed order. A missing key ends parsing
        // at that point, and the error is only printed. Example: without "include_dir", both
        // include lists stay empty while the exclude sets already loaded remain.
        try {
            JSONArray excludeDirArray = object.getJSONArray("exclude_dir");
            for (int ii = 0; ii < excludeDirArray.length(); ii++) {
                excludeDirs.add(new File(rootDir, excludeDirArray.getString(ii)).getAbsolutePath());
            }
            JSONArray excludeFileArray = object.getJSONArray("exclude_file");
            for (int hh = 0; hh < excludeFileArray.length(); hh++) {
                excludeFiles.add(new File(rootDir, excludeFileArray.getString(hh)).getAbsolutePath());
            }
            JSONArray includeDirArray = object.getJSONArray("include_dir");
            for (int nn = 0; nn < includeDirArray.length(); nn++) {
                String dirName = includeDirArray.getString(nn);
                // "*" selects rootDir itself rather than a child directory named "*".
                if (dirName.equals("*")) {
                    this.includeDirs.add(rootDir.getAbsolutePath());
                } else {
                    this.includeDirs.add(new File(rootDir, dirName).getAbsolutePath());
                }
            }
            JSONArray includeFileArray = object.getJSONArray("include_file");
            for (int mm = 0; mm < includeFileArray.length(); mm++) {
                includeFiles.add(new File(rootDir, includeFileArray.getString(mm)).getAbsolutePath());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public HashSet<String> getExcludeDirs() {
        return resolveExcludeDirs(false, "", "");
    }

    /**
     * With resolve false this returns the live base set, so changes made by the caller alter the
     * rule itself. With resolve true the first call rewrites each path: "/base/Foo" with src
     * "/base" and dst "/mnt" becomes "/mnt/Foo". Later calls return that cache whatever src and
     * dst they pass. An empty base set is returned as is, and no cache is built for it.
     */
    public HashSet<String> resolveExcludeDirs(boolean resolve, String src, String dst) {
        if (excludeDirs.isEmpty()) {
            return excludeDirs;
        }
        if (resolve) {
            if (excludeDirsCache.isEmpty() == false) {
                return excludeDirsCache;
            }
            for (String dir : excludeDirs) {
                excludeDirsCache.add(replacePath(dir, src, dst));
            }
            return excludeDirsCache;
        } else {
            return excludeDirs;
        }
    }

    public HashSet<String> getExcludeFiles() {
        return resolveExcludeFiles(false, "", "");
    }

    public HashSet<String> resolveExcludeFiles(boolean resolve, String src, String dst) {
        if (excludeFiles.isEmpty()) {
            return excludeFiles;
        }
        if (resolve) {
            if (excludeFilesCache.isEmpty() == false) {
                return excludeFilesCache;
            }
            for (String file : excludeFiles) {
                excludeFilesCache.add(replacePath(file, src, dst));
            }
            return excludeFilesCache;
        } else {
            return excludeFiles;
        }
    }

    /**
     * Follows the same caching rule as resolveExcludeDirs, applied to the ordered include
     * directory list.
     */
    public List<String> resolveIncludeDirs(boolean resolve, String src, String dst) {
        if (includeDirs.isEmpty()) {
            return includeDirs;
        }
        if (resolve) {
            if (includeDirsCache.isEmpty() == false) {
                return includeDirsCache;
            }
            for (String dir : includeDirs) {
                includeDirsCache.add(replacePath(dir, src, dst));
            }
            return includeDirsCache;
        } else {
            return includeDirs;
        }
    }

    public List<String> resolveIncludeFiles(boolean resolve, String src, String dst) {
        if (includeFiles.isEmpty()) {
            return includeFiles;
        }
        if (resolve) {
            if (includeFilesCache.isEmpty() == false) {
                return includeFilesCache;
            }
            for (String file : includeFiles) {
                includeFilesCache.add(replacePath(file, src, dst));
            }
            return includeFilesCache;
        } else {
            return includeFiles;
        }
    }
}
