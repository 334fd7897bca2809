/*
 * Builds a paged ArchiveBean request for SEARCH_ARCHIVE_LIST; its setters and constants match
 * ArchiveListRequest's, and only the path differs.
 */
package archive.request;

import com.dalbera.archive.bean.ArchiveBean;

import request.PagedRequest;

public class SearchArchiveRequest extends PagedRequest<ArchiveBean> {
    /**
     * Public and private markers, sent as strings; the setters accept any string without checking
     * it.
     */
    public final static String TYPE_PUBLIC = "0";
    public final static String TYPE_PRIVATE = "1";

    @Override
    public String getPath() {
        return ArchiveUrls.SEARCH_ARCHIVE_LIST;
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
