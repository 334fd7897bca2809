/*
 * Holds a channel value together with a map of extra string entries; the map passed in is stored
 * and handed back as the same object.
 */
package app.channel.reader;

import java.util.Map;

public class ChannelData {

    private final String channel;
    private final Map<String, String> extras;

    public ChannelData(String channel, Map<String, String> extras) {
        this.channel = channel;
        this.extras = extras;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
