/*
 * Collects include and exclude path lists for two groups, sdcard and data, either from JSON
 * objects or from lines of text. A group stays null until its JSON object is present or a text
 * line for it is seen.
 */
package app.archive.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PathConfig extends ArchiveParser {

  public String rawPaths;
  public PathGroup dataPaths;
  public PathGroup sdcardPaths;

  public void parseJson(JSONObject json) throws Exception {
    // optJSONObject returns null for an absent key, so that group is left unset and parsing does
    // not fail.
    JSONObject sdcardJson = json.optJSONObject("sdcard");
    if (sdcardJson != null) {
      this.sdcardPaths = new PathGroup();
      this.sdcardPaths.load(sdcardJson);
    }
    JSONObject dataJson = json.optJSONObject("data");
    if (dataJson != null) {
      this.dataPaths = new PathGroup();
      this.dataPaths.load(dataJson);
    }
  }

  public class PathGroup {

    public List<String> includes = new ArrayList();
    public List<String> excludes = new ArrayList();

    public void load(JSONObject json) throws Exception {
      JSONArray excludeArray = json.optJSONArray("exclude");
      if (excludeArray != null) {
        for (int i = 0; i < excludeArray.length(); i++) {
          this.excludes.add(excludeArray.getString(i));
        }
      }
      JSONArray includeArray = json.optJSONArray("include");
      if (includeArray != null) {
        for (int i2 = 0; i2 < includeArray.length(); i2++) {
          this.includes.add(includeArray.getString(i2));
        }
      }
    }
  }

  /**
   * Splits only on \r\n. Lines starting with Android or /Android go to the sdcard includes, lines
   * starting with data or /data go to the data includes, and all other lines are dropped. For
   * "Android/obb\r\n/data/x\r\nnotes", sdcard gets "Android/obb" and data gets "/data/x". Lines
   * are added to any group that parseJson already created.
   */
  public void onLoadText(String text) {
    this.rawPaths = text;
    for (String line : text.split("\r\n")) {
      if (line.startsWith("Android") || line.startsWith("/Android")) {
        if (this.sdcardPaths == null) {
          this.sdcardPaths = new PathGroup();
        }
        this.sdcardPaths.includes.add(line);
      } else if (line.startsWith("data") || line.startsWith("/data")) {
        if (this.dataPaths == null) {
          this.dataPaths = new PathGroup();
        }
        this.dataPaths.includes.add(line);
      }
    }
  }
}
