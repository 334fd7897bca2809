/*
 * Builds the archive search request: setters copy values into the inherited params, a null or
 * empty type or tag is sent as an empty string, a zero page or size leaves that param unset, and
 * the action is always the search-list action.
 */
package app.virtual.floating.request;

import android.text.TextUtils;

import request.ObjectRequest;

public class ArchiveListRequest extends ObjectRequest<String> {
    public void setHeroKey(String heroKey) {
        params.archivePackageName = heroKey;
    }

    public void setArchiveType(String archiveType) {
        if (TextUtils.isEmpty(archiveType)) {
            archiveType = "";
        }
        params.archiveType = archiveType;
    }

    public void setHeroName(String heroName) {
        params.archiveName = heroName;
    }

    public void setTagName(String tagName) {
        if (TextUtils.isEmpty(tagName)) {
            tagName = "";
        }
        params.archiveTag = tagName;
    }

    public void setOrderBy(String orderBy) {
        params.ordering = orderBy;
    }

    /**
     * Zero means no value, so params.page keeps what it had; a page of 3 is sent as "3".
     */
    public void setPage(int page) {
        if (page == 0) {
            return;
        }
        params.page = String.valueOf(page);
    }

    public void setPageSize(int size) {
        if (size == 0) {
            return;
        }
        params.pageSize = String.valueOf(size);
    }

    @Override
    public void setAction(String action) {
        super.setAction(action);
        // Overwrites whatever the caller passed, so this request never sends any other action.
        this.action = "v4.archiveShare.searchList";
    }
}
