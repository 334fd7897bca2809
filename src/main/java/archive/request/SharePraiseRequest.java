/*
 * Sends a praise for one share id to the PRAISE path.
 */
package archive.request;

import request.ObjectRequest;

public class SharePraiseRequest extends ObjectRequest<String> {

    @Override
    public String getPath() {
        return ArchiveUrls.PRAISE;
    }

    /**
     * Status is 1 from construction; call setStatus afterwards to send any other value.
     */
    public SharePraiseRequest() {
        setStatus(1);
    }

    public void setShareId(String shareId) {
        params.shareId = shareId;
    }

    public void setStatus(int status) {
        params.status = status;
    }

}
