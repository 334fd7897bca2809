/*
 * Holds cleaning rules split into two groups, one for storage paths ("sdcard") and one for app
 * data paths ("data"). Each group has include, exclude and abandon lists. Groups come from JSON
 * through parseJson, which builds a group only when its key is present, or from plain text through
 * setText, which adds include lines and creates groups as needed. Both routes append to what
 * already exists, so calling them one after the other merges their entries.
 */
package app.clean.rule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CleanRule extends RuleBase {

    public class RuleGroup {

        public List<String> abandons = null;
        public List<String> excludes = null;
        public List<String> includes = null;

        public RuleGroup() {
            excludes = new ArrayList<>();
            includes = new ArrayList<>();
            abandons = new ArrayList<>();
        }

        /**
         * Each key is optional, and an absent key leaves its list unchanged. Entries are appended,
         * so loading the same object twice doubles every list.
         */
        public void loadJson(JSONObject object) throws Exception {
            JSONArray excludeArray = object.optJSONArray("exclude");
            if (excludeArray != null) {
                for (int ii = 0; ii < excludeArray.length(); ii++) {
                    excludes.add(excludeArray.getString(ii));
                }
            }
            JSONArray includeArray = object.optJSONArray("include");
            if (includeArray != null) {
                for (int jj = 0; jj < includeArray.length(); jj++) {
                    includes.add(includeArray.getString(jj));
                }
            }
            JSONArray abandonArray = object.optJSONArray("abandon");
            if (abandonArray != null) {
                for (int kk = 0; kk < abandonArray.length(); kk++) {
                    abandons.add(abandonArray.getString(kk));
                }
            }
        }
    }

    /**
     * Stays null until parseJson finds an "sdcard" object or setText sees a matching line, so
     * callers must check it for null; dataRules follows the same rule.
     */
    public RuleGroup sdcardRules = null;
    public RuleGroup dataRules = null;
    public String text;

    @Override
    public void parseJson(JSONObject object) throws Exception {
        JSONObject sdcardObject = object.optJSONObject("sdcard");
        if (sdcardObject != null) {
            sdcardRules = new RuleGroup();
            sdcardRules.loadJson(sdcardObject);
        }
        JSONObject dataObject = object.optJSONObject("data");
        if (dataObject != null) {
            dataRules = new RuleGroup();
            dataRules.loadJson(dataObject);
        }
    }

    @Override
    public void setText(String ruleText) {
        text = ruleText;
        // Splits only on CRLF, so text using bare LF stays one line and is judged only by its
        // first characters.
        String[] lines = text.split("\r\n");
        for (String line : lines) {
            // This is a plain prefix test: "Android/obb" and "/Android/data" both match, and so
            // would "Androidx". The continue keeps a line that matched here out of the data group.
            if (line.startsWith("Android") || line.startsWith("/Android")) {
                if (sdcardRules == null) {
                    sdcardRules = new RuleGroup();
                }
                sdcardRules.includes.add(line);
                continue;
            }
            if (line.startsWith("data") || line.startsWith("/data")) {
                if (dataRules == null) {
                    dataRules = new RuleGroup();
                }
                dataRules.includes.add(line);
            }
        }
    }


}
