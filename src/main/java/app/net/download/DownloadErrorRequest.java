/*
 * Builds the download-error report for a game; both setters write into the inherited params object
 * and return this for chaining.
 */
package app.net.download;

import request.ObjectRequest;

/**
 * @description 下载错误
 */
public class DownloadErrorRequest extends ObjectRequest<String> {

    public DownloadErrorRequest setGameId(String gameId) {
        params.gameId = gameId;
        return this;
    }

    public DownloadErrorRequest setVersionId(int versionId) {
        // The int version id is sent as its decimal string.
        params.versionId = String.valueOf(versionId);
        return this;
    }

    @Override
    public String getPath() {
        return "error/download";
    }

}
