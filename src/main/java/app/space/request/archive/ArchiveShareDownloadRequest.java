/*
 * Requests a download of a shared archive, identified by share id and user id, with the reply kept
 * as a String.
 */
package app.space.request.archive;

import request.ObjectRequest;

public class ArchiveShareDownloadRequest extends ObjectRequest<String> {

    public ArchiveShareDownloadRequest() {
    }

    public void setId(String id) {
        this.params.id = id;
    }

    public void setUserId(String userId) {
        this.params.userId = userId;
    }

    @Override
    public String getPath() {
        return "v4.archiveShare.downloadShare";
    }
}
