/*
 * Single-object request for archive/get that identifies the module by the string ID given to
 * setId.
 */
package app.game.module.request;

import com.dalbera.lib.game_module.bean.GameModuleDetailBean;

import request.ObjectRequest;

public class GameModuleDetailRequest extends ObjectRequest<GameModuleDetailBean> {
    @Override
    public String getPath() {
        return "archive/get";
    }

    public void setId(String id) {
        params.id = id;
    }
}
