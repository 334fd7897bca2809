/*
 * Targets the same mod/same path as the paged variant, but as a plain list request carrying the
 * real package name in params.
 */
package app.net.request;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.ListRequest;

public class ModSameRequest extends ListRequest<GameInfoAndTagBean> {

    public void setRealPackageName(String realPackageName) {
        this.params.realPackageName = realPackageName;
    }

    @Override
    public String getPath() {
        return "mod/same";
    }
}
