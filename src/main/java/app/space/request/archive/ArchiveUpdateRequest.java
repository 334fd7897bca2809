/*
 * Carries edits to one archive: setArchiveId selects it, and the name, tag and description setters
 * fill the new values; the reply is read as a String.
 */
package app.space.request.archive;

import request.ObjectRequest;

public class ArchiveUpdateRequest extends ObjectRequest<String> {

    public ArchiveUpdateRequest() {
    }

    public void setArchiveId(String id) {
        params.archiveId = id;
    }

    public void setArchiveName(String archiveName) {
        params.archiveName = archiveName;
    }

    public void setArchiveTag(String archiveTag) {
        params.archiveTag = archiveTag;
    }

    public void setDescription(String description) {
        params.description = description;
    }
}
