/*
 * Reads a directory rule set from JSON into absolute include and exclude paths under external
 * storage. parseJson fills the four base collections. Each getter returns its base collection as
 * it is, or, on request, a copy with one substring replaced in every path; the copy is built on
 * first request and kept in a matching cache. Exclude rules are sets, so duplicates collapse,
 * while include rules are lists that keep order and duplicates.
 */
package app.archive.config;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirFilter extends ArchiveParser {

  public File rootDir;
  private List<String> includeFiles = new ArrayList();
  private List<String> includeDirs = new ArrayList();
  private HashSet<String> excludeFiles = new HashSet();
  private HashSet<String> excludeDirs = new HashSet();
  private List<String> includeFilesCache = new ArrayList();
  private List<String> includeDirsCache = new ArrayList();
  private HashSet<String> excludeFilesCache = new HashSet();
  private HashSet<String> excludeDirsCache = new HashSet();

  /**
   * String.replace swaps every occurrence, not only a leading one; with prefix "/a" and
   * replacement "/b", "/a/x/a" becomes "/b/x/b".
   */
  private String replacePrefix(String str, String prefix, String replacement) {
    return str.replace(prefix, replacement);
  }

  public void parseJson(JSONObject json) throws Exception {
    // The dir key is read outside the try block, so if it is missing the exception leaves
    // parseJson and parse never sets parsed.
    this.rootDir = new File(Environment.getExternalStorageDirectory(), json.getString("dir"));
    // The four arrays are read in order under a single catch. If include_dir is missing, for
    // example, both exclude sets are filled, the include lists stay empty, and parsing still
    // counts as successful.
    try {
      JSONArray excludeDirArray = json.getJSONArray("exclude_dir");
      for (int i = 0; i < excludeDirArray.length(); i++) {
        this.excludeDirs.add(new File(this.rootDir, excludeDirArray.getString(i)).getAbsolutePath());
      }
      JSONArray excludeFileArray = json.getJSONArray("exclude_file");
      for (int i2 = 0; i2 < excludeFileArray.length(); i2++) {
        this.excludeFiles.add(new File(this.rootDir, excludeFileArray.getString(i2)).getAbsolutePath());
      }
      JSONArray includeDirArray = json.getJSONArray("include_dir");
      for (int i3 = 0; i3 < includeDirArray.length(); i3++) {
        String dirPath = includeDirArray.getString(i3);
        // An entry of "*" means the root directory itself, not a child named "*".
        if (dirPath.equals("*")) {
          this.includeDirs.add(this.rootDir.getAbsolutePath());
        } else {
          this.includeDirs.add(new File(this.rootDir, dirPath).getAbsolutePath());
        }
      }
      JSONArray includeFileArray = json.getJSONArray("include_file");
      for (int i4 = 0; i4 < includeFileArray.length(); i4++) {
        this.includeFiles.add(new File(this.rootDir, includeFileArray.getString(i4)).getAbsolutePath());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public HashSet<String> getExcludeDirs() {
    return getExcludeDirsReplaced(false, "", "");
  }

  /**
   * Returns the raw set when it is empty or when no replacement is asked for. Otherwise the copy
   * is built once from the first caller's prefix and replacement, and the same copy is returned on
   * every later call even if those arguments differ. With prefix "/root" and replacement "/mnt",
   * "/root/game/save" is stored as "/mnt/game/save".
   */
  public HashSet<String> getExcludeDirsReplaced(boolean replacePrefix, String prefix, String replacement) {
    if (this.excludeDirs.isEmpty()) {
      return this.excludeDirs;
    }
    if (!replacePrefix) {
      return this.excludeDirs;
    }
    if (!this.excludeDirsCache.isEmpty()) {
      return this.excludeDirsCache;
    }
    Iterator<String> it = this.excludeDirs.iterator();
    while (it.hasNext()) {
      this.excludeDirsCache.add(replacePrefix(it.next(), prefix, replacement));
    }
    return this.excludeDirsCache;
  }

  public HashSet<String> getExcludeFiles() {
    return getExcludeFilesReplaced(false, "", "");
  }

  /**
   * Follows the same rules as getExcludeDirsReplaced; the base set or the cache itself is
   * returned, so a caller that changes it changes the filter.
   */
  public HashSet<String> getExcludeFilesReplaced(boolean replacePrefix, String prefix, String replacement) {
    if (this.excludeFiles.isEmpty()) {
      return this.excludeFiles;
    }
    if (!replacePrefix) {
      return this.excludeFiles;
    }
    if (!this.excludeFilesCache.isEmpty()) {
      return this.excludeFilesCache;
    }
    Iterator<String> it = this.excludeFiles.iterator();
    while (it.hasNext()) {
      this.excludeFilesCache.add(replacePrefix(it.next(), prefix, replacement));
    }
    return this.excludeFilesCache;
  }

  /**
   * Same rules as the exclude getters, but these are lists, so the replaced copy keeps the order
   * of the JSON entries.
   */
  public List<String> getIncludeDirsReplaced(boolean replacePrefix, String prefix, String replacement) {
    if (this.includeDirs.isEmpty()) {
      return this.includeDirs;
    }
    if (!replacePrefix) {
      return this.includeDirs;
    }
    if (!this.includeDirsCache.isEmpty()) {
      return this.includeDirsCache;
    }
    Iterator<String> it = this.includeDirs.iterator();
    while (it.hasNext()) {
      this.includeDirsCache.add(replacePrefix(it.next(), prefix, replacement));
    }
    return this.includeDirsCache;
  }

  public List<String> getIncludeFilesReplaced(boolean replacePrefix, String prefix, String replacement) {
    if (this.includeFiles.isEmpty()) {
      return this.includeFiles;
    }
    if (!replacePrefix) {
      return this.includeFiles;
    }
    if (!this.includeFilesCache.isEmpty()) {
      return this.includeFilesCache;
    }
    Iterator<String> it = this.includeFiles.iterator();
    while (it.hasNext()) {
      this.includeFilesCache.add(replacePrefix(it.next(), prefix, replacement));
    }
    return this.includeFilesCache;
  }
}
