/*
 * Fetches an archive set's details as a GameInfo2, identified by archive package name and set id.
 */
package app.space.request.archive;

import request.ObjectRequest;
import app.download.task.model.GameInfo2;

public class ArchiveDetailRequest extends ObjectRequest<GameInfo2> {

    public ArchiveDetailRequest() {
    }

    public void setArchivePackageName(String archivePackageName) {
        this.params.archivePackageName = archivePackageName;
    }

    /**
     * Ids of zero or below return early, so the parameter keeps any earlier value or stays unset.
     */
    public void setArchiveSetId(int archiveSetId) {
        if (archiveSetId <= 0) {
            return;
        }
        this.params.archiveSetId = String.valueOf(archiveSetId);
    }

    @Override
    public String getPath() {
        return "v3.archive.setDetail";
    }
}
