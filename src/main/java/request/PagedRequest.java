package request;

import com.dalbera.lib.bean.ArrayDataBean;

import app.network.ApiClient;

import java.lang.reflect.Type;

/**
 * Request for one page of a list; the reply's data is an ArrayDataBean of T.
 */
public abstract class PagedRequest<T> extends ObjectRequest<ArrayDataBean<T>> {

    /**
     * Asks for the given page (counted from 1); sent as a string like the other params.
     */
    public PagedRequest<T> withPage(int page) {
        params.page = String.valueOf(page);
        return this;
    }

    public void setPageSize(int pageSize) {
        params.pageSize = String.valueOf(pageSize);
    }

    @Override
    public Type getResponseType() {
        return ApiClient.getInstance().getEntityPageType(getClass().getGenericSuperclass());
    }
}
