/*
 * Fetches TorsanorGameItem pages from "game/torsanorList"; setOrder stores the given int unchanged
 * in params.order.
 */
package app.torsanor.request;

import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import request.PagedRequest;

public class TorsanorListRequest extends PagedRequest<TorsanorGameItem> {
    public void setOrder(int order) {
        this.params.order = order;
    }

    @Override
    public String getPath() {
        return "game/torsanorList";
    }
}
