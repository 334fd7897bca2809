// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata), which no public repository
// serves. It keeps the channel it was started with and the pages the app reports as open.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TalkingDataSDK {

    private static String channelId = "";

    private static final List<String> openPages = new ArrayList<>();

    public static synchronized void init(Context context, String appId, String channel, String custom) {
        channelId = channel == null ? "" : channel;
    }

    public static synchronized void onPageBegin(Context context, String pageName) {
        openPages.add(pageName);
    }

    public static synchronized void onPageEnd(Context context, String pageName) {
        openPages.remove(pageName);
    }
}
