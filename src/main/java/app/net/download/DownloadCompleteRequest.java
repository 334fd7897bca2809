/*
 * Builds the report for a finished download, carrying identifiers, start and end times, size,
 * status, elapsed time and type. Every setter writes one field of the inherited params object and
 * returns this for chaining.
 */
package app.net.download;

import request.ObjectRequest;

public class DownloadCompleteRequest extends ObjectRequest<String> {

    public DownloadCompleteRequest setDownloadId(String downloadId) {
        params.downloadId = downloadId;
        return this;
    }

    public DownloadCompleteRequest setGameId(String gameId) {
        params.gameId = gameId;
        return this;
    }

    public DownloadCompleteRequest setNativeEndTime(long nativeEndTime) {
        // Start and end times are sent as decimal strings, while size, status and takeTime are
        // assigned without conversion.
        params.nativeEndTime = String.valueOf(nativeEndTime);
        return this;
    }

    public DownloadCompleteRequest setNativeStartTime(long nativeStartTime) {
        params.nativeStartTime = String.valueOf(nativeStartTime);
        return this;
    }

    public DownloadCompleteRequest setSize(long size) {
        params.size = size;
        return this;
    }

    public DownloadCompleteRequest setStatus(int status) {
        params.status = status;
        return this;
    }

    public DownloadCompleteRequest setTakeTime(long takeTime) {
        params.takeTime = takeTime;
        return this;
    }

    public DownloadCompleteRequest setType(int type) {
        // Unlike status, the int type is converted to its decimal string, so 1 is sent as "1".
        params.type = String.valueOf(type);
        return this;
    }

    public DownloadCompleteRequest setVersionId(String versionId) {
        params.versionId = versionId;
        return this;
    }

    public DownloadCompleteRequest setVersionName(String versionName) {
        params.versionName = versionName;
        return this;
    }

    @Override
    public String getPath() {
        return "download/complete";
    }

}
