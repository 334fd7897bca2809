/*
 * Lists a user's archives for a package and caches each successful result as JSON. After the base
 * class handles the list, onResult serializes it and hands it to FloatingProxyManager under the
 * key given to setCacheKey.
 */
package app.space.request.archive;

import java.util.List;

import request.ListRequest;
import app.archive.model.ArchiveInfo;
import app.network.JsonParser;
import app.virtual.floating.manager.FloatingProxyManager;

public class ArchiveListRequest extends ListRequest<ArchiveInfo> {

    /**
     * Storage key for the cached list; if never set, null is passed to saveArchiveList.
     */
    private String cacheKey;

    public ArchiveListRequest() {
    }

    /**
     * The base handling runs first, and then the same list is written to the cache.
     */
    @Override
    public void onResult(List<ArchiveInfo> result) {
        super.onResult(result);
        String json = JsonParser.getInstance().toJsonList(result, ArchiveInfo.class);
        FloatingProxyManager.getInstance().saveArchiveList(cacheKey, json);
    }

    public void setPackageName(String packageName) {
        params.packageName = packageName;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }


    @Override
    public String getPath() {
        return "v3.archive.userArchiveList";
    }
}
