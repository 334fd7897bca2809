/*
 * Builds a paged ArchiveBean request for the ARCHIVE_LIST path; each setter copies one value into
 * the inherited params: archive type, keyword, package name or type.
 */
package archive.request;

import com.dalbera.archive.bean.ArchiveBean;

import request.PagedRequest;

public class ArchiveListRequest extends PagedRequest<ArchiveBean> {
    /**
     * Public and private markers, sent as strings; the setters accept any string and never check
     * it against these.
     */
    public final static String TYPE_PUBLIC = "0";
    public final static String TYPE_PRIVATE = "1";

    @Override
    public String getPath() {
        return ArchiveUrls.ARCHIVE_LIST;
    }

    public void setArchiveType(String archiveType) {
        params.archiveType = archiveType;
    }

    public void setKeyword(String keyword) {
        params.keyword = keyword;
    }

    public void setPackageName(String packageName) {
        params.packageName = packageName;
    }

    public void setType(String type) {
        params.type = type;
    }

}
