/*
 * Base class for JSON parsers: parse stores the object, runs the subclass's parseJson, and sets
 * parsed only if parseJson returns without throwing.
 */
package app.archive.config;

import org.json.JSONObject;

public abstract class ArchiveParser {

  public boolean parsed;
  public JSONObject json;

  public void parse(JSONObject json) throws Exception {
    this.json = json;
    parseJson(json);
    this.parsed = true;
  }

  public void onLoadText(String text) {
  }

  public boolean isParsed() {
    return this.parsed;
  }

  public abstract void parseJson(JSONObject json) throws Exception;
}
