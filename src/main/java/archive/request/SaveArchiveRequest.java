/*
 * Builds the request that saves an archive record at SAVE_ARCHIVE and expects a String reply. Each
 * setter copies one field into the inherited params: id, archive type, name, package, url, file
 * size, version code and version name, plus building and human slot values.
 */
package archive.request;

import request.ObjectRequest;

public class SaveArchiveRequest extends ObjectRequest<String> {

    @Override
    public String getPath() {
        return ArchiveUrls.SAVE_ARCHIVE;
    }

    public void setArchiveId(String archiveId) {
        params.archiveId = archiveId;
    }

    public void setArchiveType(String archiveType) {
        params.archiveType = archiveType;
    }

    /**
     * The two slot setters take ints; every other field, file size and version code included, is
     * passed as a string.
     */
    public void setBuildingSlot(int buildingSlot) {
        params.buildingSlot = buildingSlot;
    }

    public void setFileSize(String fileSize) {
        params.fileSize = fileSize;
    }

    public void setHumanSlot(int humanSlot) {
        params.humanSlot = humanSlot;
    }

    public void setName(String name) {
        params.name = name;
    }

    public void setPackageName(String packageName) {
        params.packageName = packageName;
    }

    public void setUrl(String url) {
        params.url = url;
    }

    public void setVersionCode(String versionCode) {
        params.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        params.versionName = versionName;
    }

}
