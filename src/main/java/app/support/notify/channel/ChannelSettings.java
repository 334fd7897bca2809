package app.support.notify.channel;

/**
 * The notification channel a virtual app's notification goes to when it names none.
 */
public final class ChannelSettings {
    public static final ChannelSettings INSTANCE = new ChannelSettings();

    private static final String DEFAULT_CHANNEL_ID = "default";

    private ChannelSettings() {
    }

    public String getDefaultChannelId() {
        return DEFAULT_CHANNEL_ID;
    }
}
