/*
 * Paged request to the mod/same endpoint, typed to GameInfoAndTagBean items, with the real package
 * name stored in the inherited params.
 */
package app.net.request;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.PagedRequest;

/**
 * @类名: ModSameAltRequest
 */
public class ModSameAltRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setRealPackageName(String realPackageName) {
        this.params.realPackageName = realPackageName;
    }

    @Override
    public String getPath() {
        return "mod/same";
    }
}
