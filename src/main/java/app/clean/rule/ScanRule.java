/*
 * Holds scan rules read from one JSON object: flat string lists (gywj items, rw and dj keywords,
 * prefixes), nested path lists for rw and dj, and start and count integers for each. parseJson
 * fills them in a fixed order. The array getters turn their lists into arrays once and cache the
 * result, so they should be called only after parsing.
 */
package app.clean.rule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScanRule extends RuleBase {
    /**
     * Set only when parseJson reads every key. isLoaded reports this flag instead of the base
     * class flag.
     */
    private boolean rulesLoaded;
    public JSONObject ruleJson;
    public List<String> gywjItems;
    public List<String> prefixes;
    public int rwCount, rwStart, djCount, djStart;
    public List<List<String>> rwAbsPaths;
    public List<String> rwKeywords;
    public List<List<String>> djAbsPaths;
    public List<String> djKeywords;
    private String[] prefixArray, rwKeywordArray, djKeywordArray;

    public ScanRule() {
        gywjItems = new ArrayList<>();
        rwAbsPaths = new ArrayList<>();
        rwKeywords = new ArrayList<>();
        djAbsPaths = new ArrayList<>();
        djKeywords = new ArrayList<>();
        prefixes = new ArrayList<>();
    }

    @Override
    public boolean isLoaded() {
        return rulesLoaded;
    }

    @Override
    public void parseJson(JSONObject object) throws Exception {
        ruleJson = object;
        readStringList(gywjItems, ruleJson.getJSONArray("gywj"));
        readNestedList(rwAbsPaths, ruleJson.getJSONArray("rw_abs"));
        readStringList(rwKeywords, ruleJson.getJSONArray("rw_keywords"));
        rwStart = ruleJson.getInt("rw_start_new");
        rwCount = ruleJson.getInt("rw_count_new");
        readNestedList(djAbsPaths, ruleJson.getJSONArray("dj_abs"));
        readStringList(djKeywords, ruleJson.getJSONArray("dj_keywords"));
        djStart = ruleJson.getInt("dj_start_new");
        djCount = ruleJson.getInt("dj_count_new");
        readStringList(prefixes, ruleJson.getJSONArray("prefix"));
        rulesLoaded = true;
    }

    public void readStringList(List<String> list, JSONArray array) throws Exception {
        for (int ii = 0; ii < array.length(); ii++) {
            list.add(array.getString(ii));
        }
    }

    /**
     * Each element of array must itself be an array of strings, and it becomes one inner list in
     * the same order. Example: [["a","b"],["c"]] adds two lists, of sizes 2 and 1.
     */
    public void readNestedList(List<List<String>> list, JSONArray array) throws Exception {
        for (int i = 0; i < array.length(); ++i) {
            List<String> stringList = new ArrayList<>();
            readStringList(stringList, array.getJSONArray(i));
            list.add(stringList);
        }
    }

    /**
     * Built on the first call and reused after that, so prefixes added later are not seen. Called
     * before parsing, it caches an empty array. The two keyword getters below follow the same
     * rule.
     */
    public String[] getPrefixArray() {
        if (prefixArray == null) {
            prefixArray = prefixes.toArray(new String[0]);
        }
        return prefixArray;
    }

    public String[] getDjKeywordArray() {
        if (djKeywordArray == null) {
            djKeywordArray = djKeywords.toArray(new String[0]);
        }
        return djKeywordArray;
    }

    public String[] getRwKeywordArray() {
        if (rwKeywordArray == null) {
            rwKeywordArray = rwKeywords.toArray(new String[0]);
        }
        return rwKeywordArray;
    }
}
