/*
 * Builds a paged ArchiveBean request for MY_ARCHIVE_LIST, filtered by package name and an int
 * type.
 */
package archive.request;

import com.dalbera.archive.bean.ArchiveBean;

import request.PagedRequest;

public class MyArchiveListRequest extends PagedRequest<ArchiveBean> {
    /**
     * Int codes in the form setType takes; setType sends its argument as a decimal string, so
     * TYPE_DOWNLOADED goes out as "2".
     */
    public final static int TYPE_MINE = 0;
    public final static int TYPE_SHARED = 1;
    public final static int TYPE_DOWNLOADED = 2;

    @Override
    public String getPath() {
        return ArchiveUrls.MY_ARCHIVE_LIST;
    }

    public void setPackageName(String packageName) {
        params.packageName = packageName;
    }

    public void setType(int type) {
        params.type = String.valueOf(type);
    }

}
