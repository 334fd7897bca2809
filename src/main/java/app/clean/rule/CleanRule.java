package app.clean.rule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds path rules split into an sdcard group and a data group; either group stays null until its
 * JSON section or a matching text line shows up.
 */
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
         * Each list is read only if its key holds an array. Entries are appended, so loading twice
         * keeps the earlier entries and adds duplicates.
         */
        public void loadJson(JSONObject object) throws Exception {
            JSONArray arr2 = object.optJSONArray("exclude");
            if (arr2 != null) {
                for (int ii = 0; ii < arr2.length(); ii++) {
                    excludes.add(arr2.getString(ii));
                }
            }
            JSONArray arr3 = object.optJSONArray("include");
            if (arr3 != null) {
                for (int jj = 0; jj < arr3.length(); jj++) {
                    includes.add(arr3.getString(jj));
                }
            }
            JSONArray arr4 = object.optJSONArray("abandon");
            if (arr4 != null) {
                for (int kk = 0; kk < arr4.length(); kk++) {
                    abandons.add(arr4.getString(kk));
                }
            }
        }
    }

    public RuleGroup sdcardRules = null;
    public RuleGroup dataRules = null;
    public String text;

    @Override
    public void parseJson(JSONObject object) throws Exception {
        // A missing section leaves that group null rather than empty, so callers must check for
        // null.
        JSONObject obj1 = object.optJSONObject("sdcard");
        if (obj1 != null) {
            sdcardRules = new RuleGroup();
            sdcardRules.loadJson(obj1);
        }
        JSONObject obj2 = object.optJSONObject("data");
        if (obj2 != null) {
            dataRules = new RuleGroup();
            dataRules.loadJson(obj2);
        }
    }

    @Override
    public void setText(String str) {
        text = str;
        // Only CRLF separates lines; text that uses bare LF arrives as one line.
        String[] lines = text.split("\r\n");
        for (String line : lines) {
            // A line that matches the sdcard prefix is not tested against the data prefix. Lines
            // matching neither are dropped. The lines are added to includes without clearing
            // existing entries.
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
