/*
 * Paged request for map entries, served from the toca/getMapList path.
 */
package app.catalog.request;

import com.dalbera.archive.tk.bean.map.TkMapBean;

import request.PagedRequest;

public class MapListRequest extends PagedRequest<TkMapBean> {
    @Override
    public String getPath() {
        return "toca/getMapList";
    }
}
