/*
 * Paged request for object entries at toca/getObjectList. setKeyword writes the keyword into the
 * shared params sent with the request.
 */
package app.catalog.request;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import request.PagedRequest;

public class GoodsListRequest extends PagedRequest<TkGoodsBean> {
    public void setKeyword(String keyword) {
        params.keyword = keyword;
    }

    @Override
    public String getPath() {
        return "toca/getObjectList";
    }
}
