/*
 * Builds a list request for the latest version entries of games looked up by package name.
 */
package app.net.download;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.ListRequest;

/**
 * @description 最新版本
 */
public class LatestVersionRequest extends ListRequest<GameInfoAndTagBean> {

    public LatestVersionRequest() {
        super();
        // Passes null to withCallback at construction, so a caller that wants a callback sets it
        // after creating the request.
        withCallback(null);
    }

    /**
     * Returns nothing, so it cannot be chained; all names travel as one string.
     */
    public void setPackageNames(String packageNames) {
        params.packageNames = packageNames;
    }

    @Override
    public String getPath() {
        return "game/info/v1.7/latestVersion/packageName";
    }

}
