/*
 * Paged request for egg entries, served from the toca/getEggList path.
 */
package app.catalog.request;

import com.dalbera.archive.tk.bean.quadatia.TkEggBean;

import request.PagedRequest;

public class EggListRequest extends PagedRequest<TkEggBean> {
    @Override
    public String getPath() {
        return "toca/getEggList";
    }
}
