/*
 * Builds a share/log request whose response is a String. The setters write the game id, platform
 * and location into the inherited params as text, and each returns this so calls can be chained.
 */
package app.net.request;

import request.ObjectRequest;

/**
 * @类名: ShareLogRequest
 * @描述: 分享日志上报
 */
public class ShareLogRequest extends ObjectRequest<String> {

    /**
     * Codes for setLocation, stored as decimal text; for example, LOCATION_SEARCH becomes "3".
     */
    public static final int LOCATION_HOME = 0;
    public static final int LOCATION_DETAIL = 1;
    public static final int LOCATION_LIST = 2;
    public static final int LOCATION_SEARCH = 3;

    public static final int PLATFORM_ANDROID = 0;
    public static final int PLATFORM_WEB = 1;

    public ShareLogRequest setGameId(String gameId) {
        params.gameId = String.valueOf(gameId);
        return this;
    }

    public ShareLogRequest setPlatform(int platform) {
        params.platform = String.valueOf(platform);
        return this;
    }

    public ShareLogRequest setLocation(int location) {
        params.location = String.valueOf(location);
        return this;
    }

    @Override
    public String getPath() {
        return "share/log";
    }
}
