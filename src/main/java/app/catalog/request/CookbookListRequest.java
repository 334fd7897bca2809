package app.catalog.request;

import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;

import request.PagedRequest;

/**
 * Paged cookbook entries; PAGE_SIZE is the page size that the list fragments pass to setPageSize.
 */
public class CookbookListRequest extends PagedRequest<TkFoodsBean> {
    public static final int PAGE_SIZE = 12;

    public void setKeyword(String keyword) {
        params.keyword = keyword;
    }

    /**
     * Server path for the cookbook list; a keyword set beforehand is sent with the page
     * parameters.
     */
    @Override
    public String getPath() {
        return "toca/getCookbookList";
    }
}
