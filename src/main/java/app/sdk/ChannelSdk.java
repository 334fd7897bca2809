package app.sdk;

import android.content.Context;

import com.tendcloud.tenddata.TalkingDataSDK;

/**
 * Starts the analytics SDK with the channel and the signed-in user. No app id is configured, so
 * an empty one is passed.
 */
public class ChannelSdk {

    public static void init(Context context, String channel, String userId) {
        TalkingDataSDK.init(context, "", channel, userId);
    }
}
