/*
 * Single-object request to game/gift/receive returning a gift code bean; setId takes an int and
 * stores its string form.
 */
package app.game.info2;

import com.dalbera.android.bean.giftcode.GiftCodeBean;

import request.ObjectRequest;

public class GiftReceiveRequest extends ObjectRequest<GiftCodeBean> {

    public void setId(int id) {
        params.id = String.valueOf(id);
    }

    @Override
    public String getPath() {
        return "game/gift/receive";
    }
}
