package request;

import app.network.ApiClient;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Request that returns a list of T; page number and page size are sent when set.
 */
public abstract class ListRequest<T> extends ObjectRequest<List<T>> {
    public static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Page numbers are sent as strings, since params holds string fields.
     */
    public void setPage(int pageNo) {
        params.page = pageNo+"";
    }

    public void setPageSize(int pageSize) {
        params.pageSize = pageSize+"";
    }

    @Override
    public Type getResponseType() {
        // Resolves the generic superclass into a list entity type
        Type genType = getClass().getGenericSuperclass();
        // Needs a concrete subclass that fixes T, or the generic type cannot be resolved.
        return ApiClient.getInstance().getEntityListType(genType);
    }
}
