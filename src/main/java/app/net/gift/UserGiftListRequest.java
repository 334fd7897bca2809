/*
 * Pages through GiftCodeBean items from the user gift list path, with no parameters set here.
 */
package app.net.gift;

import com.dalbera.android.bean.giftcode.GiftCodeBean;

import request.PagedRequest;

/**
 * @description 激活码
 */
public class UserGiftListRequest extends PagedRequest<GiftCodeBean> {

    @Override
    public String getPath() {
        return "game/gift/userGiftList";
    }
}
