package app.net.request;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.settings.bean.GameBoxUpdateBean;

import request.ObjectRequest;

/**
 * @类名: LatestVersionRequest
 */
public class LatestVersionRequest extends ObjectRequest<GameBoxUpdateBean> {

    @Override
    public String getPath() {
        // The channel name is inserted into the query unencoded, so it reaches the path exactly as
        // returned.
        return String.format("content/release/%s?code=%s",
                "getLastestVersionByChannel",
                LibApplication.instance.getChannelName());
    }
}
