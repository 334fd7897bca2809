/*
 * Paged request to mod/list yielding GameInfoAndTagBean items; setRealPackageName stores the real
 * package name in the inherited params.
 */
package app.net.request;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.PagedRequest;

/**
 * @类名: ModListRequest
 */
public class ModListRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setRealPackageName(String realPackageName) {
        this.params.realPackageName = realPackageName;
    }

    @Override
    public String getPath() {
        return "mod/list";
    }
}
