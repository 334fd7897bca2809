/*
 * Loads named string lists, nested string lists and start and count integers from JSON, and offers
 * array views of three of the lists. parseJson reads every key with a required getter in a fixed
 * order, so a missing or mistyped key throws and leaves the lists partly filled. Each array getter
 * builds its array on the first call and returns that same array afterwards.
 */
package app.archive.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FileRules extends ArchiveParser {

  public JSONObject rulesJson;
  public int rwCount;
  public int rwStart;
  public int djCount;
  public int djStart;
  private String[] cachedRwKeywords;
  private String[] cachedDjKeywords;
  private String[] cachedPrefixes;
  public List<String> gywjList = new ArrayList();
  public List<List<String>> rwAbsList = new ArrayList();
  public List<String> rwKeywords = new ArrayList();
  public List<List<String>> djAbsList = new ArrayList();
  public List<String> djKeywords = new ArrayList();
  public List<String> prefixes = new ArrayList();
  private boolean loaded;

  /**
   * Uses its own flag, set as the last step of parseJson, instead of the inherited parsed field.
   */
  public boolean isParsed() {
    return this.loaded;
  }

  /**
   * Lists are appended to and never cleared, so parsing a second time adds every entry again.
   */
  public void parseJson(JSONObject json) throws Exception {
    this.rulesJson = json;
    readStrings(this.gywjList, json.getJSONArray("gywj"));
    readStringLists(this.rwAbsList, json.getJSONArray("rw_abs"));
    readStrings(this.rwKeywords, json.getJSONArray("rw_keywords"));
    this.rwStart = json.getInt("rw_start_new");
    this.rwCount = json.getInt("rw_count_new");
    readStringLists(this.djAbsList, json.getJSONArray("dj_abs"));
    readStrings(this.djKeywords, json.getJSONArray("dj_keywords"));
    this.djStart = json.getInt("dj_start_new");
    this.djCount = json.getInt("dj_count_new");
    readStrings(this.prefixes, json.getJSONArray("prefix"));
    this.loaded = true;
  }

  public void readStrings(List<String> list, JSONArray array) throws Exception {
    for (int i = 0; i < array.length(); i++) {
      list.add(array.getString(i));
    }
  }

  /**
   * Each element of the outer array must itself be an array, and each becomes its own inner list
   * in the same order.
   */
  public void readStringLists(List<List<String>> list, JSONArray array) throws Exception {
    for (int i = 0; i < array.length(); i++) {
      ArrayList<String> subList = new ArrayList();
      JSONArray subArray = array.getJSONArray(i);
      readStrings(subList, subArray);
      list.add(subList);
    }
  }

  /**
   * The array is copied from the list on the first call and cached, so entries added to prefixes
   * later do not appear; the two keyword getters behave the same way.
   */
  public String[] getPrefixes() {
    if (this.cachedPrefixes == null) {
      this.cachedPrefixes = this.prefixes.toArray(new String[0]);
    }
    return this.cachedPrefixes;
  }

  public String[] getDjKeywords() {
    if (this.cachedDjKeywords == null) {
      this.cachedDjKeywords = this.djKeywords.toArray(new String[0]);
    }
    return this.cachedDjKeywords;
  }

  public String[] getRwKeywords() {
    if (this.cachedRwKeywords == null) {
      this.cachedRwKeywords = this.rwKeywords.toArray(new String[0]);
    }
    return this.cachedRwKeywords;
  }
}
