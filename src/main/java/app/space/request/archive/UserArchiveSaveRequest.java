/*
 * Adds, updates, or adds and shares a user archive. The setters fill the archive's metadata, and
 * submit then picks the add or update path from the id. Calling shareAfterAdd(true) afterwards
 * switches to the add-and-share path.
 */
package app.space.request.archive;

import android.text.TextUtils;

import request.ObjectRequest;

public class UserArchiveSaveRequest extends ObjectRequest<String> {

    public UserArchiveSaveRequest() {
    }

    public void setArchiveName(String archiveName) {
        this.params.archiveName = archiveName;
    }

    public void setArchiveSize(long archiveSize) {
        this.params.archiveSize = String.valueOf(archiveSize);
    }

    public void setArchiveType(String archiveType) {
        this.params.archiveType = archiveType;
    }

    public void setArchiveUrl(String archiveUrl) {
        this.params.archiveUrl = archiveUrl;
    }

    /**
     * Slot counts are stored as ints, unlike most other fields, which are converted to strings.
     */
    public void setBuildingSlot(int buildingSlot) {
        this.params.buildingSlot = buildingSlot;
    }

    public void setDescription(String description) {
        this.params.description = description;
    }

    public void setHumanSlot(int humanSlot) {
        this.params.humanSlot = humanSlot;
    }

    public void setId(String id) {
        this.params.id = id;
    }

    public void setPackageName(String packageName) {
        this.params.packageName = packageName;
    }

    /**
     * The flag is sent as "1" or "0".
     */
    public void setShare(boolean share) {
        this.params.isShare = share ? "1" : "0";
    }

    /**
     * A version code of 0 is sent as "1"; negative values pass through unchanged.
     */
    public void setVersionCode(int versionCode) {
        if (versionCode == 0) {
            versionCode = 1;
        }
        this.params.versionCode = String.valueOf(versionCode);
    }

    /**
     * A null or empty version name is sent as "1.0".
     */
    public void setVersionName(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            versionName = "1.0";
        }
        this.params.versionName = versionName;
    }

    // A non-empty id updates an existing archive, otherwise a new one is added
    public void submit(String id) {
        if (!TextUtils.isEmpty(id)) {
            setId(id);
            setPath("v3.archive.updateUserArchive");
        } else {
            setPath("v3.archive.addUserArchive");
        }
    }

    /**
     * Only true changes the path, and it overrides whatever submit chose, including the update
     * path; an id set by submit stays in the parameters.
     */
    public void shareAfterAdd(boolean addAndShare) {
        if (addAndShare) {
            setPath("v4.archive.addAndShare");
        }
    }
}
