/*
 * Reads a file's stored text through PayloadReader, parses it as a flat JSON object into a string
 * map, and separates the channel entry from the rest. readChannel builds on readJsonMap, which
 * builds on readFileText. A null text or a JSON parse error turns into a null result instead of an
 * exception.
 */
package app.channel.reader;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelReader {
    public static final String CHANNEL_KEY = "channel";

    private ChannelReader() {
    }

    /**
     * The channel key is removed after it is read, so the extras never contain it. A file without
     * that key still gives a ChannelData, with a null channel.
     */
    public static ChannelData readChannel(File file) {
        final Map<String, String> map = readJsonMap(file);
        if (map == null)
            return null;
        final String channel = map.get(CHANNEL_KEY);
        map.remove(CHANNEL_KEY);
        return new ChannelData(channel, map);
    }

    public static Map<String, String> readJsonMap(File file) {
        try {
            final String content = readFileText(file);
            if (content == null) {
                return null;
            }
            final JSONObject jsonObject = new JSONObject(content);
            final Iterator<String> keys = jsonObject.keys();
            final Map<String, String> dataMap = new HashMap<>();
            while (keys.hasNext()) {
                final String key = keys.next().toString();
                final String value = jsonObject.getString(key);
                dataMap.put(key, value);
            }
            return dataMap;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readFileText(File file) {
        // reads the value stored in the file under this id
        return PayloadReader.getString(file, 1903654775);
    }

}
