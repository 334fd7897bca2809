/*
 * Common base of the rule types. load keeps the raw JSON, hands it to the subclass's parseJson,
 * and marks the rule loaded only if parsing returns without throwing.
 */
package app.clean.rule;

import org.json.JSONObject;

public abstract class RuleBase {
    public boolean loaded;
    public JSONObject json;

    public boolean isLoaded() {
        return loaded;
    }

    public abstract void parseJson(JSONObject object) throws Exception;

    public void load(JSONObject object) throws Exception {
        json = object;
        parseJson(object);
        loaded = true;
    }

    public void setText(String ruleText) {}
}
