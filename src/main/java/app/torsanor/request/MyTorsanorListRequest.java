/*
 * Fetches TorsanorGameItem pages from the "game/myTorsanorList" path, with no extra parameters set
 * here.
 */
package app.torsanor.request;

import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import request.PagedRequest;

public class MyTorsanorListRequest extends PagedRequest<TorsanorGameItem> {
    @Override
    public String getPath() {
        return "game/myTorsanorList";
    }
}
