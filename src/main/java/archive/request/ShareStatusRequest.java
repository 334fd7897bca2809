/*
 * Reports a shared archive's download status for one share id to the SHARE_DOWNLOAD_STATUS path.
 */
package archive.request;

import request.ObjectRequest;

public class ShareStatusRequest extends ObjectRequest<String> {
    /**
     * Values meant for setStatus; the setter stores any int without checking it against these.
     */
    public static final int STATUS_START = 1;
    public static final int STATUS_DONE = 2;
    public static final int STATUS_FAILED = 3;

    @Override
    public String getPath() {
        return ArchiveUrls.SHARE_DOWNLOAD_STATUS;
    }

    public void setShareId(String shareId) {
        params.shareId = shareId;
    }

    public void setStatus(int status) {
        params.status = status;
    }

}
