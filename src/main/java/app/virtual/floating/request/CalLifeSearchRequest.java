/*
 * General tool search request: setters write into the inherited params, and a zero page or size is
 * left unset.
 */
package app.virtual.floating.request;

import request.ObjectRequest;

public class CalLifeSearchRequest extends ObjectRequest<String> {

    public void setKey(String key) {
        params.archivePackageName = key;
    }

    /**
     * setSearchKeyword, setKeyword and setQueryKeyword all write params.keyword, so the last call
     * wins.
     */
    public void setSearchKeyword(String keyword) {
        params.keyword = keyword;
    }

    public void setLanguage(String language) {
        params.language = language;
    }

    public void setKeyword(String keyword) {
        params.keyword = keyword;
    }

    public void setQueryKeyword(String keyword) {
        params.keyword = keyword;
    }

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
}
