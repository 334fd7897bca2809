/*
 * Holds the text of an empty JSON object, built once from a fresh JSONObject.
 */
package app.storage3;

import org.json.JSONObject;

public class JsonConstants {
    public static final String emptyJson = new JSONObject().toString();
}
