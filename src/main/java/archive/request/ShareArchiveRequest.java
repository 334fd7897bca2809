/*
 * Builds the request that shares an archive at the SHARE path and expects a String reply; its
 * setters copy the archive id, share name, description and cover into the inherited params.
 */
package archive.request;

import request.ObjectRequest;

public class ShareArchiveRequest extends ObjectRequest<String> {

    @Override
    public String getPath() {
        return ArchiveUrls.SHARE;
    }

    public void setArchiveCover(String archiveCover) {
        params.archiveCover = archiveCover;
    }

    public void setArchiveId(String archiveId) {
        params.archiveId = archiveId;
    }

    public void setDescription(String description) {
        params.description = description;
    }

    public void setShareName(String shareName) {
        params.shareName = shareName;
    }

}
