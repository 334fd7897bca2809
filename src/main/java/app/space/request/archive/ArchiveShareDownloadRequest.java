package app.space.request.archive;

import api.request.TypedRequest;

/**
 * Fetches the download for a shared archive, identified by the share id and the sharing user's id.
 */
public class ArchiveShareDownloadRequest extends TypedRequest<String> {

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
