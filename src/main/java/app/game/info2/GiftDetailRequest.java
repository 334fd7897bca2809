/*
 * Single-object request to game/gift/detail returning one gift code bean for the id set through
 * setId.
 */
package app.game.info2;

import com.dalbera.android.bean.giftcode.GiftCodeBean;

import request.ObjectRequest;

public class GiftDetailRequest extends ObjectRequest<GiftCodeBean> {

    public void setId(String id) {
        params.id = id;
    }

    @Override
    public String getPath() {
        return "game/gift/detail";
    }
}
